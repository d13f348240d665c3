package taldedor.qiui.com.paging3.bean

/**
 * One page of community posts (follow, fans, nearby and recommend lists).
 */
data class QueryAllFollowData(
    val list: List<QueryAllFollowDataDataBean> = emptyList(),
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0
)
