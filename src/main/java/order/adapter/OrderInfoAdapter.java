/*
 * Binds the products of one order into rows that show image, name, sku, unit price and quantity,
 * and forwards row clicks to an optional listener. onBindViewHolder reads the item at the adapter
 * position and fills each field in its own try block, so a failure logs an error and leaves only
 * that field unset. The list passed to the constructor is kept as the same reference, so later
 * changes to it appear once the adapter is refreshed.
 */
package order.adapter;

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

import taldedor.qiui.com.bean.network.shopp.order.OrderListModel;

import taldedor.qiui.com.R;

import java.util.List;

/**
 * 订单关联商品列表Adapter
 **/
public class OrderInfoAdapter extends RecyclerView.Adapter<OrderInfoAdapter.ProductViewHolder> {

    public final List<OrderListModel.DataBean.ListBean.OrderInfoListBean> items; //订单商品列表
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Supplies the image host that onBindViewHolder puts in front of each product's image path.
     */
    public final AppPreferences settings;

    //点击监听
    public OnProductClickListener itemClickListener = null; //子项点击事件

    //商品点击事件
    public interface OnProductClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 构造方法
     */
    public OrderInfoAdapter(Context context, List<OrderListModel.DataBean.ListBean.OrderInfoListBean> items, AppPreferences settings) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_product , parent , false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder viewHolder, int position) {
        OrderListModel.DataBean.ListBean.OrderInfoListBean orderData = items.get(position);

        // 加载商品图片
        try {
            String host = settings.getAccelerateUrl();
            // The image path is appended to the host with no separator added, so the two strings
            // must already fit together; the image is drawn with corner radius 20.
            String imageUrl = host + orderData.getImage();
            ImageLoader.loadRoundedImageWithRadius(context, imageUrl, viewHolder.productImage, 20);
        } catch (Exception ex) {
            LogUtil.logError("Item 商品图片加载 错误：" + ex);
        }


        // 加载商品名称
        try {
            String productName = orderData.getProductName();
            viewHolder.productName.setText(productName);
        } catch (Exception ex) {
            LogUtil.logError("Item 商品名称加载 错误：" + ex);
        }


        // 加载sku
        try {
            String goodsNo = orderData.getSku();
            viewHolder.skuText.setText(goodsNo);
        } catch (Exception ex) {
            LogUtil.logError("Item sku 错误：" + ex);
        }


        // 加载商品单价
        try {
            String goodsPrice = orderData.getPrice();
            CharSequence priceString = CommonUtils.buildPriceString(goodsPrice);
            viewHolder.priceText.setText(priceString, TextView.BufferType.SPANNABLE);
        } catch (Exception ex) {
            LogUtil.logError("Item 单价 错误：" + ex);
        }

        // 加载商品购买数量
        try {
            // A pay number of 2 is shown as "x2".
            String numStr = "x" + orderData.getPayNum();
            viewHolder.quantityText.setText(numStr);
        } catch (Exception ex) {
            LogUtil.logError("Item 购买数量 错误：" + ex);
        }

        // 点击
        if (itemClickListener != null) {
            // Attached only if a listener was set before this row was bound, and the lambda
            // captures position at bind time, so the reported index is the one the row had when
            // last bound.
            viewHolder.container.setOnClickListener(view -> onItemClicked(viewHolder, position, view));
        }
    }

    private void onItemClicked(ProductViewHolder holder, int position, View v) {
        // Reports the row container as the clicked view rather than v.
        itemClickListener.onItemClick(holder.container, position);
    }

    /**
     * 点击
     **/
    public void setItemClickListener(OnProductClickListener itemClickListener) {
        // Affects only rows bound after this call.
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * ViewHolder
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView productImage;
        public TextView productName;
        public TextView skuText;
        public TextView priceText;
        public TextView quantityText;

        public ProductViewHolder(View itemView) {
            super(itemView);

            // Ids map as constraint to the container, text2 to the name, text4 to the sku, text1
            // to the price and number to the quantity.
            container = itemView.findViewById(R.id.constraint);
            productImage = itemView.findViewById(R.id.image);
            productName = itemView.findViewById(R.id.text2);
            skuText = itemView.findViewById(R.id.text4);
            priceText = itemView.findViewById(R.id.text1);
            quantityText = itemView.findViewById(R.id.number);
        }
    }
}
