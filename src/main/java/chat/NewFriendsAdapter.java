/*
 * Binds friend applications into rows of item_new_friends01 and routes four kinds of taps to
 * callers. Each bind fills the applicant's avatar, nickname, two icons and newest message, then
 * switches the row between the accept/refuse buttons and a status text according to the status.
 * All four taps go through dispatch, which reads the listener field and the holder's current
 * position when the tap happens; listeners may therefore be set before or after rows are bound,
 * and taps on rows being removed are dropped. setData swaps the whole list and redraws every row.
 */
package chat;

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
import taldedor.qiui.com.bean.network.ApplyFriendsByUserModel;

import java.util.List;

/**
 * 新朋友（好友申请）列表：申请人头像、昵称、性别/属性图标和最近一条申请留言。
 * status 0（待处理）的行显示“同意”“拒绝”按钮，其它行显示处理结果。
 * 点击行回调 itemClickListener，删除按钮回调 deleteClickListener。
 */
public class NewFriendsAdapter extends RecyclerView.Adapter<NewFriendsAdapter.ApplyViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Not final: setData replaces it. May be null, in which case the list shows no rows.
     */
    public List<ApplyFriendsByUserModel.DataBean> friends;
    public final AppPreferences session;

    public OnItemClickListener acceptClickListener = null;
    public OnItemClickListener refuseClickListener = null;
    public OnItemClickListener itemClickListener = null;
    public OnItemClickListener deleteClickListener = null;

    public NewFriendsAdapter(Context context, List<ApplyFriendsByUserModel.DataBean> friends, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.friends = friends;
        this.session = session;
    }

    /**
     * Replaces the reference, not the contents, and calls notifyDataSetChanged, so every visible
     * row is rebound.
     */
    public void setData(List<ApplyFriendsByUserModel.DataBean> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    public void setAcceptClickListener(OnItemClickListener listener) {
        this.acceptClickListener = listener;
    }

    public void setRefuseClickListener(OnItemClickListener listener) {
        this.refuseClickListener = listener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setDeleteClickListener(OnItemClickListener listener) {
        this.deleteClickListener = listener;
    }

    @NonNull
    @Override
    public ApplyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ApplyViewHolder(inflater.inflate(R.layout.item_new_friends01, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyViewHolder holder, int position) {
        try {
            ApplyFriendsByUserModel.DataBean bean = friends.get(position);
            ApplyFriendsByUserModel.DataBean.FriendInfoBean info = bean.getFriendInfo();
            if (info != null) {
                // The avatar path is appended to the host from session.getHttpImage(); the user id
                // goes to the loader unchanged.
                ImageLoader.loadClickableImage(context, session.getHttpImage() + info.getAvatar(), holder.avatar, info.getUserId());
                holder.nickname.setText(info.getNickName());
                // The sex value is turned into an icon by CommonUtils.getLevelIcon; the attribute
                // uses getCategoryIcon.
                holder.sex.setImageDrawable(CommonUtils.getLevelIcon(context, info.getSex()));
                holder.attribute.setImageDrawable(CommonUtils.getCategoryIcon(context, info.getAttribute()));
            }
            // The newest application message is the last one in the list.
            List<ApplyFriendsByUserModel.DataBean.ApplyUserMessageListBean> messages = bean.getApplyUserMessageList();
            // A null or empty message list gives an empty text, so no stale message stays on a
            // recycled row.
            holder.message.setText(messages != null && !messages.isEmpty() ? messages.get(messages.size() - 1).getContent() : "");

            // Status 0 means the application is still open: buttons shown, status text hidden; any
            // other value hides the buttons.
            boolean pending = bean.getStatus() == 0;
            holder.acceptButton.setVisibility(pending ? View.VISIBLE : View.GONE);
            holder.refuseButton.setVisibility(pending ? View.VISIBLE : View.GONE);
            holder.statusText.setVisibility(pending ? View.GONE : View.VISIBLE);
            // Status 1 shows the accepted text and every other value, including 0, sets the
            // rejected text; for 0 the view is hidden anyway.
            holder.statusText.setText(bean.getStatus() == 1 ? context.getString(R.string.status_accepted) : context.getString(R.string.status_rejected));
        } catch (Exception e) {
            LogUtil.logError("新朋友适配器 错误：" + e);
        }
        // Set outside the try so the buttons still work when filling the row threw. Each lambda
        // passes the field, not its value at bind time, so dispatch sees the listener current at
        // tap time.
        holder.acceptButton.setOnClickListener(view -> dispatch(acceptClickListener, view, holder));
        holder.refuseButton.setOnClickListener(view -> dispatch(refuseClickListener, view, holder));
        holder.itemView.setOnClickListener(view -> dispatch(itemClickListener, view, holder));
        holder.deleteButton.setOnClickListener(view -> dispatch(deleteClickListener, view, holder));
    }

    /**
     * Skips the call when no listener is set or the holder has no adapter position, e.g. while its
     * row is being removed.
     */
    private void dispatch(OnItemClickListener listener, View view, ApplyViewHolder holder) {
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return friends == null ? 0 : friends.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ApplyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public ImageView sex;
        public ImageView attribute;
        public TextView message;
        public TextView acceptButton;
        public TextView refuseButton;
        public TextView statusText;
        public TextView deleteButton;

        public ApplyViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            sex = itemView.findViewById(R.id.gender_icon1);
            attribute = itemView.findViewById(R.id.attribute_icon1);
            message = itemView.findViewById(R.id.content_text);
            acceptButton = itemView.findViewById(R.id.accept);
            refuseButton = itemView.findViewById(R.id.cancel);
            statusText = itemView.findViewById(R.id.tv_status);
            deleteButton = itemView.findViewById(R.id.delete_text);
        }
    }
}
