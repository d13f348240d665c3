/*
 * Shows one community post with its author, text, media, like count, gift ranking and paged
 * comments, and lets the user like, comment, reply, report, delete, share and send gifts. onCreate
 * reads the post id, builds the views and the comment adapter, subscribes to the PostActions
 * LiveData streams, and then requests the detail, the gift ranking and the first comment page.
 * Each result arrives in an observer method that updates the views. Mutable fields carry the reply
 * target, the report text, the paging state and the like state between taps and requests.
 * setupViews has to run before the first result is bound, because the binders index into the view
 * arrays it fills.
 */
package taldedor.qiui.com.activity.community;

import app.util.DialogUtil;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CommentAdapter;
import app.base2.ToyActivityBase;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import app.binding.ActivityPostInfoBinding;
import app.model.Payload;
import org.greenrobot.eventbus.Subscribe;
import helper.EmojiPanel;
import app.media.VideoPlayUtil;
import navigation.ShareNavigator;
import app.ui2.ViewArrays;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import app.util.ToastUtil;
import app.toy.PostActions;

import taldedor.qiui.com.activity.equipment.strikepad.RankingListActivity;
import taldedor.qiui.com.activity.transparent.GiveGiftActivity;
import taldedor.qiui.com.activity.vip.GiftListActivity;
import taldedor.qiui.com.bean.CurrencyModel;
import taldedor.qiui.com.bean.local.intent.ShareBean;
import taldedor.qiui.com.bean.network.CommunityTopicDetailModel;
import taldedor.qiui.com.bean.network.community.GetTopicCommentPageInfoModel;
import taldedor.qiui.com.bean.network.vip.GiftRankModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import taldedor.qiui.com.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one post, identified by topicId. topicDetail stays null until the detail request
 * returns, so any handler that reads it before then throws; most such handlers catch and log the
 * error.
 */
public class PostInfoActivity01 extends ToyActivityBase {
    /**
     * Data-binding root for the layout. Every view reference in this class goes through it, so it
     * must be set first thing in onCreate.
     */
    public ActivityPostInfoBinding binding;
    /**
     * Issues every network request for this screen and exposes the LiveData that observeViewModel
     * subscribes to. Each request takes the full endpoint URL, built from prefs.getApiUrl().
     */
    public PostActions viewModel;

    /**
     * The post as last returned by the detail request. It is replaced on each successful response
     * and read by nearly every click handler.
     */
    public CommunityTopicDetailModel.DataBean topicDetail;
    /**
     * Renders commentList. It is given the same list instance, so changes to the list only show
     * after a notify call.
     */
    public CommentAdapter commentAdapter;

    /**
     * Total number of comments reported on page 1. It is passed to the adapter as its floor count
     * and is not updated by later pages.
     */
    public int totalComments;//评论总数

    public final String logTag = "帖子的详情 ";

    /**
     * Post id from the launching intent or from a deep-link URI. It is sent with the detail, gift,
     * comment, like and report requests.
     */
    public String topicId = "";
    /**
     * Local like counter. It is seeded from the detail response and stepped up or down by one on
     * each like result.
     */
    public int likeCount = 0;
    /**
     * Target like state. It is flipped on every tap and read by onLikeResult to choose the icon
     * and the direction of the count change.
     */
    public boolean isLiked = false;

    //评论列表的参数
    public final List<GetTopicCommentPageInfoModel.DataBean.ListBean> commentList = new ArrayList<>();
    /**
     * One-based page index for the comment list, 20 comments per page. reloadComments resets it to
     * 1, and the scroll listener increments it.
     */
    public int pageNum = 1;
    /**
     * Doubles as an in-flight guard: the scroll listener sets it to true before requesting the
     * next page. onCommentPageLoaded clears it, or leaves it true when a page comes back empty.
     */
    public boolean noMoreComments = false;

    //准备发送一条评论
    public String replyCommentId = "";//想要回复的评论的id，空为顶级评论
    /**
     * Empty means the post's author is used as the reply user in submitComment.
     */
    public String replyUserId = "";//想要回复的评论的用户id

    // The text the next report sends: the comment's when its long-press menu opened the report,
    // null for the topic's own.
    public String reportContent = null;

    //礼物排行榜的数据
    public List<GiftRankModel.DataBean.RankListBean.ListBean> giftRankList = new ArrayList<>();//礼物排行榜的信息

    //礼物排行榜五个位置的视图
    public ImageView[] rankAvatars;
    /**
     * Placeholder views for each gift-rank slot. onGiftRankLoaded hides them once a real entry
     * fills that slot.
     */
    public android.widget.TextView[] rankBadges;
    /**
     * Nickname views for the five rank slots, indexed the same way as rankAvatars.
     */
    public android.widget.TextView[] rankNames;
    /**
     * VIP badge views for the five rank slots, filled through ImageLoader.showVipBadge.
     */
    public android.widget.ImageView[] rankVipIcons;
    /**
     * Gift-rank text views paired with rankCrownIcons; both are passed together to
     * ImageLoader.showCrownBadge.
     */
    public android.widget.TextView[] rankGiftTexts;
    /**
     * Crown views for the five rank slots, indexed in the same order as the ranking list.
     */
    public android.widget.ImageView[] rankCrownIcons;

    //帖子的九宫格图片
    public ImageView[] topicImages;

    /**
     * Bound to the layout with binding.setListener in onCreate, so the layout's click bindings
     * call these methods. They share the activity's fields with the rest of the class.
     */
    public class TopicClickHandler {
        public void onBackClick() {
            finish();
        }

        public void onMoreClick() {
            // Clearing reportContent makes a report sent from this menu use the post's displayed
            // text rather than a comment left over from an earlier long-press.
            reportContent = null;
            showTopicMenu(PostInfoActivity01.this, "" + topicDetail.getUserDetail().getUserId(), topicId);
        }

        public void onLikeClick() {
            // The flip happens right after the request is issued, and onLikeResult reads isLiked
            // as the target state. A tap on a liked post therefore sends the request with isLiked
            // still true, and the result then shows it as not liked.
            likeTopic();
            isLiked = !isLiked;
        }

        public void onCollectClick() {
            // Hides the collect view through appState, passing 3 as its second argument.
            appState.hideView(binding.collectView, 3);
        }

