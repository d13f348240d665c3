/*
 * Bridges a PagingData flow to the activity's list by handing each emitted PagingData to the
 * activity's adapter through submitData.
 */
package taldedor.qiui.com.activity.community

import androidx.paging.PagingData
import taldedor.qiui.com.paging3.bean.QueryAllToyTopicsDataBean
import kotlinx.coroutines.flow.FlowCollector

class PagingCollector (val activity: ToyReferendumActivity): FlowCollector<PagingData<QueryAllToyTopicsDataBean>> {

    override suspend fun emit(value: PagingData<QueryAllToyTopicsDataBean>) {
        collectPage(value)
    }

    suspend fun collectPage(pagingData: PagingData<QueryAllToyTopicsDataBean>) {
        // If the adapter is still null, the page is dropped, so collection has to start after
        // initView.
        activity.adapter?.submitData(pagingData)
    }

}
