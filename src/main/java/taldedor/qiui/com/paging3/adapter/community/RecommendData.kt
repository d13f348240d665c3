/*
 * Supplies Paging 3 pages of QueryAllFollowDataDataBean from one url. Each load sends pageNum,
 * pageSize 10 and order create_desc as JSON through httpService.queryRecommend, then wraps the
 * returned list with integer keys one below and one above.
 */
package taldedor.qiui.com.paging3.adapter.community

import androidx.paging.PagingSource
import androidx.paging.PagingState
import taldedor.qiui.com.paging3.bean.QueryAllFollow
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import network.HttpService
import org.json.JSONObject

class RecommendData constructor(val url: String, private val httpService: HttpService) :
    PagingSource<Int, QueryAllFollowDataDataBean>() {
    override fun getRefreshKey(state: PagingState<Int, QueryAllFollowDataDataBean>): Int? {
        // Returns the anchored page's key, taken from a neighbour's key shifted by one. Returns
        // null when nothing is anchored.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, QueryAllFollowDataDataBean> {
        return try {
            // A null key means the first load or an unanchored refresh, so numbering starts at 1.
            val page = params.key ?: 1
            val pagesize = 10
            val order = "create_desc"
            val params = hashMapOf<String, String>()
            params["pageNum"] = page.toString()
            params["pageSize"] = pagesize.toString()
            params["order"] = order
            val jsonObject = JSONObject(params).toString()
            val result: QueryAllFollow = httpService.queryRecommend(url, jsonObject)
            val data = result.data

            val prevKey = if (page > 1) (page - 1) else null
            // Paging forward stops only on an empty list, not on a list shorter than 10.
            val nextKey = if (data.list.isEmpty()) null else (page + 1)

            LoadResult.Page(data.list, prevKey, nextKey)

        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions are printed and returned as an error result for the pager to surface.
            LoadResult.Error(e)
        }
    }

}
