/*
 * Binds paged toy-topic posts into list rows. Each row shows the poster's avatar, badges, profile
 * details, post time, device icon, topic text, vote button and participant count. DiffUtil matches
 * items by uid and compares their contents with equals, so paging updates redraw only the rows
 * that changed. Binding is split into separate try blocks, so a failure in one section is logged
 * and the other sections still bind. The vote button opens ToysInfoActivity with the item's uid
 * and JSON, and the share area builds a ShareBean and hands it to ShareNavigator.
 */
package toy.community

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.AppPreferences
import app.util.CommonUtils
import app.util.ImageLoader
import app.util.LogUtil
import taldedor.qiui.com.activity.community.ToysInfoActivity
import taldedor.qiui.com.bean.local.intent.ShareBean
import taldedor.qiui.com.paging3.bean.QueryAllToyTopicsDataBean
import taldedor.qiui.com.R
import navigation.ShareNavigator

class ToyTopicAdapter(
  private val context: Context,
  private val dataStorage: AppPreferences,
) : PagingDataAdapter<QueryAllToyTopicsDataBean, ToyTopicAdapter.ViewHolder>(DIFF_CALLBACK) {

  companion object {
    private val DIFF_CALLBACK =
      object : DiffUtil.ItemCallback<QueryAllToyTopicsDataBean>() {
        override fun areItemsTheSame(
          oldItem: QueryAllToyTopicsDataBean,
          newItem: QueryAllToyTopicsDataBean,
        ): Boolean {
          // Identity is the post uid, so two posts with the same uid count as one row even when
          // their other fields differ.
          return oldItem.uid == newItem.uid
        }

        override fun areContentsTheSame(
          oldItem: QueryAllToyTopicsDataBean,
          newItem: QueryAllToyTopicsDataBean,
        ): Boolean {
          return oldItem == newItem
        }
      }
  }

  /**
   * Each child view is looked up once per inflated row, so later binds reuse the references
   * without repeated findViewById calls.
   */
  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: ImageView = itemView.findViewById(R.id.headPortrait)
    val nickName: TextView = itemView.findViewById(R.id.nickName)
    val createTime: TextView = itemView.findViewById(R.id.createTime)
    val topicText: TextView = itemView.findViewById(R.id.topicText)
    val voteButton: TextView = itemView.findViewById(R.id.voteButton)
    val participantsCount: TextView = itemView.findViewById(R.id.numberParticipants)
    val crownIcon: ImageView = itemView.findViewById(R.id.crownImage)
    val headBackground: TextView = itemView.findViewById(R.id.headBG)
    val vipIcon: ImageView = itemView.findViewById(R.id.vipIcon)
    val sexIcon: ImageView = itemView.findViewById(R.id.sex)
    val ageText: TextView = itemView.findViewById(R.id.age)
    val sexOrientationText: TextView = itemView.findViewById(R.id.conditionSexOrientation)
    val attributeText: TextView = itemView.findViewById(R.id.conditionAttribute)
    val deviceIcon: ImageView = itemView.findViewById(R.id.deviceIcon)
    val sexLayout: LinearLayout = itemView.findViewById(R.id.sexLinear)
    val shareLayout: LinearLayout = itemView.findViewById(R.id.shareLinear)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // getItem returns null for a placeholder that has not loaded yet, which is why every access
    // below uses safe calls.
    val item = getItem(position)

    // 头像 昵称
    try {
      // The avatar path is appended to the image host prefix from preferences, and the poster's
      // user id is passed with it to loadClickableImage.
      val avatarUrl = dataStorage.httpImage + item?.userDetail?.avatar
      val vtoyUserID = "${item?.userId}"
      ImageLoader.loadClickableImage(context, avatarUrl, holder.avatar, vtoyUserID)

      holder.nickName.text = item?.userDetail?.nickName
    } catch (e: Exception) {
      LogUtil.logError("玩具公投 头像+昵称 设置错误：$e")
    }

    // 加载VIP图标+皇冠图标
    try {
      val vipIcon = holder.vipIcon
      ImageLoader.showVipBadge(context, vipIcon, item?.userDetail?.isVip.toString(), "1")
      // 图标的显示
      ImageLoader.showCrownBadge(
        context,
        holder.crownIcon,
        item?.userDetail?.giftRank.toString(),
        holder.headBackground,
        "1"
      )
    } catch (e: Exception) {
      LogUtil.logError("玩具公投 加载VIP图标+皇冠图标 错误：$e")
    }

    // 个人信息显示
    try {
      // Sex drives three lookups: the background, the badge drawable and the age text color.
      item?.userDetail?.let { profile ->
        // 性别相关显示
        holder.sexLayout.setBackgroundResource(CommonUtils.getIconResId(profile.sex))
        holder.sexIcon.setImageDrawable(CommonUtils.getBadgeDrawable(context, profile.sex, 0))
        holder.ageText.setTextColor(CommonUtils.getColorForType(context, profile.sex))
        holder.ageText.text = profile.age.toString()

        // 性取向
        holder.sexOrientationText.text = CommonUtils.getOrientationName(profile.sexOrientation)

        // 角色属性
        holder.attributeText.text = CommonUtils.getRoleName(profile.attribute)
      }
    } catch (e: Exception) {
      LogUtil.logError("玩具公投 个人信息显示 错误：$e")
    }

    // 发布时间
    try {
      // Status 2 replaces the time with the waiting-for-review text. If formatting throws, the
      // field is blanked rather than keeping the text from an earlier bind.
      if (item?.status == 2) {
        holder.createTime.text = context.getString(R.string.tips_waiting_review_content)
      } else {
        holder.createTime.text = CommonUtils.localizeDateUnit(context, item?.postTime)
      }
    } catch (e: Exception) {
      holder.createTime.text = ""
    }

    // 显示帖子设备图标
    try {
      // The icon is shown when toyType is set and cleared otherwise.
      item?.toyType?.let { toyType ->
        val drawable = CommonUtils.getTypeIcon(context, toyType)
        holder.deviceIcon.setImageDrawable(drawable)
      } ?: holder.deviceIcon.setImageDrawable(null)
    } catch (e: Exception) {
      LogUtil.logError("玩具公投 显示帖子设备图标 错误：$e")
    }

    // 话题
    holder.topicText.text = item?.topicContent

    // 是否支持按钮显示
    if (item?.type == 0) {
      holder.voteButton.text = context.getString(R.string.title_vote_support)
    } else {
      holder.voteButton.text = context.getString(R.string.click_me)
    }

    // 参与的人
    try {
      // A missing vote count shows as 0. For example, 12 votes gives "12" followed by the
      // participants string and then the support string.
      val countSum =
        (item?.toyPlayConditionDetail?.voteNumber ?: 0).toString() + context.getString(R.string.participants_people) + context.getString(R.string.title_vote_support)
      holder.participantsCount.text = countSum
    } catch (e: Exception) {
      LogUtil.logError("参与的人 错误：$e")
    }

    // 点击事件
    holder.voteButton.setOnClickListener {
      onAvatarClick(item, it)
    }

    holder.shareLayout.setOnClickListener {
      onShareClick(item, it)
    }
  }


  /**
   * attachToRoot is false because RecyclerView attaches the row itself.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.adapter_toy_topic_item, parent, false)
    return ViewHolder(view)
  }


  /**
   * 头像点击
   */
  private fun onAvatarClick(bean: QueryAllToyTopicsDataBean?, v: View) {
    try {
      val intent = Intent(context, ToysInfoActivity::class.java)
      // The uid extra is the string form of bean?.uid, so a null bean sends the text "null".
      intent.putExtra("uid", "${bean?.uid}")
      intent.putExtra("bean", bean?.toJson())
      LogUtil.logError(bean?.toJson())
      context.startActivity(intent)
    } catch (e: Exception) {
      LogUtil.logError("玩具公投点击头像进入个人中心报错：$e")
    }
  }

  /**
   * 分享点击
   */
  private fun onShareClick(bean: QueryAllToyTopicsDataBean?, v: View?) {
    try {
      // 分享数据统一封装
      val inBean = ShareBean()

      inBean.shareType = "2"
      inBean.title = context.getString(R.string.app_name) + " " + context.getString(R.string.toy_vote)
      bean?.topicContent?.let {
        // 大于30字，截取30字+...
        inBean.content = if (it.length > 30) {
          it.substring(0, 30) + "..."
        } else {
          it
        }
      }
      inBean.uid = "${bean?.uid}"
      // The share uses userDetail.userId, while the avatar click id came from item.userId.
      inBean.uidUserID = "${bean?.userDetail?.userId}"

      // 打开分享页面
      ShareNavigator.openShare(context, inBean)
    } catch (e: Exception) {
      LogUtil.logError("玩具公投点击分享报错：$e")
    }
  }
}