        public void onExpandToggle() {
            // Toggles the panel first; the icon is then chosen from the new visibility, so the two
            // always match. onKeyDown and onReplyFocusChanged use the same collapsed icon.
            binding.expandPanel.setVisibility(binding.expandPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            binding.expandIcon.setImageResource(binding.expandPanel.getVisibility() == View.VISIBLE ? 2131755423 : 2131755422);
        }

        public void onGiftClick() {
            // An empty post id leaves nothing to send a gift to. Gift type "1" and the post author
            // as receiver are sent along with it.
            if (topicId.length() <= 0) {
                return;
            }
            Intent intent = new Intent(PostInfoActivity01.this, GiveGiftActivity.class);
            intent.putExtra("giftType", "1");
            intent.putExtra("topicId", topicId);
            intent.putExtra("receiveId", String.valueOf(topicDetail.getUserDetail().getUserId()));
            startActivity(intent);
        }

        public void onGiftListClick() {
            // The gift list only opens once the ranking has at least one entry. The extras are the
            // post id as aimId, the author as receiveId and type "1".
            if (giftRankList.size() > 0) {
                if (topicId.length() <= 0) {
                    return;
                }
                nextIntent = new Intent(PostInfoActivity01.this, GiftListActivity.class);
                nextIntent.putExtra("aimId", topicId);
                nextIntent.putExtra("receiveId", String.valueOf(topicDetail.getUserDetail().getUserId()));
                nextIntent.putExtra("type", "1");
                startActivity(nextIntent);
            }
        }

        public void onSendCommentClick() {
            // Removes all whitespace before testing, so input such as "  \n " counts as empty and
            // shows a toast instead of sending. The text that is actually submitted is not
            // trimmed.
            if (binding.commentInput.getText().toString().replaceAll("\\s*", "").length() <= 0) {
                // 输入为空时提示
                ToastUtil.showToastCenter(getString(2131951628));
                return;
            }
            submitComment();
        }

        public void onShareClick() {
            // Any exception in building the share data is only logged, including the one raised
            // when topicDetail has not loaded yet.
            try {
                ShareBean shareBean = new ShareBean();
                shareBean.setShareType("0");

                shareBean.setTitle(getString(R.string.app_name) + " " + getString(2131953645));
                if (topicDetail.getTopicContent() != null) {
                    // Caps the preview at 30 characters plus an ellipsis. For example, a
                    // 45-character post shares its first 30 characters followed by "...", 33
                    // characters in all.
                    if (topicDetail.getTopicContent().length() > 30) {
                        String content = topicDetail.getTopicContent().substring(0, 30) + "...";
                        shareBean.setContent(content);
                    } else {
                        shareBean.setContent(topicDetail.getTopicContent());
                    }
                }
                // Only the first image, prefixed with the image host, is shared as the preview
                // picture.
                if (topicDetail.getTopicImages() != null && topicDetail.getTopicImages().size() > 0) {
                    shareBean.setImageUrl(prefs.getHttpImage() + topicDetail.getTopicImages().get(0).getTopicImgUrl());
                }
                shareBean.setUid(topicId);//话题编号

                shareBean.setUidUserID(String.valueOf(topicDetail.getUserDetail().getUserId()));//话题创建人的ID

                //弹出分享页卡
                ShareNavigator.openShare(PostInfoActivity01.this, shareBean);
            } catch (Exception e) {
                LogUtil.logError(logTag + " 分享错误：" + e);
            }
        }
    }

    /**
     * 点击帖子内容，回复对象重置为帖子
     */
    private void onCommentBoxClick(View view) {
        // Clears both the input text and the hint, so any half-typed reply is lost as well.
        resetReplyTarget();
    }

    /**
     * 评论的点赞
     **/
    private void onCommentLikeClick(View view, int position, String user) {
        // The adapter's reply-click listener is routed here, so that tap sends a like for the
        // comment at this position, keyed by its uid.
        try {
            likeComment("" + commentList.get(position).getUid());
        } catch (Exception e) {
            LogUtil.logError(logTag + "评论的点赞 错误：" + e);
        }
    }

    /**
     * 点击评论列表，回复该评论
     **/
    private void onCommentReplyClick(View view, int position, String user) {
        try {
            //记录要回复的评论的uid和用户id
            replyUserId = "" + commentList.get(position).getCommentUserDetail().getUserId();
            replyCommentId = "" + commentList.get(position).getUid();

            //输入框提示回复的用户名
            binding.commentInput.setHint(getString(2131951888) + "：" + user);
        } catch (Exception e) {
            LogUtil.logError(logTag + "点击要回复的评论 错误：" + e);
        }
    }

    /**
     * 评论列表长按事件的处理
     **/
    private boolean onCommentLongPress(View view, int position) {
        try {
            //获取评论的数据，弹出操作菜单
            int uid = commentList.get(position).getUid();
            int topicUid = commentList.get(position).getTopicId();
            int authorUid = commentList.get(position).getCommentUserDetail().getUserId();
            // parentUid is read but not passed on to showCommentMenu.
            int parentUid = commentList.get(position).getUid();

            //评论内容，用于复制
            String commentContent = commentList.get(position).getCommentContent();

            showCommentMenu(uid, topicUid, authorUid, commentContent);
        } catch (Exception e) {
            LogUtil.logError("获取长按提示框的数据 错误：" + e);
        }
        // 消耗事件
        return true;
    }

    /**
     * 子评论列表中回复
     **/
    private void onSubCommentReplyClick(View view, int parentPosition, int childPosition, String user) {
        try {
            //记录要回复的评论的uid和用户id
            replyUserId = "" + commentList.get(parentPosition).getCommentDetailSubRes().get(childPosition).getCommentUserDetail().getUserId();
            // The comment id is the top-level parent's uid, not the sub-comment's, so the new
            // reply is posted under the same thread.
            replyCommentId = "" + commentList.get(parentPosition).getUid();

            //输入框提示回复的用户名
            binding.commentInput.setHint(getString(2131951888) + "：" + user);
        } catch (Exception e) {
            LogUtil.logError(logTag + "单击子评论列表 回复 错误：" + e);
        }
    }

    /**
     * 对子评论列表的点赞
     **/
    private void onSubCommentLikeClick(View view, int parentPosition, int childPosition, String user) {
        // Likes the sub-comment itself by its own uid. There is no try block, so a stale index
        // throws out of the click.
        likeComment("" + commentList.get(parentPosition).getCommentDetailSubRes().get(childPosition).getUid());
    }

    /**
     * 长按后让屏幕出现提示框
     **/
    private boolean onSubCommentLongPress(View view, int parentPosition, int childPosition) {
        try {
            //获取评论的数据，弹出操作菜单
            int uid = commentList.get(parentPosition).getCommentDetailSubRes().get(childPosition).getUid();
            int topicUid = commentList.get(parentPosition).getCommentDetailSubRes().get(childPosition).getTopicId();
            int authorUid = commentList.get(parentPosition).getCommentDetailSubRes().get(childPosition).getCommentUserDetail().getUserId();
            int parentUid = commentList.get(parentPosition).getCommentDetailSubRes().get(childPosition).getUid();

            String commentContent = "";

            commentContent = commentList.get(parentPosition).getCommentDetailSubRes().get(childPosition).getCommentContent();
            showCommentMenu(uid, topicUid, authorUid, commentContent);
        } catch (Exception e) {
            LogUtil.logError("获取长按提示框的数据 错误：" + e);
        }
        // 消耗事件
        return true;
    }

    private void onPromotionClick(View view) {
        // Set as the promotion row's click listener only when a promotion exists, so
        // getPromotionTopicInfo() is not null when this runs.
        NavigationUtil.openCommodityInfo(this, topicDetail.getPromotionTopicInfo().getPromotionProdId());
    }

    /**
     * 打开拍子的排行榜
     **/
    private void onScoreClick(View view) {
        Intent intent = new Intent(this, RankingListActivity.class);
        // Opens the ranking list for the post's music id, passed as a string extra.
        intent.putExtra("musicId", "" + topicDetail.getMusicId());
        startActivity(intent);
    }

