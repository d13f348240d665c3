/*
 * Lists the comments on the current user's posts: one row per comment, then a footer row that
 * shows the no-more-items string. Each row shows the commenter's avatar (loaded together with the
 * commenter's user id), their nickname and icons, and the comment text after a localized label.
 * Tapping the row opens the post detail screen for the comment's topic id. getItemViewType,
 * onCreateViewHolder and onBindViewHolder agree on the view types 2 for data and 3 for footer.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.BitmapUtils;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.bean.network.GetMyPostTopicCommentsBean;

import java.util.List;

public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps this reference, not a copy. getItemCount and each bind read its live size
     * and entries, so callers that change it must notify the adapter.
     */
    public final List<GetMyPostTopicCommentsBean.DataBean.ListBean> dataList;

    public final LayoutInflater inflater;
    public final AppPreferences appConfig;
    public final Context context;
    /**
     * Starts at 0. Binding reads dataList at the raw adapter position, so data rows line up with
     * entries only while this stays 0.
     */
    public int headerCount = 0;
    /**
     * One footer row by default. With 4 comments, getItemCount is 5 and position 4 is the footer.
     */
    public int footerCount=1;
    /**
     * Looks up the row's views once, when onCreateViewHolder inflates the comment layout, so each
     * bind reuses them.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView avatar;
        public ImageView country;
        public TextView nickname;
        public ImageView sex;
        public ImageView attribute;
        public ImageView sexOrientation;

        public TextView content;

        public CommentViewHolder(View itemView) {
            super(itemView);
            container=itemView.findViewById(R.id.container_linear_layout);
            avatar=itemView.findViewById(R.id.avatar_image_view);
            nickname=itemView.findViewById(R.id.nickname_text);
            content=itemView.findViewById(R.id.content_text);
            country=itemView.findViewById(R.id.country_image_view);

            sex=itemView.findViewById(R.id.sex_image_view);
            attribute=itemView.findViewById(R.id.attribute_image_view);
            sexOrientation=itemView.findViewById(R.id.sex_orientation_image_view);
        }
    }
    /**
     * Holder for the footer row; it is bound to the no-more-items string.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;
        public FooterViewHolder(View itemView) {
            super(itemView);
            text=itemView.findViewById(R.id.loading_text);
        }
    }

    /**
     * Creates the inflater from the given context once. The context is kept for icon lookups,
     * strings and starting the post detail activity.
     */
    public CommentListAdapter(Context context,@NonNull List<GetMyPostTopicCommentsBean.DataBean.ListBean> dataList, AppPreferences appConfig) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.appConfig=appConfig;
        this.context=context;
    }
    // 1: header, 2: data item, 3: footer
    @Override
    public int getItemViewType(int position) {
        // The header check runs first, then the footer check. With no header and 2 comments,
        // positions 0 and 1 return 2 and position 2 returns 3.
        if (isHeader(position)) {
            return 1;
        }
        if (isFooter(position)) {
            return 3;
        }
        return 2;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Rows are told apart by holder class; a footer holder only gets its text set.
        if (viewHolder instanceof CommentViewHolder) {
            GetMyPostTopicCommentsBean.DataBean.ListBean bean=dataList.get(position);
            // Avatar loading has its own try block. A null comment user or a bad path clears the
            // avatar and its click and is only logged, and the nickname, icons and content below
            // still get their own attempt.
            try {
                // The URL is the configured image base followed by the commenter's avatar path.
                // The commenter's id, as a string, is passed to loadClickableImage with it.
                String iconUrl =appConfig.getHttpImage()+ bean.getCommentSmallUser().getAvatar();
                String userUid=String.valueOf(bean.getCommentSmallUser().getUserId());
                ImageLoader.loadClickableImage(context, iconUrl, ((CommentViewHolder) viewHolder).avatar,userUid);
            } catch (Exception e) {
                ((CommentViewHolder) viewHolder).avatar.setImageDrawable(null);
                ((CommentViewHolder) viewHolder).avatar.setOnClickListener(null);
                LogUtil.logError("消息页面 评论的适配器 加载头像 错误："+e);
            }
            // One exception here, such as a null comment user, clears this row's views and is only
            // logged.
            try {
                ((CommentViewHolder) viewHolder).nickname.setText(bean.getCommentSmallUser().getNickName());
                // The content line is the localized content label, a full-width colon and the
                // comment text. By Java string concatenation, a null text shows as "null".
                BitmapUtils.setCollectionImage(context,bean.getCommentSmallUser().getCountry(),((CommentViewHolder) viewHolder).country);
                ((CommentViewHolder)viewHolder).sex.setImageDrawable(CommonUtils.getLevelIcon(context,bean.getCommentSmallUser().getSex()));
                ((CommentViewHolder)viewHolder).attribute.setImageDrawable(CommonUtils.getCategoryIcon(context,bean.getCommentSmallUser().getAttribute()));
                ((CommentViewHolder)viewHolder).sexOrientation.setImageDrawable(CommonUtils.getBadgeIcon(context,bean.getCommentSmallUser().getSexOrientation()));
                ((CommentViewHolder)viewHolder).content.setText(context.getString(R.string.content)+"："+bean.getCommentContentText());
            } catch (Exception e) {
                ((CommentViewHolder) viewHolder).nickname.setText("");
                ((CommentViewHolder) viewHolder).country.setImageDrawable(null);
                ((CommentViewHolder) viewHolder).sex.setImageDrawable(null);
                ((CommentViewHolder) viewHolder).attribute.setImageDrawable(null);
                ((CommentViewHolder) viewHolder).sexOrientation.setImageDrawable(null);
                ((CommentViewHolder) viewHolder).content.setText("");
                // Holders are recycled, so each view is reset before logging; otherwise a failed
                // row would keep the previous comment's data.
                LogUtil.logError("消息页面 评论的适配器 加载属性+内容 错误："+e);
            }
            ((CommentViewHolder)viewHolder).container.setOnClickListener(v->{
                // The position is captured when this row is bound and used for the topic lookup on
                // tap.
                openPostInfo(position,v);
            });
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder)viewHolder).text.setText(context.getString(R.string.list_no_more));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Case 2 inflates the comment row and 3 the footer layout. Type 1 and any other value
        // return null.
        switch (viewType) {
            case 1:
                return null;
            case 2:
                return new CommentViewHolder(inflater.inflate(R.layout.recycler_view_item_comment,viewGroup,false));
            case 3:
                return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer,viewGroup,false));
            default:
                return null;
        }
    }
    @Override
    public int getItemCount() {
        // With no comments and the default footer this is 1, so only the footer shows.
        return headerCount + getDataCount() + footerCount;
    }
    /**
     * Starts the post detail activity and passes the comment's topic id as a string under the key
     * "uid".
     */
    private void openPostInfo(int position,View v) {//页面跳转
        Intent intent = new Intent(context, PostInfoActivity01.class);
        intent.putExtra("uid", String.valueOf(dataList.get(position).getTopicId()));
        context.startActivity(intent);
    }
    public final int getDataCount() {
        return dataList.size();
    }
    public final boolean isHeader(int position) {
        // False for every position while headerCount is 0.
        return headerCount != 0 && position < headerCount;
    }
    public final boolean isFooter(int position) {
        // Every position at or past data count plus header count is footer. A footerCount of 0
        // makes this false everywhere.
        return footerCount != 0 && position >= getDataCount()+headerCount;
    }
    public void setFooterCount(int footerCount) {
        // Only stores the new count; the caller must notify the adapter so the row count is read
        // again.
        this.footerCount = footerCount;
    }
}
