/*
 * Binds paged community posts to one row layout in a RecyclerView, item by item, as the paging
 * adapter asks for them. The diff callback treats items with the same uid as the same row, and
 * onBindViewHolder fills each part of the row from the item in its own try block. Some clicks
 * start activities through context directly. The audio, follow and share clicks go to optional
 * listeners, which receive the view, the bind-time position and the item. The adapter keeps
 * follows, a per-position list of uid and follow flag, which binding grows and refreshes and
 * replaceFollow overwrites, so replaceFollow only works on positions that have already been bound.
 */
package community.feed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import taldedor.qiui.com.R
import taldedor.qiui.com.activity.community.PostInfoActivity01
import taldedor.qiui.com.activity.equipment.strikepad.RankingListActivity
import taldedor.qiui.com.activity.personal.center.PersonalCenterActivity
import taldedor.qiui.com.bean.local.CommunityFollowBean
import taldedor.qiui.com.paging3.bean.QueryAllFollowDataDataBean
import taldedor.qiui.com.view.control.smartview.ImageActivity

import androidx.core.content.ContextCompat

import java.text.DecimalFormat
import java.text.NumberFormat

import app.util.ImageLoader
import util.NavigationUtil
import app.util.LogUtil
import app.util.CommonUtils

import app.media.VideoPlayUtil

import app.config.AppPreferences

/**
 * context is used for image loading, resource lookups and starting activities, while inflation
 * uses the parent's context. dataStorage.httpImage is put in front of every image and video path
 * built here.
 */
