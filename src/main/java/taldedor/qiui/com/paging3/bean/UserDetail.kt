/*
 * Immutable profile record for one user.
 */
package taldedor.qiui.com.paging3.bean

/**
 * Every field is read-only and non-null, so construction needs all twelve.
 */
data class UserDetail(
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
