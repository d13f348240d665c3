/*
 * Shows friends in a RecyclerView, one row per entry of the friends list, each inflated from
 * item_address_book. onBindViewHolder fills the avatar, nickname and two icons from the entry. It
 * also attaches whichever click and long-click listeners are set at that moment, and both report
 * the holder's current adapter position. setData swaps the list and redraws every row.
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
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.MainListModel;

import java.util.List;

/**
 * 消息页通讯录（好友列表）：每行头像、昵称、性别/属性图标；分组字母由列表的 ItemDecoration 画。
 * 点击行回调 itemClickListener（进入聊天），长按回调 itemLongClickListener（删除好友）。
 */
public class FriendListAdapter extends RecyclerView.Adapter<FriendListAdapter.FriendViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Kept as passed, without a null check: getItemCount calls size() on it, and onBindViewHolder
     * reads it by position.
     */
    public List<MainListModel.DataBean.FriendInfoBean> friends;
    public final AppPreferences session;

    public OnItemClickListener itemClickListener = null;
    public OnItemLongClickListener itemLongClickListener = null;

    public FriendListAdapter(Context context, List<MainListModel.DataBean.FriendInfoBean> friends, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.friends = friends;
        this.session = session;
    }

    public void setData(List<MainListModel.DataBean.FriendInfoBean> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @NonNull
    @Override
    public FriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendViewHolder(inflater.inflate(R.layout.item_address_book, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FriendViewHolder holder, int position) {
        try {
            MainListModel.DataBean.FriendInfoBean bean = friends.get(position);
            // The avatar URL is the image host from preferences followed by the entry's avatar
            // path; the user id is passed as a string.
            ImageLoader.loadClickableImage(context, session.getHttpImage() + bean.getAvatar(), holder.avatar, String.valueOf(bean.getUserId()));
            holder.nickname.setText(bean.getNickName());
            // The sex value picks its icon through CommonUtils.getLevelIcon, and the attribute
            // picks its icon through getCategoryIcon.
            holder.sex.setImageDrawable(CommonUtils.getLevelIcon(context, bean.getSex()));
            holder.attribute.setImageDrawable(CommonUtils.getCategoryIcon(context, bean.getAttribute()));
            if (itemClickListener != null) {
                // The position is read when the row is clicked, not when it is bound, so it stays
                // correct after rows move; a listener set after binding reaches only rows bound
                // later.
                holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, holder.getAdapterPosition()));
            }
            if (itemLongClickListener != null) {
                holder.itemView.setOnLongClickListener(view -> itemLongClickListener.onItemLongClick(view, holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            // Any exception while binding, such as a position past the end of the list, is logged,
            // and the row keeps what it showed before.
            LogUtil.logError("通讯录适配器 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        /**
         * The returned boolean is what onLongClick returns, so true consumes the long press.
         */
        boolean onItemLongClick(View view, int position);
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public ImageView sex;
        public ImageView attribute;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            sex = itemView.findViewById(R.id.gender_icon1);
            attribute = itemView.findViewById(R.id.attribute_icon1);
        }
    }
}
