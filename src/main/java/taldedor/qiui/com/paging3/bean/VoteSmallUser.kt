/*
 * Immutable, compact user record with a Long VIP end time.
 */
package taldedor.qiui.com.paging3.bean

/**
 * Data class equality compares all twelve fields, including vipEndTime.
 */
data class VoteSmallUser(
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
    val vipEndTime: Long,
    val zone: Int
)
