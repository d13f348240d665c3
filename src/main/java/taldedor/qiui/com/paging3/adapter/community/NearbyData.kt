/*
 * Supplies Paging 3 pages of QueryAllFollowDataDataBean for a fixed position. Each load sends
 * pageNum, pageSize 10, order create_desc and the constructor's lat and lon strings as JSON
 * through httpService.queryNearby, then returns the list with adjacent page keys.
 */
package taldedor.qiui.com.paging3.adapter.community

import androidx.paging.PagingSource
import androidx.paging.PagingState
import taldedor.qiui.com.paging3.bean.QueryAllFollow
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import network.HttpService
import org.json.JSONObject

class NearbyData constructor(val url: String,val lat: String,val lon:String, private val httpService: HttpService) :
    PagingSource<Int, QueryAllFollowDataDataBean>() {
    override fun getRefreshKey(state: PagingState<Int, QueryAllFollowDataDataBean>): Int? {
        // Prefers prevKey plus one and falls back to nextKey minus one, so both recover the
        // anchored page's own key.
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
            // This map shadows the LoadParams argument, so params.key must be read first, as page
            // does.
            val params = hashMapOf<String, String>()
            params["pageNum"] = page.toString()
            params["pageSize"] = pagesize.toString()
            params["order"] = order
            params["lat"] = lat
            params["lon"] = lon
            val jsonObject = JSONObject(params).toString()
            val result: QueryAllFollow = httpService.queryNearby(url, jsonObject)
            val data = result.data

            val prevKey = if (page > 1) (page - 1) else null
            // Page 1 gets no prevKey, and an empty list gets no nextKey, which stops paging in
            // that direction.
            val nextKey = if (data.list.isEmpty()) null else (page + 1)

            LoadResult.Page(data.list, prevKey, nextKey)

        } catch (e: Exception) {
            e.printStackTrace()
            LoadResult.Error(e)
        }
    }

}
