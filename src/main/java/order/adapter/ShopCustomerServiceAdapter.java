/*
 * Shows the shop's customer-service sessions, one row per session, with avatar, name, last
 * message, time, unread badge and pinned state. Each row has three click targets. All three route
 * through dispatch, which reads the listener field and the row position at click time. Because of
 * that, listeners can be set before or after binding, and clicks on rows already removed are
 * dropped.
 */
package order.adapter;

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
import taldedor.qiui.com.bean.network.shopp.chat.GetUserSessionRecordsModel;

import java.util.List;

/**
 * 商城客服会话列表：每行对方头像、昵称、最后一条消息、时间、未读数和置顶状态（topFlag "1"）。
 * 点击行回调 itemClickListener（进入聊天），删除按钮回调 deleteClickListener，置顶按钮回调 topClickListener。
 */
public class ShopCustomerServiceAdapter extends RecyclerView.Adapter<ShopCustomerServiceAdapter.SessionViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<GetUserSessionRecordsModel.DataBean> sessions;
    /**
     * Despite its name, this holds the preferences that supply the avatar image base URL.
     */
    public final AppPreferences session;

    public OnItemClickListener itemClickListener = null;
    public OnItemClickListener deleteClickListener = null;
    public OnItemClickListener topClickListener = null;

    public ShopCustomerServiceAdapter(Context context, List<GetUserSessionRecordsModel.DataBean> sessions, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.sessions = sessions;
        this.session = session;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnDeleteClickListener(OnItemClickListener listener) {
        this.deleteClickListener = listener;
    }

    public void setOnTopClickListener(OnItemClickListener listener) {
        this.topClickListener = listener;
    }

    @NonNull
    @Override
    public SessionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SessionViewHolder(inflater.inflate(R.layout.item_shop_session_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SessionViewHolder holder, int position) {
        try {
            // The lookup is inside the try block, so a bad position is logged instead of thrown,
            // and the click handlers below are still attached.
            GetUserSessionRecordsModel.DataBean item = sessions.get(position);
            // The avatar path is appended directly to the image base URL from preferences.
            ImageLoader.loadImageNoClick(context, session.getHttpImage() + item.getAvatar(), holder.avatar);
            holder.nickname.setText(item.getNickName());
            holder.content.setText(item.getContent());
            // The time shows month, day, hour and minute, with no year.
            holder.time.setText(DateUtils2.formatTimestamp(item.getCreateTime(), "MM-dd HH:mm"));
            int unread = item.getUnReadCount();
            // The unread badge is hidden when the count is 0 or negative.
            holder.unreadCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
            // Counts above 99 are capped, e.g. 150 shows "99+" and 5 shows "5".
            holder.unreadCount.setText(unread > 99 ? "99+" : String.valueOf(unread));
            // Only the exact string "1" counts as pinned, so null, "0" or anything else shows the
            // row as unpinned.
            boolean pinned = "1".equals(item.getTopFlag());
            // The selected state lets state-based backgrounds on the row and the pin button show
            // that the session is pinned.
            holder.itemView.setSelected(pinned);
            holder.topButton.setSelected(pinned);
        } catch (Exception e) {
            LogUtil.logError("商城客服会话适配器 错误：" + e);
        }
        // These handlers are attached outside the try block, so they work even when filling the
        // row's data failed.
        holder.itemView.setOnClickListener(view -> dispatch(itemClickListener, view, holder));
        holder.deleteButton.setOnClickListener(view -> dispatch(deleteClickListener, view, holder));
        holder.topButton.setOnClickListener(view -> dispatch(topClickListener, view, holder));
    }

    /**
     * Delivers a click only when a listener is set and the row still has a position. For example,
     * a click on a row just removed yields NO_POSITION and is ignored.
     */
    private void dispatch(OnItemClickListener listener, View view, SessionViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * The delete and pin controls are TextViews. Their ids must exist in the session row layout.
     */
    public static class SessionViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname, content, time, unreadCount, deleteButton, topButton;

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
}
