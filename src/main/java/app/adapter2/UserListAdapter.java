/*
 * Shows one row per searched user, with a nickname, an add button and a remove button.
 * onBindViewHolder sets the nickname and makes it open the user's page, and it hides the add
 * button on the viewer's own entry. Both button clicks go to their listeners with the row's
 * position as read at click time. The list is final and not null-checked, so getItemCount needs a
 * non-null list.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.SearchUserModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.LogUtil;
import util.NavigationUtil;

/**
 * 添加好友页的用户列表：每行一个搜索到的用户，点昵称打开其主页；
 * “添加”按钮回调 addClickListener，“移除”按钮回调 removeClickListener（从列表中去掉该行）。
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.UserViewHolder> {
    public final LayoutInflater inflater;
    /**
     * The caller's list itself, read on each bind and count, so edits to it show once the adapter
     * is notified.
     */
    public final List<SearchUserModel.DataBean.ListBean> users;
    public final AppPreferences config;
    public final Context context;
    public OnItemClickListener addClickListener = null;
    public OnItemClickListener removeClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public UserListAdapter(Context context, List<SearchUserModel.DataBean.ListBean> users, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.users = users;
        this.config = config;
    }

    public void setOnAddClickListener(OnItemClickListener listener) {
        this.addClickListener = listener;
    }

    public void setOnRemoveClickListener(OnItemClickListener listener) {
        this.removeClickListener = listener;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(inflater.inflate(R.layout.item_add_friends, parent, false));
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        try {
            SearchUserModel.DataBean.ListBean user = users.get(position);
            holder.nickname.setText(user.getNickName());
            holder.nickname.setOnClickListener(view -> NavigationUtil.openPersonalCenter(context, user.getUserId()));
            // The user's own entry gets no add button.
            holder.addButton.setVisibility(String.valueOf(user.getUserId()).equals(config.getUserId()) ? View.GONE : View.VISIBLE);
            if (addClickListener != null) {
                // Here the clicked button itself is passed as the view, not the whole row.
                holder.addButton.setOnClickListener(view -> addClickListener.onItemClick(view, holder.getAdapterPosition()));
            }
            if (removeClickListener != null) {
                // Each listener is checked separately, so one button can lack a handler while the
                // other works.
                holder.removeButton.setOnClickListener(view -> removeClickListener.onItemClick(view, holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            LogUtil.logError("添加好友 用户列表适配器 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nickname;
        public View addButton;
        public View removeButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.nickname);
            addButton = itemView.findViewById(R.id.add);
            removeButton = itemView.findViewById(R.id.delete);
        }
    }
}
