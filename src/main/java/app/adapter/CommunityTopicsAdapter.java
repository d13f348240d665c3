/*
 * Binds a list of community posts to RecyclerView rows and routes taps on them. For each row,
 * onBindViewHolder fills in the post time, a body text with clickable @-mention and link spans,
 * and one of two panels: a ranking card for type 1, or images, audio and video for types 0 and 2.
 * It also fills in the view, like and comment counts. Image taps open ImageActivity through
 * openImageViewer, the ranking card opens RankingListActivity, and audio, comment and share taps
 * go to listeners that are registered with the setters. Because those listeners are read during
 * binding, they must be set before the rows are bound. setLoadState changes loadState, which
 * decides whether the last row shows its load-more text.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import taldedor.qiui.com.activity.equipment.strikepad.RankingListActivity;
import taldedor.qiui.com.bean.network.AllCommunityTopicsModel;
import taldedor.qiui.com.view.control.smartview.ImageActivity;

import java.util.List;

import app.config.AppPreferences;
import app.media.VideoPlayUtil;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

/**
 * 个人中心
 * 发表的拍子适配器
 */

public class CommunityTopicsAdapter extends RecyclerView.Adapter<CommunityTopicsAdapter.TopicViewHolder> {

    /**
     * The caller's list, held by reference; getItemCount and every bind read it directly, so
     * changes to it show up only after a notify call.
     */
    public final List<AllCommunityTopicsModel.DataBean.ListBean> topics;
    public final LayoutInflater inflater;
    public final Context context;
    public final AppPreferences config;
    /**
     * All three listeners start as null, and binding attaches a click handler for them only when
     * they are non-null at that moment.
     */
    public OnItemClickListener shareListener = null;
    public OnItemClickListener commentListener = null;
    public OnItemClickListener audioListener = null;
    /**
     * 0 shows each row's top divider; any other value makes it INVISIBLE, so it still takes up
     * space.
     */
    public int mode;
    /**
     * Only the value 1 shows the load-more text, and only on the last row.
     */
    public int loadState = 0;

