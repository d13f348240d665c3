/*
 * Adapter for the products of one order in the order search results; each row shows image, name,
 * SKU, currency symbol, unit price and quantity. Every field is bound in its own try block, so a
 * bad value is logged and the rest of the row still shows. Row clicks go to a GoodsClickListener
 * with the row layout and the position, but only when a listener was set.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.order.SearchOrderByOrderNoModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

/**
 * 订单搜索结果中一个订单的商品列表（图片、名称、规格、单价、数量）。点击商品行回调 itemClickListener，带商品下标。
 */
public class SearchOrderProductAdapter extends RecyclerView.Adapter<SearchOrderProductAdapter.GoodsViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Held by reference; getItemCount reads its size directly, so it must not be null.
     */
    public final List<SearchOrderByOrderNoModel.DataBean.OrderInfoListBean> items;

    /**
     * Supplies the host that product image paths are put behind.
     */
    public final AppPreferences configProvider;

    public SearchOrderProductAdapter(Context context,
                             List<SearchOrderByOrderNoModel.DataBean.OrderInfoListBean> items,
                             AppPreferences configProvider) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.configProvider = configProvider;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_search_shopping_order_list, parent, false);
        return new GoodsViewHolder(itemView);
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        /**
         * The row's clickable container.
         */
        public LinearLayout rowLayout;
        public ImageView goodsImage;
        public TextView nameText;
        public TextView currencyText;
        public TextView priceText;
        public TextView quantityText;
        public TextView skuText;

        public GoodsViewHolder(View itemView) {
            super(itemView);

            rowLayout = itemView.findViewById(R.id.constraint);
            goodsImage = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.name);
            skuText = itemView.findViewById(R.id.sku);
            priceText = itemView.findViewById(R.id.price);
            quantityText = itemView.findViewById(R.id.quantity);
            currencyText = itemView.findViewById(R.id.currency);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        SearchOrderByOrderNoModel.DataBean.OrderInfoListBean orderInfoListBean = items.get(position);

        try {
            // Image paths are relative: host H and path p/2.jpg load H + p/2.jpg, drawn with
            // corner radius 20.
            String accelUrl = configProvider.getAccelerateUrl();
            String finalUrl = accelUrl + orderInfoListBean.getImage();
            ImageLoader.loadRoundedImageWithRadius(context, finalUrl, holder.goodsImage, 20);
        } catch (Exception e) {
            LogUtil.logError("Item 商品图片加载 错误：" + e);
        }
        try {
            String productName = orderInfoListBean.getProductName();
            holder.nameText.setText(productName);
        } catch (Exception e) {
            LogUtil.logError("Item 商品名称加载 错误：" + e);
        }
        try {
            String sku = orderInfoListBean.getSku();
            holder.skuText.setText(sku);
        } catch (Exception e) {
            LogUtil.logError("Item sku 错误：" + e);
        }
        try {
            String currencyCode = orderInfoListBean.getCurrencyCode();
            holder.currencyText.setText(CommonUtils.getCurrencySymbol(currencyCode));
        } catch (Exception e) {
            LogUtil.logError("订单适配器 货币种类 错误：" + e);
        }

        try {
            String price = orderInfoListBean.getPrice();
            holder.priceText.setText(CommonUtils.buildPriceString(price), TextView.BufferType.SPANNABLE);
        } catch (Exception e) {
            LogUtil.logError("Item 单价 错误：" + e);
        }
        try {
            // A pay count of 3 shows as x3.
            String quantity = "x" + orderInfoListBean.getPayNum();
            holder.quantityText.setText(quantity);
        } catch (Exception e) {
            LogUtil.logError("Item 购买数量 错误：" + e);
        }

        // The click listener is attached only when one is set at bind time, so rows bound before
        // setOnItemClickListener stay unclickable until they are bound again. The lambda keeps the
        // position this bind saw.
        if (itemClickListener != null) {
            holder.rowLayout.setOnClickListener(v -> {
                dispatchItemClick(holder, position, v);
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Null until setOnItemClickListener is called; onBindViewHolder tests it before wiring clicks.
     */
    public GoodsClickListener itemClickListener = null;

    private void dispatchItemClick(GoodsViewHolder holder, int position, View v) {
        // Reports the row layout as the clicked view, with the position captured at bind.
        itemClickListener.onItemClick(holder.rowLayout, position);
    }

    /**
     * Receives the row and the product's index in items.
     */
    public interface GoodsClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(GoodsClickListener listener) {
        this.itemClickListener = listener;
    }
}
