package taldedor.qiui.com.paging3.bean

/**
 * One page of toy topics.
 */
data class QueryAllToyTopicsData(
    val list: List<QueryAllToyTopicsDataBean> = emptyList(),
    val pageNum: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0
)
