/*
 * Lists recommended products from a product list response, each row showing a rounded image, name,
 * currency symbol and price text from the item_shop_gc layout. Each field is filled inside its own
 * try block, so a failure in one is logged and the others still bind. Tapping the row container
 * calls the listener with the container and the position captured at bind time.
 */
package shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.shopp.ProductListModel;

import taldedor.qiui.com.R;

import java.util.List;

public class ShopRecommendAdapter extends RecyclerView.Adapter<ShopRecommendAdapter.ShopRecommendViewHolder> {

    /**
     * Held by reference; adapter positions index it directly, and the item count is its size.
     */
    public final List<ProductListModel.DataBean.ListBean> items;
    public final Context context;
    public final LayoutInflater inflater;
    public final AppPreferences appConfig;
    public OnItemClickListener listener = null;

    public ShopRecommendAdapter(Context context, List<ProductListModel.DataBean.ListBean> items, AppPreferences appConfig) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.appConfig = appConfig;
    }

    @Override
    public ShopRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_shop_gc, parent, false);
        return new ShopRecommendViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ShopRecommendViewHolder viewH, final int position) {
        //加载图片
        try {
            // The full image URL joins the accelerate prefix and the entry's image path; a corner
            // radius of 10 goes to the loader.
            String imageUrl = appConfig.getAccelerateUrl() + items.get(position).getImage();
            ImageLoader.loadRoundedPicture(context, imageUrl, viewH.image, 10);
        } catch (Exception e) {
            LogUtil.logError("店铺推荐适配器 图片 错误：" + e);
        }

        //加载名称
        try {
            String name = items.get(position).getName();
            viewH.nameView.setText(name);
        } catch (Exception e) {
            LogUtil.logError("店铺推荐适配器 名称 错误：" + e);
        }

        //加载价格类型
        try {
            String currencyCode = items.get(position).getCurrencyCode();
            // CommonUtils maps the entry's currency code to the symbol that is shown.
            String currency = CommonUtils.getCurrencySymbol(currencyCode);
            viewH.currencyView.setText(currency);
        } catch (Exception e) {
            LogUtil.logError("店铺推荐适配器 价格类型 错误：" + e);
        }

        //加载价格
        try {
            String price = items.get(position).getPrice();
            // The price text is displayed exactly as the entry supplies it.
            viewH.priceView.setText(price);
        } catch (Exception e) {
            LogUtil.logError("店铺推荐适配器 价格 错误：" + e);
        }

        // Attached on every bind, even with no listener set; notifyItemClick calls the listener
        // directly, so it must be set before any tap.
        viewH.container.setOnClickListener((view) -> {
            notifyItemClick(viewH, position, view);
        });
    }

    private void notifyItemClick(ShopRecommendViewHolder viewH, int position, View view) {
        // Reports the container as the tapped view, whatever the view argument is.
        listener.onItemClick(viewH.container, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ShopRecommendViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView nameView;
        public TextView priceView;
        public TextView currencyView;
        public LinearLayout container;

        public ShopRecommendViewHolder(View itemView) {
            super(itemView);
            // Taps are taken on the view with id linear.
            container = itemView.findViewById(R.id.linear);
            image = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            currencyView = itemView.findViewById(R.id.currency);
        }
    }
}
