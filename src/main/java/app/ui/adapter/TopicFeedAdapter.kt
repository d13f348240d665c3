/*
 * Binds a fixed list of community topic entries into rows of one layout, filling each
 * TopicViewHolder with author details, text with tappable @-mentions and links, a media block
 * chosen by the entry's type, location, distance and counts. The constructor's viewType picks the
 * suffix on the time line, whether the count row shows, and which detail screen a row tap opens.
 * Each block of onBindViewHolder has its own try, so a failing field is only logged and the rest
 * of the row still binds. Listeners set at the end of binding call small private handlers, most of
 * which start an activity through the adapter's context.
 */
package app.ui.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.SpannableStringBuilder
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import taldedor.qiui.com.activity.community.PostInfoActivity01
import taldedor.qiui.com.activity.community.ToysInfoActivity
import taldedor.qiui.com.activity.equipment.strikepad.RankingListActivity
import taldedor.qiui.com.activity.personal.center.PersonalCenterActivity
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel
import taldedor.qiui.com.view.control.smartview.ImageActivity

import taldedor.qiui.com.R
import com.google.gson.Gson

import app.util.CommonUtils
import app.util.DateUtils2
import app.util.ImageLoader
import app.util.LogUtil
import util.NavigationUtil
import app.media.VideoPlayUtil
import app.config.AppPreferences

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 社区主题列表 Adapter
 *
 * 根据 [viewType]：
 * - 0、1：显示计数行，点击帖子进入帖子详情
 * - 2：隐藏计数行，点击帖子进入玩具详情
 */
