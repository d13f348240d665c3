/*
 * Carries one toy topic; every field has a default, so a deserializer can build it when keys are
 * missing.
 */
package taldedor.qiui.com.paging3.bean

import com.google.gson.Gson

/**
 * One toy topic; toJson gives the JSON that ToysInfoActivity reads back from its "bean" extra.
 */
data class QueryAllToyTopicsDataBean(
    val createTime: Long = 0,
    val postTime: String? = null,
    val status: Int = 0,
    val topicContent: String? = null,
    val toyPlayConditionDetail: ToyPlayConditionDetail? = null,
    val toyTopicCount: ToyTopicCount? = null,
    val toyTopicVoteUsers: List<ToyTopicVoteUser>? = null,
    val toyType: Int? = null,
    val type: Int = 0,
    val uid: Int = 0,
    val userDetail: UserDetail? = null,
    val wearerUser: WearerUser? = null,
    val userId: Int = 0,
    val videoType: Int = 0,
    val videoUrl: String? = null,
    val audioUrl: String? = null
) {
    /**
     * A fresh default Gson leaves out properties whose value is null, so the reader of this JSON
     * must treat absent keys as null.
     */
    fun toJson(): String = Gson().toJson(this)
}
