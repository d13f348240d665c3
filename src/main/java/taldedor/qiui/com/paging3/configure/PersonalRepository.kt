/*
 * Builds two Paging 3 flows over the PrinoLiaData source with page size 10 and one shared
 * HttpService. The two functions differ only in the third argument, "0" or "1".
 */
package taldedor.qiui.com.paging3.configure

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import network.HttpService
import taldedor.qiui.com.paging3.adapter.personal.PrinoLiaData
import taldedor.qiui.com.paging3.bean.GiftMsgReceiveDataBean

/**
 * Paging flows of the gift wall: received gifts, and with Alt the sent ones.
 */
class PersonalRepository {
    companion object {
        private const val PAGE_SIZE = 10
        private val httpService = HttpService()

        /**
         * The lambda builds a new source each time the Pager refreshes, always with the same url
         * and "0".
         */
        fun giftMessagesPagingFlow(url: String): Flow<PagingData<GiftMsgReceiveDataBean>> =
            Pager(PagingConfig(PAGE_SIZE)) { PrinoLiaData(url, httpService, "0") }.flow

        fun giftMessagesPagingFlowAlt(url: String): Flow<PagingData<GiftMsgReceiveDataBean>> =
            Pager(PagingConfig(PAGE_SIZE)) { PrinoLiaData(url, httpService, "1") }.flow
    }
}
