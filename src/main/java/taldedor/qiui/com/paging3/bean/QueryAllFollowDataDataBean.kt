/*
 * Holds one feed entry with its text, media URLs, integer flags and nested user, image, hyperlink
 * and topicAtUsers data; as a data class it gets structural equals, hashCode and copy.
 */
package taldedor.qiui.com.paging3.bean

/**
 * Only distance and promotionTopicInfo are var and can change after construction; hyperlink,
 * topicAtUsers, distance and promotionTopicInfo have defaults, so callers may leave them out.
 */
data class QueryAllFollowDataDataBean(
    val createTime: Long,
    val hyperlink: List<QueryAllFollowDataDataBeanHyperlink>? = null,
    val isLike: Int,
    val musicId: Int,
    val postTime: String,
    val recommendFlag: Int,
    val score: Int,
    val templateId: Int,
    val topFlag: Int,
    val topicContent: String,
    val topicContentText: String,
    val topicCount: QueryAllFollowDataDataBeanTopicCount?,
    val topicImages: List<QueryAllFollowDataDataBeanTopicImage>?,
    val topicAtUsers: List<QueryAllFollowDataDataBeanTopicAtUsers>? = null,
    val type: Int,
    val uid: Int,
    val userDetail: QueryAllFollowDataDataBeanUserDetail,
    val userId: Int,
    val videoType: Int,
    val viewType: Int,
    val audioUrl: String?,
    val videoUrl: String?,
    val isCollection: String?,
    val localName: String?,
    var distance: Float = 0f,
    var promotionTopicInfo: taldedor.qiui.com.bean.network.CommunityTopicDetailModel.DataBean.PromotionTopicInfo? = null
)
