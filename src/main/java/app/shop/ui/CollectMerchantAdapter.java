/*
 * Shows collected shops as name rows that open the shop when tapped, optionally followed by a
 * footer row with the "no more" text. footerCount, set by the caller, is added to the item count
 * and decides which positions past the list get the footer view type. setFooterCount does not
 * notify, so the caller must refresh the list after changing it.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import util.NavigationUtil;
import taldedor.qiui.com.bean.network.shopp.CollectMerchantListModel;

import java.util.List;

import app.config.AppPreferences;

/**
 * 我的收藏 店铺列表，分页；没有下一页时末尾显示“没有更多”Footer（setFooterCount(1)）。
 */
public class CollectMerchantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final List<CollectMerchantListModel.DataBean.ListBean> items;
    public final AppPreferences configProvider;
    /**
     * Added to getItemCount. 0 means the list ends at the last shop.
     */
    public int footerCount = 0;

    public CollectMerchantAdapter(Context context, List<CollectMerchantListModel.DataBean.ListBean> items, AppPreferences configProvider) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.configProvider = configProvider;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public final boolean isFooter(int position) {
        // Example: with 5 items and footerCount 1 the count is 6, and only position 5 is a footer.
        // With footerCount 0 every position is an item.
        return footerCount != 0 && position >= items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 is a shop row and 3 is the footer. onCreateViewHolder treats any type other than
        // 2 as the footer.
        return isFooter(position) ? 3 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 2) {
            return new MerchantViewHolder(inflater.inflate(R.layout.item_collect_shop_02, parent, false));
        }
        return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MerchantViewHolder) {
            CollectMerchantListModel.DataBean.ListBean bean = items.get(position);
            ((MerchantViewHolder) holder).name.setText(bean.getName());
            // bean is captured at bind, so the tap opens the shop that was bound to this row, by
            // its id.
            holder.itemView.setOnClickListener(view -> NavigationUtil.openShop(context, bean.getId(), 0));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + footerCount;
    }

    public static class MerchantViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public MerchantViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.loading_text);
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
