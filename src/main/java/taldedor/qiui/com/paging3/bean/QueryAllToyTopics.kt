/*
 * Mutable response wrapper whose properties all have defaults, giving a no-argument constructor.
 */
package taldedor.qiui.com.paging3.bean

data class QueryAllToyTopics(

        var data: QueryAllToyTopicsData? = null,
        var state: String? = null,
        var message: String? = null,
        var timeStamp: Long = 0
)
