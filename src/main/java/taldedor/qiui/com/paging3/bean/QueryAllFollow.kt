package taldedor.qiui.com.paging3.bean

/**
 * Response of the community post lists.
 */
data class QueryAllFollow(
    val data: QueryAllFollowData = QueryAllFollowData(),
    val state: String? = null,
    val message: String? = null,
    val timeStamp: Long = 0
)
