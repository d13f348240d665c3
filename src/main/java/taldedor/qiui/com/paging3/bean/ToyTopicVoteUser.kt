/*
 * Attaches a VoteSmallUser to a Long createTime and a String postTime.
 */
package taldedor.qiui.com.paging3.bean

data class ToyTopicVoteUser(
        val createTime: Long,
        val postTime: String,
        val voteSmallUser: VoteSmallUser
)
