package taldedor.qiui.com.paging3.bean

/**
 * One page of received or sent gift messages.
 */
data class GiftMsgReceiveData(
    val list: List<GiftMsgReceiveDataBean> = emptyList(),
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0
)
