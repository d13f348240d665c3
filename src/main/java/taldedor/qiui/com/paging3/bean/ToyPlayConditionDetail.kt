/*
 * Holds condition data: five string lists, where empty lists are allowed but null is not, plus
 * Long createTime and voteEndTime and Int codes including voteLockTime.
 */
package taldedor.qiui.com.paging3.bean

data class ToyPlayConditionDetail(
        val ages: List<String>,
        val attributes: List<String>,
        val authorityTiming: Int,
        val countrys: List<String>,
        val createTime: Long,
        val sexOrientations: List<String>,
        val sexs: List<String>,
        val topicType: Int,
        val uid: Int,
        val voteEndTime: Long,
        val voteLockTime: Int,
        val voteNumber: Int
)
