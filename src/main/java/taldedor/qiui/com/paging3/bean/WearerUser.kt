/*
 * Immutable user record with background image, creation time, registration id and verification
 * status.
 */
package taldedor.qiui.com.paging3.bean

/**
 * createTime and vipEndTime are Long, unlike the Int fields.
 */
data class WearerUser(
    val age: Int,
    val attribute: Int,
    val avatar: String,
    val avatarBackgroundImage: String,
    val country: Int,
    val createTime: Long,
    val isVip: Int,
    val nickName: String,
    val registrationId: String,
    val sex: Int,
    val sexOrientation: Int,
    val status: Int,
    val userId: Int,
    val verifyStatus: Int,
    val vipEndTime: Long,
    val zone: Int
)
