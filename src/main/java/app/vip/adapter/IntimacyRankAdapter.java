/*
 * Renders an intimacy ranking: data rows with rank, avatar, badges, nickname and intimacy value,
 * plus optional title rows after the data. getItemViewType maps each position to type 1, 2 or 3
 * from leadingCount, trailingCount and the data size. onCreateViewHolder turns type 2 into
 * RankViewHolder and type 3 into TitleViewHolder, and onBindViewHolder dispatches on the holder
 * class. getItemCount adds the leading and trailing counts to the data size, so setTrailingCount
 * controls how many title rows follow the list.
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

import taldedor.qiui.com.bean.network.vip.GetDearListModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;
import androidx.core.content.ContextCompat;

/**
 * 亲密度排行榜适配器
 */
public class IntimacyRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    public List<GetDearListModel.DataBean.ListBean> items;
    public final Context context;
    public final AppPreferences config;

    /**
     * Read only by isHeaderPosition, isFooterPosition and getItemCount; no method here assigns it,
     * so it stays 0 unless a caller writes the public field.
     */
    public int leadingCount = 0; // 头部条目数
    /**
     * Number of type-3 title rows appended after the data, assigned through setTrailingCount.
     */
    public int trailingCount = 0; // 尾部条目数


    public IntimacyRankAdapter(Context context, List<GetDearListModel.DataBean.ListBean> items, AppPreferences config) {
        this.inflater = LayoutInflater.from(context);

        this.items = items;

        this.context = context;
        this.config = config;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 2 inflates the rank row and type 3 the title row, each with attachToRoot false
        // because RecyclerView adds the view itself.
        switch (viewType) {
            case 2: {
                View layoutView = inflater.inflate(2131558863, parent, false);
                viewHolder = new RankViewHolder(layoutView);
                break;
            }
            case 3: {
                View layoutView = inflater.inflate(2131558831, parent, false);
                viewHolder = new TitleViewHolder(layoutView);
                break;
            }
        }
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Data rows index items directly with the adapter position, and the rank shown is position
        // + 1.
        if (holder instanceof RankViewHolder) {
            GetDearListModel.DataBean.ListBean item = items.get(position);

            // Icon visibility and rank-text visibility are set on every bind, so a recycled row
            // always matches its new position. Positions 0 to 2 each get their own drawable;
            // position 4, for example, hides the icon and shows "5".
            try {
                ((RankViewHolder) holder).rankText.setText(String.valueOf(position + 1));
                ((RankViewHolder) holder).rankIcon.setVisibility((position + 1) > 3 ? View.GONE : View.VISIBLE);
                if (position == 0) {
                    ((RankViewHolder) holder).rankIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131755514));
                }
                if (position == 1) {
                    ((RankViewHolder) holder).rankIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131755515));
                }
                if (position == 2) {
                    ((RankViewHolder) holder).rankIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131755516));
                }
                // 前三名显示图标，其余显示数字排名
                ((RankViewHolder) holder).rankText.setVisibility((position + 1) > 3 ? View.VISIBLE : View.GONE);
            } catch (Exception e) {
                LogUtil.logError("亲密度适配器 排行加载 错误：" + e);
            }
            try {
                // The avatar URL is config.getHttpImage() with the user's avatar path appended as
                // is. The user id goes to ImageLoader.loadClickableImage along with the target
                // view.
                String avatarUrl = config.getHttpImage() + item.getSmallUser().getAvatar();
                String userId = String.valueOf(item.getSmallUser().getUserId());
                ImageLoader.loadClickableImage(context, avatarUrl, ((RankViewHolder) holder).avatarView, userId);
            } catch (Exception e) {
                LogUtil.logError("亲密度适配器 头像加载 错误：" + e);
            }
            try {
                // Both badges read the nested small user; if it is null, the exception is logged
                // here and the nickname and intimacy blocks below still run.
                ImageLoader.showVipBadge(context, ((RankViewHolder) holder).vipIcon, item.getSmallUser().getIsVip(), "1");
                String giftRank = String.valueOf(item.getSmallUser().getGiftRank());
                ImageLoader.showCrownBadge(context, ((RankViewHolder) holder).crownIcon, giftRank, ((RankViewHolder) holder).giftRankText, "1");
            } catch (Exception e) {
                LogUtil.logError("亲密度适配器 VIP图标+皇冠图标 错误：" + e);
            }

            try {
                String nickname = item.getSmallUser().getNickName();
                ((RankViewHolder) holder).nameText.setText(nickname);
            } catch (Exception e) {
                LogUtil.logError("亲密度适配器 昵称加载 错误：" + e);
            }

            try {
                String intimacyValue = String.valueOf(item.getIntimaciesValue());
                // The text is a string-resource label, a full-width colon and the value; a value
                // of 120 gives the label followed by "：120".
                String intimacyText = context.getString(2131952851) + "：" + intimacyValue;
                ((RankViewHolder) holder).intimacyText.setText(intimacyText);
            } catch (Exception e) {
                LogUtil.logError("亲密度适配器 亲密度加载 错误：" + e);
            }

        } else if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(context.getString(2131953585));
        }
    }

    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public ImageView rankIcon, avatarView, vipIcon, badgeView, crownIcon;
        // 排行图标 头像 vip图标 图标 皇冠图标
        public TextView nameText, rankText, levelText, giftRankText, intimacyText;
        // 昵称 排名 等级 皇冠等级 亲密度

        public RankViewHolder(@NonNull View itemView) {
            super(itemView);

            rankIcon = itemView.findViewById(R.id.image); // 排行图标
            avatarView = itemView.findViewById(2131362885); // 用户头像
            badgeView = itemView.findViewById(2131362836);

            nameText = itemView.findViewById(2131363397);  // 昵称
            levelText = itemView.findViewById(2131362510);  // 等级

            rankText = itemView.findViewById(2131363426); // 排名
            intimacyText = itemView.findViewById(2131362839);  // 亲密度

            crownIcon = itemView.findViewById(2131362481);  // 皇冠图标
            giftRankText = itemView.findViewById(2131362878); // 皇冠等级

            vipIcon = itemView.findViewById(2131364655); // VIP 图标
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(View view) {
            super(view);
            titleView = view.findViewById(2131362801);
        }
    }

    public final int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The header check comes first, then the footer check, otherwise type 2. For example,
        // leadingCount 0, five items and trailingCount 1 give type 2 for positions 0 to 4 and type
        // 3 for position 5, out of getItemCount 6.
        if (isHeaderPosition(position)) {
            return 1;
        } else if (isFooterPosition(position)) {
            return 3;
        }
        return 2;
    }

    /**
     * 是否为header位置
     *
     * @param position 位置
     * @return 是否在头部条目范围内
     */
    public final boolean isHeaderPosition(int position) {
        return leadingCount != 0 && position < leadingCount;
    }

    /**
     * 是否为footer位置
     *
     * @param position 位置
     * @return 是否在尾部条目范围内
     */
    public final boolean isFooterPosition(int position) {
        // Footer rows start right after the leading and data rows; with trailingCount 0, no
        // position counts as a footer.
        return trailingCount != 0 && position >= (getDataCount() + leadingCount);
    }


    /**
     * No notify call is made, so the new count shows only once the adapter is next refreshed.
     */
    public void setTrailingCount(int trailingCount) {
        this.trailingCount = trailingCount;
    }

    // 返回条目总数
    @Override
    public int getItemCount() {
        // Leading, data and trailing rows are summed in that order, which is the layout
        // getItemViewType assumes.
        return leadingCount + getDataCount() + trailingCount;
    }


}
