package taldedor.qiui.com.fragment.vip

import taldedor.qiui.com.paging3.bean.GiftMsgReceiveDataBean
import tz.e_2
import y4.w_2

class GiftMsgCollector(private val fragment: GiftFG03) : e_2<w_2<GiftMsgReceiveDataBean>> {
    override suspend fun emit(value: w_2<GiftMsgReceiveDataBean>) {
        collectPagingData(value)
    }

    private suspend fun collectPagingData(data: w_2<GiftMsgReceiveDataBean>) {
        // Emissions that arrive while the fragment has no adapter yet are dropped, not queued.
        if (fragment.pagingAdapter == null) return
        fragment.pagingAdapter!!.g(data)
    }
}
