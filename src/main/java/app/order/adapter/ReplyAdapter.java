/*
 * Adapter for a paged list of product reviews; each review row shows nickname, star rating,
 * comment, time and a horizontal strip of its pictures. When footerCount is 1, one extra row after
 * the last review shows the no-more text. View type 2 marks review rows and 3 the footer. The
 * items list is held by reference and never replaced, so new pages have to go into that same list
 * and the adapter must then be notified.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.ReplyListModel;
import taldedor.qiui.com.view.draw.RatingBar;

import java.util.ArrayList;
import java.util.List;

import shop.adapter.ReviewImageAdapter;

import app.config.AppPreferences;

/**
 * 商品评价（回复）列表，分页；没有下一页时末尾显示“没有更多”Footer（setFooterCount(1)）。
 */
public class ReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final List<ReplyListModel.DataBean.ListBean> items;
    public final AppPreferences configProvider;
    /**
     * Rows added after the reviews; isFooter treats every position from items.size() on as footer.
     */
    public int footerCount = 0;

    public ReplyAdapter(Context context, List<ReplyListModel.DataBean.ListBean> items, AppPreferences configProvider) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.configProvider = configProvider;
    }

    public void setFooterCount(int footerCount) {
        // Only stores the value: the adapter must be notified for the footer row to appear or go.
        this.footerCount = footerCount;
    }

    public final boolean isFooter(int position) {
        // With 10 reviews and footerCount 1 there are 11 rows and position 10 is the footer; with
        // footerCount 0 no position is.
        return footerCount != 0 && position >= items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? 3 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new ReplyViewHolder(inflater.inflate(R.layout.item_evaluate, parent, false));
        }
        // Any type other than 2 gets the footer layout.
        return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(R.string.list_no_more));
            return;
        }
        ReplyViewHolder row = (ReplyViewHolder) holder;
        ReplyListModel.DataBean.ListBean reply = items.get(position);
        row.nameText.setText(reply.getNickname());
        row.starBar.setSelectedNumber(reply.getStar());
        row.commentText.setText(reply.getComment());
        row.timeText.setText(reply.getCreateTime());
        // A null picture list becomes empty, which hides the strip. An adapter is still set, so a
        // recycled row drops the previous review's pictures.
        List<String> pics = reply.getPics() == null ? new ArrayList<>() : reply.getPics();
        row.picList.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        row.picList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row.picList.setAdapter(new ReviewImageAdapter(context, pics, configProvider, "1"));
    }

    @Override
    public int getItemCount() {
        return items.size() + footerCount;
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public RatingBar starBar;
        public TextView commentText;
        public TextView timeText;
        public RecyclerView picList;

        public ReplyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.name_text);
            starBar = itemView.findViewById(R.id.star_bar);
            commentText = itemView.findViewById(R.id.comment_text);
            timeText = itemView.findViewById(R.id.time_text);
            picList = itemView.findViewById(R.id.pic_list);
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
