/*
 * Binds gift-ranking entries into rows of item_gift_general_list, numbering them from firstRank so
 * the first row reads as fourth place. Each bind fills the rank and the exchange-total text, and,
 * when the entry carries a user, the avatar, nickname and VIP badge; rows without a user are
 * blanked so a recycled holder shows nothing from its previous entry. The holder looks up its
 * views once at creation, and any exception during a bind is caught and logged, so one bad entry
 * does not stop the list.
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
import taldedor.qiui.com.bean.network.vip.GiftOverallTopicRankModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

/**
 * 礼物总榜第四名起的列表：名次、头像、昵称、VIP 标识和兑换总数（前三名由页面顶部展示）。
 */
public class GiftRankAdapter extends RecyclerView.Adapter<GiftRankAdapter.RankViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Kept by reference: getItemCount reads its size on every call, so a caller that changes this
     * list must notify the adapter itself. Must not be null.
     */
    public final List<GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean> items;
    public final AppPreferences config;
    /** Rank of the first row: entries before it are shown elsewhere on the page. */
    public final int firstRank = 4;

    public GiftRankAdapter(Context context, List<GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean> items, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.config = config;
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankViewHolder(inflater.inflate(R.layout.item_gift_general_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        try {
            GiftOverallTopicRankModel.DataBean.RankInfoBean.ListBean item = items.get(position);
            // The position is offset by firstRank, so position 0 shows 4 and position 5 shows 9.
            holder.rankText.setText(String.valueOf(firstRank + position));
            // The total is appended straight after the label string with no separator.
            holder.scoreText.setText(context.getString(R.string.str_total_exchange_count) + item.getTotal());
            if (item.getSmallUser() != null) {
                // Avatar paths are relative to the image host.
                ImageLoader.loadClickableImage(context, config.getHttpImage() + item.getSmallUser().getAvatar(), holder.avatar, String.valueOf(item.getSmallUser().getUserId()));
                holder.nickname.setText(item.getSmallUser().getNickName());
                ImageLoader.showVipBadge(context, holder.vipBadge, String.valueOf(item.getSmallUser().getIsVip()), "1");
            } else {
                // Recycled holders still hold the last entry's avatar, click listener and name, so
                // each is cleared here; the badge call gets an empty flag instead of the user's.
                holder.avatar.setImageDrawable(null);
                holder.avatar.setOnClickListener(null);
                holder.nickname.setText("");
                ImageLoader.showVipBadge(context, holder.vipBadge, "", "1");
            }
        } catch (Exception e) {
            // Any exception in the bind lands here, including an out-of-range position; the row
            // then keeps whatever was set before the failure, and the message goes through
            // LogUtil.logError under tag "123".
            LogUtil.logError("礼物总榜适配器 错误：" + e);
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
        public TextView scoreText;

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.tv_rank);
            avatar = itemView.findViewById(R.id.avatar);
            nickname = itemView.findViewById(R.id.nickname);
            vipBadge = itemView.findViewById(R.id.vip_icon);
            scoreText = itemView.findViewById(R.id.score_text);
        }
    }
}
