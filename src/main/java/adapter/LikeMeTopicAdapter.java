/*
 * Lays out rows as header slots, then one row per liked topic, then footer slots, with view types
 * 1, 2 and 3 for the three regions. Only type 2 gets a topic holder; every other type, headers
 * included, gets the footer layout and is bound with the no-more text. Binding fills the user
 * fields only when a like user is present. Both listeners receive the data index, which is the
 * position minus headerCount. setFooterCount does not notify, so the caller must refresh the list
 * after changing it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetLikeMePostTopicsBean;

import java.util.List;

/**
 * 赞过我的帖子列表：每行显示点赞用户的头像、昵称、性别/属性图标和被赞帖子的内容，末尾可带“没有更多”Footer。
 * 点击行：secondaryClickListener（打开帖子详情）；长按行：primaryClickListener（操作弹窗）。
 */
public class LikeMeTopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<GetLikeMePostTopicsBean.DataBean.ListBean> items;
    public final AppPreferences session;

    public OnItemClickListener primaryClickListener = null;
    public OnItemClickListener secondaryClickListener = null;

    /**
     * Both counts are numbers of extra slots around the data in getItemCount; 0 headers, 10 items
     * and 1 footer give 11 rows, the last one a footer.
     */
    public int headerCount = 0;
    public int footerCount = 0;

    public LikeMeTopicAdapter(Context context, List<GetLikeMePostTopicsBean.DataBean.ListBean> items, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.session = session;
    }

    public final boolean isHeader(int position) {
        return headerCount != 0 && position < headerCount;
    }

    public final boolean isFooter(int position) {
        // Footer positions begin right after the last data row: with 1 header and 10 items,
        // positions 11 and up are footers.
        return footerCount != 0 && position >= getDataCount() + headerCount;
    }

    public final int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are tested first, so a position is never both header and footer when the counts
        // are set.
        if (isHeader(position)) {
            return 1;
        }
        if (isFooter(position)) {
            return 3;
        }
        return 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new TopicViewHolder(inflater.inflate(R.layout.item_poke_me, parent, false));
        }
        // Any view type other than 2 reaches this line, so header slots are inflated with the
        // footer layout as well.
        return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopicViewHolder) {
            TopicViewHolder itemHolder = (TopicViewHolder) holder;
            // Turns the adapter position back into an index into items; the lambdas below capture
            // this value at bind time.
            int dataIndex = position - headerCount;
            try {
                GetLikeMePostTopicsBean.DataBean.ListBean bean = items.get(dataIndex);
                GetLikeMePostTopicsBean.DataBean.ListBean.LikeUserBean user = bean.getLikeUser();
                if (user != null) {
                    ImageLoader.loadClickableImage(context, session.getHttpImage() + user.getAvatar(), itemHolder.avatar, String.valueOf(user.getUserId()));
                    itemHolder.nickname.setText(user.getNickName());
                    itemHolder.sex.setImageDrawable(CommonUtils.getLevelIcon(context, user.getSex()));
                    itemHolder.attribute.setImageDrawable(CommonUtils.getCategoryIcon(context, user.getAttribute()));
                }
                // Prefers the text form of the topic content and falls back to the raw content
                // only when the text form is null.
                itemHolder.content.setText(bean.getTopicContentText() != null ? bean.getTopicContentText() : bean.getTopicContent());
                // Listeners are attached only if they were set before this row was bound; setting
                // one later affects only rows bound after that.
                if (secondaryClickListener != null) {
                    itemHolder.itemView.setOnClickListener(view -> secondaryClickListener.onItemClick(view, dataIndex));
                }
                if (primaryClickListener != null) {
                    itemHolder.itemView.setOnLongClickListener(view -> {
                        primaryClickListener.onItemClick(view, dataIndex);
                        // Returning true consumes the long press, so the same gesture does not
                        // also fire the click listener.
                        return true;
                    });
                }
            } catch (Exception e) {
                LogUtil.logError("赞过我的帖子适配器 错误：" + e);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    @Override
    public int getItemCount() {
        // Headers, data and footers are summed, so a footer slot counts even when items is empty.
        return headerCount + getDataCount() + footerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public void setPrimaryClickListener(OnItemClickListener listener) {
        this.primaryClickListener = listener;
    }

    public void setSecondaryClickListener(OnItemClickListener listener) {
        this.secondaryClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class TopicViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public ImageView sex;
        public ImageView attribute;
        public TextView content;

        public TopicViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            sex = itemView.findViewById(R.id.gender_icon1);
            attribute = itemView.findViewById(R.id.attribute_icon1);
            content = itemView.findViewById(R.id.content_text);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.loading_text);
        }
    }
}
