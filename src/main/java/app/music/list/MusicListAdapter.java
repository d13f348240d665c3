/*
 * Backs a RecyclerView of music entries followed by one footer row. getItemCount adds headerCount
 * and footerCount around the item count, and getItemViewType maps each position to header (1),
 * item (2) or footer (3). onCreateViewHolder inflates an item row or the footer from that type.
 * Item rows show a rounded cover loaded from the image base URL joined with the item's image path,
 * plus the name, the singer and the formatted duration. Tapping a row opens RankingListActivity
 * for that item's music id.
 */
package app.music.list;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.equipment.strikepad.RankingListActivity;
import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;

import taldedor.qiui.com.R;

import app.util.DateUtils2;
import app.util.ImageLoader;

import app.config.AppPreferences;

import java.util.List;

public class MusicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Supplies the image base URL that each item's cover path is appended to.
     */
    public final AppPreferences urlProvider;
    public final List<QueryAllMusicModel.DataBean.ListBean> items;
    public final LayoutInflater inflater;
    public final Context context;


    /**
     * Rows before the items; isHeader returns false for every position while this is 0.
     */
    public int headerCount = 0;
    /**
     * Rows after the items; the default 1 adds one footer row after the last item, and
     * setFooterCount(0) removes it from getItemCount.
     */
    public int footerCount = 1;

    public MusicListAdapter(Context context, List<QueryAllMusicModel.DataBean.ListBean> items, AppPreferences urlProvider) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.urlProvider = urlProvider;
    }

    /**
     * Sends the music id as a String extra under "musicId"; the clicked View is not used.
     */
    private void openRanking(QueryAllMusicModel.DataBean.ListBean item, View v) {
        Intent i = new Intent(this.context, RankingListActivity.class);
        i.putExtra("musicId", "" + item.getMusicId());
        this.context.startActivity(i);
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The bound position indexes items directly, which matches the adapter position while
        // headerCount is 0.
        if (holder instanceof MusicViewHolder) {
            QueryAllMusicModel.DataBean.ListBean item = this.items.get(position);

            ImageLoader.loadRoundedPicture(this.context, this.urlProvider.getHttpImage() + item.getMusicImgUrl(), ((MusicViewHolder) holder).cover, 20);


            ((MusicViewHolder) holder).title.setText(item.getMusicName());

            ((MusicViewHolder) holder).singer.setText(item.getMusicSinger());

            ((MusicViewHolder) holder).duration.setText(DateUtils2.formatClock(item.getMusicTime()));

            ((MusicViewHolder) holder).root.setOnClickListener(v -> {
                openRanking(item, v);
            });

        } else if (holder instanceof MusicListAdapter.MusicListFooterViewHolder) {
            ((MusicListAdapter.MusicListFooterViewHolder) holder).label.setText(this.context.getString(2131953585));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Only type 2 gets an item row; every other type, including header type 1, gets a footer
        // holder.
        if (viewType == 2) {
            View view = this.inflater.inflate(2131558900, parent, false);
            holder = new MusicViewHolder(view);
        } else {
            View footerView = this.inflater.inflate(2131558831, parent, false);
            holder = new MusicListAdapter.MusicListFooterViewHolder(footerView);
        }

        return holder;
    }

    public final int getDataCount() {
        return this.items.size();
    }

    public final boolean isFooter(int position) {
        // Example: with 5 items, no header and one footer, positions 0 to 4 are items and 5 is the
        // footer, since 5 >= 5 + 0; a footerCount of 0 makes no position a footer.
        return this.footerCount != 0 && position >= this.getDataCount() + this.headerCount;
    }

    public final boolean isHeader(int position) {
        return this.headerCount != 0 && position < this.headerCount;
    }

    @Override
    public int getItemCount() {
        return this.headerCount + this.getDataCount() + this.footerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }


    public static class MusicListFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public MusicListFooterViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(2131362801);
        }
    }

    public static class MusicViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public ImageView cover;
        public TextView title;
        public TextView singer;
        public TextView duration;



        public MusicViewHolder(View itemView) {
            super(itemView);
            this.root = (LinearLayout) itemView.findViewById(R.id.linear);
            this.cover = (ImageView) itemView.findViewById(2131362885);
            this.title = (TextView) itemView.findViewById(2131363350);
            this.singer = (TextView) itemView.findViewById(2131363351);
            this.duration = (TextView) itemView.findViewById(R.id.time);


        }
    }

}
