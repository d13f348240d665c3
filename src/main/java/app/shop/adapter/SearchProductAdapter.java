/*
 * Shows one store's products as tiles in a nested RecyclerView, one tile per entry of the list
 * StoreSearchAdapter passes in. Each tile gets a rounded image built from the configured
 * accelerate URL, a currency symbol and the price string. Tapping a tile opens the product's
 * detail page, with its int id turned into a String for NavigationUtil.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ProductGridViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final AppPreferences config;
    /**
     * Kept by reference; getItemCount and binding both read this list directly.
     */
    public final List<SearchListModel.DataBean.ListBean.ProListBean> products;

    public SearchProductAdapter(Context context, List<SearchListModel.DataBean.ListBean.ProListBean> products, AppPreferences config) {
        inflater = LayoutInflater.from(context);
        this.products = products;
        this.context = context;
        this.config = config;
    }

    /**
     * Gets the bound item rather than a position, so a tap acts on the product shown at bind time.
     * Errors are logged.
     */
    private void onProductClick(SearchListModel.DataBean.ListBean.ProListBean item, View v) {
        try {
            int productId = item.getId();
            NavigationUtil.openCommodityInfo(context, String.valueOf(productId));
        } catch (Exception e) {
            LogUtil.logError("搜索 店铺的结果 里面的列表适配器 跳转到商品详情 错误：" + e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ProductGridViewHolder holder, int position) {
        // The item is read outside any try block. Each field below has its own try block, so one
        // failure is logged and the rest still bind.
        SearchListModel.DataBean.ListBean.ProListBean item = products.get(position);
        // 产品图片
        try {
            // The image URL is the accelerate prefix plus the item's path, drawn with corner
            // radius 20.
            String image = config.getAccelerateUrl() + item.getImage();
            ImageLoader.loadRoundedImageWithRadius(context, image, holder.image, 20);
        } catch (Exception e) {
            LogUtil.logError("搜索 店铺的结果 里面的列表适配器 商品图片加载 错误：" + e);
        }
        // 价格类型
        try {
            String currencyCode = item.getCurrencyCode();
            holder.currency.setText(CommonUtils.getCurrencySymbol(currencyCode));
        } catch (Exception e) {
            LogUtil.logError("搜索 店铺的结果 里面的列表适配器 价格类型 错误：" + e);
        }
        // 价格
        try {
            String price = item.getPrice();
            // The price string is set as it comes, without CommonUtils.buildPriceString as in
            // ProductListAdapter.
            holder.price.setText(price);
        } catch (Exception e) {
            LogUtil.logError("搜索 店铺的结果 里面的列表适配器 单价 错误：" + e);
        }
        holder.root.setOnClickListener(v -> onProductClick(item, v));
    }

    @NonNull
    @Override
    public ProductGridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558910, parent, false);
        return new ProductGridViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holder for one product tile; root is the click target set in onBindViewHolder.
     */
    public static class ProductGridViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root;
        public ImageView image;
        public TextView currency;
        public TextView price;

        public ProductGridViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.root);
            image = itemView.findViewById(R.id.image);
            currency = itemView.findViewById(R.id.currency);
            price = itemView.findViewById(R.id.price);
        }
    }
}
