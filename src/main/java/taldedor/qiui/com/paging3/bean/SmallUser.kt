/*
 * Repeats ReceiverDetail's eleven properties and adds giftRank; as separate types, neither is
 * accepted where the other is expected.
 */
package taldedor.qiui.com.paging3.bean

data class SmallUser(
    val age: Int,
    val attribute: Int,
    val avatar: String,
    val country: Int,
    val isVip: Int,
    val nickName: String,
    val sex: Int,
    val sexOrientation: Int,
    val status: Int,
    val userId: Int,
    val zone: Int,
    val giftRank: Int
)
