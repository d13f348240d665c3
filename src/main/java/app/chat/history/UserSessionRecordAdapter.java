/*
 * Lists conversations in a RecyclerView, with an optional footer after them. Positions 0 to
 * sessions.size()-1 are session rows of view type 2; while footerCount is non-zero, any position
 * past them is a footer of view type 3. Session rows show the avatar, name, last content, time,
 * unread badge and pin state, and their three click listeners report the holder's current adapter
 * position. The footer shows only the no-more text.
 */
package app.chat.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.Im_HuanXin.UserSessionRecordsModel01;

import java.util.List;

/**
 * 用户消息会话列表：每行一个会话（对方头像、昵称、最后一条内容、时间、未读数、置顶标记），
 * 末尾可带“没有更多”Footer。
 * primaryClickListener：点击行进入会话；secondaryClickListener：删除；tertiaryClickListener：置顶/取消置顶。
 */
public class UserSessionRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * The passed list is kept as given, and the adapter reads it on every count and bind.
     */
    public final List<UserSessionRecordsModel01.DataBean.ListBean> sessions;
    public final AppPreferences session;

    public OnItemClickListener primaryClickListener = null;
    public OnItemClickListener secondaryClickListener = null;
    public OnItemClickListener tertiaryClickListener = null;

    /**
     * Added to the session count in getItemCount; with footerCount 1 and 10 sessions, the adapter
     * shows 11 items, the last being the footer.
     */
    public int footerCount = 0;

    public UserSessionRecordAdapter(Context context, List<UserSessionRecordsModel01.DataBean.ListBean> sessions, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sessions = sessions;
        this.session = session;
    }

    public final boolean isFooter(int position) {
        // Example: 10 sessions with footerCount 1 make position 10 a footer; with footerCount 0,
        // no position is a footer.
        return footerCount != 0 && position >= sessions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 2 and 3 are the only types used; onCreateViewHolder builds a footer for any type other
        // than 2.
        return isFooter(position) ? 3 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new SessionViewHolder(inflater.inflate(R.layout.item_conversation, parent, false));
        }
        return new FooterViewHolder(inflater.inflate(R.layout.item_conversation_foot, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SessionViewHolder) {
            SessionViewHolder row = (SessionViewHolder) holder;
            try {
                UserSessionRecordsModel01.DataBean.ListBean item = sessions.get(position);
                ImageLoader.loadImageNoClick(context, session.getHttpImage() + item.getAvatar(), row.avatar);
                row.nickname.setText(item.getNickName());
                row.content.setText(item.getContent());
                // createTime is formatted as month-day and hours:minutes.
                row.time.setText(DateUtils2.formatTimestamp(item.getCreateTime(), "MM-dd HH:mm"));
                int unread = item.getUnReadCount();
                row.unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
                // The badge caps at 99+: 5 shows "5" and 120 shows "99+"; a count of zero or less
                // hides the badge, though its text is still set.
                row.unreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
                // "1" marks a pinned session; the pin button then offers to unpin.
                boolean pinned = "1".equals(item.getTopFlag());
                // Set on every bind, true or false, so a recycled row does not keep the pin state
                // of the session it showed before.
                row.itemView.setSelected(pinned);
                row.topButton.setSelected(pinned);

                if (primaryClickListener != null) {
                    // The position is read from the holder at click time; a listener set after a
                    // row is bound reaches that row only when it is bound again.
                    row.itemView.setOnClickListener(view -> primaryClickListener.onItemClick(view, holder.getAdapterPosition()));
                }
                if (secondaryClickListener != null) {
                    row.deleteButton.setOnClickListener(view -> secondaryClickListener.onItemClick(view, holder.getAdapterPosition()));
                }
                if (tertiaryClickListener != null) {
                    row.topButton.setOnClickListener(view -> tertiaryClickListener.onItemClick(view, holder.getAdapterPosition()));
                }
            } catch (Exception e) {
                // A failure while binding one row is logged and that row keeps its old content;
                // other rows still bind.
                LogUtil.logError("用户消息会话适配器 错误：" + e);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    @Override
    public int getItemCount() {
        // The count can include the footer; sessions.get is never called for footer positions
        // because they use the footer type.
        return sessions.size() + footerCount;
    }

    public void setFooterCount(int footerCount) {
        // Only stores the value; the RecyclerView sees the new item count once the caller notifies
        // the adapter.
        this.footerCount = footerCount;
    }

    public void setPrimaryClickListener(OnItemClickListener listener) {
        this.primaryClickListener = listener;
    }

    public void setSecondaryClickListener(OnItemClickListener listener) {
        this.secondaryClickListener = listener;
    }

    public void setTertiaryClickListener(OnItemClickListener listener) {
        this.tertiaryClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class SessionViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public TextView content;
        public TextView time;
        public TextView unreadCount;
        public TextView deleteButton;
        public TextView topButton;

        public SessionViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            content = itemView.findViewById(R.id.content_text);
            time = itemView.findViewById(R.id.time);
            unreadCount = itemView.findViewById(R.id.count_text);
            deleteButton = itemView.findViewById(R.id.delete_text);
            topButton = itemView.findViewById(R.id.top);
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