    /**
     * 点击复制评论的文本内容
     **/
    private void onCopyCommentClick(AlertDialog dialog, String commentContent, View v) {
        dialog.dismiss();
        // The menu is dismissed before copying, so the clipboard action runs after the dialog
        // closes.
        CommonUtils.copyToClipboard(this, commentContent);
    }

    /**
     * 弹出提示框上，点击举报评论的按钮
     **/
    private void onReportMenuClick(AlertDialog dialog, int parentUid, int uid, String commentContent, View v) {
        dialog.dismiss();
        // The comment text is stored for reportTopic, and the report menu is then opened with
        // parentUid as the author id and uid as the id passed to its delete action.
        reportContent = commentContent;
        showTopicMenu(this, String.valueOf(parentUid), String.valueOf(uid));
    }

    /**
     * 删除评论，提示框上的按钮点击
     ***/
    private void onDeleteCommentConfirm(AlertDialog dialog, int topicId, int parentUid, View v) {
        dialog.dismiss();//关闭弹窗
        // The URL is built from both ids as /feign/community/{topicId}/{parentUid}/deleteComment.
        // Its result reaches onCommentDeleted, which reloads the comment list.
        viewModel.deleteComment(this, prefs.getApiUrl() + "/feign/community/" + topicId + "/" + parentUid + "/deleteComment");
    }

    /**
     * Closes the comment menu and asks for confirmation, passing both ids on unchanged to the
     * confirmation dialog.
     */
    private void onDeleteCommentClick(AlertDialog dialog, int topicId, int commentUid, View v) {
        dialog.dismiss();
        //再确认
        showDeleteCommentDialog(getString(2131952147), topicId, commentUid);
    }

    /**
     * 删除帖子的功能
     ***/
    private void onDeleteTopicClick(AlertDialog dialog, String userId, View v) {
        dialog.dismiss();
        // The id given to the menu is placed in the URL path as /feign/community/{id}/deleteTopic.
        // Its result reaches onTopicDeleted.
        viewModel.deletePost(this, prefs.getApiUrl() + "/feign/community/" + userId + "/deleteTopic");
    }

    /**
     * Each of the six report handlers passes its own fixed reportType, "1" to "6", to reportTopic,
     * which also closes the menu.
     */
    private void onReportType1(AlertDialog dialog, View v) {
        reportTopic("1", dialog);
    }

    private void onReportType2(AlertDialog dialog, View v) {
        reportTopic("2", dialog);
    }

    private void onReportType3(AlertDialog dialog, View v) {
        reportTopic("3", dialog);
    }

    private void onReportType4(AlertDialog dialog, View v) {
        reportTopic("4", dialog);
    }

    private void onReportType5(AlertDialog dialog, View v) {
        reportTopic("5", dialog);
    }

    private void onReportType6(AlertDialog dialog, View v) {
        reportTopic("6", dialog);
    }

    /**
     * 给评论点赞
     **/
    @SuppressWarnings("unchecked")
    public void likeComment(String uid) {
        // Comment likes use the same likeTopic endpoint as post likes, but send commentId instead
        // of topicId. A loading dialog is shown, and the result reaches onCommentLikeResult.
        Map map_post = new HashMap();
        map_post.put("commentId", uid);
        viewModel.likePost(this, prefs.getApiUrl() + "/feign/community/likeTopic", map_post, DialogUtil.createLoadingDialog(this));
    }

    @SuppressWarnings("unchecked")
    public void init() {
        // Reads the post id from the "uid" extra. If the activity was opened through a URI, its
        // "uid" query parameter replaces that value.
        nextIntent = getIntent();
        topicId = nextIntent.getStringExtra("uid");

        Uri url = getIntent().getData();
        if (url != null) {
            String uid = url.getQueryParameter("uid");
            topicId = uid;
        }
    }