class CommunityFeedAdapter(
    private val context: Context,
    private val dataStorage: AppPreferences,
    private val feedType: Int
) : PagingDataAdapter<QueryAllFollowDataDataBean, CommunityFeedAdapter.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Two items count as the same row when their uid matches. Their contents are compared with
         * ==, which calls the bean's equals, and a mismatch makes the paging adapter bind the row
         * again.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<QueryAllFollowDataDataBean>() {
            override fun areContentsTheSame(oldItem: QueryAllFollowDataDataBean, newItem: QueryAllFollowDataDataBean): Boolean = oldItem == newItem
            override fun areItemsTheSame(oldItem: QueryAllFollowDataDataBean, newItem: QueryAllFollowDataDataBean): Boolean = oldItem.uid == newItem.uid
        }
    }

    /**
     * Holds the row's views, each looked up once when the holder is created, so every bind reuses
     * them. The image area has seven containers, imageView00 plus six linears, chosen by how many
     * images a post has.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headPortrait: ImageView = itemView.findViewById(R.id.headPortrait)
        val nickName: TextView = itemView.findViewById(R.id.nickName)
        val isVipIcon: ImageView = itemView.findViewById(R.id.isVip)
        val isMerchantIcon: ImageView = itemView.findViewById(R.id.isMerchant)
        val createTime: TextView = itemView.findViewById(R.id.createTime)
        val topicText: TextView = itemView.findViewById(R.id.topicText)
        val videoImage: ImageView = itemView.findViewById(R.id.video_Image)
        val fraction: TextView = itemView.findViewById(R.id.fraction)
        val localName: TextView = itemView.findViewById(R.id.localName)
        val distance: TextView = itemView.findViewById(R.id.distance)
        val collectionImage: ImageView = itemView.findViewById(R.id.collection_image)
        val viewCount: TextView = itemView.findViewById(R.id.viewCount)
        val commentCount: TextView = itemView.findViewById(R.id.commentCount)
        val collectionCount: TextView = itemView.findViewById(R.id.collectionCount)
        val locationImage: ImageView = itemView.findViewById(R.id.locationImage)
        val sex: ImageView = itemView.findViewById(R.id.sex)
        val age: TextView = itemView.findViewById(R.id.age)
        val conditionSexOrientation: TextView = itemView.findViewById(R.id.conditionSexOrientation)
        val conditionAttribute: TextView = itemView.findViewById(R.id.conditionAttribute)
        val followText: TextView = itemView.findViewById(R.id.followText)
        val crownImage: ImageView = itemView.findViewById(R.id.crownImage)
        val headBG: TextView = itemView.findViewById(R.id.headBG)
        val vipIcon: ImageView = itemView.findViewById(R.id.vipIcon)
        val imageLinear: LinearLayout = itemView.findViewById(R.id.imageLinear)
        val audioLinear: LinearLayout = itemView.findViewById(R.id.audio_linear)
        val videoLinear: RelativeLayout = itemView.findViewById(R.id.video_linear)
        val strikePadLinear: LinearLayout = itemView.findViewById(R.id.strikePadLinear)
        val myLinear: LinearLayout = itemView.findViewById(R.id.myLinear)
        val sexLinear: LinearLayout = itemView.findViewById(R.id.sexLinear)
        val selectedLinear: LinearLayout = itemView.findViewById(R.id.selectedLinear)
        val shareLinear: LinearLayout = itemView.findViewById(R.id.shareLinear)
        val imageView00: ImageView = itemView.findViewById(R.id.imageView00)
        val imageLinear01: LinearLayout = itemView.findViewById(R.id.ImageLinear01)
        val image0101: ImageView = itemView.findViewById(R.id.Image0101)
        val image0102: ImageView = itemView.findViewById(R.id.Image0102)
        val imageLinear02: LinearLayout = itemView.findViewById(R.id.ImageLinear02)
        val image0201: ImageView = itemView.findViewById(R.id.Image0201)
        val image0202: ImageView = itemView.findViewById(R.id.Image0202)
        val image0203: ImageView = itemView.findViewById(R.id.Image0203)
        val imageLinear03: LinearLayout = itemView.findViewById(R.id.ImageLinear03)
        val image0301: ImageView = itemView.findViewById(R.id.Image0301)
        val image0302: ImageView = itemView.findViewById(R.id.Image0302)
        val image0303: ImageView = itemView.findViewById(R.id.Image0303)
        val image0304: ImageView = itemView.findViewById(R.id.Image0304)
        val imageLinear04: LinearLayout = itemView.findViewById(R.id.ImageLinear04)
        val image0401: ImageView = itemView.findViewById(R.id.Image0401)
        val image0402: ImageView = itemView.findViewById(R.id.Image0402)
        val image0403: ImageView = itemView.findViewById(R.id.Image0403)
        val image0404: ImageView = itemView.findViewById(R.id.Image0404)
        val image0405: ImageView = itemView.findViewById(R.id.Image0405)
        val imageLinear05: LinearLayout = itemView.findViewById(R.id.ImageLinear05)
        val image0501: ImageView = itemView.findViewById(R.id.Image0501)
        val image0502: ImageView = itemView.findViewById(R.id.Image0502)
        val image0503: ImageView = itemView.findViewById(R.id.Image0503)
        val image0504: ImageView = itemView.findViewById(R.id.Image0504)
        val image0505: ImageView = itemView.findViewById(R.id.Image0505)
        val image0506: ImageView = itemView.findViewById(R.id.Image0506)
        val imageLinear06: LinearLayout = itemView.findViewById(R.id.ImageLinear056)
        val image0507: ImageView = itemView.findViewById(R.id.Image0507)
        val image0508: ImageView = itemView.findViewById(R.id.Image0508)
        val image0509: ImageView = itemView.findViewById(R.id.Image0509)
        val merchantLinear: LinearLayout = itemView.findViewById(R.id.merchantLinear)
        val prodPicture: ImageView = itemView.findViewById(R.id.prodPicture)
        val prodName: TextView = itemView.findViewById(R.id.prodName)
        val currencyCode: TextView = itemView.findViewById(R.id.currencyCode)
        val price: TextView = itemView.findViewById(R.id.price)
    }

    /**
     * Receives the clicked view, the adapter position captured when the row was bound, and that
     * row's item.
     */
    interface OnItemActionListener {
        fun onItemAction(view: View?, position: Int, bean: QueryAllFollowDataDataBean)
    }

    /**
     * A listener left null makes its click do nothing, because every call site uses a safe call.
     */
    private var audioListener: OnItemActionListener? = null
    private var followListener: OnItemActionListener? = null
    private var shareListener: OnItemActionListener? = null
    fun setAudioListener(listener: OnItemActionListener?) { audioListener = listener }
    fun setFollowListener(listener: OnItemActionListener?) { followListener = listener }
    fun setShareListener(listener: OnItemActionListener?) { shareListener = listener }
    /**
     * Indexed by adapter position. Each entry is built as CommunityFollowBean(post uid, follow
     * flag), and CommunityFollowBean(0, 0) fills positions that have not been bound yet.
     */
    private var follows = ArrayList<CommunityFollowBean>()

    /**
     * Every row uses the same layout resource, whatever viewType is. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(2131558825, parent, false)
    )

    /**
     * ArrayList.set throws IndexOutOfBoundsException when i is not below follows.size, so i must
     * be a position that has been bound. Binding rebuilds an entry only when its id differs from
     * the item's uid. A replacement with the same uid, for example CommunityFollowBean(uid, 1) at
     * position 3, therefore survives and hides that row's follow button on the next bind.
     */
    fun replaceFollow(i: Int, follow: CommunityFollowBean) {
        follows[i] = follow
    }

    /**
     * Click handlers on myLinear, videoImage, audioLinear, followText and shareLinear are set on
     * every bind. They capture this bind's item and position, so a recycled holder does not keep
     * an earlier row's handlers for these views.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for paging placeholders, so every section reads item through safe
        // calls. Each section has its own try, so a failure in one still binds the others.
        val item = getItem(position)

        // 头像
        try {
            // Kotlin string templates turn a null avatar or a null item into the text "null", so
            // the loader then gets a path ending in null instead of skipping the load.
            ImageLoader.loadClickableAvatar(context, "${dataStorage.httpImage}${item?.userDetail?.avatar}", holder.headPortrait, "${item?.userId}", dataStorage, item?.userDetail?.merchantId)
        } catch (e: Exception) { LogUtil.logError("社区加载头像 错误：$e") }

        // VIP 图标 + 皇冠图标
        try {
            // The flags are passed as strings, so a missing value reaches the badge helpers as
            // "null".
            ImageLoader.showVipBadge(context, holder.vipIcon, "${item?.userDetail?.isVip}", "1")
            ImageLoader.showCrownBadge(context, holder.crownImage, "${item?.userDetail?.giftRank}", holder.headBG, "1")
        } catch (e: Exception) { LogUtil.logError("社区加载VIP图标+皇冠图标 错误：$e") }

        // 商户 图标 + 商品 数据
        try {
            // Type 2 marks a merchant post. The content section below renders type 2 the same way
            // as type 0.
            holder.isMerchantIcon.visibility = if (item?.type == 2) View.VISIBLE else View.GONE
            // The null check on item?.promotionTopicInfo also proves item is non-null, which is
            // why the lines inside use item without a safe call. Only this branch sets a click
            // listener on the card, and the else branch hides the card.
            if (item?.promotionTopicInfo != null) {
                holder.merchantLinear.visibility = View.VISIBLE
                holder.merchantLinear.setOnClickListener {
                    NavigationUtil.openCommodityInfo(context, item.promotionTopicInfo?.promotionProdId)
                }
                ImageLoader.loadRoundedImageWithRadius(context, "${dataStorage.httpImage}${item.promotionTopicInfo?.prodPicture}", holder.prodPicture, 10)
                holder.prodName.text = item.promotionTopicInfo?.prodName
                holder.currencyCode.text = CommonUtils.getCurrencySymbol(item.promotionTopicInfo?.currency)
                holder.price.text = CommonUtils.buildPriceString(item.promotionTopicInfo?.price)
            } else {
                holder.merchantLinear.visibility = View.GONE
            }
        } catch (e: Exception) { LogUtil.logError("社区加载商户图标+商品数据 错误：$e") }

        // 用户昵称 + 创建时间 显示
        try {
            holder.nickName.text = item?.userDetail?.nickName
            // The post time goes through the helper together with context, which is passed for
            // localizing the date unit.
            holder.createTime.text = CommonUtils.localizeDateUnit(context, item?.postTime)
        } catch (e: Exception) { LogUtil.logError("社区昵称和发布时间显示 错误：$e") }

        // 性别 、 年龄 、 默认身份信息
        try {
            if (item?.userDetail != null) {
                // The one sex value sets the background of sexLinear, the badge drawable and the
                // age text color, so all three always agree.
                val sex = item.userDetail!!.sex
                holder.sexLinear.setBackgroundResource(CommonUtils.getIconResId(sex))
                holder.sex.setImageDrawable(CommonUtils.getBadgeDrawable(context, sex, 0))
                holder.age.setTextColor(CommonUtils.getColorForType(context, sex))
                holder.age.text = item.userDetail!!.age.toString()
                holder.conditionSexOrientation.text = CommonUtils.getOrientationName(item.userDetail!!.sexOrientation)
                holder.conditionAttribute.text = CommonUtils.getRoleName(item.userDetail!!.attribute)
            }
        } catch (e: Exception) { LogUtil.logError("社区个人信息显示 错误：$e") }

        // VIP标志
        try {
            // The icon shows only when isVip is exactly 1. Any other value, or a missing
            // userDetail, hides it.
            holder.isVipIcon.visibility = if (item?.userDetail != null && item.userDetail!!.isVip == 1) View.VISIBLE else View.GONE
        } catch (e: Exception) { LogUtil.logError("社区VIP显示 错误：$e") }

        // 发帖内容
        try {
            // The first pass collapses every run of two or more newlines to one, so the later
            // passes find nothing.
            val details = item?.topicContent?.replace(Regex("\n{2,}"), "\n")
            val replace_01 = details?.replace(Regex("\n\n\n"), "\n")
            val replace_02 = replace_01?.replace(Regex("\n\n\n\n"), "\n")
            var details01 = replace_02?.replace(Regex("\n\n\n\n\n"), "\n")
            // Link placeholders are replaced before the mention spans are set, so those spans
            // stay valid when the link spans are added to the same text.
            if (item?.hyperlink != null) for (n in item.hyperlink!!.indices) details01 = details01?.replace("[[link_-${n}-Link]]", item.hyperlink!![n].linkContent)
            var spannable: SpannableString? = null
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so this
            // is set before any span is added.
            holder.topicText.movementMethod = LinkMovementMethod.getInstance()

            if (item?.topicAtUsers != null && !item.topicAtUsers!!.isEmpty()) {
                // Mention spans are added onto this SpannableString. The hyperlink branch below
                // reuses it, which is how mentions and links end up on one text.
                spannable = SpannableString(details01)
                for (c in item.topicAtUsers!!.indices) {
                    val nickname = "@" + item.topicAtUsers!![c].nickname
                    // A null text makes checkNotNull throw IllegalStateException. The catch at the
                    // end of this section then shows topicContentText instead.
                    checkNotNull(details01)
                    val start = details01.indexOf(nickname)
                    // indexOf returns -1 when the name does not occur in the text, and then no
                    // span is set for that user.
                    if (start >= 0) {
                        val clickableSpan: ClickableSpan = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val atUserInfo = Intent(context, PersonalCenterActivity::class.java)
                                // The profile screen receives the mentioned user's id as a String
                                // extra under the key "userId".
                                atUserInfo.putExtra("userId", item.topicAtUsers!![c].atUserId.toString())
                                context.startActivity(atUserInfo)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                // Mentions use a fixed color with no underline, while link spans
                                // use a resource color with an underline, so the two kinds look
                                // different.
                                ds.color = Color.parseColor("#ff3c2a")
                                ds.isUnderlineText = false
                            }
                        }
                        // The c-th entry of topicAtUsers is tied to the first place its @-name
                        // occurs in the text. The span covers nickname.length characters, '@'
                        // included, starting where the name was found.
                        spannable.setSpan(clickableSpan, start, start + nickname.length, 0)
                    }
                }
            }

            var spannables = spannable
            if (item?.hyperlink == null || item.hyperlink!!.isEmpty()) {
                // With no hyperlinks, the text shown is the mention spans when they were built,
                // and otherwise the plain processed string.
                holder.topicText.text = spannables ?: details01
            } else {
                // details02 is the text that the link spans below are positioned against.
                var details02: String? = details01
                for (n in item.hyperlink!!.indices) {
                    checkNotNull(details02)
                    details02 = details02.replace("[[link_-${n}-Link]]", item.hyperlink!![n].linkContent)
                }
                LogUtil.logErrorWithTag("6666666666", "B替换完成后的字符：${details02}")
                // Built from the link-substituted text unless the @-mention spans above already
                // made it, so those spans carry over when hyperlinks are present.
                spannables = spannables ?: SpannableString(details02)
                for (mn in item.hyperlink!!.indices) {
                    val name = item.hyperlink!![mn].linkContent
                    LogUtil.logErrorWithTag("6666666666", "B替换完成后的字符：${name}")
                    checkNotNull(details02)
                    // The span is only added when the link text occurs in details02. The index
                    // helper is therefore only called for text that is present.
                    if (details02.contains(name)) {
                        // Only the first match of each link text gets a span, even if the text
                        // appears again. The span is name.length characters long, starting at the
                        // index the helper returns.
                        spannables.setSpan(LinkSpan(item, mn, this), CommonUtils.findMatchIndex(details02, name, 1), CommonUtils.findMatchIndex(details02, name, 1) + name.length, 0)
                    }
                }
                holder.topicText.text = spannables
            }
        } catch (e: Exception) {
            // On any failure while building the text, the row falls back to topicContentText as
            // plain text with no clickable spans.
            holder.topicText.text = item?.topicContentText
            LogUtil.logError("替换@和超链接错误：$e  位置：$position")
        }

        // 展示帖子内容
        try {
            // Types other than 0, 1 and 2, and a null item, match no branch, so this section
            // changes none of these views for them.
            when (item?.type) {
                0, 2 -> {
                    holder.strikePadLinear.visibility = View.GONE
                    try {
                        // The whole image area is shown only for a non-empty image list.
                        holder.imageLinear.visibility = if (item.topicImages != null && !item.topicImages!!.isEmpty()) View.VISIBLE else View.GONE
                        if (item.topicImages != null && !item.topicImages!!.isEmpty()) {
                            // All seven containers are hidden first, because a recycled holder may
                            // still show the container for another post's image count. Only the
                            // one that fits this post is then shown.
                            holder.imageView00.visibility = View.GONE
                            holder.imageLinear01.visibility = View.GONE
                            holder.imageLinear02.visibility = View.GONE
                            holder.imageLinear03.visibility = View.GONE
                            holder.imageLinear04.visibility = View.GONE
                            holder.imageLinear05.visibility = View.GONE
                            holder.imageLinear06.visibility = View.GONE
                            // For example, 7 images show imageLinear05 with six images and
                            // imageLinear06 holding the seventh. A count above 9 matches no
                            // branch, so imageLinear stays visible while all seven containers stay
                            // hidden.
                            when (item.topicImages!!.size) {
                                1 -> {
                                    val topicImages = "${dataStorage.httpImage}${item.topicImages!![0].topicImgUrl}"
                                    ImageLoader.loadPostImage(context, topicImages, holder.imageView00, 1)
                                    // The tag keeps the relative URL without the httpImage prefix,
                                    // and the same holds in bindImageItem.
                                    holder.imageView00.tag = item.topicImages!![0].topicImgUrl
                                    holder.imageView00.visibility = View.VISIBLE
                                    holder.imageView00.setOnClickListener { openImagePreview(item, 0) }
                                }
                                2 -> {
                                    holder.imageLinear01.visibility = View.VISIBLE
                                    bindImageItem(item.topicImages!![0].topicImgUrl, holder.image0101, item, 0)
                                    bindImageItem(item.topicImages!![1].topicImgUrl, holder.image0102, item, 1)
                                }
                                3 -> {
                                    holder.imageLinear02.visibility = View.VISIBLE
                                    bindImageItem(item.topicImages!![0].topicImgUrl, holder.image0201, item, 0)
                                    bindImageItem(item.topicImages!![1].topicImgUrl, holder.image0202, item, 1)
                                    bindImageItem(item.topicImages!![2].topicImgUrl, holder.image0203, item, 2)
                                }
                                4 -> {
                                    holder.imageLinear03.visibility = View.VISIBLE
                                    bindImageItem(item.topicImages!![0].topicImgUrl, holder.image0301, item, 0)
                                    bindImageItem(item.topicImages!![1].topicImgUrl, holder.image0302, item, 1)
                                    bindImageItem(item.topicImages!![2].topicImgUrl, holder.image0303, item, 2)
                                    bindImageItem(item.topicImages!![3].topicImgUrl, holder.image0304, item, 3)
                                }
                                5 -> {
                                    holder.imageLinear04.visibility = View.VISIBLE
                                    bindImageItem(item.topicImages!![0].topicImgUrl, holder.image0401, item, 0)
                                    bindImageItem(item.topicImages!![1].topicImgUrl, holder.image0402, item, 1)
                                    bindImageItem(item.topicImages!![2].topicImgUrl, holder.image0403, item, 2)
                                    bindImageItem(item.topicImages!![3].topicImgUrl, holder.image0404, item, 3)
                                    bindImageItem(item.topicImages!![4].topicImgUrl, holder.image0405, item, 4)
                                }
                                in 6..9 -> {
                                    holder.imageLinear05.visibility = View.VISIBLE
                                    bindImageItem(item.topicImages!![0].topicImgUrl, holder.image0501, item, 0)
                                    bindImageItem(item.topicImages!![1].topicImgUrl, holder.image0502, item, 1)
                                    bindImageItem(item.topicImages!![2].topicImgUrl, holder.image0503, item, 2)
                                    bindImageItem(item.topicImages!![3].topicImgUrl, holder.image0504, item, 3)
                                    bindImageItem(item.topicImages!![4].topicImgUrl, holder.image0505, item, 4)
                                    bindImageItem(item.topicImages!![5].topicImgUrl, holder.image0506, item, 5)
                                    // With exactly 6 images, imageLinear06 stays hidden from the
                                    // reset above.
                                    if (item.topicImages!!.size >= 7) {
                                        holder.imageLinear06.visibility = View.VISIBLE
                                        bindImageItem(item.topicImages!![6].topicImgUrl, holder.image0507, item, 6)
                                    }
                                    // When there is no 8th or 9th image, its view is cleared and
                                    // its click is removed. Otherwise a recycled view would still
                                    // show, and open, a picture from an earlier post.
                                    if (item.topicImages!!.size >= 8) bindImageItem(item.topicImages!![7].topicImgUrl, holder.image0508, item, 7) else { holder.image0508.setImageDrawable(null); holder.image0508.setOnClickListener(null) }
                                    if (item.topicImages!!.size >= 9) bindImageItem(item.topicImages!![8].topicImgUrl, holder.image0509, item, 8) else { holder.image0509.setImageDrawable(null); holder.image0509.setOnClickListener(null) }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure here hides the whole image area instead of leaving a partial
                        // grid.
                        holder.imageLinear.visibility = View.GONE
                        LogUtil.logError("加载图片错误: $e")
                    }
                    // The audio row shows whenever audioUrl is non-null, even when it is empty.
                    holder.audioLinear.visibility = if (item.audioUrl != null) View.VISIBLE else View.GONE
                    try {
                        // A video needs videoType 1 and a non-empty URL. This branch does not make
                        // videoLinear visible itself; it passes the layout to the loader together
                        // with the thumbnail view.
                        if (item.videoType == 1 && item.videoUrl != null && item.videoUrl!!.length > 0) {
                            holder.videoImage.tag = item.videoUrl
                            ImageLoader.loadVideoImage(context, dataStorage.httpImage + item.videoUrl, holder.videoImage, holder.videoLinear, 20)
                        } else {
                            holder.videoLinear.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        holder.videoLinear.visibility = View.GONE
                        LogUtil.logError("加载视频数据出错了: $e")
                    }
                }
                1 -> {
                    // A strike pad post shows only its score panel, so the video, image and audio
                    // areas are hidden.
                    holder.strikePadLinear.visibility = View.VISIBLE
                    holder.videoLinear.visibility = View.GONE
                    holder.imageLinear.visibility = View.GONE
                    holder.audioLinear.visibility = View.GONE
                    try {
                        // A null score is shown as the text "null".
                        holder.fraction.text = item?.score.toString()
                        holder.strikePadLinear.setOnClickListener {
                            val musicId = Intent(context, RankingListActivity::class.java)
                            // The ranking screen receives musicId as a String extra, so a null id
                            // arrives as "null".
                            musicId.putExtra("musicId", item?.musicId.toString())
                            context.startActivity(musicId)
                        }
                    } catch (e: Exception) {
                        LogUtil.logError("显示拍子的分享错误：$e")
                    }
                }
            }
        } catch (e: Exception) { LogUtil.logError("社区展示帖子内容 错误：$e") }

        // 项目参与的地方名
        try {
            // The icon shows when a place name exists or the distance is not 0f. For example,
            // localName null and distance 0f hide it. A null item gives null != 0f, which is true,
            // so the icon shows.
            val isLocalName = item?.localName != null || item?.distance != 0f
            holder.locationImage.visibility = if (isLocalName) View.VISIBLE else View.GONE
            holder.localName.text = item?.localName ?: ""
        } catch (e: Exception) {
            holder.locationImage.visibility = View.GONE
            holder.localName.text = ""
        }

        // 项目中间距离显示
        try {
            // A distance of exactly 0 clears the text. Other values switch units by
            // size.
            holder.distance.visibility = View.VISIBLE
            // For example, 1534f becomes 1.534 and is shown as "1.53km", 250f becomes "2.50hm" and
            // 42.5f becomes "42.50m". Exactly 1000f is not above 1000, so it is shown as
            // "10.00hm". A null item passes this check, then fails at item?.distance!! with an
            // exception, and the catch hides the view.
            if (item?.distance != 0f) {
                val df: NumberFormat = DecimalFormat("0.00")
                val distanceStr = when {
                    item?.distance!! > 1000.0f -> "${df.format(item.distance / 1000.0)}km"
                    item.distance > 100.0f -> "${df.format(item.distance / 100.0)}hm"
                    else -> "${df.format(item.distance.toDouble())}m"
                }
                holder.distance.text = distanceStr
            } else {
                holder.distance.text = ""
            }
        } catch (e: Exception) { holder.distance.visibility = View.GONE }

        // 收藏项目
        try {
            // The first drawable id is used only when isLike is 1. The second id is used for every
            // other value and also for the fallback in the catch.
            holder.collectionImage.setImageDrawable(
                if (item?.isLike != null && item.isLike == 1) ContextCompat.getDrawable(context, 2131755612)
                else ContextCompat.getDrawable(context, 2131755611)
            )
        } catch (e: Exception) { holder.collectionImage.setImageDrawable(ContextCompat.getDrawable(context, 2131755611)) }

        // 统计数据
        try {
            if (item?.topicCount != null) {
                // The view count is followed by a string resource. When topicCount is null, none
                // of the three counts is set in this bind.
                holder.viewCount.text = "${item.topicCount!!.viewCount}${context.getString(2131952514)}"
                holder.commentCount.text = item.topicCount!!.commentCount.toString()
                holder.collectionCount.text = item.topicCount!!.likeCount.toString()
            }
        } catch (e: Exception) { LogUtil.logError("浏览数据错误：$e") }

        // 点击跳转帖子的详情
        holder.myLinear.setOnClickListener {
            try {
                val myInfoClick = Intent(context, PostInfoActivity01::class.java)
                // The detail screen receives the post uid as a String extra under the key "uid". A
                // null item sends "null".
                myInfoClick.putExtra("uid", item?.uid.toString())
                context.startActivity(myInfoClick)
            } catch (e: Exception) { LogUtil.logError("社区点击列表进入详情报错：$e") }
        }

        // 点击播放视频
        holder.videoImage.setOnClickListener {
            // The video path is built when the thumbnail is tapped. A missing videoUrl is
            // interpolated as "null".
            VideoPlayUtil.jumpToSystemVideoPlayer(context, dataStorage.httpImage + item?.videoUrl)
        }

        // 点击音频
        holder.audioLinear.setOnClickListener {
            if (item != null) audioListener?.onItemAction(holder.audioLinear, position, item)
        }

        // 关注状态: follows holds each position's post uid and follow flag, so a row the user
        // followed from keeps its button hidden when its holder is bound again.
        if (item != null) {
            // follows is padded with (0, 0) entries up to this position. For example, size 2 and
            // position 5 add entries at indexes 2 through 5.
            while (follows.size <= position) follows.add(CommunityFollowBean(0, 0))
            // When a different post now sits at this position, its entry is rebuilt from the
            // server's isFollow. When the uid is the same, the stored flag is kept, including one
            // set through replaceFollow.
            if (follows[position].id != item.uid) follows[position] = CommunityFollowBean(item.uid, item.userDetail.isFollow)
            // A follow flag of 1 hides the follow button, and any other value shows it.
            holder.followText.visibility = if (follows[position].follow == 1) View.GONE else View.VISIBLE
        }

        // 点击关注
        holder.followText.setOnClickListener {
            // The listener gets this bind's position, which is the index a caller would pass back
            // to replaceFollow.
            if (item != null) followListener?.onItemAction(holder.followText, position, item)
        }

        // 项目转发/分享
        holder.shareLinear.setOnClickListener {
            if (item != null) shareListener?.onItemAction(holder.shareLinear, position, item)
        }
    }

    /**
     * position is the index of the tapped image within the post, not an adapter position. The
     * preview gets one full URL per image as path0, path1 and so on, the start index as a String,
     * and the count as an Int. A null topicImages makes the !! throw, and that failure is logged.
     */
    fun openImagePreview(dataBean: QueryAllFollowDataDataBean, position: Int) {
        try {
            val image = Intent(context, ImageActivity::class.java)
            for (i in dataBean.topicImages!!.indices) { image.putExtra("path$i", dataStorage.httpImage + dataBean.topicImages!![i].topicImgUrl) }
            image.putExtra("position", position.toString())
            image.putExtra("size", dataBean.topicImages!!.size)
            context.startActivity(image)
        } catch (e: Exception) { LogUtil.logError("打开图片报错：$e") }
    }

    /**
     * The grid images share this path building, radius 20, raw URL tag and preview click. Only the
     * single-image case uses a separate loader.
     */
    fun bindImageItem(url: String?, image: ImageView, dataBean: QueryAllFollowDataDataBean, position: Int) {
        val path = "${dataStorage.httpImage}${url}"
        ImageLoader.loadRoundedImageWithRadius(context, path, image, 20)
        image.tag = url
        image.setOnClickListener { openImagePreview(dataBean, position) }
    }

    /**
     * index selects the hyperlink entry whose linkAddress is opened. Tapping fires an ACTION_VIEW
     * intent, and when no app can handle it the ActivityNotFoundException is caught and logged.
     */
    class LinkSpan(private val bean: QueryAllFollowDataDataBean, private val index: Int, private val adapter: CommunityFeedAdapter) : ClickableSpan() {
        override fun onClick(widget: View) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(bean.hyperlink!![index].linkAddress)
            try {
                adapter.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtil.logError("打开超链接错误：$e")
            }
        }
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links take their color from a resource and keep the underline, which sets them apart
            // from mention spans.
            ds.color = ContextCompat.getColor(adapter.context, 2131099728)
            ds.isUnderlineText = true
        }
    }
}
