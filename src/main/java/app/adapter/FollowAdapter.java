/*
 * Shows a list of users followed by an optional footer row, counting footerCount extra positions
 * after the items. getItemViewType asks isFooterPosition whether a position lies past the items,
 * onCreateViewHolder picks the row or footer layout from that type, and onBindViewHolder fills a
 * user row or sets the footer text. Each user row's action button is shown when ownerId is null or
 * equals the stored user id, and its click goes to the listener with the row's current position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.PersonalListModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.LogUtil;
import util.NavigationUtil;

/**
 * 关注列表（分页）：每行一个用户，点击昵称打开其个人中心，行内按钮回调 listener；
 * 末尾 Footer 在没有下一页时显示“没有更多”（setFooterState(1)）。
 */
public class FollowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read at bind time; when it is null, the rows bound then get no action-button click handler.
     */
    public OnItemClickListener listener = null;

    private static final int TYPE_ITEM = 2;
    private static final int TYPE_FOOTER = 3;

    public final LayoutInflater inflater;
    public final AppPreferences config;
    public final List<PersonalListModel.DataBean.ListBean> items;
    public final Context context;
    /** Whose list this is; rows of the viewer's own list get the action button. */
    public final String ownerId;

    /**
     * Added straight to getItemCount, so 1 adds one footer row after the items; with 0 no position
     * counts as a footer.
     */
    public int footerCount = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public FollowAdapter(Context context, List<PersonalListModel.DataBean.ListBean> items, AppPreferences config, String ownerId) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.config = config;
        this.ownerId = ownerId;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** 0 hides the footer, 1 shows it. */
    public void setFooterState(int footerCount) {
        this.footerCount = footerCount;
    }

    public final boolean isFooterPosition(int position) {
        // With 10 items and footerCount 1, position 10 is the footer and 0 to 9 are users; with
        // footerCount 0 this is false everywhere.
        return footerCount != 0 && position >= items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new UserViewHolder(inflater.inflate(R.layout.item_follow, parent, false));
        }
        // Any type other than TYPE_ITEM gets the footer layout.
        return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UserViewHolder) {
            UserViewHolder userHolder = (UserViewHolder) holder;
            // An exception anywhere in this block is logged instead of thrown, and the views set
            // after the failing step keep what the recycled holder last showed.
            try {
                PersonalListModel.DataBean.ListBean bean = items.get(position);
                userHolder.nickname.setText(bean.getNickName());
                userHolder.nickname.setOnClickListener(view -> NavigationUtil.openPersonalCenter(context, bean.getUserId()));
                // Only the viewer's own list can be acted on.
                boolean own = ownerId == null || ownerId.equals(config.getUserId());
                userHolder.actionButton.setVisibility(own ? View.VISIBLE : View.GONE);
                if (listener != null) {
                    // The position is read when clicked, not captured at bind, so it follows
                    // inserts and removals; it is RecyclerView.NO_POSITION when the row has left
                    // the adapter.
                    userHolder.actionButton.setOnClickListener(view -> listener.onItemClick(userHolder.itemView, holder.getAdapterPosition()));
                }
            } catch (Exception e) {
                LogUtil.logError("FollowAdapter 错误：" + e);
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + footerCount;
    }

    public static class UserViewHolder extends RecyclerView.ViewHolder {
        public TextView nickname;
        public TextView actionButton;

        public UserViewHolder(View itemView) {
            super(itemView);
            nickname = itemView.findViewById(R.id.nickname);
            actionButton = itemView.findViewById(R.id.followText);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView text;

        public FooterViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.loading_text);
        }
    }
}
