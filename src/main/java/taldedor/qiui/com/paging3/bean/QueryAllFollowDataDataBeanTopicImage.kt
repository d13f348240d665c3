/*
 * Holds one topic image's URL together with an integer orders value.
 */
package taldedor.qiui.com.paging3.bean

data class QueryAllFollowDataDataBeanTopicImage(
    val orders: Int,
    val topicImgUrl: String
)
