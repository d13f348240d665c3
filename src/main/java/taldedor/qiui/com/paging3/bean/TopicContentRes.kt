/*
 * Pairs a topicType code with a userId as one immutable value.
 */
package taldedor.qiui.com.paging3.bean

data class TopicContentRes(
        val topicType: Int,
        val userId: Int
)
