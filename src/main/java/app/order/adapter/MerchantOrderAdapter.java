/*
 * Binds the merchant orders of one order detail. Each row shows a merchant's avatar, name and
 * buyer's remark, and holds a nested list of that merchant's products. onBindViewHolder gives
 * every row a new ProductAdapter over the merchant's product list, and the inner adapter reuses
 * the outer inflater, context and preferences. Image paths are joined to the accelerate URL from
 * the preferences, and a product row opens that product's detail screen.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.order.OrderDetailModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.List;

/**
 * 订单详情页的商户订单列表：每个商户一行（头像、名称、买家备注），行内列出该商户的商品
 * （图片、名称、规格、单价、数量），点商品打开商品详情。
 */
public class MerchantOrderAdapter extends RecyclerView.Adapter<MerchantOrderAdapter.MerchantHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * May be null; the count is then 0.
     */
    public final List<OrderDetailModel.DataBean.MerchantOrderListBean> items;
    /**
     * Used only for getAccelerateUrl, the prefix put before each image path.
     */
    public final AppPreferences imageUrlProvider;

    public MerchantOrderAdapter(Context context, List<OrderDetailModel.DataBean.MerchantOrderListBean> items, AppPreferences imageUrlProvider) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.imageUrlProvider = imageUrlProvider;
    }

    @Override
    public MerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MerchantHolder(inflater.inflate(R.layout.item_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MerchantHolder holder, int position) {
        OrderDetailModel.DataBean.MerchantOrderListBean merchant = items.get(position);
        // Header and product list bind in separate try blocks, so a failure in one still lets the
        // other bind.
        try {
            // The merchant's avatar path is appended to the accelerate URL.
            ImageLoader.loadImage(context, imageUrlProvider.getAccelerateUrl() + merchant.getMerAvatar(), holder.merchantAvatar);
            holder.merchantName.setText(merchant.getMerName());
            String remark = merchant.getUserRemark();
            // A null or empty remark hides its view instead of leaving a blank line.
            holder.remark.setVisibility(remark == null || remark.isEmpty() ? View.GONE : View.VISIBLE);
            holder.remark.setText(remark);
        } catch (Exception e) {
            LogUtil.logError("订单详情 商户订单适配器 商户信息 错误：" + e);
        }
        try {
            // A new layout manager and adapter are set on every bind, so a recycled row never
            // keeps another merchant's products.
            holder.productList.setLayoutManager(new MyLinearLayoutManager(context));
            holder.productList.setAdapter(new ProductAdapter(merchant.getOrderInfoList()));
        } catch (Exception e) {
            LogUtil.logError("订单详情 商户订单适配器 商品列表 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class MerchantHolder extends RecyclerView.ViewHolder {
        public ImageView merchantAvatar;
        public TextView merchantName, remark;
        public RecyclerView productList;

        public MerchantHolder(View view) {
            super(view);
            merchantAvatar = view.findViewById(R.id.avatar);
            merchantName = view.findViewById(R.id.store_name);
            remark = view.findViewById(R.id.content_text);
            productList = view.findViewById(R.id.goodsList);
        }
    }

    /** The products of one merchant order. */
    public class ProductAdapter extends RecyclerView.Adapter<ProductHolder> {
        /**
         * May be null; the count is then 0.
         */
        public final List<OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean> products;

        /**
         * Non-static so it can use the outer adapter's inflater, context and preferences.
         */
        public ProductAdapter(List<OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean> products) {
            this.products = products;
        }

        @Override
        public ProductHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductHolder(inflater.inflate(R.layout.item_order_product, parent, false));
        }

        @Override
        public void onBindViewHolder(ProductHolder holder, int position) {
            OrderDetailModel.DataBean.MerchantOrderListBean.OrderInfoListBean bean = products.get(position);
            try {
                // Corners rounded with radius 20; the image path takes the same accelerate URL
                // prefix as the avatar.
                ImageLoader.loadRoundedImageWithRadius(context, imageUrlProvider.getAccelerateUrl() + bean.getImage(), holder.productImage, 20);
                holder.productName.setText(bean.getProductName());
                holder.sku.setText(bean.getSku());
                // The symbol comes from the product's currency code and sits beside the price
                // text.
                holder.currency.setText(CommonUtils.getCurrencySymbol(bean.getCurrencyCode()));
                holder.price.setText(bean.getPrice());
                // Quantity shows as "x" and the count: payNum 2 gives "x2".
                holder.quantity.setText("x" + bean.getPayNum());
                // The listener is set on each bind, so a recycled row opens the product it now
                // shows; the id goes as a string.
                holder.itemView.setOnClickListener(v -> NavigationUtil.openCommodityInfo(context, String.valueOf(bean.getProductId())));
            } catch (Exception e) {
                LogUtil.logError("订单详情 商户订单适配器 商品 错误：" + e);
            }
        }

        @Override
        public int getItemCount() {
            return products == null ? 0 : products.size();
        }
    }

    public static class ProductHolder extends RecyclerView.ViewHolder {
        public ImageView productImage;
        public TextView productName, sku, currency, price, quantity;

        public ProductHolder(View view) {
            super(view);
            productImage = view.findViewById(R.id.image);
            productName = view.findViewById(R.id.name);
            sku = view.findViewById(R.id.sku);
            currency = view.findViewById(R.id.currency);
            price = view.findViewById(R.id.tv_price);
            quantity = view.findViewById(R.id.count);
        }
    }
}