class TopicFeedAdapter(
    private val context: Context,
    private val topics: List<AllCommunityTopicsModel.DataBean.ListBean>,
    private val dataStorage: AppPreferences,
    private val viewType: Int
) : RecyclerView.Adapter<TopicFeedAdapter.TopicViewHolder>() {

    /**
     * 视图初始化和绑定数据
     */
    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        // Every later block reads this one entry; the holder may be a recycled one, so a block
        // that fails or is skipped leaves that view showing whatever an earlier binding put there.
        val bean = topics[position]
        try {
            // The formatted like time is placed between a shared prefix string and a suffix chosen
            // by the constructor's viewType; any other viewType leaves the line empty.
            var likeTime = DateUtils2.formatChineseDate(bean.likeTime, context)
            when (viewType) {
                0 -> {
                    holder.countLinear.visibility = View.VISIBLE
                    // Types 0 and 1 differ only in the suffix string, and both show the count row.
                    likeTime = context.getString(2131952166) + likeTime + context.getString(2131952859)
                }

                1 -> {
                    holder.countLinear.visibility = View.VISIBLE
                    likeTime = context.getString(2131952166) + likeTime + context.getString(2131952860)
                }

                // Type 2 hides the count row as well as using its own suffix; it also sends row
                // taps to ToysInfoActivity in onPostClick.
                2 -> {
                    holder.countLinear.visibility = View.GONE
                    likeTime = context.getString(2131952166) + likeTime + context.getString(2131952861)
                }

                else -> likeTime = ""
            }
            // Reached only when formatting succeeds; on an exception the catch just logs, so
            // timeText keeps its earlier text.
            holder.timeText.text = likeTime
        } catch (ex: Exception) {
            LogUtil.logError("社区通知加载时间 错误：$ex")
        }
        // ## 头部信息处理
        // 加载头像
        try {
            // The URL is the httpImage prefix followed by the avatar path, and the author's userId
            // goes in as a string.
            ImageLoader.loadClickableImage(
                context,
                dataStorage.httpImage + bean.userDetail?.avatar,
                holder.avatarImage,
                bean.userId.toString()
            )
        } catch (e: Exception) {
            LogUtil.logError("社区加载头像 错误：$e")
        }
        // The badge helpers take string forms of isVip and giftRank; with a null userDetail the
        // safe call plus toString hands them the text "null" instead of throwing.
        try {
            // 加载VIP图标
            ImageLoader.showVipBadge(context, holder.vipIconImage, bean.userDetail?.isVip.toString(), "1")
            // 显示头像背景和皇冠
            ImageLoader.showCrownBadge(
                context,
                holder.crownImage,
                bean.userDetail?.giftRank.toString(),
                holder.headBgText,
                "1"
            )
        } catch (e: Exception) {
            LogUtil.logError("社区加载VIP图标+皇冠图标 错误：$e")
        }
        // 显示昵称和发布时间
        try {
            holder.nickNameText.text = bean.userDetail?.nickName
            // postTime goes through CommonUtils.localizeDateUnit rather than DateUtils2, unlike
            // the like time above.
            holder.createTimeText.text = CommonUtils.localizeDateUnit(context, bean.postTime)
        } catch (ex: Exception) {
            LogUtil.logError("社区昵称和发布时间显示 错误：$ex")
        }

        // 加载个人信息
        try {
            // When userDetail is null this whole block is skipped, so the sex, age, orientation
            // and role views keep values from an earlier binding.
            val user = bean.userDetail
            if (user != null) {
                // The one sex value drives three things: the frame resource, the badge drawable
                // and the colour of the age text.
                val typeIconName = user.sex
                //设置性别边框
                holder.sexLinear.setBackgroundResource(CommonUtils.getIconResId(typeIconName))
                //设置性别图标
                holder.sexImage.setImageDrawable(
                    CommonUtils.getBadgeDrawable(
                        context, typeIconName, 0
                    )
                )
                //设置年龄颜色
                holder.ageText.setTextColor(CommonUtils.getColorForType(context, typeIconName))
                holder.ageText.text = user.age.toString()
                holder.sexOrientationText.text = CommonUtils.getOrientationName(user.sexOrientation)
                holder.attributeText.text = CommonUtils.getRoleName(user.attribute)
            }
        } catch (e: Exception) {
            LogUtil.logError("社区个人信息显示 错误：$e")
        }

        try {
            // The follow label shows only when the author's id, as a string, differs from the
            // stored uid and isFollow equals 0; userDetail is read here without a safe call, so a
            // null one lands in the catch and the label keeps its old visibility.
            holder.followText.visibility =
                (if (bean.userDetail.userId.toString() != dataStorage.uid && bean.userDetail.isFollow == 0) View.VISIBLE else View.GONE)
        } catch (ex: Exception) {
            LogUtil.logError("社区是否关注 错误：$ex")
        }

        // The badge shows only when userDetail exists and isVip equals exactly 1.
        try {
            // 显示VIP标识
            holder.vipBadge.visibility =
                (if (bean.userDetail != null && bean.userDetail!!.isVip == 1) View.VISIBLE else View.GONE)
        } catch (ex: Exception) {
            LogUtil.logError("社区VIP显示 错误：$ex")
        }

        // ############## 处理主题，换行，@其他人 #####################
        try {
            // Stays null when topicContent is null; the later non-null assertions then throw and
            // the catch shows topicContentText instead.
            var betterStr: String? = null
            val contentOriginal = bean.topicContent
            // Any run of two or more newlines becomes one, so "a\n\n\nb" becomes "a\nb".
            if (contentOriginal != null) {
                // 压缩连续空行
                var tmp = contentOriginal.replace("\n{2,}".toRegex(), "\n")
                tmp = tmp.replace("\n\n\n".toRegex(), "\n")
                tmp = tmp.replace("\n\n\n\n".toRegex(), "\n")
                tmp = tmp.replace("\n\n\n\n\n".toRegex(), "\n")
                betterStr = tmp
            }
            val userBenList: List<*>
            // 设置文本可以点击
            holder.topicText.movementMethod = LinkMovementMethod.getInstance()
            // The builder is created only when there are mentions or links; otherwise the plain
            // string is shown at the end.
            var sp: SpannableStringBuilder? = null
            // ——————————@其他人——————————
            if (bean.topicAtUsers != null && !bean.topicAtUsers.isEmpty()) {
                // Mention entries whose "@nickname" does not appear in the text get no span and
                // are skipped.
                userBenList = bean.topicAtUsers
                sp = SpannableStringBuilder(betterStr)
                for (j in userBenList.indices) {
                    val atNameUnit = "@" + bean.topicAtUsers[j].nickname
                    val start = betterStr!!.indexOf(atNameUnit)
                    if (start >= 0) {
                        // The j-th entry of topicAtUsers is paired with the first place its
                        // @-name occurs in the text.
                        sp.setSpan(
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    // The listener captures bean and j, so a tap opens
                                    // PersonalCenterActivity for that entry's atUserId, passed as
                                    // a string extra "userId".
                                    val intent = Intent(
                                        context, PersonalCenterActivity::class.java
                                    )
                                    intent.putExtra(
                                        "userId", bean.topicAtUsers[j].atUserId.toString()
                                    )
                                    context.startActivity(intent)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                    super.updateDrawState(ds)
                                    // Mentions are drawn in a fixed colour without underline,
                                    // which sets them apart from link spans drawn by
                                    // HyperlinkSpan.
                                    ds.color = Color.parseColor("#ff3c2a")
                                    ds.isUnderlineText = false
                                }
                            },
                            start,
                            start + atNameUnit.length,
                            0
                        )
                    }
                }
            }

            // ——————————超链接——————————
            if (bean.hyperlink != null && !bean.hyperlink.isEmpty()) {
                // The placeholder for link j is "[[link_-j-Link]]"; with j = 0 and linkContent
                // "docs", "see [[link_-0-Link]]" becomes "see docs".
                val linkNameList: List<*> = bean.hyperlink
                for (j in linkNameList.indices) {
                    val linkNameUnit = "[[link_-" + j + "-Link]]"
                    val linkName = bean.hyperlink[j].linkContent
                    // The plain string is rewritten here so the contains check and the offsets
                    // below are computed on the final text.
                    betterStr =
                        betterStr!!.replace(linkNameUnit, linkName, false)
                    // Mention spans were placed on text that still held placeholders, so the
                    // builder is edited in place with the same replacements rather than rebuilt;
                    // this keeps the existing spans on the text.
                    sp?.let { replaceInSpannable(it, linkNameUnit, linkName) }
                }
                LogUtil.logErrorWithTag("6666666666", "B替换完成后的字符：$betterStr")
                // With no mentions there is no builder yet, so one is made from the text after the
                // links have been filled in.
                sp = sp ?: SpannableStringBuilder(betterStr)
                for (j in linkNameList.indices) {
                    val linkName = bean.hyperlink[j].linkContent
                    LogUtil.logErrorWithTag("6666666666", "B替换完成后的字符：$linkName")
                    // Only links whose text is present get a span; its start comes from
                    // CommonUtils.findMatchIndex with argument 1, and its end adds linkName.length
                    // to that start.
                    if (betterStr!!.contains(linkName)) {
                        sp.setSpan(
                            HyperlinkSpan(bean, j, this),
                            CommonUtils.findMatchIndex(betterStr, linkName, 1),
                            CommonUtils.findMatchIndex(betterStr, linkName, 1) + linkName.length,
                            0
                        )
                    }
                }
            }
            // Shows the builder if one exists, otherwise the compressed plain string.
            holder.topicText.text = sp ?: betterStr
        } catch (e: Exception) {
            // Any failure in the mention or link work shows topicContentText as plain text.
            holder.topicText.text = bean.topicContentText
            LogUtil.logError("替换@和超链接错误：$e  位置：$position")
        }

        // 处理帖子内容
        try {
            // Type 1 shows the strike-pad score block; types 0 and 2 show images, audio and video;
            // any other type changes nothing, so that media area keeps its earlier state.
            when (bean.type) {
                1 -> {
                    // 拍子
                    // 显示拍子的图层
                    // 显示拍子的分享（查看ranking界面）
                    holder.strikePadLinear.visibility = View.VISIBLE
                    holder.videoLinear.visibility = View.GONE
                    holder.imageLinear.visibility = View.GONE
                    holder.audioLinear.visibility = View.GONE

                    try {
                        holder.fractionText.text = bean.score.toString()
                        // Tapping the score block opens the ranking screen for this entry's
                        // musicId.
                        holder.strikePadLinear.setOnClickListener { view -> onShareClick(bean, view) }
                    } catch (ex: Exception) {
                        LogUtil.logError("显示拍子的分享错误：$ex")
                    }
                }

                0, 2 -> {
                    // 图片
                    holder.strikePadLinear.visibility = View.GONE
                    holder.imageLinear.visibility =
                        (if (bean.topicImages != null && !bean.topicImages.isEmpty()) View.VISIBLE else View.GONE)
                    if (bean.topicImages != null && !bean.topicImages.isEmpty()) {
                        // With more than one image, grid cell k shows image k and is tagged with
                        // its relative URL. The grid has nine cells, so this loop expects at most
                        // nine images, and the single large image is hidden.
                        if (bean.topicImages.size > 1) {
                            for (k in bean.topicImages.indices) {
                                holder.imageViews[k].visibility =
                                    View.VISIBLE
                                ImageLoader.loadImage(
                                    context,
                                    dataStorage.httpImage + bean.topicImages[k].topicImgUrl,
                                    holder.imageViews[k]
                                )
                                holder.imageViews[k].tag = bean.topicImages[k].topicImgUrl
                            }
                            holder.firstImage.visibility = View.GONE
                        }
                        // 显示图片
                        when (bean.topicImages.size) {
                            // A single image goes into the large firstImage view with its own tap
                            // handler, and all nine grid cells are hidden.
                            1 -> {
                                ImageLoader.loadPostImage(
                                    context,
                                    dataStorage.httpImage + bean.topicImages[0].topicImgUrl,
                                    holder.firstImage,
                                    1
                                )
                                holder.firstImage.tag = bean.topicImages[0].topicImgUrl
                                holder.firstImage.visibility = View.VISIBLE
                                // 点击事件
                                holder.firstImage.setOnClickListener { view -> onFirstImageClick(bean, view) }
                                // 只有一张图片时隐藏九宫格
                                hideImagesFrom(0, holder.imageViews)
                            }

                            // For 2 to 8 images, cells past the last image in a partly filled row
                            // are made INVISIBLE so that row keeps its column widths, and wholly
                            // empty rows are GONE. For example, 4 images leave cells 4 and 5
                            // INVISIBLE and hide 6 to 8; 2 images leave cell 2 INVISIBLE and hide
                            // 3 to 8. Nine images match no branch, so every cell stays visible.
                            2 -> {
                                holder.imageViews[2].visibility = View.INVISIBLE
                                hideImagesFrom(3, holder.imageViews)
                            }

                            3 -> hideImagesFrom(3, holder.imageViews)
                            4 -> {
                                holder.imageViews[4].visibility = View.INVISIBLE
                                holder.imageViews[5].visibility = View.INVISIBLE
                                hideImagesFrom(6, holder.imageViews)
                            }

                            5 -> {
                                holder.imageViews[5].visibility = View.INVISIBLE
                                hideImagesFrom(6, holder.imageViews)
                            }

                            6 -> hideImagesFrom(6, holder.imageViews)
                            7 -> {
                                holder.imageViews[7].visibility = View.INVISIBLE
                                holder.imageViews[8].visibility = View.INVISIBLE
                            }

                            // With eight images only the last cell needs to keep its space.
                            8 -> holder.imageViews[8].visibility = View.INVISIBLE
                        }
                    }

                    //是否存在音频
                    holder.audioLinear.visibility = (if (bean.audioUrl != null) View.VISIBLE else View.GONE)

                    // Video is shown only when videoType is 1 and the URL is non-empty; the raw
                    // URL goes into the tag, and the full URL with the httpImage prefix goes to
                    // the loader along with the video layout. Any failure hides the video block.
                    try {
                        if (bean.videoType == 1 && bean.videoUrl != null && bean.videoUrl.length > 0) {
                            //  显示视频
                            holder.videoImage.tag = bean.videoUrl
                            ImageLoader.loadVideoImageInLayout(
                                context,
                                dataStorage.httpImage + bean.videoUrl,
                                holder.videoImage,
                                holder.videoLinear
                            )
                        } else {
                            holder.videoLinear.visibility = View.GONE
                        }
                    } catch (ex: Exception) {
                        holder.videoLinear.visibility = View.GONE
                        LogUtil.logError("加载视频数据出错了: $ex")
                    }
                }

                else -> {}
            }
        } catch (e: Exception) {
            LogUtil.logError("社区展示帖子内容 错误：$e")
        }
        // ## 显示距离
        // 0默认不显示;
        try {
            // The icon is hidden only when there is no place name and the distance is exactly 0f;
            // an entry with no name but a distance of 350 still shows it.
            holder.locationImage.visibility =
                (if (bean.localName == null && bean.distance == 0f) View.GONE else View.VISIBLE)
            holder.localNameText.text = (if (bean.localName == null) "" else bean.localName)
        } catch (ex: Exception) {
            holder.locationImage.visibility = View.GONE
            holder.localNameText.text = ""
        }
        try {
            holder.distanceText.visibility = View.VISIBLE
            // Two decimals are always printed. For example, 2500 gives "2.50km", 250 gives
            // "2.50hm" and 75 gives "75.00m"; exactly 1000 is not above 1000, so it gives
            // "10.00hm". A distance of 0 clears the text but leaves the view visible.
            if (bean.distance != 0f) {
                var distance: String
                val df: NumberFormat = DecimalFormat("0.00")
                distance =
                    if (bean.distance > 1000) // m->km
                    {
                        df.format(bean.distance / 1000.0) + "km"
                    } else if (bean.distance > 100) // m->hm
                    {
                        df.format(bean.distance / 100.0) + "hm"
                    } else {
                        df.format(bean.distance.toDouble()) + "m"
                    }
                holder.distanceText.text = distance
            } else {
                holder.distanceText.text = ""
            }
        } catch (ex: Exception) {
            holder.distanceText.visibility = View.GONE
        }

        // 加载浏览数量，评论数量，收藏数量
        // 设置收藏状态图片
        try {
            // The first resource id is used only when isLike is the string "1"; any other value,
            // or an exception, gives the second icon.
            holder.collectionImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context, if (bean.isLike == "1") 2131755612 else 2131755611
                )
            )
        } catch (e: Exception) {
            holder.collectionImage.setImageDrawable(ContextCompat.getDrawable(context, 2131755611))
        }

        try {
            // Counts are set only when topicCount is non-null; otherwise the three views keep
            // their earlier values. The view count gets a suffix string, while the other two
            // counts are bare numbers.
            if (bean.topicCount != null) {
                holder.viewCountText.text =
                    (bean.topicCount.viewCount.toString() + context.getString(2131952514))
                holder.commentCountText.text = bean.topicCount.commentCount.toString()
                holder.collectionCountText.text = bean.topicCount.likeCount.toString()
            }
        } catch (e: Exception) {
            LogUtil.logError("浏览数据错误：$e")
        }

        // 九宫格点击事件
        for (j in holder.imageViews.indices) {
            // Every grid cell gets a listener, hidden ones included, and a tap opens the viewer at
            // that cell's index j.
            holder.imageViews[j].setOnClickListener { view -> onImageClick(bean, j, view) }
        }

        // 帖子点击事件
        holder.myLinear.setOnClickListener { view -> onPostClick(bean, view) }
        // 个人点击事件
        holder.followText.setOnClickListener { view -> onAvatarClick(bean, view) }
        // 视频点击事件
        holder.videoImage.setOnClickListener { view -> onVideoClick(bean, view) }
        // 语音点击事件
        holder.audioLinear.setOnClickListener { view ->
            onAudioClick(
                bean,
                holder,
                position,
                view
            )
        }
    }

    /**
     * 创建ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        // Every item uses this one layout; the viewType parameter here hides the constructor's
        // property and is not read.
        val v = LayoutInflater.from(context)
            .inflate(2131558943, parent, false)
        return TopicViewHolder(v)
    }

    /**
     * 打开图片查看
     */
    fun openImageViewer(dataBean: AllCommunityTopicsModel.DataBean.ListBean, position: Int) {
        // Image i is passed as extra "path" + i with the httpImage prefix, for example "path0" and
        // "path1" for two images. The start index goes in as a string, and "size" goes in as an
        // Int. A null image list throws at the non-null assertion, and the error is only logged.
        try {
            val intent = Intent(context, ImageActivity::class.java)
            for (k in dataBean.topicImages!!.indices) {
                intent.putExtra(
                    "path$k",
                    dataStorage.httpImage + dataBean.topicImages[k].topicImgUrl
                )
            }
            intent.putExtra("position", position.toString())
            intent.putExtra("size", dataBean.topicImages.size)
            context.startActivity(intent)
        } catch (e: Exception) {
            LogUtil.logError("打开图片报错：$e")
        }
    }

    /**
     * 首图点击事件
     */
    private fun onFirstImageClick(bean: AllCommunityTopicsModel.DataBean.ListBean, v: View) {
        // The large image only appears when there is exactly one image, so the viewer always opens
        // at index 0.
        openImageViewer(bean, 0)
    }

    /**
     * 分享点击事件
     */
    private fun onShareClick(bean: AllCommunityTopicsModel.DataBean.ListBean, v: View) {
        // musicId is passed as a string extra, the same way the other ids in this adapter are
        // passed.
        val intent = Intent(context, RankingListActivity::class.java)
        intent.putExtra("musicId", bean.musicId.toString())
        context.startActivity(intent)
    }

    /**
     * 九宫格图片点击事件
     */
    private fun onImageClick(bean: AllCommunityTopicsModel.DataBean.ListBean, j: Int, v: View) {
        openImageViewer(bean, j)
    }

    /**
     * 帖子点击事件
     */
    private fun onPostClick(bean: AllCommunityTopicsModel.DataBean.ListBean, v: View) {
        // Types 0 and 1 open PostInfoActivity01 with the entry's uid. Type 2 opens
        // ToysInfoActivity and also passes the whole entry serialized to JSON by Gson. Any other
        // viewType does nothing.
        when (viewType) {
            0, 1 -> {
                try {
                    val intent = Intent(context, PostInfoActivity01::class.java)
                    intent.putExtra("uid", bean.uid.toString())
                    context.startActivity(intent)
                } catch (e: Exception) {
                    LogUtil.logError("社区通知点击列表进入详情报错：$e")
                }
            }

            2 -> {
                try {
                    val intent = Intent(context, ToysInfoActivity::class.java)
                    intent.putExtra("uid", bean.uid.toString())
                    intent.putExtra("bean", Gson().toJson(bean))
                    context.startActivity(intent)
                } catch (e: Exception) {
                    LogUtil.logError("社区通知点击列表进入详情报错：$e")
                }
            }
        }
    }

    /**
     * 头像点击事件
     */
    private fun onAvatarClick(bean: AllCommunityTopicsModel.DataBean.ListBean, v: View) {
        try {
            // Uses bean.userId, the same id given to the avatar loader, not userDetail.userId,
            // which the follow check compares.
            NavigationUtil.openPersonalCenter(context, bean.userId.toString())
        } catch (e: Exception) {
            LogUtil.logError("社区点击关注进入个人中心报错：$e")
        }
    }

    /**
     * 视频点击事件
     */
    private fun onVideoClick(bean: AllCommunityTopicsModel.DataBean.ListBean, v: View) {
        // The video URL gets the same httpImage prefix as images before it is handed to
        // VideoPlayUtil.
        VideoPlayUtil.jumpToBrowserVideo(context, dataStorage.httpImage + bean.videoUrl)
    }

    /**
     * 音频点击事件
     */
    private fun onAudioClick(
        bean: AllCommunityTopicsModel.DataBean.ListBean,
        holder: TopicFeedAdapter.TopicViewHolder,
        position: Int,
        v: View
    ) {
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        return topics.size
    }

    /**
     * Ids follow positions, so they identify slots in the list, not particular entries.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type, while onCreateViewHolder inflates the same layout
     * whatever type it is given.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Replaces every occurrence in place. The search resumes after the inserted text, so a
     * replacement that itself contains from is not scanned again. For example, "[[link_-0-Link]]"
     * to "docs" turns two placeholders into two "docs".
     */
    private fun replaceInSpannable(sb: SpannableStringBuilder, from: String, to: String) {
        var i = sb.indexOf(from)
        while (i >= 0) {
            sb.replace(i, i + from.length, to)
            i = sb.indexOf(from, i + to.length)
        }
    }

    /**
     * Hides cells startIndex through 8 inclusive, so the list must hold at least nine views; a
     * startIndex of 0 hides the whole grid.
     */
    fun hideImagesFrom(startIndex: Int, imageViews: ArrayList<ImageView>) {
        for (i in startIndex..8) {
            imageViews[i].visibility = View.GONE
        }
    }

    // ===================== ViewHolder =====================

    class TopicViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        /**
         * Every view is looked up once in init and reused each time this holder is bound to a new
         * position.
         */
        val avatarImage: ImageView
        val nickNameText: TextView
        val vipBadge: ImageView
        val createTimeText: TextView
        val topicText: TextView
        val firstImage: ImageView
        val videoImage: ImageView
        val fractionText: TextView
        val localNameText: TextView
        val distanceText: TextView
        val collectionImage: ImageView
        val viewCountText: TextView
        val commentCountText: TextView
        val collectionCountText: TextView
        val locationImage: ImageView
        val sexImage: ImageView
        val ageText: TextView
        val sexOrientationText: TextView
        val attributeText: TextView
        val followText: TextView
        val timeText: TextView
        val crownImage: ImageView
        val headBgText: TextView
        val vipIconImage: ImageView
        /**
         * The nine grid cells, whose list index is the image index that binding loads and that the
         * viewer opens at.
         */
        val imageViews: ArrayList<ImageView>
        val imageLinear: LinearLayout
        val audioLinear: LinearLayout
        val videoLinear: RelativeLayout
        val strikePadLinear: LinearLayout
        /**
         * The row area whose tap goes to onPostClick, so the constructor's viewType decides which
         * screen it opens.
         */
        val myLinear: LinearLayout
        val sexLinear: LinearLayout
        /**
         * Shown for viewType 0 and 1 and hidden for 2.
         */
        val countLinear: LinearLayout

        init {
            avatarImage = itemView.findViewById(2131362885)
            nickNameText = itemView.findViewById(2131363397)
            vipBadge = itemView.findViewById(2131363028)
            createTimeText = itemView.findViewById(2131362477)
            topicText = itemView.findViewById(2131364502)
            firstImage = itemView.findViewById(2131362946)
            videoImage = itemView.findViewById(2131364615)
            fractionText = itemView.findViewById(2131362807)
            localNameText = itemView.findViewById(2131363157)
            distanceText = itemView.findViewById(2131362614)
            collectionImage = itemView.findViewById(2131362336)
            viewCountText = itemView.findViewById(2131364641)
            commentCountText = itemView.findViewById(2131362340)
            collectionCountText = itemView.findViewById(2131362332)
            locationImage = itemView.findViewById(2131363162)
            sexImage = itemView.findViewById(2131364064)
            ageText = itemView.findViewById(2131362024)
            sexOrientationText = itemView.findViewById(2131362364)
            attributeText = itemView.findViewById(2131362361)
            followText = itemView.findViewById(2131362798)
            // This id is read from R rather than given as a
            // numeric literal.
            timeText = itemView.findViewById(R.id.time)
            crownImage = itemView.findViewById(2131362481)
            headBgText = itemView.findViewById(2131362878)
            vipIconImage = itemView.findViewById(2131364655)
            imageLinear = itemView.findViewById(2131362942)
            audioLinear = itemView.findViewById(2131362113)
            videoLinear = itemView.findViewById(2131364617)
            strikePadLinear = itemView.findViewById(2131364274)
            myLinear = itemView.findViewById(2131363336)
            sexLinear = itemView.findViewById(2131364070)
            countLinear = itemView.findViewById(2131362449)

            // The order of these ids sets the index each cell gets in imageViews, and so the image
            // it shows.
            val ids = intArrayOf(
                2131362947, 2131362948, 2131362949,
                2131362950, 2131362951, 2131362952,
                2131362953, 2131362954, 2131362955
            )
            imageViews = arrayListOf<ImageView>(
                *arrayOf(
                    itemView.findViewById(ids[0]),
                    itemView.findViewById(ids[1]),
                    itemView.findViewById(ids[2]),
                    itemView.findViewById(ids[3]),
                    itemView.findViewById(ids[4]),
                    itemView.findViewById(ids[5]),
                    itemView.findViewById(ids[6]),
                    itemView.findViewById(ids[7]),
                    itemView.findViewById(ids[8])
                )
            )

        }
    }

    /**
     * 超链接点击
     */
    class HyperlinkSpan(
        private val bean: AllCommunityTopicsModel.DataBean.ListBean,
        private val index: Int,
        private val adapter: TopicFeedAdapter
    ) : ClickableSpan() {
        /**
         * The address is read from the entry when the span is tapped, not when it is created. It
         * opens through ACTION_VIEW, and if no activity can handle it the exception is only
         * logged.
         */
        override fun onClick(widget: View) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(bean.hyperlink[index].linkAddress)
            try {
                adapter.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                LogUtil.logError("打开超链接错误：$e")
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Links take a colour from resources and are underlined, unlike the mention spans.
            ds.color = ContextCompat.getColor(adapter.context, 2131099728)
            ds.isUnderlineText = true
        }
    }
}
