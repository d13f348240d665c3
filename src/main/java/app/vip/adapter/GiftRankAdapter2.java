/*
 * Binds one user's gift ranking into rows of item_gift_list, numbering them from 1. Each bind
 * fills the rank and, when the entry has a user, the avatar, nickname, VIP badge and crown level;
 * an entry without a user blanks those views so a recycled row shows nothing stale. Exceptions in
 * the bind are logged, and the row click is attached after the try block, so it is wired even when
 * filling the row failed. setOnItemClickListener has to be called before rows are bound, because
 * the click handler is attached only while a listener is present at bind time.
 */
package app.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.vip.GiftRankModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

/**
 * 某用户收到礼物的粉丝排行：名次、头像、昵称、VIP 标识和皇冠等级；点击行回调 itemClickListener（送礼物）。
 */
public class GiftRankAdapter2 extends RecyclerView.Adapter<GiftRankAdapter2.RankViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Kept by reference; getItemCount reads its size on each call, so changes need a notify from
     * the caller. Must not be null.
     */
    public final List<GiftRankModel.DataBean.RankListBean.ListBean> items;
    public final AppPreferences config;
    /** Rank of the first row: entries before it are shown elsewhere on the page. */
    public final int firstRank = 1;
    /**
     * Read at bind time: rows bound while this is null get no click handler until they are bound
     * again.
     */
    public OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GiftRankAdapter2(Context context, List<GiftRankModel.DataBean.RankListBean.ListBean> items, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.config = config;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(inflater.inflate(R.layout.item_gift_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        try {
            GiftRankModel.DataBean.RankListBean.ListBean item = items.get(position);
            // firstRank is 1 here, so position 0 shows 1 and position 9 shows 10.
            holder.rankText.setText(String.valueOf(firstRank + position));
            if (item.getSmallUser() != null) {
                // Avatar paths are relative to the image host.
                ImageLoader.loadClickableImage(context, config.getHttpImage() + item.getSmallUser().getAvatar(), holder.avatar, String.valueOf(item.getSmallUser().getUserId()));
                holder.nickname.setText(item.getSmallUser().getNickName());
                ImageLoader.showVipBadge(context, holder.vipBadge, String.valueOf(item.getSmallUser().getIsVip()), "1");
                // The gift rank number is shown as plain text via String.valueOf.
                holder.crownText.setText(String.valueOf(item.getSmallUser().getGiftRank()));
            } else {
                // Clears every view the user branch sets, including the crown text, so a recycled
                // holder does not keep the previous user's data.
                holder.avatar.setImageDrawable(null);
                holder.avatar.setOnClickListener(null);
                holder.nickname.setText("");
                ImageLoader.showVipBadge(context, holder.vipBadge, "", "1");
                holder.crownText.setText("");
            }
        } catch (Exception e) {
            // Logged under tag "123" through LogUtil; the row keeps whatever was set before the
            // exception.
            LogUtil.logError("粉丝礼物排行适配器 错误：" + e);
        }
        if (itemClickListener != null) {
            // The position is read from the holder when the click happens, not captured at bind,
            // so it follows later inserts and moves.
            holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public ImageView avatar;
        public TextView nickname;
        public ImageView vipBadge;
        public TextView crownText;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_rank);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            vipBadge = itemView.findViewById(R.id.vip_icon);
            crownText = itemView.findViewById(R.id.crown_level_text);
        }
    }
}
