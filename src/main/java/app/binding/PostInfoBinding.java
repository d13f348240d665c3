package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

/**
 * View references for the post detail screen: header, author info, counters, rank icons, comment
 * list, input bar and media controls. All 95 view fields are final and assigned once by the
 * constructor.
 */
public abstract class PostInfoBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.ImageView backIcon;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.ImageView avatarImage;
    public final android.widget.LinearLayout userLayout;
    public final android.widget.TextView nicknameText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView genderText;
    public final android.widget.TextView ageText;
    public final android.widget.ImageView moreIcon;
    public final android.widget.ImageView likeIcon;
    public final android.widget.ImageView commentIcon;
    public final android.widget.ImageView shareIcon;
    public final android.widget.ImageView giftIcon;
    public final android.widget.ImageView collectIcon;
    public final android.widget.TextView likeCountText;
    public final android.widget.TextView commentCountText;
    /**
     * commentInput is the only EditText in this binding.
     */
    public final android.widget.EditText commentInput;
    /**
     * Custom pager from the widget package. pageIndicator is a separate field, and nothing here
     * links the two, so any syncing happens outside this class.
     */
    public final taldedor.qiui.com.view.widget.WrapContentHeightViewPager imageViewPager;
    public final android.widget.ImageView expandIcon;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView contentText;
    public final android.widget.TextView topicText;
    public final android.widget.TextView bodyText;
    public final android.widget.TextView authorText;
    public final android.widget.TextView countText;
    public final android.widget.TextView shareCountText;
    public final android.widget.TextView collectCountText;
    public final android.widget.TextView giftCountText;
    public final android.widget.TextView rankTitleText;
    public final android.widget.TextView rankSubtitleText;
    public final android.widget.TextView emptyText;
    public final android.widget.TextView footerText;
    public final android.widget.TextView moreText;
    /**
     * The six rank icons are separate fields, not an array. Code that fills them by position has
     * to name each one.
     */
    public final android.widget.ImageView rankIconOne;
    public final android.widget.ImageView rankIconTwo;
    public final android.widget.ImageView rankIconThree;
    public final android.widget.ImageView rankIconFour;
    public final android.widget.ImageView rankIconFive;
    public final android.widget.ImageView rankIconSix;
    public final android.widget.LinearLayout rankLayout;
    public final android.widget.ImageView vipIcon;
    public final android.widget.ImageView crownIcon;
    public final android.widget.ImageView avatarFrame;
    public final android.widget.ImageView coverImage;
    public final android.widget.ImageView badgeIcon;
    public final android.widget.ImageView starIcon;
    public final android.widget.ImageView tagIcon;
    public final android.widget.ImageView levelIcon;
    public final android.widget.ImageView signIcon;
    public final android.widget.ImageView sendIcon;
    public final taldedor.qiui.com.view.widget.IndicatorView pageIndicator;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.ImageView reportIcon;
    public final android.widget.ImageView deleteIcon;
    public final android.widget.TextView reportText;
    public final android.widget.ImageView closeIcon;
    public final android.widget.TextView deleteText;
    public final android.widget.ImageView menuIcon;
    public final android.widget.LinearLayout commentLayout;
    public final android.widget.LinearLayout replyLayout;
    public final androidx.recyclerview.widget.RecyclerView commentRecycler;
    public final android.widget.TextView sendText;
    public final android.widget.TextView hintText;
    public final android.widget.TextView noMoreText;
    public final android.widget.TextView loadingText;
    public final android.widget.TextView emptyCommentText;
    public final android.widget.TextView timeStampText;
    public final android.widget.TextView likeText;
    public final android.widget.TextView replyText;
    public final android.widget.TextView menuText;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.RelativeLayout giftRelativeLayout;
    public final android.widget.RelativeLayout gifterLayout;
    public final android.widget.RelativeLayout topicLayout;
    public final android.widget.RelativeLayout commentRelativeLayout;
    public final android.widget.RelativeLayout reportLayout;
    public final android.widget.RelativeLayout shareLayout;
    public final android.widget.LinearLayout dialogLayout;
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * backButton and backIcon are two distinct ImageView fields. Do not assume they refer to the
     * same view.
     */
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout bottomActionLayout;
    public final android.widget.LinearLayout inputLayout;
    public final android.widget.ImageView emojiIcon;
    public final android.widget.RelativeLayout mediaLayout;
    public final android.widget.TextView mediaCountText;
    public final android.widget.ImageView playIcon;
    public final android.widget.RelativeLayout tipLayout;
    public final android.widget.TextView tipText;
    public final android.widget.ImageView pictureIcon;
    public final android.widget.ImageView videoIcon;
    public final android.widget.ImageView voiceIcon;
    public final android.widget.ImageView fileIcon;
    public final android.widget.ImageView locationIcon;
    /**
     * A separate view from moreIcon; the suffix is the only difference in name.
     */
    public final android.widget.ImageView moreIconTwo;
    /**
     * Not final and null until setListener runs, so any caller of its handler must expect null.
     */
    public PostInfoActivity01.TopicClickHandler mListener;
    /**
     * 95 positional arguments in the same order as the fields. Most are ImageView or TextView, so
     * swapping neighbours compiles and only shows at run time as the wrong view changing. When
     * adding a view, put the field, the parameter and the assignment at matching positions.
     */
    public PostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageView backIcon, LinearLayout headerLayout, ImageView avatarImage
        , LinearLayout userLayout, TextView nicknameText, TextView timeText, TextView genderText
        , TextView ageText, ImageView moreIcon, ImageView likeIcon, ImageView commentIcon
        , ImageView shareIcon, ImageView giftIcon, ImageView collectIcon, TextView likeCountText
        , TextView commentCountText, EditText commentInput, WrapContentHeightViewPager imageViewPager
        , ImageView expandIcon, LinearLayout footerLayout, TextView contentText, TextView topicText
        , TextView bodyText, TextView authorText, TextView countText, TextView shareCountText
        , TextView collectCountText, TextView giftCountText, TextView rankTitleText
        , TextView rankSubtitleText, TextView emptyText, TextView footerText, TextView moreText
        , ImageView rankIconOne, ImageView rankIconTwo, ImageView rankIconThree, ImageView rankIconFour
        , ImageView rankIconFive, ImageView rankIconSix, LinearLayout rankLayout, ImageView vipIcon
        , ImageView crownIcon, ImageView avatarFrame, ImageView coverImage, ImageView badgeIcon
        , ImageView starIcon, ImageView tagIcon, ImageView levelIcon, ImageView signIcon
        , ImageView sendIcon, IndicatorView pageIndicator, LinearLayout bottomBar, ImageView reportIcon
        , ImageView deleteIcon, TextView reportText, ImageView closeIcon, TextView deleteText
        , ImageView menuIcon, LinearLayout commentLayout, LinearLayout replyLayout, RecyclerView commentRecycler
        , TextView sendText, TextView hintText, TextView noMoreText, TextView loadingText
        , TextView emptyCommentText, TextView timeStampText, TextView likeText, TextView replyText
        , TextView menuText, ImageView arrowIcon, RelativeLayout giftRelativeLayout, RelativeLayout gifterLayout
        , RelativeLayout topicLayout, RelativeLayout commentRelativeLayout, RelativeLayout reportLayout
        , RelativeLayout shareLayout, LinearLayout dialogLayout, NestedScrollView scrollView
        , ImageView backButton, LinearLayout bottomActionLayout, LinearLayout inputLayout
        , ImageView emojiIcon, RelativeLayout mediaLayout, TextView mediaCountText, ImageView playIcon
        , RelativeLayout tipLayout, TextView tipText, ImageView pictureIcon, ImageView videoIcon
        , ImageView voiceIcon, ImageView fileIcon, ImageView locationIcon, ImageView moreIconTwo
    ) {
        // _localFieldCount passes straight to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.avatarImage = avatarImage;
        this.userLayout = userLayout;
        this.nicknameText = nicknameText;
        this.timeText = timeText;
        this.genderText = genderText;
        this.ageText = ageText;
        this.moreIcon = moreIcon;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.shareIcon = shareIcon;
        this.giftIcon = giftIcon;
        this.collectIcon = collectIcon;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.commentInput = commentInput;
        this.imageViewPager = imageViewPager;
        this.expandIcon = expandIcon;
        this.footerLayout = footerLayout;
        this.contentText = contentText;
        this.topicText = topicText;
        this.bodyText = bodyText;
        this.authorText = authorText;
        this.countText = countText;
        this.shareCountText = shareCountText;
        this.collectCountText = collectCountText;
        this.giftCountText = giftCountText;
        this.rankTitleText = rankTitleText;
        this.rankSubtitleText = rankSubtitleText;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.moreText = moreText;
        this.rankIconOne = rankIconOne;
        this.rankIconTwo = rankIconTwo;
        this.rankIconThree = rankIconThree;
        this.rankIconFour = rankIconFour;
        this.rankIconFive = rankIconFive;
        this.rankIconSix = rankIconSix;
        this.rankLayout = rankLayout;
        this.vipIcon = vipIcon;
        this.crownIcon = crownIcon;
        this.avatarFrame = avatarFrame;
        this.coverImage = coverImage;
        this.badgeIcon = badgeIcon;
        this.starIcon = starIcon;
        this.tagIcon = tagIcon;
        this.levelIcon = levelIcon;
        this.signIcon = signIcon;
        this.sendIcon = sendIcon;
        this.pageIndicator = pageIndicator;
        this.bottomBar = bottomBar;
        this.reportIcon = reportIcon;
        this.deleteIcon = deleteIcon;
        this.reportText = reportText;
        this.closeIcon = closeIcon;
        this.deleteText = deleteText;
        this.menuIcon = menuIcon;
        this.commentLayout = commentLayout;
        this.replyLayout = replyLayout;
        this.commentRecycler = commentRecycler;
        this.sendText = sendText;
        this.hintText = hintText;
        this.noMoreText = noMoreText;
        this.loadingText = loadingText;
        this.emptyCommentText = emptyCommentText;
        this.timeStampText = timeStampText;
        this.likeText = likeText;
        this.replyText = replyText;
        this.menuText = menuText;
        this.arrowIcon = arrowIcon;
        this.giftRelativeLayout = giftRelativeLayout;
        this.gifterLayout = gifterLayout;
        this.topicLayout = topicLayout;
        this.commentRelativeLayout = commentRelativeLayout;
        this.reportLayout = reportLayout;
        this.shareLayout = shareLayout;
        this.dialogLayout = dialogLayout;
        this.scrollView = scrollView;
        this.backButton = backButton;
        this.bottomActionLayout = bottomActionLayout;
        this.inputLayout = inputLayout;
        this.emojiIcon = emojiIcon;
        this.mediaLayout = mediaLayout;
        this.mediaCountText = mediaCountText;
        this.playIcon = playIcon;
        this.tipLayout = tipLayout;
        this.tipText = tipText;
        this.pictureIcon = pictureIcon;
        this.videoIcon = videoIcon;
        this.voiceIcon = voiceIcon;
        this.fileIcon = fileIcon;
        this.locationIcon = locationIcon;
        this.moreIconTwo = moreIconTwo;
    }
    /**
     * The only setter declared here for mListener. The argument must be a
     * PostInfoActivity01.TopicClickHandler.
     */
    public abstract void setListener(PostInfoActivity01.TopicClickHandler listener);
}
