/*
 * Exposes two gift-message paging streams from PersonalRepository. Each is cached in
 * viewModelScope, so collectors of one returned flow share the loaded pages until the ViewModel is
 * cleared.
 */
package app.social

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import taldedor.qiui.com.paging3.bean.GiftMsgReceiveDataBean
import taldedor.qiui.com.paging3.configure.PersonalRepository
import kotlinx.coroutines.flow.Flow

/**
 * 礼物信息接收数据的View Model 类(使用 Jetpack Paging3)
 */
class GiftMessageViewModel : ViewModel() {
    fun getGiftMessagesPaging(url: String): Flow<PagingData<GiftMsgReceiveDataBean>> {
        return PersonalRepository.Companion.giftMessagesPagingFlow(url).cachedIn(viewModelScope)
    }

    fun getGiftMessagesPagingAlt(url: String): Flow<PagingData<GiftMsgReceiveDataBean>> {
        // Same caching, but over the repository's alternative flow for the given url.
        return PersonalRepository.Companion.giftMessagesPagingFlowAlt(url).cachedIn(viewModelScope)
    }
}