    /**
     * 绑定帖子详情数据
     **/
    @SuppressWarnings("unchecked")
    public void bindTopicDetail() {
        //加载用户的基础信息
        try {
            // Each section below has its own try block, so a missing field in one section is
            // logged without stopping the rest of the binding.
            String url_avatar = prefs.getHttpImage() + topicDetail.getUserDetail().getAvatar();
            String url_userId = String.valueOf(topicDetail.getUserDetail().getUserId());
            String url_merchantId = topicDetail.getUserDetail().getMerchantId();
            ImageLoader.loadClickableAvatar(this, url_avatar, binding.avatarImage, url_userId, prefs, url_merchantId);
        } catch (Exception e) {
            LogUtil.logError(logTag + "头像加载错误：" + e);
        }
        //vip图标的加载
        try {
            String isVip = topicDetail.getUserDetail().getIsVip();
            ImageLoader.showVipBadge(this, binding.vipIcon, isVip, "1");
            String giftRank = String.valueOf(topicDetail.getUserDetail().getGiftRank());
            ImageLoader.showCrownBadge(this, binding.crownImage, giftRank, binding.crownText, "1");
        } catch (Exception e) {
            LogUtil.logError(logTag + "vip图标+皇冠 加载错误：" + e);
        }
        //是否显示vip的勾选
        try {
            String isVip = topicDetail.getUserDetail().getIsVip();
            // Shows the VIP mark only for the exact string "1".
            binding.vipMark.setVisibility(isVip.equals("1") ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LogUtil.logError(logTag + "是否是VIP显示 加载错误：" + e);
        }
        //商户标识和推广商品
        try {
            int postType = topicDetail.getType();
            // Type 2 posts show the merchant mark. The promotion card depends only on whether
            // promotion info is present, whatever the type.
            binding.merchantMark.setVisibility(postType == 2 ? View.VISIBLE : View.GONE);
            if (topicDetail.getPromotionTopicInfo() != null) {
                binding.promotionLayout.setVisibility(View.VISIBLE);
                binding.promotionLayout.setOnClickListener(this::onPromotionClick);
                ImageLoader.loadRoundedImage(this, prefs.getHttpImage() + topicDetail.getPromotionTopicInfo().getProdPicture(), binding.productImage, 10);
                binding.productNameText.setText(topicDetail.getPromotionTopicInfo().getProdName());
                binding.currencyText.setText(CommonUtils.getCurrencySymbol(topicDetail.getPromotionTopicInfo().getCurrency()));
                // The price goes in as a SPANNABLE buffer so that any styling spans in the built
                // price string are kept.
                binding.priceText.setText(CommonUtils.buildPriceString(topicDetail.getPromotionTopicInfo().getPrice()), TextView.BufferType.SPANNABLE);
            } else {
                binding.promotionLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            LogUtil.logError(logTag + "加载商户图标+商品数据 加载错误：" + e);
        }
        //加载用户的资料
        try {
            //用户昵称
            binding.nickNameText.setText(topicDetail.getUserDetail().getNickName());
            binding.postTimeText.setText(CommonUtils.localizeDateUnit(this, topicDetail.getPostTime()));
            binding.sexLayout.setBackgroundResource(CommonUtils.getIconResId(topicDetail.getUserDetail().getSex()));
            binding.sexIcon.setImageDrawable(CommonUtils.getBadgeDrawable(this, topicDetail.getUserDetail().getSex(), 0));
            binding.ageText.setTextColor(CommonUtils.getColorForType(this, topicDetail.getUserDetail().getSex()));
            binding.ageText.setText(String.valueOf(topicDetail.getUserDetail().getAge()));
            binding.orientationText.setText(CommonUtils.getOrientationName(topicDetail.getUserDetail().getSexOrientation()));
            binding.attributeText.setText(CommonUtils.getRoleName(topicDetail.getUserDetail().getAttribute()));
        } catch (Exception e) {
            LogUtil.logError(logTag + "详情加载用户数据 加载错误：" + e);
        }
        //加载话题内容
        try {
            String content = topicDetail.getTopicContent()
                    // 合并连续两个及以上的换行符
                    .replaceAll("\n{2,}", "\n")
                    // 合并连续三个换行符
                    .replace("\n\n\n", "\n")
                    // 合并连续四个换行符
                    .replace("\n\n\n\n", "\n")
                    // 合并连续五个换行符
                    .replace("\n\n\n\n\n", "\n");
            // Link placeholders are replaced before the mention spans are set, so those spans
            // stay valid when the link spans are added to the same text.
            if (topicDetail.getHyperlink() != null) {
                for (int i = 0; i < topicDetail.getHyperlink().size(); i++) {
                    // Each placeholder of the form [[link_-i-Link]] is replaced with the display
                    // text of the i-th hyperlink, so a post containing [[link_-0-Link]] shows the
                    // first link's words in that position.
                    content = content.replace("[[link_-" + i + "-Link]]", topicDetail.getHyperlink().get(i).getLinkContent());
                }
            }
            CharSequence sequence = content;
            // LinkMovementMethod is needed for the ClickableSpans below to receive taps.
            binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            SpannableString spannableString = null;
            // The spannable is made only when there are mentions or links. Otherwise the plain
            // text is set at the end.
            if (topicDetail.getTopicAtUsers() != null && topicDetail.getTopicAtUsers().size() > 0) {
                spannableString = new SpannableString(sequence);
                for (int i = 0; i < topicDetail.getTopicAtUsers().size(); i++) {
                    String nickName = "@" + topicDetail.getTopicAtUsers().get(i).getNickname();
                    int finalI = i;
                    // Only the first occurrence of each "@nickname" gets a span. For example, in
                    // "hi @Ann" with nickname "Ann", start is 3 and the span covers 3 to 7. A
                    // nickname that is not found gets no span.
                    int start = content.indexOf(nickName);
                    if (start >= 0) {
                        ClickableSpan span = new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                //设置文字的颜色
                                ds.setColor(Color.parseColor("#ff3c2a"));
                                //去掉下划线
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View view) {
                                // finalI is captured so that each span opens the profile of its
                                // own mentioned user.
                                NavigationUtil.openPersonalCenter(PostInfoActivity01.this, String.valueOf(topicDetail.getTopicAtUsers().get(finalI).getAtUserId()));
                            }
                        };
                        //为文本中的每一个目标字符串加上自定义的超链接
                        spannableString.setSpan(span, start, start + nickName.length(), 0);
                    }
                }

            }

            if (topicDetail.getHyperlink() != null && topicDetail.getHyperlink().size() > 0) {
                for (int i = 0; i < topicDetail.getHyperlink().size(); i++) {
                    // Each placeholder of the form [[link_-i-Link]] is swapped for the text of the
                    // i-th hyperlink, e.g. [[link_-0-Link]] becomes the first link's content. The
                    // spannable is built from the substituted text unless the mentions made it.
                    content = content.replace("[[link_-" + i + "-Link]]", topicDetail.getHyperlink().get(i).getLinkContent());
                    sequence = content;
                }
                if (spannableString == null) spannableString = new SpannableString(sequence);
                for (int i = 0; i < topicDetail.getHyperlink().size(); i++) {
                    //链接显示的文字
                    String words = topicDetail.getHyperlink().get(i).getLinkContent();
                    int finalI = i;
                    if (content.contains(words)) {
                        ClickableSpan span = new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                super.updateDrawState(ds);
                                //设置文字的颜色
                                ds.setColor(getResources().getColor(2131099728));
                                //显示下划线
                                ds.setUnderlineText(true);
                            }

                            @Override
                            public void onClick(@NonNull View view) {
                                NavigationUtil.openBrowser(PostInfoActivity01.this, topicDetail.getHyperlink().get(finalI).getLinkAddress());
                            }
                        };
                        //为文本中的每一个目标字符串加上自定义的超链接
                        spannableString.setSpan(span, CommonUtils.findMatchIndex(content, words, 1), CommonUtils.findMatchIndex(content, words, 1) + words.length(), 0);
                    }
                }

            }
            binding.contentText.setText(spannableString != null ? spannableString : sequence);
        } catch (Exception e) {
            // If any step above throws, the raw post text is shown without spans, placeholders or
            // newline merging.
            binding.contentText.setText(topicDetail.getTopicContent());
            LogUtil.logError(logTag + "数据错误：" + e);
        }
        //加载动态的数据
        switch (topicDetail.getType()) {
            // Types 0 and 2 share the images, audio and video branch, type 1 shows the score, and
            // any other type shows none of these.
            case 2:
            case 0:
                if (topicDetail.getTopicImages() != null && topicDetail.getTopicImages().size() > 0) {
                    binding.imagesLayout.setVisibility(View.VISIBLE);

                    // 循环加载图片
                    for (int i = 0; i < topicDetail.getTopicImages().size() && i < topicImages.length; i++) {
                        if (topicDetail.getTopicImages().size() > 1) {
                            ImageLoader.loadImage(this, prefs.getHttpImage() + topicDetail.getTopicImages().get(i).getTopicImgUrl(), topicImages[i]);
                        }
                    }
                    // INVISIBLE keeps a slot's space in the layout, while hideImagesFrom uses
                    // GONE. For example, with two images image3 only becomes invisible and views 4
                    // to 9 are removed. Counts above nine match no case and leave all nine views
                    // visible.
                    switch (topicDetail.getTopicImages().size()) {
                        case 1:
                            ImageLoader.loadPostImage(this, prefs.getHttpImage() + topicDetail.getTopicImages().get(0).getTopicImgUrl(), binding.singleImage, 1);
                            binding.singleImage.setVisibility(View.VISIBLE); // 显示图片
                            binding.singleImage.setOnClickListener(this::onSingleImageClick);
                            hideImagesFrom(0);
                            break;
                        case 2:
                            binding.image3.setVisibility(View.INVISIBLE);
                            hideImagesFrom(3);
                            break;
                        case 3:
                            hideImagesFrom(3);
                            break;
                        case 4:
                            binding.image5.setVisibility(View.INVISIBLE);
                            binding.image6.setVisibility(View.INVISIBLE);
                            hideImagesFrom(6);
                            break;
                        case 5:
                            binding.image6.setVisibility(View.INVISIBLE);
                            hideImagesFrom(6);
                            break;
                        case 6:
                            hideImagesFrom(6);
                            break;
                        case 7:
                            binding.image8.setVisibility(View.INVISIBLE);
                            binding.image9.setVisibility(View.INVISIBLE);
                            break;
                        case 8:
                            binding.image9.setVisibility(View.INVISIBLE);
                            break;
                        case 9:
                            break;
                    }
                }
                // The audio button shows whenever an audio URL is present, even an empty one.
                binding.audioButton.setVisibility(topicDetail.getAudioUrl() != null ? View.VISIBLE : View.GONE);
                //加载视频的封面
                try {
                    // A cover is loaded only for video type 1 with a non-empty URL. Every other
                    // case, including an error, hides the video area.
                    if (topicDetail.getVideoType() == 1 && topicDetail.getVideoUrl() != null && topicDetail.getVideoUrl().length() > 0) {
                        ImageLoader.loadVideoImageInLayout(this, prefs.getHttpImage() + topicDetail.getVideoUrl(), binding.videoCover, binding.videoLayout);
                    } else {
                        //没有视频时隐藏视频区域
                        binding.videoLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    binding.videoLayout.setVisibility(View.GONE);
                    LogUtil.logError(logTag + "视频的加载数据逻辑出现了错误");
                }

                break;
            case 1:
                //拍子的帖子
                binding.scoreLayout.setVisibility(View.VISIBLE);
                //拍子的分数显示
                try {
                    // The score row opens the music ranking; see onScoreClick.
                    binding.scoreText.setText(String.valueOf(topicDetail.getScore()));
                    binding.scoreLayout.setOnClickListener(this::onScoreClick);
                } catch (Exception e) {
                    LogUtil.logError(logTag + "显示拍子的分享错误：" + e);
                }
                break;
        }
        // The location row is only ever made visible here. A post without a local name leaves it
        // as the layout set it.
        if (topicDetail.getLocalName() != null) {
            binding.locationLayout.setVisibility(View.VISIBLE);
            binding.locationText.setText(topicDetail.getLocalName());
        }
        try {
            //距离帖子的距离的计算
            if (0.0f != topicDetail.getDistance()) {
                DecimalFormat df = new DecimalFormat("0.00");
                float distance = topicDetail.getDistance();
                if (distance > 1000) {
                    String DistanceString = String.valueOf(df.format(distance / 1000)) + "km";
                    binding.distanceText.setText(DistanceString);
                } else if (distance > 100) {
                    String DistanceString = String.valueOf(df.format(distance / 100)) + "hm";
                    binding.distanceText.setText(DistanceString);
                } else {
                    String DistanceString = String.valueOf(df.format(distance)) + "m";
                    binding.distanceText.setText(DistanceString);
                }
            }
        } catch (Exception e) {
            binding.distanceText.setVisibility(View.GONE);
        }

        // Seeds the like state that later taps flip. Only the value 1 counts as liked.
        isLiked = topicDetail.getIsLike() == 1;
        //加载喜欢的图标
        binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(this, topicDetail.getIsLike() == 1 ? 2131755612 : 2131755611));//喜欢的标志
        // With no counts object, likeCount keeps its previous value, which is 0 on the first load,
        // and the count views are left unchanged.
        if (topicDetail.getTopicCount() != null) {
            likeCount = topicDetail.getTopicCount().getLikeCount();
            binding.viewCountText.setText(String.valueOf(topicDetail.getTopicCount().getViewCount()));//浏览数
            binding.commentCountText.setText(String.valueOf(topicDetail.getTopicCount().getCommentCount()));//评论数
            binding.likeCountText.setText(String.valueOf(likeCount));//喜欢数
        }
        // Every grid view gets a listener with its own index, so tapping the third view opens the
        // preview at position 2. Hidden views keep their listeners but cannot be tapped.
        for (int i = 0; i < topicImages.length; i++) {
            int finalI = i;
            topicImages[i].setOnClickListener(v -> onTopicImageClick(finalI, v));
        }
        //点击了以后播放视频
        binding.videoLayout.setOnClickListener(this::onVideoClick);
        //点击可以播放音频
        binding.audioButton.setOnClickListener(this::onAudioClick);
    }

    @SuppressWarnings("unchecked")
    public void reportTopic(String reportType, AlertDialog dialog) {
        // The report body sends the reported comment's text, or else the topic text currently
        // displayed, after link substitution, with type "2" and the topic id. The reportType "1"
        // to "6" comes from which of the six menu buttons was tapped.
        if (dialog != null) dialog.dismiss();
        Map map_post = new HashMap();
        // The displayed text is read from the view, so spans are dropped but link text that was
        // substituted in stays.
        map_post.put("content", reportContent != null ? reportContent : binding.contentText.getText().toString());
        map_post.put("type", "2");
        map_post.put("reportType", reportType);
        map_post.put("uid", topicId);
        viewModel.reportPost(this, prefs.getApiUrl() + "/feign/userReport/saveReportRecord", map_post);
    }

    @SuppressWarnings("unchecked")
    public void showCommentMenu(int uid, int topicUid, int authorUid, String commentContent) {
        try {
            View outerView = View.inflate(this, 2131558684, null);
            AlertDialog dialog = new AlertDialog.Builder(this).setView(outerView).create();
            TextView report = outerView.findViewById(2131363872);
            TextView delete = outerView.findViewById(2131362566);
            // The delete action is shown when the current user's id is "3", equals the post
            // author's id, or equals the comment author's id. All three are compared as strings.
            int topicAuthorId = topicDetail.getUserDetail().getUserId();
            if (prefs.getUserId().equals("3") || (String.valueOf(topicAuthorId)).equals(prefs.getUserId()) || (String.valueOf(authorUid)).equals(prefs.getUserId())) {
                //管理员、帖子作者或评论作者才显示删除
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }

            outerView.findViewById(2131362644).setOnClickListener(v -> onCopyCommentClick(dialog, commentContent, v));

            // Report passes the comment author as the menu's author id, so that author sees delete
            // instead of report in the next menu, while others see report.
            report.setOnClickListener(v -> onReportMenuClick(dialog, authorUid, topicUid, commentContent, v));

            delete.setOnClickListener(v -> onDeleteCommentClick(dialog, uid, topicUid, v));

            outerView.findViewById(2131362323).setOnClickListener(v -> dismissDialog(dialog, v));

            //防止底部出现白条
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //自定义出现的位置
            dialog.getWindow().setGravity(Gravity.BOTTOM);

            dialog.show();
        } catch (Exception e) {
            LogUtil.logError("长按弹出提示框 错误：" + e);
        }
    }

    public void showTopicMenu(Context mContext, String authorId, String topicId) {
        // Shared by the post's "more" button and comment reports. authorId controls which actions
        // show, and topicId is only used by the delete action.
        View outerView = View.inflate(mContext, 2131558694, null);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setView(outerView).create();
        LinearLayout report = outerView.findViewById(2131361859);
        LinearLayout delete = outerView.findViewById(2131361860);
        // User id "3" sees both actions. Any other user sees delete only when they are the author,
        // and report only when they are not.
        if (prefs.getUserId().equals("3")) {
            report.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        } else {
            report.setVisibility(prefs.getUserId().equals(authorId) ? View.GONE : View.VISIBLE);
            delete.setVisibility(prefs.getUserId().equals(authorId) ? View.VISIBLE : View.GONE);
        }

        // The six report buttons map in order to report types "1" to "6".
        outerView.findViewById(2131364340).setOnClickListener(v -> onReportType1(dialog, v));
        outerView.findViewById(2131364341).setOnClickListener(v -> onReportType2(dialog, v));
        outerView.findViewById(2131364342).setOnClickListener(v -> onReportType3(dialog, v));
        outerView.findViewById(2131364343).setOnClickListener(v -> onReportType4(dialog, v));
        outerView.findViewById(2131364344).setOnClickListener(v -> onReportType5(dialog, v));
        outerView.findViewById(2131364345).setOnClickListener(v -> onReportType6(dialog, v));

        // The delete action sends topicId as given, which is the post id when opened from the
        // "more" button.
        outerView.findViewById(2131364346).setOnClickListener(v -> onDeleteTopicClick(dialog, topicId, v));

        outerView.findViewById(2131362324).setOnClickListener(v -> dismissReportDialog(dialog, v));

        //防止底部出现白条
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //自定义出现的位置
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * 重置回复目标为当前帖子
     */
    public void resetReplyTarget() {
        // Switches the reply target back to the post: the comment id is cleared and the reply user
        // is set to the post's author id, so the next send is a top-level comment.
        binding.commentInput.setHint("");
        binding.commentInput.setText("");
        replyCommentId = "";
        // Requires topicDetail to be loaded; before that this line throws.
        replyUserId = topicDetail.getUserId() + "";
    }

    /**
     * 刷新评论列表
     */
    public void reloadComments() {
        // Both resets must happen before the request, so the page-1 branch in onCommentPageLoaded
        // replaces the list and the scroll listener may page again.
        noMoreComments = false;
        pageNum = 1;
        loadCommentPage(DialogUtil.createLoadingDialog(this));
    }

    /**
     * dismissDialog, dismissReportDialog and dismissCommentDialog differ only in which menu wires
     * them. Each just closes the dialog it is given.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissReportDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void dismissCommentDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    public void showDeleteCommentDialog(String commentContent, int topicId, int parentUid) {
        View outerView = View.inflate(this, 2131558656, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(outerView).create();
        TextView textContent = outerView.findViewById(2131362514);
        textContent.setText(commentContent);

        outerView.findViewById(2131362512).setOnClickListener(v -> onDeleteCommentConfirm(dialog, topicId, parentUid, v));
        outerView.findViewById(2131362324).setOnClickListener(v -> dismissCommentDialog(dialog, v));
        showDialogIfNeeded(dialog, 0);
    }

    private void scrollToLastComment() {
        // Scrolls to the adapter's last item. It is posted 200 ms after page 1 is bound so the
        // list has been laid out first.
        binding.commentRecycler.smoothScrollToPosition(commentAdapter.getItemCount() - 1);
    }

    private void onCommentPageLoaded(GetTopicCommentPageInfoModel data) {
        // On an auth failure the method returns early, so noMoreComments keeps the true value the
        // scroll listener set and paging stops.
        if (handleAuthFailure(data.getState())) return;
        noMoreComments = false;
        // A null or empty page marks the end of the list and leaves the current list as it is,
        // even when this was a page-1 reload.
        if (data.getData() == null) {
            noMoreComments = true;
            return;
        }
        if (data.getData().getList() == null || data.getData().getList().size() <= 0) {
            noMoreComments = true;
            return;
        }
        binding.commentRecycler.setVisibility(View.VISIBLE);
        if (data.getData().getList() == null) return;
        // Page 1 replaces the whole list, sets the floor count and scrolls to the end. Later pages
        // are appended, and only the new range is notified. For example, 20 existing items plus 20
        // new ones notify the range from 20 with a count of 20.
        if (pageNum == 1) {
            totalComments = data.getData().getTotal();
            commentAdapter.setFloorCount(totalComments);
            commentAdapter.setTopicId(topicId);
            commentList.clear();
            commentList.addAll(data.getData().getList());
            commentAdapter.notifyDataSetChanged();
            binding.commentRecycler.postDelayed(this::scrollToLastComment, 200);
            return;
        }
        int start = commentList.size();
        commentList.addAll(data.getData().getList());
        commentAdapter.notifyItemRangeInserted(start, commentList.size() - start);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void observeViewModel() {
        // Every observer is tied to this activity's lifecycle, so results stop arriving after it
        // is destroyed. Each handler checks handleAuthFailure first.
        viewModel.getTopicDetailLiveData().observe(this, this::onTopicDetailLoaded);
        viewModel.getGiftRankLiveData().observe(this, this::onGiftRankLoaded);
        viewModel.getCommentResultLiveData().observe(this, this::onCommentSubmitted);
        viewModel.getLikeStatusLiveData().observe(this, this::onLikeResult);
        viewModel.getDeleteCommentLiveData().observe(this, this::onCommentDeleted);
        viewModel.getReportLiveData().observe(this, this::onReportResult);
        viewModel.getLikeLiveData().observe(this, this::onCommentLikeResult);
        viewModel.getDeletePostLiveData().observe(this, this::onTopicDeleted);
        viewModel.getCommentListLiveData().observe(this, this::onCommentPageLoaded);
    }

    /**
     * 请求帖子的详情
     **/
    public void loadTopicDetail() {
        Map map_post = new HashMap();
        // The detail result reaches onTopicDetailLoaded, which stores it and runs bindTopicDetail.
        map_post.put("topicId", topicId);//帖子的ID
        viewModel.getPostDetail(this, prefs.getApiUrl() + "/feign/community/getCommunityTopicDetail", map_post, DialogUtil.createLoadingDialog(this));
    }

    public void submitComment() {
        Map map_post = new HashMap();
        // The text is sent exactly as typed. The blank check in onSendCommentClick runs before
        // this method is called.
        map_post.put("commentContent", binding.commentInput.getText().toString());
        // A top-level comment sends parentId "0". A reply sends the target comment's uid as both
        // commentId and parentId.
        if (replyCommentId.length() <= 0) {
            //向本页卡的发布帖子提交评论
            map_post.put("parentId", "0");
        } else {
            //向别的评论回复评论
            map_post.put("commentId", replyCommentId);
            map_post.put("parentId", replyCommentId);
        }
        // With no reply user chosen, the post's author is named as the one being replied to.
        if (replyUserId.length() <= 0) {
            //回复帖子的作者
            map_post.put("replyUserId", topicDetail.getUserId() + "");
        } else {
            map_post.put("replyUserId", replyUserId);
        }
        map_post.put("topicUid", topicId);//帖子的uid
        viewModel.addComment(this, prefs.getApiUrl() + "/feign/community/saveTopicComment", map_post, DialogUtil.createLoadingDialog(this));
    }

    private void onCommentSubmitted(CurrencyModel data) {
        if (handleAuthFailure(data.getState())) return;
        // After a successful send, the input and the reply target are reset, so the next comment
        // is top-level. The list is then reloaded from page 1 so the new comment appears.
        binding.commentInput.setText("");
        replyCommentId = "";
        replyUserId = "";
        binding.commentInput.setHint("");
        binding.commentInput.clearFocus();
        reloadComments();
    }

    public void loadCommentPage(AlertDialog waitingDialog) {
        Map map_post = new HashMap();
        // Always 20 per page. waitingDialog is null for scroll-triggered pages, so those load
        // without a loading dialog.
        map_post.put("topicId", topicId);//话题的帖子
        map_post.put("pageNum", String.valueOf(pageNum));//页码
        map_post.put("pageSize", String.valueOf(20));//每页数量
        viewModel.getCommentList(this, prefs.getApiUrl() + "/feign/community/getTopicCommentPageInfo", map_post, waitingDialog);
    }

    /**
     * 点赞的请求
     **/
    @SuppressWarnings("unchecked")
    public void likeTopic() {
        Map map_post = new HashMap();
        map_post.put("topicId", topicId);
        // No loading dialog is passed, unlike the other requests. The result reaches onLikeResult.
        viewModel.toggleLike(this, prefs.getApiUrl() + "/feign/community/likeTopic", map_post, null);
    }

    private void onLikeResult(CurrencyModel data) {
        if (handleAuthFailure(data.getState())) return;
        // isLiked has already been flipped by onLikeClick, so it holds the state to show. For
        // example, with likeCount 10 and isLiked now true, the count becomes 11 and the liked icon
        // is shown.
        boolean targetLiked = isLiked;
        likeCount = targetLiked ? likeCount + 1 : likeCount - 1;
        binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(this, targetLiked ? 2131755612 : 2131755611));
        binding.likeCountText.setText(String.valueOf(likeCount));
        binding.likeIcon.startAnimation(AnimationUtils.loadAnimation(this, R.anim.follow_image));
    }

    /**
     * 删除帖子的结果
     **/
    private void onTopicDeleted(CurrencyModel data) {
        if (handleAuthFailure(data.getState())) return;
        ToastUtil.showToastCenter(getString(2131952148));
        // The caller receives RESULT_OK with "respond" set to "finish" and "isDelete" set to "1",
        // and then this screen closes.
        nextIntent = new Intent();
        nextIntent.putExtra("respond", "finish");
        nextIntent.putExtra("isDelete", "1");
        setResult(RESULT_OK, nextIntent);
        finish();
    }

    /**
     * 删除评论的结果
     **/
    private void onCommentDeleted(CurrencyModel data) {
        if (handleAuthFailure(data.getState())) return;
        // The whole list reloads from page 1 rather than removing the single item.
        reloadComments();
    }

    private void onReportResult(CurrencyModel data) {
        if (handleAuthFailure(data.getState())) return;
        ToastUtil.showToastCenter(getString(2131951924));
    }

    /**
     * 评论点赞的结果
     **/
    private void onCommentLikeResult(CurrencyModel data) {
        // A comment like also reloads from page 1, which drops any later pages that were loaded.
        if (handleAuthFailure(data.getState())) return;
        reloadComments();
    }

    /**
     * 帖子详情的结果
     **/
    private void onTopicDetailLoaded(CommunityTopicDetailModel data) {
        if (handleAuthFailure(data.getState())) return;
        // A response with no data leaves the previous topicDetail and views as they were.
        if (data.getData() == null) return;
        topicDetail = data.getData();
        bindTopicDetail();
    }

    /**
     * 显示礼物排行榜的数据
     **/
    private void onGiftRankLoaded(GiftRankModel data) {
        try {
            // The outer try catches anything the inner blocks do not, including a null response.
            if (handleAuthFailure(data.getState())) return;

            if (data.getData() == null || data.getData().getRankList() == null || data.getData().getRankList().getList() == null)
                return;
            try {
                // The stored list is what onGiftListClick checks before opening the full gift
                // list.
                giftRankList = data.getData().getRankList().getList();
                binding.fansCountText.setText(String.valueOf(data.getData().getFansSum()));
                binding.giftRankTotalText.setText(String.valueOf(data.getData().getRankList().getTotal()));
            } catch (Exception e) {
                LogUtil.logError(logTag + "获取礼物排行榜数据错误：" + e);
            }
            //赋值为最多五个模型数据
            for (int i = 0; i < data.getData().getRankList().getList().size(); i++) {
                try {
                    String url_avatar = prefs.getHttpImage() + data.getData().getRankList().getList().get(i).getSmallUser().getAvatar();
                    String url_userId = String.valueOf(data.getData().getRankList().getList().get(i).getSmallUser().getUserId());
                    // An index past the five slot arrays throws inside this try, so the error is
                    // logged and the loop continues.
                    ImageLoader.loadAvatarWithUser(this, url_avatar, rankAvatars[i], url_userId, prefs);
                    rankBadges[i].setVisibility(View.GONE);
                    rankNames[i].setVisibility(View.VISIBLE);
                    rankNames[i].setText(data.getData().getRankList().getList().get(i).getSmallUser().getNickName());
                } catch (Exception e) {
                    LogUtil.logError(logTag + "显示礼物榜的个人信息错误：" + e);
                }
                //vip图标的加载
                try {
                    String isVip = String.valueOf(data.getData().getRankList().getList().get(i).getSmallUser().getIsVip());
                    ImageLoader.showVipBadge(this, rankVipIcons[i], isVip, "1");
                } catch (Exception e) {
                    LogUtil.logError(logTag + "显示Vip标识 错误：" + e);
                }
                //皇冠和背景
                try {
                    String giftRank = String.valueOf(data.getData().getRankList().getList().get(i).getSmallUser().getGiftRank());
                    ImageLoader.showCrownBadge(this, rankCrownIcons[i], giftRank, rankGiftTexts[i], "1");
                } catch (Exception e) {
                    LogUtil.logError(logTag + "皇冠+背景 错误：" + e);
                }
            }
        } catch (Exception e) {
            LogUtil.logError(logTag + "处理玩具贴礼物排行榜数据 错误：" + e);
        }
    }

    /**
     * 查看图片大图
     */
    public void openImagePreview(CommunityTopicDetailModel.DataBean data, int index) {
        // The preview receives every image as "path0" to "pathN-1" with full URLs, the tapped
        // index as a string "position", and "size" as an int. For example, tapping the second of
        // three images sends path0 to path2, position "1" and size 3.
        Intent intent = new Intent(PostInfoActivity01.this, ImageActivity.class);
        for (int i = 0; i < data.getTopicImages().size(); i++) {
            intent.putExtra("path" + i, prefs.getHttpImage() + data.getTopicImages().get(i).getTopicImgUrl());
        }
        intent.putExtra("position", String.valueOf(index));
        intent.putExtra("size", data.getTopicImages().size());
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public void loadGiftRank() {
        // Requests the first ranking page of five entries for this post with type "1". The result
        // reaches onGiftRankLoaded.
        Map map_post = new HashMap();
        map_post.put("aimId", topicId);//帖子的ID
        map_post.put("pageNum", "1");//页码
        map_post.put("pageSize", "5");//每页数量
        map_post.put("type", "1");
        viewModel.getGiftRank(this, prefs.getApiUrl() + "/feign/gif/giftRank", map_post);
    }

    /**
     * 隐藏多余的图片
     */
    public void hideImagesFrom(int start) {
        // Hard-coded to nine slots. For example, start 0 hides the whole grid for a single-image
        // post, and start 6 leaves the first six views alone.
        for (int j = start; j < 9; j++) {
            topicImages[j].setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The binding must exist before the listener and the views are used,
        // init sets topicId before any request, setupViews fills the adapter and view arrays
        // before results are bound, and the observers are registered before the three requests are
        // sent.
        super.onCreate(savedInstanceState);
        //视图绑定
        binding = DataBindingUtil.setContentView(this, 2131558539);

        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(PostActions.class);

        binding.setLifecycleOwner(this);
        binding.setListener(new TopicClickHandler());
        hideSystemUi(0);

        // Marks the post page as open in prefs. onDestroy sets it back to "0".
        prefs.setPostPageOpen("1");

        init();
        setupViews();

        observeViewModel();
        EmojiPanel.attach(this, binding.contentLayout, binding.bottomLayout, binding.commentInput);

        //发出网络请求获取帖子的具体内容
        loadTopicDetail();
        loadGiftRank();
        loadCommentPage(DialogUtil.createLoadingDialog(this));
    }

    /**
     * 离开页面时重置标志
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the open flag set in onCreate.
        prefs.setPostPageOpen("0");
    }

    //音频播放AudioURL
    private void onAudioClick(View view) {
        // Plays the post's audio in the system player, using the image host as the URL prefix.
        VideoPlayUtil.jumpToSystemAudioPlayer(this, prefs.getHttpImage() + topicDetail.getAudioUrl());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first collapses an open expand panel and only finishes the activity when the panel
        // is already hidden. Either way the method returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (binding.expandPanel.getVisibility() == View.VISIBLE) {
                    binding.expandPanel.setVisibility(View.GONE);
                    binding.expandIcon.setImageResource(2131755422);
                } else {
                    finish();
                }
                return false;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 单张图片的点击
     **/
    private void onSingleImageClick(View view) {
        // The single-image view opens the preview at index 0 with the full image list.
        openImagePreview(topicDetail, 0);
    }

    private void onTopicImageClick(int index, View view) {
        // index is the grid position captured in bindTopicDetail and is used as the preview's
        // starting position.
        openImagePreview(topicDetail, index);
    }

    /**
     * 播放视频  VideoUrl
     */
    private void onVideoClick(View view) {
        // Opens the system video player on the post's video URL, prefixed with the image host.
        VideoPlayUtil.jumpToSystemVideoPlayer(this, prefs.getHttpImage() + topicDetail.getVideoUrl());
    }

    //送礼成功后刷新礼物排行榜
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Payload messageEvent) {
        // Only the "SuccessfulGiftGiving" event is handled, by reloading the ranking. Events with
        // a null name are ignored.
        if (messageEvent.getName() != null) {
            if (messageEvent.getName().equals("SuccessfulGiftGiving")) {
                loadGiftRank();
            }
        }
    }

    public void setupViews() {
        // Focus and key listeners on the input manage the expand panel and the reply target.
        // Tapping the post text resets the reply target.
        binding.commentInput.setOnFocusChangeListener((v, hasFocus) -> onReplyFocusChanged(v, hasFocus));
        binding.commentInput.setOnKeyListener((v, keyCode, event) -> onReplyKeyPressed(v, keyCode, event));
        binding.contentText.setOnClickListener(this::onCommentBoxClick);
        // The adapter shares commentList, so onCommentPageLoaded updates the list and then
        // notifies the adapter.
        commentAdapter = new CommentAdapter(this, commentList, prefs);
        MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(this);
        binding.commentRecycler.setLayoutManager(layoutManager);
        binding.commentRecycler.setAdapter(commentAdapter);
        //禁止RecyclerView自身的嵌套滚动
        binding.commentRecycler.setNestedScrollingEnabled(false);
        //隐藏阴影
        binding.commentRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //隐藏阴影
        binding.scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        commentAdapter.setContentClickListener((view, position, user) -> onCommentReplyClick(view, position, user));
        // The adapter's reply-click listener routes to the comment like handler, and its sub-item
        // "more" listener below routes to the sub-comment like handler.
        commentAdapter.setReplyClickListener((view, position, user) -> onCommentLikeClick(view, position, user));
        commentAdapter.setContentLongClickListener((view, position) -> onCommentLongPress(view, position));
        commentAdapter.setSubItemClickListener((view, parentPosition, childPosition, user) -> onSubCommentReplyClick(view, parentPosition, childPosition, user));
        commentAdapter.setSubItemMoreClickListener((view, parentPosition, childPosition, user) -> onSubCommentLikeClick(view, parentPosition, childPosition, user));
        commentAdapter.setSubItemLongClickListener((view, parentPosition, childPosition) -> onSubCommentLongPress(view, parentPosition, childPosition));

        /**图片数组**/
        topicImages = ViewArrays.imageViewArray9(binding.image1, binding.image2, binding.image3, binding.image4, binding.image5, binding.image6, binding.image7, binding.image8, binding.image9);
        /**礼物排行榜**/
        rankAvatars = ViewArrays.imageViewArray5(binding.rankAvatar1, binding.rankAvatar2, binding.rankAvatar3, binding.rankAvatar4, binding.rankAvatar5);
        rankBadges = ViewArrays.textViewArray5(binding.rankPlaceholder1, binding.rankPlaceholder2, binding.rankPlaceholder3, binding.rankPlaceholder4, binding.rankPlaceholder5);
        rankNames = ViewArrays.textViewArray5(binding.rankName1, binding.rankName2, binding.rankName3, binding.rankName4, binding.rankName5);
        rankVipIcons = ViewArrays.imageViewArray5(binding.rankVip1, binding.rankVip2, binding.rankVip3, binding.rankVip4, binding.rankVip5);
        rankGiftTexts = ViewArrays.textViewArray5(binding.rankGiftText1, binding.rankGiftText2, binding.rankGiftText3, binding.rankGiftText4, binding.rankGiftText5);
        rankCrownIcons = ViewArrays.imageViewArray5(binding.rankCrown1, binding.rankCrown2, binding.rankCrown3, binding.rankCrown4, binding.rankCrown5);
        //滑动到底部附近时加载下一页
        binding.commentRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    //判断是否已经滑动到底部，即判断最后一项在不在
                    if (recyclerView.getAdapter() == null) {
                        return;
                    }
                    // Loads ahead once the last visible position is within 15 items of the end.
                    // For example, with 20 items, a last visible position of 5 or more requests
                    // the next page.
                    boolean arriveLast = lastVisibleItem >= recyclerView.getAdapter().getItemCount() - 15;
                    if (!noMoreComments && arriveLast) {
                        //避免重复加载
                        noMoreComments = true;
                        pageNum = pageNum + 1;
                        loadCommentPage(null);
                    }
                } catch (Exception e) {
                    LogUtil.logError("消息页面 静默加载下一页数据 错误：" + e);
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }


    /**
     * 处理回复输入框的变化
     */
    private void onReplyFocusChanged(View view, boolean hasFocus) {
        // 如果获得焦点，收起内容面板
        if (hasFocus && binding.expandPanel.getVisibility() == View.VISIBLE) {
            // Gaining focus collapses an open expand panel and restores the collapsed icon.
            binding.expandPanel.setVisibility(View.GONE);
            binding.expandIcon.setImageResource(2131755422);
        }
    }

    /**
     * 回复输入框键盘按下
     */
    private boolean onReplyKeyPressed(View v, int keyCode, KeyEvent event) {
        // The delete key on an empty input resets the reply target to the post. Returning false
        // lets the key still reach the input.
        boolean isDeleteConsumed = keyCode == KeyEvent.KEYCODE_DEL;
        // 如果删除键被按下且没有文本，重置回复目标
        if (isDeleteConsumed && binding.commentInput.getText().toString().length() <= 0) {
            resetReplyTarget();
        }
        return false;
    }
}
