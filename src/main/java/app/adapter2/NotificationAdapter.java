/*
 * Shows one row per notification with its title and content, reading rows from a list that setData
 * can swap out. getItemCount treats a null list as empty, so nothing is bound until a list is
 * present. A long press on a row reaches longClickListener with the row's position as read at
 * press time.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetAllNotificationModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.LogUtil;

/**
 * 系统通知列表：每条通知一行，长按回调 longClickListener（其返回值决定是否消费长按）。
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Held by reference and not copied, so changes the caller makes to this list appear only once
     * rows are rebound.
     */
    public List<GetAllNotificationModel.DataBean> notifications;
    public final AppPreferences config;
    public final Context context;
    public OnItemLongClickListener longClickListener = null;

    public interface OnItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public NotificationAdapter(Context context, List<GetAllNotificationModel.DataBean> notifications, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.notifications = notifications;
        this.config = config;
    }

    /** The caller notifies after this. */
    public void setData(List<GetAllNotificationModel.DataBean> notifications) {
        this.notifications = notifications;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.longClickListener = listener;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(inflater.inflate(R.layout.item_system_news01, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        try {
            // Out-of-range positions or null entries throw here; the catch logs them and leaves
            // the row's views unchanged.
            GetAllNotificationModel.DataBean notification = notifications.get(position);
            holder.title.setText(notification.getTitle());
            holder.content.setText(notification.getContent());
            if (longClickListener != null) {
                // The listener's return value is handed back to Android, so true consumes the long
                // press and false lets it go on to other handlers.
                holder.itemView.setOnLongClickListener(view -> longClickListener.onItemLongClick(view, holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            LogUtil.logError("系统通知适配器 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return notifications == null ? 0 : notifications.size();
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            content = itemView.findViewById(R.id.content_text);
        }
    }
}
