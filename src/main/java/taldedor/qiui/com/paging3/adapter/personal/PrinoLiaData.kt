package taldedor.qiui.com.paging3.adapter.personal

import network.HttpService
import taldedor.qiui.com.paging3.bean.GiftMsgReceiveDataBean
import org.json.JSONObject
import androidx.paging.PagingSource
import androidx.paging.PagingState

class PrinoLiaData(val url: String, val httpService: HttpService, val type: String) :
    PagingSource<Int, GiftMsgReceiveDataBean>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GiftMsgReceiveDataBean> {

        try {
            // A null key falls back to page 1, so the first load always requests pageNum 1 with
            // pageSize 10.
            val page = params.key ?: 1
            val requestParams = HashMap<String, String>()
            requestParams["pageNum"] = page.toString()
            requestParams["pageSize"] = 10.toString()
            val paramsObject = JSONObject(requestParams)
            val jsonStr = paramsObject.toString()
            // Type "0" is served by a separate endpoint call
            val receive= if(type=="0") httpService.requestPrinoLiaDefault(url, jsonStr) else httpService.requestPrinoLia(url,jsonStr)
            val list = receive.data.list
            // Only an empty page stops forward loading. Page 3 gives prev 2 and next 4, and page 1
            // gives prev null.
            val nextKey = if (list.isEmpty()) null else page + 1
            val prevKey = if (page > 1) page - 1 else null
            return LoadResult.Page(list, prevKey, nextKey)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return LoadResult.Error(ex)

        }
    }

    override fun getRefreshKey(state: PagingState<Int, GiftMsgReceiveDataBean>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }
}