    public CommunityTopicsAdapter(Context context,List<AllCommunityTopicsModel.DataBean.ListBean> topics, AppPreferences config, int mode) {
        inflater = LayoutInflater.from(context);
        this.topics = topics;
        this.context = context;
        this.config= config;
        this.mode=mode;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, even though getItemViewType gives each position its
        // own type.
        View view = inflater.inflate(R.layout.item_dynamic_list_layout, parent, false);
        return new TopicViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        AllCommunityTopicsModel.DataBean.ListBean topic=topics.get(position);
        // A post without user details is left unbound, so the row keeps whatever its views already
        // held.
        if(topic.getUserDetail()==null){
            return;
        }
        //发布时间
        try {
            // If formatting the post time throws, the error is logged and the time text is left
            // unchanged.
            String time = CommonUtils.localizeDateUnit(context, topic.getPostTime());
            holder.timeText.setText(time);
        } catch (Exception e) {
            LogUtil.logError("个人动态 发布时间 显示错误：" + e);
        }

        //关于View隐藏和显示
        try {
            //是否显示[上拉加载更多]
            if (position == topics.size() - 1 && loadState==1) {
                holder.loadMoreText.setVisibility(View.VISIBLE);
            } else {
                holder.loadMoreText.setVisibility(View.GONE);
            }

            if(mode==0){
                holder.topDivider.setVisibility(View.VISIBLE);
            }else{
                holder.topDivider.setVisibility(View.INVISIBLE);
            }

        } catch (Exception e) {
            LogUtil.logError("个人动态 View显示错误：" + e);
        }

        //正文
        try {
            // Collapses every run of two or more newlines to one. Example: "a\n\n\nb" becomes
            // "a\nb"; the later patterns then find nothing.
            String content=topic.getTopicContent().replaceAll("\\n{2,}", "\n");
            content=content.replaceAll("\\n\\n\\n","\n");
            content=content.replaceAll("\\n\\n\\n\\n","\n");
            content=content.replaceAll("\\n\\n\\n\\n\\n","\n");

            SpannableString sp = null;
            // ClickableSpan callbacks fire only when the TextView has a link movement method, so
            // it is set before the spans are attached.
            holder.contentText.setMovementMethod(LinkMovementMethod.getInstance());
            // Link placeholders are replaced before the mention spans are set, so those spans
            // stay valid when the link spans are added to the same text.
            if(topic.getHyperlink() != null){
                // Each placeholder is numbered by its index in getHyperlink. For example, with
                // entry 0 having the link content "Guide", "see [[link_-0-Link]]" becomes "see
                // Guide".
                for (int i = 0; i < topic.getHyperlink().size(); i++) {
                    content = content.replace("[[link_-"+i+"-Link]]",topic.getHyperlink().get(i).getLinkContent());
                }
            }
            if(topic.getTopicAtUsers()!=null&&topic.getTopicAtUsers().size()>0){
                sp = new SpannableString(content);
                // The i-th entry of getTopicAtUsers is matched to the first place its @-name
                // occurs in the text; absent names are skipped.
                for (int i = 0; i < topic.getTopicAtUsers().size(); i++) {
                    String userString = "@" + topic.getTopicAtUsers().get(i).getNickname();
                    int start = content.indexOf(userString);
                    if (start >= 0) {
                        // The loop index is copied into its own local so the anonymous span can
                        // capture it.
                        int atUserIndex=i;
                        sp.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(Color.parseColor("#ff3c2a"));
                                ds.setUnderlineText(false);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                // The numeric user id is turned into a String by concatenating it
                                // with "".
                                NavigationUtil.openPersonalCenter(context,topic.getTopicAtUsers().get(atUserIndex).getAtUserId()+"");
                            }
                        }, start, start + userString.length(), 0);
                    }
                }
            }

            //获得拍子链接
            if(topic.getHyperlink() != null && topic.getHyperlink().size() > 0){
                // This repeats the placeholder replacement from the first pass, this time on text
                // that has already been replaced.
                for (int i = 0; i < topic.getHyperlink().size(); i++) {
                    content = content.toString().replace("[[link_-"+i+"-Link]]",topic.getHyperlink().get(i).getLinkContent());
                }
                // Built from the final text unless the mention spans above already made it.
                if (sp == null) sp = new SpannableString(content);

                // The link content must be found in the text before a span is added. The span's
                // start and end both come from CommonUtils.findMatchIndex called with the same
                // arguments, and the end adds the content length.
                for (int i = 0; i < topic.getHyperlink().size(); i++) {
                    String replaceString = topic.getHyperlink().get(i).getLinkContent();
                    if (content.toString().contains(replaceString)) {
                        int atLinkIndex=i;
                        sp.setSpan(new ClickableSpan() {
                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setColor(context.getResources().getColor(R.color.gray_900));
                                ds.setUnderlineText(true);
                            }

                            @Override
                            public void onClick(@NonNull View widget) {
                                // The index captured at bind time picks the address of the
                                // matching hyperlink entry.
                                NavigationUtil.openBrowser(context,topic.getHyperlink().get(atLinkIndex).getLinkAddress());
                            }
                        }, CommonUtils.findMatchIndex(content.toString(), replaceString, 1), CommonUtils.findMatchIndex(content.toString(), replaceString, 1) + replaceString.length(), 0);
                    }
                }
            }

            // When there are neither mentions nor links, plain text is set and no spans are
            // attached.
            holder.contentText.setText(sp==null?content:sp);
        } catch (Exception e) {
            // If anything above throws, the raw content is shown instead, with its placeholders
            // and blank lines unchanged.
            holder.contentText.setText(topic.getTopicContent());
            LogUtil.logError("数据错误："+e+"  位置："+position);
        }

        // 设置视图可见性
        switch (topic.getType()) {
            case 1:
                // 拍子分享
                holder.rankingLayout.setVisibility(View.VISIBLE);
                holder.videoLayout.setVisibility(View.GONE);
                holder.imagesLayout.setVisibility(View.GONE);
                holder.audioLayout.setVisibility(View.GONE);
                try {
                    holder.scoreText.setText(String.valueOf(topic.getScore()));
                    // 拍子分享
                    holder.rankingLayout.setOnClickListener(v -> openRankingList(topic,v));
                } catch (Exception e) {
                    LogUtil.logError("显示拍子的分享错误："+e);
                }
                break;
            case 0:
            case 2:
                // 文字 or 图片
                // 1. 设置图片
                if (topic.getTopicImages() != null && topic.getTopicImages().size() > 0) {
                    holder.imagesLayout.setVisibility(View.VISIBLE);
                    // The grid is filled only when there are at least two images, and only then is
                    // the single-image view hidden. Each slot's tag holds the relative image path.
                    if (topic.getTopicImages().size() > 1) {
                        // imageGrid has 9 slots: images past the ninth are not shown in the row.
                        for (int i = 0; i < topic.getTopicImages().size() && i < holder.imageGrid.length; i++) {
                            String url = config.getHttpImage() + topic.getTopicImages().get(i).getTopicImgUrl();
                            ImageLoader.loadImage(context, url, holder.imageGrid[i]);
                            holder.imageGrid[i].setTag(topic.getTopicImages().get(i).getTopicImgUrl());
                        }
                        holder.singleImage.setVisibility(View.GONE);
                    }
                    // The grid works as rows of three. INVISIBLE pads the last row to keep its
                    // spacing, and GONE removes rows that have no images. For example, with 4
                    // images, slots 0 to 3 are loaded, slots 4 and 5 are INVISIBLE, and slots 6 to
                    // 8 are GONE. With 9 or more images, default leaves all nine slots visible.
                    switch (topic.getTopicImages().size()) {
                        case 1:
                            String url=config.getHttpImage() + topic.getTopicImages().get(0).getTopicImgUrl();
                            ImageLoader.loadPostImage(context, url, holder.singleImage,1);
                            holder.singleImage.setTag(topic.getTopicImages().get(0).getTopicImgUrl());
                            holder.singleImage.setVisibility(View.VISIBLE);
                            holder.singleImage.setOnClickListener(v -> onFirstImageClick(topic,v));
                            // With a single image, only the single-image view is used, and all
                            // nine grid slots are removed.
                            hideImagesFrom(0, holder.imageGrid);
                            break;
                        case 2:
                            holder.imageGrid[2].setVisibility(View.INVISIBLE);
                            hideImagesFrom(3, holder.imageGrid);
                            break;
                        case 3:
                            hideImagesFrom(3, holder.imageGrid);
                            break;
                        case 4:
                            holder.imageGrid[4].setVisibility(View.INVISIBLE);
                            holder.imageGrid[5].setVisibility(View.INVISIBLE);
                            hideImagesFrom(6, holder.imageGrid);
                            break;
                        case 5:
                            holder.imageGrid[5].setVisibility(View.INVISIBLE);
                            hideImagesFrom(6, holder.imageGrid);
                            break;
                        case 6:
                            hideImagesFrom(6, holder.imageGrid);
                            break;
                        case 7:
                            holder.imageGrid[7].setVisibility(View.INVISIBLE);
                            holder.imageGrid[8].setVisibility(View.INVISIBLE);
                            break;
                        case 8:
                            holder.imageGrid[8].setVisibility(View.INVISIBLE);
                            break;
                        default:
                            break;
                    }
                }

                // 2. 设置音频
                if (topic.getAudioUrl() != null) {
                    holder.audioLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.audioLayout.setVisibility(View.GONE);
                }

                // 3. 设置视频
                try {
                    // A thumbnail is loaded into the video panel only for video type 1 with a
                    // non-empty URL; in any other case, or if loading throws, the panel is GONE.
                    if (topic.getVideoType() == 1 && topic.getVideoUrl() != null && topic.getVideoUrl().length() > 0) {
                        String url = config.getHttpImage() + topic.getVideoUrl();
                        ImageLoader.loadVideoImageInLayout(context, url, holder.videoThumb, holder.videoLayout);
                    } else {
                        holder.videoLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    holder.videoLayout.setVisibility(View.GONE);
                    LogUtil.logError("加载视频的这一条数据出错了");
                }
                break;
        }

        // 监听图片点击事件
        for (int i = 0; i < holder.imageGrid.length; i++) {
            int index=i;
            holder.imageGrid[i].setOnClickListener(v->onImageItemClick(topic,index,v));
        }

        //底部数据
        try {
            if(topic.getTopicCount()!=null){
                // The view count is joined with the localized "view" string. If the counts object
                // is null, the three count texts are left unchanged.
                String viewText=topic.getTopicCount().getViewCount() + context.getString(R.string.view);
                holder.viewCountText.setText(viewText);

                int commentCount=topic.getTopicCount().getCommentCount();
                holder.commentCountText.setText(String.valueOf(commentCount));

                int likeCount=topic.getTopicCount().getLikeCount();
                holder.likeCountText.setText(String.valueOf(likeCount));
            }
        } catch (Exception e) {
            LogUtil.logError("浏览数据错误："+e);
        }

        // 监听视频点击事件
        holder.videoLayout.setOnClickListener(v->onVideoClick(position,v));

        // 监听音频点击事件
        if (audioListener != null) {
            // The holder's own panel is passed to the listener, not the clicked view, together
            // with the bound position.
            holder.audioLayout.setOnClickListener(v->onAudioClick(holder,position,v));
        }

        // 监听评论点击事件
        if (commentListener != null) {
            holder.commentLayout.setOnClickListener(v->onCommentClick(holder,position,v));
        }

        // 监听分享点击事件
        if (shareListener != null) {
            holder.shareLayout.setOnClickListener(v->onShareClick(holder,position,v));
        }
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        /**
         * topDivider is a TextView that is used only for its visibility.
         */
        public TextView timeText, contentText,scoreText,loadMoreText,topDivider,viewCountText,likeCountText,commentCountText;
        public ImageView singleImage, videoThumb;
        /**
         * There are always nine slots, filled in order from image1 to image9; hideImagesFrom
         * depends on this length.
         */
        public ImageView[] imageGrid = new ImageView[9];
        public LinearLayout imagesLayout, audioLayout,rankingLayout,shareLayout,commentLayout;
        public RelativeLayout videoLayout;

        public TopicViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.time_text);
            contentText = itemView.findViewById(R.id.content_text);
            rankingLayout = itemView.findViewById(R.id.ll_ranking_list);
            shareLayout=itemView.findViewById(R.id.ll_share);
            commentLayout=itemView.findViewById(R.id.ll_comment);
            audioLayout = itemView.findViewById(R.id.audio_layout);
            videoLayout = itemView.findViewById(R.id.video_layout);
            videoThumb = itemView.findViewById(R.id.video_thumb);
            scoreText = itemView.findViewById(R.id.score_text);
            loadMoreText = itemView.findViewById(R.id.load_more_text);
            topDivider = itemView.findViewById(R.id.top_divider);

            imagesLayout = itemView.findViewById(R.id.images_layout);
            singleImage = itemView.findViewById(R.id.single_image);

            imageGrid[0] = itemView.findViewById(R.id.image1);
            imageGrid[1] = itemView.findViewById(R.id.image2);
            imageGrid[2] = itemView.findViewById(R.id.image3);
            imageGrid[3] = itemView.findViewById(R.id.image4);
            imageGrid[4] = itemView.findViewById(R.id.image5);
            imageGrid[5] = itemView.findViewById(R.id.image6);
            imageGrid[6] = itemView.findViewById(R.id.image7);
            imageGrid[7] = itemView.findViewById(R.id.image8);
            imageGrid[8] = itemView.findViewById(R.id.image9);

            viewCountText=itemView.findViewById(R.id.tv_topicViewCount);
            likeCountText=itemView.findViewById(R.id.tv_likeCount);
            commentCountText=itemView.findViewById(R.id.tv_commentCount);

        }
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position, so it follows the row's place in the list rather
        // than the post.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position returns its own view type, so RecyclerView pools holders per position and
        // does not reuse them between different positions.
        return position;
    }

    private void onFirstImageClick(AllCommunityTopicsModel.DataBean.ListBean postList,View v){
        openImageViewer(postList,0);
    }
    private void onImageItemClick(AllCommunityTopicsModel.DataBean.ListBean postList, int index,View v) {
        openImageViewer(postList,index);
    }

    /**
     * Passes every image of the post as full URLs in the extras "path0", "path1", and so on, and
     * passes the starting index as a String in "position". For example, a tap on grid slot 2 opens
     * the viewer at index 2.
     */
    public void openImageViewer(AllCommunityTopicsModel.DataBean.ListBean postList, int position) {
        Intent intent = new Intent(context, ImageActivity.class);
        for (int i = 0; i < postList.getTopicImages().size(); i++) {
            intent.putExtra("path" + i, config.getHttpImage() + postList.getTopicImages().get(i).getTopicImgUrl());
        }
        intent.putExtra("position", String.valueOf(position));
        context.startActivity(intent);
    }

    private void onVideoClick(int position,View v){
        // The video URL is built from the image host prefix plus the post's relative video path,
        // and playback is handed to VideoPlayUtil.
        VideoPlayUtil.jumpToBrowserVideo(context, config.getHttpImage()+topics.get(position).getVideoUrl());
    }
    private void onAudioClick(TopicViewHolder holder,int position,View v){
        audioListener.onItemClick(holder.audioLayout, position);
    }
    private void onCommentClick(TopicViewHolder holder,int position,View v){
        commentListener.onItemClick(holder.commentLayout, position);
    }
    private void onShareClick(TopicViewHolder holder,int position,View v){
        shareListener.onItemClick(holder.shareLayout, position);
    }
    private void openRankingList(AllCommunityTopicsModel.DataBean.ListBean postList,View v ){
        Intent intent = new Intent(context, RankingListActivity.class);
        // The music id is sent as a String extra, which RankingListActivity reads as "musicId".
        intent.putExtra("musicId",postList.getMusicId()+"");
        context.startActivity(intent);
    }

    public void hideImagesFrom(int start,ImageView[] imageGrid) {
        // The bound is fixed at 9 and does not come from the array length, so the array must hold
        // at least nine views. For example, start 6 hides slots 6, 7 and 8.
        for (int i = start; i < 9; i++) {
            imageGrid[i].setVisibility(View.GONE);
        }
    }

    public void setAudioListener(OnItemClickListener audioListener){
        this.audioListener=audioListener;
    }
    public void setShareListener(OnItemClickListener data){
        shareListener=data;
    }
    public void setCommentListener(OnItemClickListener data){
        commentListener=data;
    }

    /**
     * Rebinds the row at position minus one. For example, if the caller passes the list size 10,
     * item 9, the last row, is rebound, and it is the only row whose load-more text depends on
     * loadState.
     */
    public void setLoadState(int loadState,int position){
        this.loadState=loadState;
        notifyItemChanged(position-1);
    }
}
