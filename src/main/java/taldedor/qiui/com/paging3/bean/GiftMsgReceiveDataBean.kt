package taldedor.qiui.com.paging3.bean

/**
 * One gift message: the gift, its sender (userDetail) and its receiver (receiverDetail).
 */
data class GiftMsgReceiveDataBean(
    val createTime: Long? = null,
    val giftDetail: GiftDetail? = null,
    val receiverDetail: ReceiverDetail? = null,
    val userDetail: UserDetail? = null
)
