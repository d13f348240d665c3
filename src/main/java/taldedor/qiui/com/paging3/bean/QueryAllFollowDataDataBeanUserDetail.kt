/*
 * Holds one user's profile and relationship fields as an immutable data class.
 */
package taldedor.qiui.com.paging3.bean

data class QueryAllFollowDataDataBeanUserDetail(
    val age: Int,
    val attribute: Int,
    val avatar: String,
    //国家
    val country: Int,
    val nickName: String,
    val sex: Int,
    val sexOrientation: Int,
    val userId: Int,
    val zone: Int,
    val isVip:Int,
    val isFollow: Int,
    val giftRank: Int,
    val merchantId:String
)
