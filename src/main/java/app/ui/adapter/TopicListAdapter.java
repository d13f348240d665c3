/*
 * Binds a list of shared topic posts to a RecyclerView, with one extra "no more data" row after
 * the posts. getItemCount, getItemViewType and isHeaderPosition/isFooterPosition map each adapter
 * position to a view type. onCreateViewHolder inflates a TopicViewHolder or a FooterViewHolder for
 * that type. onBindViewHolder then fills the post row: avatar and badges, user details, body text
 * with clickable @-mentions and hyperlinks, media chosen by post type and image count, location,
 * distance and counters. Each section is bound in its own try block, so a failure logs an error
 * and leaves only that section unset. Clicks on images, the score, the share area, mentions and
 * links start other activities through the shared context.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.ActivityNotFoundException;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PostRankingActivity01;
import taldedor.qiui.com.activity.equipment.strikepad.RankingListActivity;
import taldedor.qiui.com.activity.personal.center.PersonalCenterActivity;
import taldedor.qiui.com.bean.network.community.GetActiveSharedTopicListModel;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import app.util.ImageLoader;
import app.util.LogUtil;
import app.util.CommonUtils;

import app.config.AppPreferences;

import androidx.core.content.ContextCompat;

/**
 * The adapter keeps the list it was given by reference, so changes the caller makes to that list
 * show up on the next bind. Image and avatar paths in the data are relative and get
 * baseUrlProvider.getHttpImage() prepended before loading.
 */
