/*
 * Wraps a GiftMsgReceiveData payload with a state string and timestamp.
 */
package taldedor.qiui.com.paging3.bean

data class GiftMsgReceive(
    val `data`: GiftMsgReceiveData,
    val state: String,
    val timeStamp: Long
)
