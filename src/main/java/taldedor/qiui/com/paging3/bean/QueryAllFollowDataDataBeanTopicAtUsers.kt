/*
 * Holds one element of the topicAtUsers list in QueryAllFollowDataDataBean; every field is
 * non-null.
 */
package taldedor.qiui.com.paging3.bean

data class QueryAllFollowDataDataBeanTopicAtUsers(
    val uid: Int,
    val nickname: String,
    val topicId: Int,
    val atUserId: Int,
    val orders: Int,
    val createTime: Long
)
