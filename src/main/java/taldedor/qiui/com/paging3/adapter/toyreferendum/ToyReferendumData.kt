package taldedor.qiui.com.paging3.adapter.toyreferendum

import network.HttpService
import taldedor.qiui.com.paging3.bean.QueryAllToyTopicsDataBean
import org.json.JSONObject
import androidx.paging.PagingSource
import androidx.paging.PagingState

class ToyReferendumData( val url: String, val httpService: HttpService) :
    PagingSource<Int, QueryAllToyTopicsDataBean>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryAllToyTopicsDataBean> {

        try {
            val page = params.key ?: 1
            val requestParams = HashMap<String, String>()
            requestParams["pageNum"] = page.toString()
            requestParams["pageSize"] = 10.toString()
            // This is sent with every page so that all pages are requested with the same ordering.
            requestParams["order"] = "create_desc"
            val paramsObject = JSONObject(requestParams)
            val jsonStr = paramsObject.toString()
            val receive=   httpService.requestAllToyTopics(url, jsonStr)
            // A null data throws here, and the catch below turns that into an error result.
            val list = receive.data!!.list
            // A short last page still gets next = page + 1, so one more request runs and returns
            // an empty list.
            val nextKey = if (list.isEmpty()) null else page + 1
            val prevKey = if (page > 1) page - 1 else null
            return LoadResult.Page(list, prevKey, nextKey)
        } catch (ex: Exception) {
            ex.printStackTrace()
            return LoadResult.Error(ex)

        }
    }

    override fun getRefreshKey(state: PagingState<Int, QueryAllToyTopicsDataBean>): Int? {
        // Try to find the page key of the closest page to anchorPosition, from
        // either the prevKey or the nextKey, but you need to handle nullability
        // here:
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
