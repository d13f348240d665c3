/*
 * Holds one element of the hyperlink list in QueryAllFollowDataDataBean; every field is non-null.
 */
package taldedor.qiui.com.paging3.bean

data class QueryAllFollowDataDataBeanHyperlink(
    val linkAddress: String,
    val linkContent: String,
    val uid: Int
)
