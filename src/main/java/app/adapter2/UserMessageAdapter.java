/*
 * Shows one row per user message, with a title, content and an avatar that opens the sender's
 * page. setData can replace the message list, and a null list counts as zero rows in getItemCount.
 * Bind errors are logged rather than thrown. A long press reports the row's position, read at
 * press time, to longClickListener, whose return value decides whether the press is consumed.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetUserMessagesBean;

import java.util.List;

import app.config.AppPreferences;
import app.util.LogUtil;
import util.NavigationUtil;

/**
 * 用户消息（互动通知）列表：每行一条消息，头像点开发送者主页；长按回调 longClickListener（隐藏该消息）。
 */
public class UserMessageAdapter extends RecyclerView.Adapter<UserMessageAdapter.MessageViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Not final, because setData swaps the reference; a null value is allowed.
     */
    public List<GetUserMessagesBean.DataBean> messages;
    public final AppPreferences config;
    public final Context context;
    public OnItemLongClickListener longClickListener = null;

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public UserMessageAdapter(Context context, List<GetUserMessagesBean.DataBean> messages, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.messages = messages;
        this.config = config;
    }

    /** The caller notifies after this. */
    public void setData(List<GetUserMessagesBean.DataBean> messages) {
        this.messages = messages;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MessageViewHolder(inflater.inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        try {
            // The avatar click below captures this message, so the click opens the sender bound
            // into this row even if the list later changes.
            GetUserMessagesBean.DataBean message = messages.get(position);
            // The sender's avatar opens the sender's page.
            holder.avatar.setOnClickListener(view -> NavigationUtil.openPersonalCenter(context, message.getUserId()));
            holder.title.setText(message.getTitle());
            holder.content.setText(message.getContent());
            if (longClickListener != null) {
                // Set only while a listener exists; a recycled row keeps any long-click handler it
                // got from an earlier bind.
                holder.itemView.setOnLongClickListener(view -> longClickListener.onItemLongClick(view, holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            LogUtil.logError("用户消息适配器 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never asked for a row.
        return messages == null ? 0 : messages.size();
    }

    public static class MessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView title;
        public TextView content;

        public MessageViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content_text);
        }
    }
}
