/*
 * Groups a topic's view, like, comment and collection counts with its Long createTime.
 */
package taldedor.qiui.com.paging3.bean

data class ToyTopicCount(
        val collectionCount: Int,
        val commentCount: Int,
        val createTime: Long,
        val likeCount: Int,
        val toyTopicId: Int,
        val viewCount: Int
)
