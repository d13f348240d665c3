/*
 * Abstract data binding base for a post detail layout that keeps typed references to its views and
 * declares how a topic click handler is supplied. A subclass builds the views and passes them to
 * the single positional constructor. That constructor first hands the binding component, root and
 * local field count to ViewDataBinding, then copies each view into its own public final field.
 * Callers afterwards read views straight from these fields. The only member that can change after
 * construction is mListener, and it is written only through the abstract setListener that a
 * subclass implements.
 */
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
public abstract class ActivityPostInfoBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The declaration order of these fields is the order of the constructor parameters and of the
     * assignments. Keeping the three lists aligned is what lets a reader check them against each
     * other line by line.
     */
    public final android.widget.TextView ageText;
    public final android.widget.ImageView audioIcon;
    /**
     * The field is declared as a LinearLayout, so only a LinearLayout is accepted at this
     * parameter position. A subclass that casts a differently typed view into this slot fails with
     * a ClassCastException when the binding is built.
     */
    public final android.widget.LinearLayout audioButton;
    public final android.widget.ImageView backIcon;
    public final android.widget.LinearLayout collectView;
    public final android.widget.TextView commentCountText;
    public final android.widget.TextView attributeText;
    public final android.widget.TextView orientationText;
    public final android.widget.TextView postTimeText;
    public final android.widget.ImageView crownImage;
    /**
     * rankCrown1 to rankCrown5 begin the five numbered rank sets: crowns, placeholders, gift
     * texts, avatars, names and vip badges. Only the shared suffix ties rankCrown3 to rankName3
     * and rankVip3, because this class holds no structure that groups one entry.
     */
    public final android.widget.ImageView rankCrown1;
    public final android.widget.ImageView rankCrown2;
    public final android.widget.ImageView rankCrown3;
    public final android.widget.ImageView rankCrown4;
    public final android.widget.ImageView rankCrown5;
    public final android.widget.TextView currencyText;
    public final android.widget.TextView distanceText;
    /**
     * commentInput is the only EditText in this binding.
     */
    public final android.widget.EditText commentInput;
    /**
     * Custom pager from the widget package. bottomLayout is a separate field, and nothing here
     * links the two, so any syncing happens outside this class.
     */
    public final taldedor.qiui.com.view.widget.WrapContentHeightViewPager contentLayout;
    /**
     * expandIcon and expandPanel are stored independently, and this class connects no click on the
     * icon to the panel's visibility. Any expand or collapse behaviour is wired on these
     * references elsewhere.
     */
    public final android.widget.ImageView expandIcon;
    public final android.widget.LinearLayout expandPanel;
    public final android.widget.TextView fansCountText;
    public final android.widget.TextView scoreText;
    /**
     * The five placeholders are TextView fields, unlike the ImageView crowns above them. A caller
     * therefore sets text on them, not an image, and passing an ImageView at these positions does
     * not compile.
     */
    public final android.widget.TextView rankPlaceholder1;
    public final android.widget.TextView rankPlaceholder2;
    public final android.widget.TextView rankPlaceholder3;
    public final android.widget.TextView rankPlaceholder4;
    public final android.widget.TextView rankPlaceholder5;
    public final android.widget.TextView crownText;
    public final android.widget.TextView rankGiftText1;
    public final android.widget.TextView rankGiftText2;
    public final android.widget.TextView rankGiftText3;
    public final android.widget.TextView rankGiftText4;
    public final android.widget.TextView rankGiftText5;
    /**
     * The six rank icons are separate fields, not an array. Code that fills them by position has
     * to name each one.
     */
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView rankAvatar1;
    public final android.widget.ImageView rankAvatar2;
    public final android.widget.ImageView rankAvatar3;
    public final android.widget.ImageView rankAvatar4;
    public final android.widget.ImageView rankAvatar5;
    /**
     * imagesLayout, singleImage and image1 to image9 are plain fields with no list or count. A
     * caller that shows three pictures must address image1, image2 and image3 by name and decide
     * for itself what happens to image4 through image9.
     */
    public final android.widget.LinearLayout imagesLayout;
    public final android.widget.ImageView singleImage;
    public final android.widget.ImageView image1;
    public final android.widget.ImageView image2;
    public final android.widget.ImageView image3;
    public final android.widget.ImageView image4;
    public final android.widget.ImageView image5;
    public final android.widget.ImageView image6;
    public final android.widget.ImageView image7;
    public final android.widget.ImageView image8;
    public final android.widget.ImageView image9;
    /**
     * bottomLayout is stored like every other view. The constructor gives it no page count,
     * position or pager, so it shows whatever state the inflated view starts with until other code
     * updates it.
     */
    public final taldedor.qiui.com.view.widget.IndicatorView bottomLayout;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.ImageView merchantMark;
    public final android.widget.ImageView vipMark;
    public final android.widget.TextView likeCountText;
    public final android.widget.ImageView likeIcon;
    public final android.widget.TextView locationText;
    public final android.widget.ImageView menuIcon;
    public final android.widget.LinearLayout locationLayout;
    public final android.widget.LinearLayout promotionLayout;
    /**
     * commentRecycler is the only RecyclerView in this binding. No adapter or layout manager is
     * set here, and a RecyclerView without a layout manager lays out no items.
     */
    public final androidx.recyclerview.widget.RecyclerView commentRecycler;
    public final android.widget.TextView nickNameText;
    public final android.widget.TextView rankName1;
    public final android.widget.TextView rankName2;
    public final android.widget.TextView rankName3;
    public final android.widget.TextView rankName4;
    public final android.widget.TextView rankName5;
    public final android.widget.TextView giftRankTotalText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView productNameText;
    public final android.widget.ImageView productImage;
    /**
     * Six RelativeLayout containers follow, each with that exact declared type. Changing one of
     * them to another layout class means changing the field type and its constructor parameter
     * together.
     */
    public final android.widget.RelativeLayout giftRelativeLayout;
    public final android.widget.RelativeLayout gifterLayout;
    public final android.widget.RelativeLayout topicLayout;
    public final android.widget.RelativeLayout commentRelativeLayout;
    public final android.widget.RelativeLayout reportLayout;
    public final android.widget.RelativeLayout shareLayout;
    public final android.widget.LinearLayout dialogLayout;
    /**
     * scrollView is declared with the androidx NestedScrollView type, so scrolling calls made on
     * it use that class's API. This binding keeps no scroll position of its own.
     */
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * The gender badge beside the age; audioIcon is another ImageView and not the same
     * view.
     */
    public final android.widget.ImageView sexIcon;
    public final android.widget.LinearLayout sexLayout;
    public final android.widget.LinearLayout scoreLayout;
    public final android.widget.ImageView emojiIcon;
    /**
     * mediaLayout and videoLayout are both RelativeLayout fields, and videoCover sits between them
     * in the parameter list. Keep that order when adding media views, because neighbouring
     * parameters of the same type can be swapped without any compile error.
     */
    public final android.widget.RelativeLayout mediaLayout;
    public final android.widget.TextView contentText;
    public final android.widget.ImageView videoCover;
    public final android.widget.RelativeLayout videoLayout;
    public final android.widget.TextView viewCountText;
    /**
     * vipIcon, vipMark and rankVip1 to rankVip5 are separate ImageView fields. Updating the
     * author's badge through one of them does not change any rank entry's badge.
     */
    public final android.widget.ImageView vipIcon;
    public final android.widget.ImageView rankVip1;
    public final android.widget.ImageView rankVip2;
    public final android.widget.ImageView rankVip3;
    public final android.widget.ImageView rankVip4;
    /**
     * Vip badge of the fifth gift rank entry.
     */
    public final android.widget.ImageView rankVip5;
    /**
     * Not final and null until setListener runs, so any caller of its handler must expect null.
     */
    public PostInfoActivity01.TopicClickHandler mListener;
    /**
     * 95 positional arguments in the same order as the fields. Most are ImageView or TextView, so
     * swapping neighbours compiles and only shows at run time as the wrong view changing. When
     * adding a view, put the field, the parameter and the assignment at matching positions.
     */
    public ActivityPostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ageText, ImageView audioIcon, LinearLayout audioButton, ImageView backIcon
        , LinearLayout collectView, TextView commentCountText, TextView attributeText, TextView orientationText
        , TextView postTimeText, ImageView crownImage, ImageView rankCrown1, ImageView rankCrown2
        , ImageView rankCrown3, ImageView rankCrown4, ImageView rankCrown5, TextView currencyText
        , TextView distanceText, EditText commentInput, WrapContentHeightViewPager contentLayout
        , ImageView expandIcon, LinearLayout expandPanel, TextView fansCountText, TextView scoreText
        , TextView rankPlaceholder1, TextView rankPlaceholder2, TextView rankPlaceholder3, TextView rankPlaceholder4
        , TextView rankPlaceholder5, TextView crownText, TextView rankGiftText1
        , TextView rankGiftText2, TextView rankGiftText3, TextView rankGiftText4, TextView rankGiftText5
        , ImageView avatarImage, ImageView rankAvatar1, ImageView rankAvatar2, ImageView rankAvatar3
        , ImageView rankAvatar4, ImageView rankAvatar5, LinearLayout imagesLayout, ImageView singleImage
        , ImageView image1, ImageView image2, ImageView image3, ImageView image4
        , ImageView image5, ImageView image6, ImageView image7, ImageView image8
        , ImageView image9, IndicatorView bottomLayout, LinearLayout bottomBar, ImageView merchantMark
        , ImageView vipMark, TextView likeCountText, ImageView likeIcon, TextView locationText
        , ImageView menuIcon, LinearLayout locationLayout, LinearLayout promotionLayout, RecyclerView commentRecycler
        , TextView nickNameText, TextView rankName1, TextView rankName2, TextView rankName3
        , TextView rankName4, TextView rankName5, TextView giftRankTotalText, TextView priceText
        , TextView productNameText, ImageView productImage, RelativeLayout giftRelativeLayout, RelativeLayout gifterLayout
        , RelativeLayout topicLayout, RelativeLayout commentRelativeLayout, RelativeLayout reportLayout
        , RelativeLayout shareLayout, LinearLayout dialogLayout, NestedScrollView scrollView
        , ImageView sexIcon, LinearLayout sexLayout, LinearLayout scoreLayout
        , ImageView emojiIcon, RelativeLayout mediaLayout, TextView contentText, ImageView videoCover
        , RelativeLayout videoLayout, TextView viewCountText, ImageView vipIcon, ImageView rankVip1
        , ImageView rankVip2, ImageView rankVip3, ImageView rankVip4, ImageView rankVip5
    ) {
        // _localFieldCount passes straight to ViewDataBinding, which uses it to size its table of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies its parameter straight into the final field, with no null check.
        // A null argument leaves that field null for the life of the binding, because a final
        // field cannot be assigned again.
        this.ageText = ageText;
        this.audioIcon = audioIcon;
        this.audioButton = audioButton;
        this.backIcon = backIcon;
        this.collectView = collectView;
        this.commentCountText = commentCountText;
        this.attributeText = attributeText;
        this.orientationText = orientationText;
        this.postTimeText = postTimeText;
        this.crownImage = crownImage;
        this.rankCrown1 = rankCrown1;
        this.rankCrown2 = rankCrown2;
        this.rankCrown3 = rankCrown3;
        this.rankCrown4 = rankCrown4;
        this.rankCrown5 = rankCrown5;
        this.currencyText = currencyText;
        this.distanceText = distanceText;
        this.commentInput = commentInput;
        this.contentLayout = contentLayout;
        this.expandIcon = expandIcon;
        this.expandPanel = expandPanel;
        this.fansCountText = fansCountText;
        this.scoreText = scoreText;
        this.rankPlaceholder1 = rankPlaceholder1;
        this.rankPlaceholder2 = rankPlaceholder2;
        this.rankPlaceholder3 = rankPlaceholder3;
        this.rankPlaceholder4 = rankPlaceholder4;
        this.rankPlaceholder5 = rankPlaceholder5;
        this.crownText = crownText;
        this.rankGiftText1 = rankGiftText1;
        this.rankGiftText2 = rankGiftText2;
        this.rankGiftText3 = rankGiftText3;
        this.rankGiftText4 = rankGiftText4;
        this.rankGiftText5 = rankGiftText5;
        this.avatarImage = avatarImage;
        this.rankAvatar1 = rankAvatar1;
        this.rankAvatar2 = rankAvatar2;
        this.rankAvatar3 = rankAvatar3;
        this.rankAvatar4 = rankAvatar4;
        this.rankAvatar5 = rankAvatar5;
        this.imagesLayout = imagesLayout;
        this.singleImage = singleImage;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        // bottomLayout is assigned here, well after contentLayout. The two are only stored side by
        // side, and the constructor never passes one to the other.
        this.bottomLayout = bottomLayout;
        this.bottomBar = bottomBar;
        this.merchantMark = merchantMark;
        this.vipMark = vipMark;
        this.likeCountText = likeCountText;
        this.likeIcon = likeIcon;
        this.locationText = locationText;
        this.menuIcon = menuIcon;
        this.locationLayout = locationLayout;
        this.promotionLayout = promotionLayout;
        this.commentRecycler = commentRecycler;
        this.nickNameText = nickNameText;
        this.rankName1 = rankName1;
        this.rankName2 = rankName2;
        this.rankName3 = rankName3;
        this.rankName4 = rankName4;
        this.rankName5 = rankName5;
        this.giftRankTotalText = giftRankTotalText;
        this.priceText = priceText;
        this.productNameText = productNameText;
        this.productImage = productImage;
        this.giftRelativeLayout = giftRelativeLayout;
        this.gifterLayout = gifterLayout;
        this.topicLayout = topicLayout;
        this.commentRelativeLayout = commentRelativeLayout;
        this.reportLayout = reportLayout;
        this.shareLayout = shareLayout;
        this.dialogLayout = dialogLayout;
        // scrollView is assigned like the rest. Its position after dialogLayout and before sexIcon
        // has to match the parameter list, or a differently typed argument fails to compile here.
        this.scrollView = scrollView;
        this.sexIcon = sexIcon;
        this.sexLayout = sexLayout;
        this.scoreLayout = scoreLayout;
        this.emojiIcon = emojiIcon;
        this.mediaLayout = mediaLayout;
        this.contentText = contentText;
        this.videoCover = videoCover;
        this.videoLayout = videoLayout;
        this.viewCountText = viewCountText;
        this.vipIcon = vipIcon;
        this.rankVip1 = rankVip1;
        this.rankVip2 = rankVip2;
        this.rankVip3 = rankVip3;
        this.rankVip4 = rankVip4;
        // The constructor ends after this last copy without calling invalidateAll, requestRebind
        // or setRootTag. Any such set-up is left to the subclass constructor that calls this one.
        this.rankVip5 = rankVip5;
    }
    /**
     * The only setter declared here for mListener. The argument must be a
     * PostInfoActivity01.TopicClickHandler.
     */
    public abstract void setListener(PostInfoActivity01.TopicClickHandler listener);
}
