/*
 * Shows blocked users, one row per entry. Each row binds an avatar built from the preferences
 * image host plus the entry's avatar path, loaded together with the user id, plus the nickname and
 * two icons that CommonUtils derives from sex and attribute. A tap on the row's remove button
 * reports the row's current adapter position to the listener. setData swaps the list without
 * notifying, and getItemCount treats a null list as empty, so rows appear only after the caller
 * notifies.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.MyBlackList;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

/**
 * 黑名单列表：头像、昵称、性别/属性图标，以及移出黑名单按钮（点击回调 listener）。
 */
public class BlacklistAdapter extends RecyclerView.Adapter<BlacklistAdapter.BlacklistViewHolder> {

    public OnItemClickListener listener = null;

    public final LayoutInflater inflater;
    public final AppPreferences config;
    /**
     * Not final, because setData replaces it; the adapter keeps the caller's list reference rather
     * than a copy.
     */
    public List<MyBlackList.DataBean> items;
    public final Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BlacklistAdapter(Context context, List<MyBlackList.DataBean> items, AppPreferences config) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        this.items = items;
        this.config = config;
    }

    /** The caller notifies after this. */
    public void setData(List<MyBlackList.DataBean> items) {
        this.items = items;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BlacklistViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlacklistViewHolder(inflater.inflate(R.layout.item_blacklist, parent, false));
    }

    @Override
    public void onBindViewHolder(BlacklistViewHolder holder, int position) {
        try {
            MyBlackList.DataBean bean = items.get(position);
            ImageLoader.loadClickableImage(context, config.getHttpImage() + bean.getAvatar(), holder.avatar, String.valueOf(bean.getUserId()));
            holder.nickname.setText(bean.getNickName());
            holder.sex.setImageDrawable(CommonUtils.getLevelIcon(context, bean.getSex()));
            holder.attribute.setImageDrawable(CommonUtils.getCategoryIcon(context, bean.getAttribute()));
            // The remove listener is attached only if it was set before binding; rows bound
            // earlier get none until they are rebound.
            if (listener != null) {
                // The position is read at tap time, so after a removal and a notify the following
                // rows report their new indices.
                holder.removeButton.setOnClickListener(view -> listener.onItemClick(view, holder.getAdapterPosition()));
            }
        } catch (Exception e) {
            LogUtil.logError("黑名单适配器 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so setData(null) followed by a notify empties the screen.
        return items == null ? 0 : items.size();
    }

    public static class BlacklistViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatar;
        public TextView nickname;
        public ImageView sex;
        public ImageView attribute;
        public TextView removeButton;

        public BlacklistViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            sex = itemView.findViewById(R.id.gender_icon1);
            attribute = itemView.findViewById(R.id.attribute_icon1);
            removeButton = itemView.findViewById(R.id.delete_text);
        }
    }
}
