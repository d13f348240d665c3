/*
 * Shows suggested search keywords in a RecyclerView, one row per list entry, each with a title and
 * a rank icon. onCreateViewHolder inflates the row and KeywordViewHolder finds its two views.
 * onBindViewHolder fills them by position and sends title taps to the listener given to
 * setOnItemClickListener.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.search.SearchKeywordModel;

import taldedor.qiui.com.R;

import androidx.core.content.ContextCompat;

import java.util.List;

import app.util.LogUtil;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Kept by reference, so later changes to the caller's list show up once the RecyclerView is
     * notified.
     */
    public final List<SearchKeywordModel.DataBean> keywords;

    public KeywordAdapter(Context context, List<SearchKeywordModel.DataBean> keywords) {
        inflater = LayoutInflater.from(context);
        this.keywords = keywords;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull KeywordViewHolder holder, int position) {
        // The first three positions each get their own drawable and a visible icon. Every other
        // row sets the icon INVISIBLE, so it keeps its space and the titles stay aligned; for
        // example, position 4 falls to default. Visibility is set in every branch because holders
        // are recycled and a reused row would otherwise keep its old icon.
        switch (position) {
            case 0:
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, 2131755514));
                holder.icon.setVisibility(View.VISIBLE);
                break;
            case 1:
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, 2131755605));
                holder.icon.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.icon.setImageDrawable(ContextCompat.getDrawable(context, 2131755606));
                holder.icon.setVisibility(View.VISIBLE);
                break;
            default:
                holder.icon.setVisibility(View.INVISIBLE);
                break;
        }
        // Only the title is clickable, and the listener gets the title view and the position bound
        // here.
        holder.title.setOnClickListener(v -> handleItemClick(holder, position, v));
        // A failing lookup, such as a position past the end of the list, is logged and leaves the
        // old text in place.
        try {
            String title = keywords.get(position).getTitle();
            holder.title.setText(title);
        } catch (Exception e) {
            LogUtil.logError("猜你想搜 适配器 错误：" + e);
        }
    }

    @NonNull
    @Override
    public KeywordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558907, parent, false);
        return new KeywordViewHolder(view);
    }

    private void handleItemClick(KeywordAdapter.KeywordViewHolder holder, int position, View view) {
        itemClickListener.onItemClick(holder.title, position);
    }

    /**
     * handleItemClick reads this at tap time, so a listener set after binding still receives taps.
     */
    public OnItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    public static class KeywordViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView icon;

        public KeywordViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            icon = itemView.findViewById(R.id.image);
        }
    }
}