public class TopicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<GetActiveSharedTopicListModel.ListBean> items;
    public final Context context;
    public final LayoutInflater inflater;
    public final AppPreferences baseUrlProvider;
    /**
     * Extra rows placed before and after the data rows. With the defaults (0 headers, 1 footer)
     * and 3 items, getItemCount returns 4 and position 3 is the footer. If either count changes
     * after the list is attached, RecyclerView has to be notified, because getItemCount reads
     * these fields live.
     */
    public int headerCount = 0;
    public int footerCount = 1;
    /**
     * Builds the LayoutInflater once from the given context, and onCreateViewHolder reuses it for
     * every row.
     */
    public TopicListAdapter(Context context, List<GetActiveSharedTopicListModel.ListBean> items, AppPreferences baseUrlProvider) {
        this.inflater = LayoutInflater.from(context);;
        this.items = items;
        this.context = context;
        this.baseUrlProvider = baseUrlProvider;
    }


    /**
     * Header is tested before footer, so a position that matched both would be typed as a header.
     * Every other position is a data row.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * Holds every view of item_topic_layout, looked up once when the holder is created so binding
     * needs no findViewById calls. The image rows are fixed layouts for 1, 2, 3, 4 and 5 images,
     * plus a six-slot row and a three-slot overflow row that together cover 6 to 9 images.
     */
    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nicknameView, postTimeView, contentView, localNameView, distanceView, viewCountView, commentCountView, likeCountView, ageView, orientationView, attributeView, statusView, giftRankView, explainView, titleView, subTitleView, footerView;
        public ImageView vipBadgeView,merchantBadgeView, videoThumbView,localIconView, likeIconView, genderIconView, giftRankIconView, crownIconView, badgeIconView;
        public TextView scoreView;
        public LinearLayout imageContainer;
        public LinearLayout audioContainer;
        public RelativeLayout videoContainer;
        public LinearLayout scoreContainer;
        public LinearLayout shareContainer;
        public LinearLayout genderBackground;
        public LinearLayout tagContainer;
        public LinearLayout extraContainer;
        public ImageView singleImageView;

        public LinearLayout twoImageRow;
        public ImageView twoImageFirst, twoImageSecond;

        public LinearLayout threeImageRow;
        public ImageView threeImageFirst, threeImageSecond, threeImageThird;

        public LinearLayout fourImageRow;
        public ImageView fourImageFirst, fourImageSecond, fourImageThird, fourImageFourth;

        public LinearLayout fiveImageRow;
        public ImageView fiveImageFirst, fiveImageSecond, fiveImageThird, fiveImageFourth, fiveImageFifth;

        public LinearLayout nineImageRow;
        public ImageView nineImageFirst, nineImageSecond, nineImageThird, nineImageFourth, nineImageFifth, nineImageSixth;

        public LinearLayout moreImageRow;
        public ImageView moreImageSeventh, moreImageEighth,moreImageNinth;
        public LinearLayout hiddenContainer;
        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            nicknameView = itemView.findViewById(R.id.tv_nickname);
            vipBadgeView = itemView.findViewById(R.id.vip_badge_view);
            merchantBadgeView = itemView.findViewById(R.id.merchant_badge_view);
            postTimeView = itemView.findViewById(R.id.tv_post_time);
            contentView = itemView.findViewById(R.id.tv_content);
            videoThumbView = itemView.findViewById(R.id.videoImg);
            scoreView = itemView.findViewById(R.id.tv_score);
            localNameView = itemView.findViewById(R.id.tv_local_name);
            distanceView = itemView.findViewById(R.id.tv_distance);
            likeIconView = itemView.findViewById(R.id.iv_like_icon);
            viewCountView = itemView.findViewById(R.id.tv_view_count);
            commentCountView = itemView.findViewById(R.id.tv_comment_count);
            likeCountView = itemView.findViewById(R.id.tv_like_count);
            localIconView = itemView.findViewById(R.id.iv_local_icon);
            genderIconView = itemView.findViewById(R.id.iv_gender_icon);
            ageView = itemView.findViewById(R.id.tv_age);
            orientationView = itemView.findViewById(R.id.tv_orientation);
            attributeView = itemView.findViewById(R.id.tv_attribute);
            statusView = itemView.findViewById(R.id.tv_status);
            giftRankIconView = itemView.findViewById(R.id.iv_gift_rank_icon);
            giftRankView = itemView.findViewById(R.id.tv_gift_rank);
            crownIconView = itemView.findViewById(R.id.iv_crown_icon);
            explainView = itemView.findViewById(R.id.tv_explain);
            imageContainer = itemView.findViewById(R.id.image_container);
            audioContainer = itemView.findViewById(R.id.audio_container);
            videoContainer = itemView.findViewById(R.id.video_container);
            scoreContainer = itemView.findViewById(R.id.score_container);
            shareContainer = itemView.findViewById(R.id.share_container);
            genderBackground = itemView.findViewById(R.id.iv_gender_background);
            tagContainer = itemView.findViewById(R.id.tag_container);
            extraContainer = itemView.findViewById(R.id.extra_container);
            singleImageView = itemView.findViewById(R.id.singleImg);
            twoImageRow = itemView.findViewById(R.id.two_image_row);
            twoImageFirst = itemView.findViewById(R.id.two_image_first);
            twoImageSecond = itemView.findViewById(R.id.two_image_second);
            threeImageRow = itemView.findViewById(R.id.three_image_row);
            threeImageFirst = itemView.findViewById(R.id.three_image_first);
            threeImageSecond = itemView.findViewById(R.id.three_image_second);
            threeImageThird = itemView.findViewById(R.id.three_image_third);
            fourImageRow = itemView.findViewById(R.id.four_image_row);
            fourImageFirst = itemView.findViewById(R.id.four_image_first);
            fourImageSecond = itemView.findViewById(R.id.four_image_second);
            fourImageThird = itemView.findViewById(R.id.four_image_third);
            fourImageFourth = itemView.findViewById(R.id.four_image_fourth);
            fiveImageRow = itemView.findViewById(R.id.five_image_row);
            fiveImageFirst = itemView.findViewById(R.id.five_image_first);
            fiveImageSecond = itemView.findViewById(R.id.five_image_second);
            fiveImageThird = itemView.findViewById(R.id.five_image_third);
            fiveImageFourth = itemView.findViewById(R.id.five_image_fourth);
            fiveImageFifth = itemView.findViewById(R.id.five_image_fifth);

            nineImageRow = itemView.findViewById(R.id.nine_image_row);
            nineImageFirst = itemView.findViewById(R.id.nine_image_first);
            nineImageSecond = itemView.findViewById(R.id.nine_image_second);
            nineImageThird = itemView.findViewById(R.id.nine_image_third);
            nineImageFourth = itemView.findViewById(R.id.nine_image_fourth);
            nineImageFifth = itemView.findViewById(R.id.nine_image_fifth);
            nineImageSixth = itemView.findViewById(R.id.nine_image_sixth);

            moreImageRow = itemView.findViewById(R.id.more_image_row);
            moreImageSeventh = itemView.findViewById(R.id.more_image_seventh);
            moreImageEighth = itemView.findViewById(R.id.more_image_eighth);
            moreImageNinth = itemView.findViewById(R.id.more_image_nineth);
            hiddenContainer = itemView.findViewById(R.id.hidden_container);
            badgeIconView = itemView.findViewById(R.id.iv_badge_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            subTitleView = itemView.findViewById(R.id.tv_subtitle);
            footerView = itemView.findViewById(R.id.tv_footer);
        }
    }
    /**
     * Holder for the trailing row; its single label is set to the "no more data" text on every
     * bind.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.label);
        }
    }
    /**
     * Only the footer and item types get a holder here. Any other type value falls through to the
     * header/default branch and gets null back.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_no_more_data, parent, false));
            case TYPE_ITEM:
                View view = inflater.inflate(R.layout.item_topic_layout, parent, false);
                return new TopicViewHolder(view);
            case TYPE_HEADER:
            default:
                return null;
        }
    }

    /**
     * Post rows read the item at the adapter position directly, which lines up with the list while
     * headerCount is 0. A recycled holder keeps values from its previous post unless a step below
     * resets them, which is why most branches set visibility in both directions.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicViewHolder) {
            TopicViewHolder viewHolder = (TopicViewHolder) holder;
            GetActiveSharedTopicListModel.ListBean item = items.get(position);
            // A row whose item has no user detail is hidden and returns here without binding any
            // of its other views.
            viewHolder.itemView.setVisibility(item.getUserDetail() == null ? View.INVISIBLE : View.VISIBLE);
            if(item.getUserDetail() == null) return;
            try {
                // The avatar URL is the image base URL followed by the user's relative avatar
                // path. The user id and merchant id are also passed to the loader, which wires the
                // avatar as clickable.
                String avatarUrl = baseUrlProvider.getHttpImage() + item.getUserDetail().getAvatar();
                String userId = String.valueOf(item.getUserId());
                String merchantId = item.getUserDetail().getMerchantId();
                ImageLoader.loadClickableAvatar(context, avatarUrl, viewHolder.avatarView, userId,baseUrlProvider,merchantId);
            }catch (Exception e){
                LogUtil.logError("社区加载头像 错误："+e);
            }
            try {
                // The VIP flag and gift rank are passed as strings and compared by the loader
                // against "1". The gift-rank call also receives the rank text view to fill.
                ImageLoader.showVipBadge(context, viewHolder.crownIconView, String.valueOf(item.getUserDetail().getIsVip()), "1");
                String giftRank = String.valueOf(item.getUserDetail().getGiftRank());
                ImageLoader.showCrownBadge(context, viewHolder.giftRankIconView, giftRank, viewHolder.giftRankView, "1");
            }catch (Exception e){
                LogUtil.logError("社区加载VIP图标+皇冠图标 错误："+e);
            }
            try {
                // A merchant badge shows only for posts of type 2; any other type hides it.
                viewHolder.merchantBadgeView.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);
                item.getPromotionTopicInfo();
                // The promotion block is never shown in this list
                viewHolder.hiddenContainer.setVisibility(View.GONE);
            }catch (Exception e){
                LogUtil.logError("社区加载商户图标+商品数据 错误："+e);
            }
            try {
                // The post time goes through CommonUtils.localizeDateUnit before display, so the
                // raw time value is never shown as is.
                viewHolder.nicknameView.setText(item.getUserDetail().getNickName());
                viewHolder.postTimeView.setText(CommonUtils.localizeDateUnit(context,item.getPostTime()));
            }catch (Exception e){
                LogUtil.logError("社区昵称和发布时间显示 错误："+e);
            }
            try {
                if(item.getUserDetail()!= null){
                    // The sex value chooses three things through CommonUtils: the background
                    // resource, the badge drawable and the age text color. This keeps the gender
                    // chip and the age label in one color scheme.
                    int gender = item.getUserDetail().getSex();
                    viewHolder.genderBackground.setBackgroundResource(CommonUtils.getIconResId(gender));
                    viewHolder.genderIconView.setImageDrawable(CommonUtils.getBadgeDrawable(context,gender,0));
                    viewHolder.ageView.setTextColor(CommonUtils.getColorForType(context,gender));
                    viewHolder.ageView.setText(String.valueOf(item.getUserDetail().getAge()));
                    viewHolder.orientationView.setText(CommonUtils.getOrientationName(item.getUserDetail().getSexOrientation()));
                    viewHolder.attributeView.setText(CommonUtils.getRoleName(item.getUserDetail().getAttribute()));
                }
            }catch (Exception e){
                LogUtil.logError("社区个人信息显示 错误："+e);
            }
            try {
                // Only an isVip value of exactly 1 shows the VIP badge; every other value hides
                // it.
                viewHolder.vipBadgeView.setVisibility(item.getUserDetail().getIsVip() == 1 ? View.VISIBLE : View.GONE);
            }catch (Exception e){
                LogUtil.logError("社区VIP显示 错误："+e);
            }
            try {
                // An activeStatus of 1 gets the "open" text, primary color and rounded background.
                // Any other value, including 0 or an unknown status, gets the "ended" styling.
                if(item.getActiveStatus() == 1 ){
                    viewHolder.statusView.setText(context.getString(R.string.activity_open));
                    viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.colorPrimary2));
                    viewHolder.statusView.setBackgroundResource(R.drawable.round_color_5_primary_s1);
                }else {
                    viewHolder.statusView.setText(context.getString(R.string.activity_end));
                    viewHolder.statusView.setTextColor(context.getResources().getColor(R.color.color_FF8900));
                    viewHolder.statusView.setBackgroundResource(R.drawable.bg_round_4_4dp_black);
                }
            }catch (Exception e){
                LogUtil.logError("活动帖子是否在进行中 错误："+e);
            }
            try {
                // The explanation text is set unconditionally, so a null value from the bean
                // clears any text left from a recycled row.
                viewHolder.explainView.setText(item.getTopicExplain());
            }catch (Exception e){
                LogUtil.logError("活动帖子说明 错误："+e);
            }
            try {
                // Both strings stay null when the post has no content. Later steps check
                // modifiedContent for null before using it.
                String content = null;
                String modifiedContent = null;
                if (item.getTopicContent() != null) {
                    content = item.getTopicContent();
                    // The replaces run from the longest run of newlines to the shortest, which
                    // shrinks blank lines. For example, "a\n\n\nb" matches nothing at five or
                    // four, then "\n\n\n" becomes "\n", giving "a\nb".
                    modifiedContent = content.replace("\n\n\n\n\n", "\n");
                    modifiedContent = modifiedContent.replace("\n\n\n\n", "\n");
                    modifiedContent = modifiedContent.replace("\n\n\n", "\n");
                    modifiedContent = modifiedContent.replace("\n\n", "\n");
                    if (item.getHyperlink() != null) {
                        for (int j = 0; j < item.getHyperlink().size(); j++) {
                            // Each placeholder "[[link_-j-Link]]" is swapped for the display text
                            // of hyperlink j. A null link text makes String.replace throw, which
                            // sends control to the catch that shows getTopicContentText instead.
                            modifiedContent = modifiedContent.replace("[[link_-" + j + "-Link]]", item.getHyperlink().get(j).getLinkContent());
                        }
                    }
                }
                // LinkMovementMethod is what makes the ClickableSpans below react to taps. Without
                // it the text would show the colors but clicks would do nothing.
                viewHolder.contentView.setMovementMethod(LinkMovementMethod.getInstance());
                SpannableString spannableString = null;
                // A spannable copy is built only when the post has @-mentions. Otherwise
                // spannableString stays null until the hyperlink branch may create one.
                if (item.getTopicAtUsers() != null && !item.getTopicAtUsers().isEmpty()) {
                    spannableString = new SpannableString(modifiedContent);
                    for (int i = 0; i < item.getTopicAtUsers().size(); i++) {
                        String atUserNickName = "@" + item.getTopicAtUsers().get(i).getNickname();
                        // With no content text, start is -1 and no mention span is attached.
                        int start = modifiedContent != null ? modifiedContent.indexOf(atUserNickName) : -1;
                        if (start >= 0) {
                            // The loop index is copied into a final local, because the anonymous
                            // span must capture an effectively final value to know which mentioned
                            // user it opens.
                            final int index = i;
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // A tap opens the personal center, passing the mentioned
                                    // user's id as a string extra named "userId".
                                    Intent profileIntent = new Intent(context, PersonalCenterActivity.class);
                                    profileIntent.putExtra("userId", String.valueOf(item.getTopicAtUsers().get(index).getAtUserId()));
                                    context.startActivity(profileIntent);
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    // The span keeps its default drawing state, then sets a fixed
                                    // red text color and turns off the underline, so mentions read
                                    // as colored names rather than links.
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#ff3c2a"));
                                    ds.setUnderlineText(false);
                                }
                            };
                            // The span starts where the @-name is found and is
                            // atUserNickName.length() characters long. For "@bob" (4 characters)
                            // found at 4, it covers 4 to 8. The i-th entry of getTopicAtUsers()
                            // is matched to the first place its @-name occurs in the text.
                            spannableString.setSpan(clickableSpan, start, start + atUserNickName.length(), 0);
                        }
                    }
                }
                // With no hyperlinks, the mention spans (if any) are shown. Otherwise the plain,
                // newline-collapsed text is shown.
                if (item.getHyperlink() == null || item.getHyperlink().isEmpty()) {
                    viewHolder.contentView.setText(spannableString != null ? spannableString : modifiedContent);
                }else{
                    // Replace the [[link_-N-Link]] placeholders with the link text
                    for (int j = 0; j < item.getHyperlink().size(); j++) {
                        // This pass repeats the substitution done above on the same placeholders.
                        // It changes the text only if a placeholder is still present at this
                        // point.
                        String replacementB = "[[link_-" + j + "-Link]]";
                        if(modifiedContent != null){
                            modifiedContent = modifiedContent.replace(replacementB,item.getHyperlink().get(j).getLinkContent());

                        }
                    }
                    LogUtil.logErrorWithTag("6666666666","B替换完成后的字符："+modifiedContent);
                    // A SpannableString is created here only when no mentions produced one. An
                    // existing one, with its mention spans, is kept and gets the link spans added
                    // to it.
                    if (spannableString == null) spannableString = new SpannableString(modifiedContent);
                    for (int o = 0; o < item.getHyperlink().size(); o++) {
                        String hyperlinkLif = item.getHyperlink().get(o).getLinkContent();
                        LogUtil.logErrorWithTag("6666666666","B替换完成后的字符："+hyperlinkLif);
                        // A link gets a span only if its display text occurs in the final content.
                        // Links whose text is missing from the content are skipped.
                        if (modifiedContent != null && modifiedContent.contains(hyperlinkLif)) {
                            final int index = o;
                            ClickableSpan clickableSpan = new ClickableSpan() {
                                @Override
                                public void onClick(View widget) {
                                    // A tap sends an ACTION_VIEW intent for the link's address. If
                                    // no installed app can handle that URI,
                                    // ActivityNotFoundException is caught and logged, so the app
                                    // does not crash.
                                    Intent linkIntent = new Intent();
                                    linkIntent.setAction(Intent.ACTION_VIEW);
                                    Uri uri = Uri.parse(item.getHyperlink().get(index).getLinkAddress());
                                    linkIntent.setData(uri);
                                    try {
                                        context.startActivity(linkIntent);
                                    } catch (ActivityNotFoundException e) {
                                        LogUtil.logError("打开超链接错误：" + e);
                                    }
                                }

                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    // Links are drawn in the send_msg_color resource and
                                    // underlined, which sets them apart from the red,
                                    // non-underlined mentions.
                                    super.updateDrawState(ds);
                                    ds.setColor(ContextCompat.getColor(context, R.color.send_msg_color));
                                    ds.setUnderlineText(true);
                                }
                            };
                            // The span runs from the index the helper returns (the match's start)
                            // to index + link length. For example, if the helper returns 10 for a
                            // 5-character link, the span covers 10 to 15 (5 characters).
                            spannableString.setSpan(clickableSpan, CommonUtils.findMatchIndex(modifiedContent, hyperlinkLif, 1), CommonUtils.findMatchIndex(modifiedContent, hyperlinkLif, 1) + hyperlinkLif.length(), 0);
                        }
                    }
                    // When spannableString is null here, the plain text is shown instead.
                    viewHolder.contentView.setText(spannableString != null ? spannableString : modifiedContent);
                }
            }catch (Exception e){
                // On any failure in the text steps, the row falls back to the bean's
                // getTopicContentText with no mentions or links. The position is logged with the
                // error.
                viewHolder.contentView.setText(item.getTopicContentText());
                LogUtil.logError("替换@和超链接错误："+e+"  位置："+position);
            }
            // Type 1 shows a score panel with no media. Types 0 and 2 show images, audio and
            // video. Any other type changes none of these containers, so they keep the visibility
            // the recycled holder last had.
            switch (item.getType()) {
                case 1:
                    viewHolder.scoreContainer.setVisibility(View.VISIBLE);
                    viewHolder.videoContainer.setVisibility(View.GONE);
                    viewHolder.imageContainer.setVisibility(View.GONE);
                    viewHolder.audioContainer.setVisibility(View.GONE);
                    try {
                        viewHolder.scoreView.setText(String.valueOf(item.getScore()));
                        // A tap on the score opens the ranking list for this post's music id.
                        viewHolder.scoreContainer.setOnClickListener(v -> openRankingList(item, v));
                    }catch (Exception e){
                        LogUtil.logError("显示拍子的分享错误："+e.getMessage());
                    }
                    break;
                case 0:
                case 2:
                    viewHolder.scoreContainer.setVisibility(View.GONE);
                    try {
                        // The image block is hidden when the list is null or empty, and the size
                        // switch below runs only when there is at least one image.
                        viewHolder.imageContainer.setVisibility(item.getTopicImages() == null || item.getTopicImages().isEmpty() ? View.GONE : View.VISIBLE);
                        if (item.getTopicImages() != null && item.getTopicImages().size() > 0) {
                            // All layout rows are hidden first, so only the one matching the
                            // current count ends up visible, even on a holder recycled from a post
                            // with a different count.
                            viewHolder.singleImageView.setVisibility(View.GONE);
                            viewHolder.twoImageRow.setVisibility(View.GONE);
                            viewHolder.threeImageRow.setVisibility(View.GONE);
                            viewHolder.fourImageRow.setVisibility(View.GONE);
                            viewHolder.fiveImageRow.setVisibility(View.GONE);
                            viewHolder.nineImageRow.setVisibility(View.GONE);
                            viewHolder.moreImageRow.setVisibility(View.GONE);
                            int imageCount = item.getTopicImages().size();
                            switch (imageCount) {
                                case 1:
                                    // A single image uses its own view and loader with the full
                                    // URL. The view's tag keeps the relative path, and a click
                                    // opens the preview at index 0.
                                    String singleFullImageUrl = baseUrlProvider.getHttpImage() + item.getTopicImages().get(0).getTopicImgUrl();
                                    ImageLoader.loadPostImage(context, singleFullImageUrl, viewHolder.singleImageView, 1);
                                    viewHolder.singleImageView.setTag(item.getTopicImages().get(0).getTopicImgUrl());
                                    viewHolder.singleImageView.setVisibility(View.VISIBLE);
                                    viewHolder.singleImageView.setOnClickListener(v -> openFirstImage(item, v));
                                    break;
                                case 2:
                                    viewHolder.twoImageRow.setVisibility(View.VISIBLE);
                                    loadTopicImage(item.getTopicImages().get(0).getTopicImgUrl(), viewHolder.twoImageFirst, item, 0);
                                    loadTopicImage(item.getTopicImages().get(1).getTopicImgUrl(), viewHolder.twoImageSecond, item, 1);
                                    break;
                                case 3:
                                    viewHolder.threeImageRow.setVisibility(View.VISIBLE);
                                    loadTopicImage(item.getTopicImages().get(0).getTopicImgUrl(), viewHolder.threeImageFirst, item, 0);
                                    loadTopicImage(item.getTopicImages().get(1).getTopicImgUrl(), viewHolder.threeImageSecond, item, 1);
                                    loadTopicImage(item.getTopicImages().get(2).getTopicImgUrl(), viewHolder.threeImageThird, item, 2);
                                    break;
                                case 4:
                                    viewHolder.fourImageRow.setVisibility(View.VISIBLE);
                                    loadTopicImage(item.getTopicImages().get(0).getTopicImgUrl(), viewHolder.fourImageFirst, item, 0);
                                    loadTopicImage(item.getTopicImages().get(1).getTopicImgUrl(), viewHolder.fourImageSecond, item, 1);
                                    loadTopicImage(item.getTopicImages().get(2).getTopicImgUrl(), viewHolder.fourImageThird, item, 2);
                                    loadTopicImage(item.getTopicImages().get(3).getTopicImgUrl(), viewHolder.fourImageFourth, item, 3);
                                    break;
                                case 5:
                                    viewHolder.fiveImageRow.setVisibility(View.VISIBLE);
                                    loadTopicImage(item.getTopicImages().get(0).getTopicImgUrl(), viewHolder.fiveImageFirst, item, 0);
                                    loadTopicImage(item.getTopicImages().get(1).getTopicImgUrl(), viewHolder.fiveImageSecond, item, 1);
                                    loadTopicImage(item.getTopicImages().get(2).getTopicImgUrl(), viewHolder.fiveImageThird, item, 2);
                                    loadTopicImage(item.getTopicImages().get(3).getTopicImgUrl(), viewHolder.fiveImageFourth, item, 3);
                                    loadTopicImage(item.getTopicImages().get(4).getTopicImgUrl(), viewHolder.fiveImageFifth, item, 4);
                                    break;
                                // Counts 6 to 9 share one layout: six slots in the first row, and
                                // slots seven to nine in the overflow row. For example, 7 images
                                // fill all six slots and show the overflow row with only the
                                // seventh loaded; the eighth and ninth slots are INVISIBLE, so
                                // they keep their space and the seventh stays its normal width.
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                    viewHolder.nineImageRow.setVisibility(View.VISIBLE);
                                    viewHolder.moreImageRow.setVisibility(View.GONE);
                                    loadTopicImage(item.getTopicImages().get(0).getTopicImgUrl(), viewHolder.nineImageFirst, item, 0);
                                    loadTopicImage(item.getTopicImages().get(1).getTopicImgUrl(), viewHolder.nineImageSecond, item, 1);
                                    loadTopicImage(item.getTopicImages().get(2).getTopicImgUrl(), viewHolder.nineImageThird, item, 2);
                                    loadTopicImage(item.getTopicImages().get(3).getTopicImgUrl(), viewHolder.nineImageFourth, item, 3);
                                    loadTopicImage(item.getTopicImages().get(4).getTopicImgUrl(), viewHolder.nineImageFifth, item, 4);
                                    loadTopicImage(item.getTopicImages().get(5).getTopicImgUrl(), viewHolder.nineImageSixth, item, 5);
                                    // The overflow row appears only from seven images on. With
                                    // exactly six, it stays hidden as set just above.
                                    if(item.getTopicImages().size() >= 7){
                                        viewHolder.moreImageRow.setVisibility(View.VISIBLE);
                                        loadTopicImage(item.getTopicImages().get(6).getTopicImgUrl(), viewHolder.moreImageSeventh, item, 6);
                                    }
                                    viewHolder.moreImageEighth.setVisibility(item.getTopicImages().size() >= 8 ? View.VISIBLE : View.INVISIBLE);
                                    viewHolder.moreImageNinth.setVisibility(item.getTopicImages().size() >= 9 ? View.VISIBLE : View.INVISIBLE);
                                    if(item.getTopicImages().size() >= 8){
                                        loadTopicImage(item.getTopicImages().get(7).getTopicImgUrl(), viewHolder.moreImageEighth, item, 7);
                                    }
                                    if(item.getTopicImages().size() >= 9){
                                        loadTopicImage(item.getTopicImages().get(8).getTopicImgUrl(), viewHolder.moreImageNinth, item, 8);
                                    }
                                    break;
                                // More than nine images matches no case. All rows stay hidden,
                                // even though the image container itself was made visible.
                                default:
                            }
                        }
                    }catch (Exception e){
                        // If any image step fails, the whole image block is hidden rather than
                        // showing a partly filled grid.
                        viewHolder.imageContainer.setVisibility(View.GONE);
                        LogUtil.logError("加载图片错误: " + e);
                    }
                    // The audio container shows whenever an audio URL is present, even an empty
                    // one; only null hides it.
                    viewHolder.audioContainer.setVisibility(item.getAudioUrl() == null? View.GONE : View.VISIBLE);
                    try {
                        // A video thumbnail is loaded only when videoType is 1 and the URL is
                        // non-empty. The container is passed to the loader, and in every other
                        // case it is hidden here.
                        if(item.getVideoType() == 1 && item.getVideoUrl() != null &&  !item.getVideoUrl().isEmpty()){
                            // The tag keeps the relative video path, while the loader receives the
                            // full URL built from the base URL.
                            viewHolder.videoThumbView.setTag(item.getVideoUrl());
                            ImageLoader.loadVideoImage(context, baseUrlProvider.getHttpImage() + item.getVideoUrl(), viewHolder.videoThumbView, viewHolder.videoContainer, 20);
                        }else {
                            viewHolder.videoContainer.setVisibility(View.GONE);
                        }
                    }catch (Exception e){
                        viewHolder.videoContainer.setVisibility(View.GONE);
                        LogUtil.logError("加载视频数据出错了: " + e.getMessage());
                    }
                    break;
            }
            try {
                // The location icon is hidden only when there is no place name and the distance is
                // exactly 0. Either one alone keeps it visible.
                viewHolder.localIconView.setVisibility( item.getLocalName() == null && item.getDistance() == 0.0f?View.GONE: View.VISIBLE);
                viewHolder.localNameView.setText( item.getLocalName()!= null? item.getLocalName(): "");
            }catch (Exception e){
                viewHolder.localIconView.setVisibility(View.GONE);
                viewHolder.localNameView.setText("");
            }
            try {
                // A distance of exactly 0 clears the text here.
                viewHolder.distanceView.setVisibility(View.VISIBLE);
                // Distances above 1000 are shown in km, above 100 in hm, and otherwise in m, each
                // with two decimals. For example, 2500 gives "2.50km", 250 gives "2.50hm", exactly
                // 1000 gives "10.00hm", and 50 gives "50.00m".
                if(item.getDistance() != 0.0f){
                    String distance ="";
                    NumberFormat df = new DecimalFormat("0.00");
                    if(item.getDistance() > (1000f)){
                        double distanceValue = item.getDistance() / 1000.0;
                        distance = df.format(distanceValue) + "km";
                    }else if(item.getDistance() > (100f)){
                        double distanceValue = item.getDistance() / 100.0;
                        distance = df.format(distanceValue) + "hm";
                    }else {
                        distance = df.format(item.getDistance()) + "m";
                    }
                    viewHolder.distanceView.setText(distance);
                }else {
                    viewHolder.distanceView.setText("");
                }
            }catch (Exception e){
                // If formatting fails, the distance view is hidden instead of showing stale text
                // from a recycled row.
                viewHolder.distanceView.setVisibility(View.GONE);
            }
            try {
                // Only the string "1" counts as liked. A null or any other value shows the unliked
                // icon, and the catch shows the same unliked icon.
                int likeIcon = item.getIsLike() != null && item.getIsLike().equals("1") ? R.mipmap.like_s : R.mipmap.like_w;
                viewHolder.likeIconView.setImageDrawable(ContextCompat.getDrawable(context,likeIcon));
            }catch (Exception e){
                viewHolder.likeIconView.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.like_w));
            }
            try {
                // When the count object is null, all three counters keep whatever text they had
                // before. The view count is followed by a localized suffix string; the comment and
                // like counts are plain numbers.
                if(item.getTopicCount() != null){
                    viewHolder.viewCountView.setText(item.getTopicCount().getViewCount()+context.getString(R.string.population_size));
                    viewHolder.commentCountView.setText(String.valueOf(item.getTopicCount().getCommentCount()));
                    viewHolder.likeCountView.setText(String.valueOf(item.getTopicCount().getLikeCount()));
                }
            }catch (Exception e){
                LogUtil.logError("浏览数据错误："+e.getMessage());
            }
            // The share area opens the post ranking screen for this post's uid. The listener is
            // replaced on every bind, so a recycled row never opens the previous post.
            viewHolder.shareContainer.setOnClickListener(view -> openPostRanking(item, view));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.label.setText(context.getString(R.string.no_more_data));
        }
    }

    /**
     * Shared by every grid slot. It loads the full URL with a corner radius of 20, stores the
     * relative path as the view's tag, and makes a click open the preview at this image's index in
     * the post.
     */
    public final void loadTopicImage(String imgUrl, ImageView imageView, GetActiveSharedTopicListModel.ListBean item, int index) {
        ImageLoader.loadRoundedImageWithRadius(context, baseUrlProvider.getHttpImage() + imgUrl, imageView, 20);
        imageView.setTag(imgUrl);
        imageView.setOnClickListener(v -> onImageClick(item, index, v));
    }

    /**
     * Used only by the single-image layout, so the preview always starts at index 0. The clicked
     * view is not used.
     */
    private void openFirstImage(GetActiveSharedTopicListModel.ListBean item, View imageView) {
        openImagePreview(item, 0);
    }

    /**
     * Passes the grid slot's index on to the preview. For example, the third slot of a three-image
     * row opens at index 2.
     */
    private void onImageClick(GetActiveSharedTopicListModel.ListBean item, int index, View imageView) {
        openImagePreview(item, index);
    }

    /**
     * The viewer gets every image of the post, not just the tapped one, as full URLs in extras
     * "path0", "path1" and so on, plus the start index as a string extra named "position". For
     * example, 4 images tapped at the second give path0 to path3 and position "1".
     */
    public void openImagePreview(GetActiveSharedTopicListModel.ListBean item, int position) {
        Intent intent = new Intent(context, ImageActivity.class);
        for (int i = 0; i < item.getTopicImages().size(); i++) {
            intent.putExtra("path" + i, baseUrlProvider.getHttpImage() + item.getTopicImages().get(i).getTopicImgUrl());
        }
        intent.putExtra("position", String.valueOf(position));
        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        // The total counts the data rows plus the header and footer rows, so the footer exists
        // even when the list is empty. With no items and the defaults, the count is 1 and position
        // 0 is the footer.
        return headerCount + getDataCount() + footerCount;
    }

    public final int getDataCount() {
        return items.size();
    }

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder; the two
     * methods must agree on them.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    public final boolean isFooterPosition(int position) {
        // Every position at or after the last data row counts as footer while footerCount is
        // non-zero. With 3 items and no header, positions 3 and up are footer.
        return footerCount != 0 && position >= (getDataCount() + headerCount);
    }

    public final boolean isHeaderPosition(int position) {
        // With the default headerCount of 0, this is always false, so no position is typed as a
        // header.
        return headerCount != 0 && position < headerCount;
    }

    /**
     * The music id is sent as a string extra named "musicId". The clicked view is not used.
     */
    private void openRankingList(GetActiveSharedTopicListModel.ListBean item, View view) {
        Intent intent = new Intent(context, RankingListActivity.class);
        intent.putExtra("musicId", String.valueOf(item.getMusicId()));
        context.startActivity(intent);
    }
    /**
     * The post's uid is sent as a string extra named "uid". Any exception while starting the
     * screen is caught and logged, so the tap does nothing rather than crashing.
     */
    private void openPostRanking(GetActiveSharedTopicListModel.ListBean item, View view) {
        try {
            Intent intent = new Intent(context, PostRankingActivity01.class);
            intent.putExtra("uid", String.valueOf(item.getUid()));
           context.startActivity(intent);
        }catch (Exception e){
            LogUtil.logError("社区点击列表进入详情报错："+e.getMessage());
        }
    }
}
