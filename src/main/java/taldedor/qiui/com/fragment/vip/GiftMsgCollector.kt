/*
 * Passes each PagingData the gift-message flow emits into the fragment's adapter through
 * submitData. Emissions that arrive while the fragment has no adapter are dropped.
 */
package taldedor.qiui.com.fragment.vip

import taldedor.qiui.com.paging3.bean.GiftMsgReceiveDataBean
import kotlinx.coroutines.flow.FlowCollector
import androidx.paging.PagingData

class GiftMsgCollector(private val fragment: GiftFG03) : FlowCollector<PagingData<GiftMsgReceiveDataBean>> {
    override suspend fun emit(value: PagingData<GiftMsgReceiveDataBean>) {
        collectPagingData(value)
    }

    private suspend fun collectPagingData(data: PagingData<GiftMsgReceiveDataBean>) {
        if (fragment.pagingAdapter == null) return
        fragment.pagingAdapter!!.submitData(data)
    }
}
