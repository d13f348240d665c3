/*
 * Builds Paging 3 flows for the community lists. Each function wraps one source class in a Pager
 * with page size 10 and returns its flow for the caller to collect.
 */
package taldedor.qiui.com.paging3.configure

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import network.HttpService
import taldedor.qiui.com.paging3.adapter.community.FollowData
import taldedor.qiui.com.paging3.adapter.community.NearbyData
import taldedor.qiui.com.paging3.adapter.community.RecommendData
import taldedor.qiui.com.paging3.adapter.toyreferendum.ToyReferendumData
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import taldedor.qiui.com.paging3.bean.QueryAllToyTopicsDataBean

/**
 * Paging flows of the community lists; the sources request pages of 10.
 */
class CommunityRepository {
    /**
     * Companion members let callers use the functions without an instance, and every flow shares
     * the one HttpService below.
     */
    companion object {
        private const val PAGE_SIZE = 10
        /**
         * Created once, when the companion is first used, and handed to every source.
         */
        private val httpService = HttpService()

        // 推荐列表
        fun recommendPagingFlow(url: String): Flow<PagingData<QueryAllFollowDataDataBean>> =
            Pager(PagingConfig(PAGE_SIZE)) { RecommendData(url, httpService) }.flow

        // 关注列表
        fun followingPagingFlow(url: String): Flow<PagingData<QueryAllFollowDataDataBean>> =
            Pager(PagingConfig(PAGE_SIZE)) { FollowData(url, httpService) }.flow

        /**
         * The factory lambda runs again whenever the Pager needs a new source, for example after a
         * refresh, so each new source gets the same url, lat and lon strings unchanged.
         */
        fun nearbyPagingFlow(url: String, lat: String, lon: String): Flow<PagingData<QueryAllFollowDataDataBean>> =
            Pager(PagingConfig(PAGE_SIZE)) { NearbyData(url, lat, lon, httpService) }.flow

        fun toyTopicsPagingFlow(url: String): Flow<PagingData<QueryAllToyTopicsDataBean>> =
            Pager(PagingConfig(PAGE_SIZE)) { ToyReferendumData(url, httpService) }.flow
    }
}
