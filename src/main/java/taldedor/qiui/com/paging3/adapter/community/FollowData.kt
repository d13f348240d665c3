/*
 * Supplies Paging 3 pages of QueryAllFollowDataDataBean from one url. Each load sends pageNum, a
 * fixed pageSize of 10 and order create_desc as JSON through httpService.queryFollow, then returns
 * the list with neighbouring page keys.
 */
package taldedor.qiui.com.paging3.adapter.community

import androidx.paging.PagingSource
import androidx.paging.PagingState
import taldedor.qiui.com.paging3.bean.QueryAllFollow
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import network.HttpService
import org.json.JSONObject

class FollowData constructor(val url: String, private val httpService: HttpService) :
    PagingSource<Int, QueryAllFollowDataDataBean>() {
    override fun getRefreshKey(state: PagingState<Int, QueryAllFollowDataDataBean>): Int? {
        // The page nearest the anchor is rebuilt from its neighbours: prevKey 2 gives 3, or
        // nextKey 4 gives 3. With no anchor this returns null, and load restarts at page 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryAllFollowDataDataBean> {
        return try {
            val page = params.key ?: 1
            val pagesize = 10
            val order = "create_desc"
            val params = hashMapOf<String, String>()
            params["pageNum"] = page.toString()
            params["pageSize"] = pagesize.toString()
            params["order"] = order
            val jsonObject = JSONObject(params).toString()
            val result: QueryAllFollow = httpService.queryFollow(url, jsonObject)
            val data = result.data

            val prevKey = if (page > 1) (page - 1) else null
            // Only an empty list ends forward paging, so a short final page still costs one more
            // request.
            val nextKey = if (data.list.isEmpty()) null else (page + 1)

            LoadResult.Page(data.list, prevKey, nextKey)

        } catch (e: Exception) {
            e.printStackTrace()
            // Network and parsing failures become an error result instead of escaping load.
            LoadResult.Error(e)
        }
    }

}
