/*
 * Shows a paged list of gift records in a RecyclerView. PagingDataAdapter supplies the items, and
 * diffCallback decides how old and new pages match up. Each bound row fills in an avatar and
 * nickname, chosen by listType, then gift details, a rank and a formatted time. Each of these
 * steps has its own try/catch, so an error in one step is logged and the remaining steps still
 * run.
 */
package app.prinolia

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.config.AppPreferences
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.LogUtil

import taldedor.qiui.com.paging3.bean.GiftMsgReceiveDataBean

import taldedor.qiui.com.R

class PrinoLiaAdapter(private val context: Context, private val listType: String, private val dataStorage: AppPreferences)
    : PagingDataAdapter<GiftMsgReceiveDataBean, PrinoLiaAdapter.GiftViewHolder>(diffCallback) {

    companion object {
        /**
         * Two records with the same createTime are taken as the same item, even if their other
         * fields differ.
         */
        val diffCallback = object : DiffUtil.ItemCallback<GiftMsgReceiveDataBean>() {
            override fun areItemsTheSame(oldItem: GiftMsgReceiveDataBean, newItem: GiftMsgReceiveDataBean): Boolean {
                return oldItem.createTime == newItem.createTime
            }

            override fun areContentsTheSame(oldItem: GiftMsgReceiveDataBean, newItem: GiftMsgReceiveDataBean): Boolean {
                // Uses equals on the bean, so the row is redrawn when equals reports a difference.
                return oldItem == newItem
            }
        }
    }

    class GiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)
        val headPortrait: ImageView = itemView.findViewById(2131362885)
        val nickName: TextView = itemView.findViewById(2131363397)
        val currencyNumber: TextView = itemView.findViewById(2131362510)
        val number: TextView = itemView.findViewById(2131363426)
        val time: TextView = itemView.findViewById(R.id.time)
        val giftImage: ImageView = itemView.findViewById(2131362836)
        val giftName: TextView = itemView.findViewById(2131362839)
    }

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        // getItem can return null, for example for a placeholder, which is why every field read
        // below goes through safe calls.
        val data = getItem(position)

        // 头像昵称
        try {
            // When listType is exactly "1", the row shows userDetail. Any other value shows
            // receiverDetail.
            if (listType == "1") {
                ImageLoader.loadClickableImage(
                    context,
                    "${dataStorage.httpImage}${data?.userDetail?.avatar}",
                    holder.headPortrait,
                    data?.userDetail?.userId.toString(),
                )
                holder.nickName.text = data?.userDetail?.nickName
            } else {
                ImageLoader.loadClickableImage(
                    context,
                    "${dataStorage.httpImage}${data?.receiverDetail?.avatar}",
                    holder.headPortrait,
                    data?.receiverDetail?.userId.toString(),
                )
                holder.nickName.text = data?.receiverDetail?.nickName
            }
        } catch (e: Exception) {
            LogUtil.logError("我的礼物墙 收到+送出 头像+昵称 错误：$e")
        }

        // 价值 礼物
        try {
            // The label ends with a colon, and the gift name itself is not appended.
            holder.giftName.text = context.getString(2131952728) + "："
            ImageLoader.loadImage(context, "${dataStorage.httpImage}${data?.giftDetail?.giftImg}", holder.giftImage)
            // The value line is a resource label, a colon and fanIncrement, for example
            // "label：12".
            holder.currencyNumber.text = "${context.getString(2131952701)}：${data?.giftDetail?.fanIncrement}"
        } catch (e: Exception) {
            LogUtil.logError("我的礼物墙 收到+送出 价值 错误：$e")
        }

        // 排行
        try {
            // The rank is based on the adapter position, so position 0 shows 1 and position 4
            // shows 5.
            holder.number.text = (position + 1).toString()
            // This image is hidden on every bind, so a recycled view never shows it.
            holder.image.visibility = View.GONE
        } catch (e: Exception) {
            LogUtil.logError("我的礼物墙 收到+送出 排行 错误：$e")
        }

        try {
            // If createTime is null, the text is set to null and the time view is cleared.
            holder.time.text = data?.createTime?.let { DateUtils2.formatChatTime(it, context) }
        } catch (e: Exception) {
            LogUtil.logError("我的礼物墙 收到+送出 时间 错误：$e")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(2131558852, parent, false)

        return GiftViewHolder(view)
    }
}
