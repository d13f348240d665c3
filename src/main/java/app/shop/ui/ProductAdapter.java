/*
 * Shows a shop's products as rows with a rounded image, name, currency symbol and price; tapping a
 * row opens the product detail. An optional "no more" footer can follow the last product.
 * setLoadMoreState sets footerCount, which is added to getItemCount and turns the positions past
 * the items into the footer view type. The adapter renders the list it holds by reference, in
 * order, so sorting and appending pages are the caller's job.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.MerchantProListModel;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

/**
 * 店铺商品列表（全部、销量、上新排序共用）：图片、名称、价格，分页，点击打开商品详情；setLoadMoreState(1) 显示“没有更多”。
 */
public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<MerchantProListModel.DataBean.ListBean> items;
    public final AppPreferences config;
    /**
     * Added to getItemCount. 0 means the list ends at the last product.
     */
    public int footerCount = 0;

    public ProductAdapter(Context context, List<MerchantProListModel.DataBean.ListBean> items, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.config = config;
    }

    /** 0 hides the "no more" footer, 1 shows it; the caller notifies. */
    public void setLoadMoreState(int footerCount) {
        this.footerCount = footerCount;
    }

    public final boolean isFooter(int position) {
        // Example: 10 products with footerCount 1 make 11 rows; position 10 is the footer and
        // positions 0 to 9 are products.
        return footerCount != 0 && position >= items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? 3 : 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 3 selects the footer layout. Any other type, in practice 2, gets a product row.
        if (viewType == 3) {
            return new FooterViewHolder(inflater.inflate(R.layout.recycler_view_footer, parent, false));
        }
        return new ProductViewHolder(inflater.inflate(R.layout.item_shop_all_products, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder row = (ProductViewHolder) holder;
            MerchantProListModel.DataBean.ListBean bean = items.get(position);
            // A failure in the image, name or price is logged and leaves the row partly filled.
            // The click listener below is set either way.
            try {
                // The image path is appended to the accelerate URL with no separator.
                ImageLoader.loadRoundedImageWithRadius(context, config.getAccelerateUrl() + bean.getImage(), row.image, 20);
                row.name.setText(bean.getName());
                row.currency.setText(CommonUtils.getCurrencySymbol(bean.getCurrencyCode()));
                row.price.setText(CommonUtils.buildPriceString(bean.getPrice()), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("店铺商品适配器 错误：" + e);
            }
            // Captures this row's bean, so the detail page opened is for the product bound here,
            // by its id.
            row.itemView.setOnClickListener(view -> NavigationUtil.openCommodityInfo(context, bean.getId()));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).text.setText(context.getString(R.string.list_no_more));
        }
    }

    @Override
    public int getItemCount() {
        return items.size() + footerCount;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, currency, price;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            currency = itemView.findViewById(R.id.currency);
            price = itemView.findViewById(R.id.price);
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
