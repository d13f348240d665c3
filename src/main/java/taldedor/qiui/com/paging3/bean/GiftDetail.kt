/*
 * Immutable holder of ten gift fields; data class equality compares all of them.
 */
package taldedor.qiui.com.paging3.bean

data class GiftDetail(
    val createTime: Long,
    val discount: Int,
    val fanIncrement: Int,
    val giftDemand: Int,
    val giftId: Int,
    val giftImg: String,
    val giftName_ch: String,
    val giftName_en: String,
    val giftType: Int,
    val isDiscounts: Int
)
