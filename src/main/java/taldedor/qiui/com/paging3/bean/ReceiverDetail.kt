/*
 * Holds eleven non-null user properties as an immutable value with generated equality, hashing and
 * copy.
 */
package taldedor.qiui.com.paging3.bean

data class ReceiverDetail(
        val age: Int,
        val attribute: Int,
        val avatar: String,
        val country: Int,
        val isVip: Int,
        val nickName: String,
        val sex: Int,
        val sexOrientation: Int,
        val status: Int,
        val userId: Int,
        val zone: Int
)
