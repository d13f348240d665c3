/*
 * Backs a RecyclerView of game ranking entries followed by one footer row. Each entry row shows
 * its 1-based place, two avatars loaded from the image base URL plus each user detail's avatar
 * path, the nickname and the score. Tapping a row opens the personal center of that entry's user.
 * replaceItems swaps the whole list in place and rebinds, and errors while showing a row or
 * opening a profile are logged, not thrown.
 */
package app.music.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.strikepad.QueryGameRankingModel;

import taldedor.qiui.com.R;

import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import app.config.AppPreferences;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference: replaceItems clears and refills it in place, so the list the caller
     * passed in sees the change.
     */
    public final List<QueryGameRankingModel.DataBean> items;
    public final LayoutInflater inflater;
    public final AppPreferences urlProvider;
    public final Context context;

    public int headerCount = 0;
    public int footerCount = 1;

    public RankingAdapter(Context context, List<QueryGameRankingModel.DataBean> items, AppPreferences urlProvider) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.urlProvider = urlProvider;
    }

    /**
     * Any exception, including one from a null user detail, is caught and logged, so such a tap
     * only writes a log line.
     */
    private void openProfile(QueryGameRankingModel.DataBean item, View v) {
        try {
            String userId = String.valueOf(item.getUserDetail().getUserId());
            NavigationUtil.openPersonalCenter(context, userId);
        } catch (Exception e) {
            LogUtil.logError("排行榜适配器 跳转好友失败：" + e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (this.isHeader(position)) {
            viewType = 1;
        } else if (this.isFooter(position)) {
            viewType = 3;
        } else {
            viewType = 2;
        }
        return viewType;
    }



/**
 * If newItems is this adapter's own list, clear empties it first and the result is empty.
 */
public void replaceItems(List<QueryGameRankingModel.DataBean> newItems) {
    this.items.clear();
    this.items.addAll(newItems);
    this.notifyDataSetChanged();
}

@Override
public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // position indexes items directly; headerCount is 0, so no offset is needed.
    if (holder instanceof RankingItemViewHolder) {
        QueryGameRankingModel.DataBean item = this.items.get(position);

        // The rank shown is 1-based: row 0 displays "1". A null user detail clears the avatar and
        // the nickname, a null other user detail the other avatar; the score is still shown.
        try {
            ((RankingItemViewHolder) holder).rank.setText(String.valueOf(position + 1));
            if (item.getUserDetail() != null) {
                ImageLoader.loadImageNoClick(this.context, this.urlProvider.getHttpImage() + item.getUserDetail().getAvatar(), ((RankingItemViewHolder) holder).avatar);
            } else {
                ((RankingItemViewHolder) holder).avatar.setImageDrawable(null);
            }
            if (item.getOtherUserDetail() != null) {
                ImageLoader.loadImageNoClick(this.context, this.urlProvider.getHttpImage() + item.getOtherUserDetail().getAvatar(), ((RankingItemViewHolder) holder).otherAvatar);
            } else {
                ((RankingItemViewHolder) holder).otherAvatar.setImageDrawable(null);
            }


            ((RankingItemViewHolder) holder).nickName.setText(item.getUserDetail() != null ? item.getUserDetail().getNickName() : "");
            ((RankingItemViewHolder) holder).score.setText(String.valueOf(item.getScore()));
        } catch (Exception e) {
            // A failure partway leaves the remaining views of this row with whatever an earlier
            // bind put there; the click listener below is still set.
            LogUtil.logError("排行榜适配器 显示失败：" + e);
        }
        ((RankingItemViewHolder) holder).root.setOnClickListener(v -> {
            openProfile(item, v);
        });


    } else if (holder instanceof RankingAdapter.RankingFooterViewHolder) {
        // The footer gets a fixed string and a text color from resources, with no data bound.
        RankingAdapter.RankingFooterViewHolder viewHolder = (RankingAdapter.RankingFooterViewHolder) holder;
        viewHolder.label.setText(this.context.getString(2131953585));
        viewHolder.label.setTextColor(this.context.getResources().getColor(2131101091));
    }

}

@Override
public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    // Only type 2 gets an entry row; any other type gets the footer holder.
    if (viewType == 2) {
        View view = this.inflater.inflate(2131558899, parent, false);
        holder = new RankingItemViewHolder(view);
    } else {
        View footerView = this.inflater.inflate(2131558831, parent, false);
        holder = new RankingAdapter.RankingFooterViewHolder(footerView);
    }

    return holder;
}

public final int getDataCount() {
    return this.items.size();
}

public final boolean isFooter(int position) {
    // With 3 entries and one footer, position 3 is the footer, since 3 >= 3 + 0.
    return this.footerCount != 0 && position >= this.getDataCount() + this.headerCount;
}

public final boolean isHeader(int position) {
    return this.headerCount != 0 && position < this.headerCount;
}

@Override
public int getItemCount() {
    return this.headerCount + this.getDataCount() + this.footerCount;
}

/**
 * Setting 0 drops the footer from getItemCount; no notify is sent, so the change shows after the
 * next refresh.
 */
public void setFooterCount(int footerCount) {
    this.footerCount = footerCount;
}

public static class RankingFooterViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public RankingFooterViewHolder(View itemView) {
        super(itemView);
        this.label = (TextView) itemView.findViewById(2131362801);
    }
}

public static class RankingItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout root;
    public TextView rank;
    public ImageView avatar;

    public ImageView otherAvatar;

    public TextView nickName;
    public TextView score;

    public RankingItemViewHolder(View itemView) {
        super(itemView);

        this.root = (LinearLayout) itemView.findViewById(R.id.linear);
        this.rank = (TextView) itemView.findViewById(2131361872);
        this.avatar = (ImageView) itemView.findViewById(2131364165);
        this.otherAvatar = (ImageView) itemView.findViewById(2131364166);
        this.nickName = (TextView) itemView.findViewById(2131363349);
        this.score = (TextView) itemView.findViewById(2131362807);
    }
}
}
