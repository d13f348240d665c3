/*
 * Holds one topic's engagement counts, creation time, topic id and user id.
 */
package taldedor.qiui.com.paging3.bean

data class QueryAllFollowDataDataBeanTopicCount(
    val collectionCount: Int,
    val commentCount: Int,
    val createTime: Long,
    val likeCount: Int,
    val topicId: Int,
    val uid: Int,
    val viewCount: Int
)
