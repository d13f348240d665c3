/*
 * Shows a pre-order's product lines in a RecyclerView, with an optional footer row after the data.
 * getItemViewType sorts each position into header (1), item (2) or footer (3) from headerCount,
 * the list size and footerCount. onCreateViewHolder inflates a layout for types 2 and 3, and
 * onBindViewHolder fills item rows from the bean at the bound position. Each field is bound inside
 * its own try/catch, so a failure logs and leaves the other fields filled. Tapping a row opens
 * that product's detail screen by id.
 */
package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

public class PreOrderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public List<LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean.OrderInfoListBean> items;
    public final AppPreferences imageUrlProvider;
    /**
     * Header rows counted before the data; it stays 0 unless assigned directly, so
     * isHeaderPosition is false for every position.
     */
    public int headerCount = 0;
    /**
     * Footer rows counted after the data; at 0, isFooterPosition is always false and no footer row
     * is created.
     */
    public int footerCount = 0;
    public PreOrderAdapter2(Context context, List<LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean.OrderInfoListBean> items, AppPreferences imageUrlProvider){
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.imageUrlProvider = imageUrlProvider;
    }

    @Override
    public int getItemViewType(int position) {
        // The header test runs first, so a position matching both tests is a header. With
        // headerCount 0, footerCount 1 and 3 items, positions 0–2 give 2 and position 3 gives 3.
        if (isHeaderPosition(position)) {
            return 1;   //头部
        } else if (isFooterPosition(position)) {
            return 3;   //底部
        }
        return 2;       //正常
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof PreOrderItemHolder) {
            final LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean.OrderInfoListBean bean = items.get(i);
            try {
                // The image path from the bean is appended to the prefix from AppPreferences, and
                // the image is loaded with a corner radius of 20.
                String image = imageUrlProvider.getAccelerateUrl() + bean.getImage();
                ImageLoader.loadRoundedImageWithRadius(context, image, ((PreOrderItemHolder) viewHolder).productImage, 20);
            } catch (Exception e) {
                LogUtil.logError("预订单适配器列表 商品图片加载 错误："+e);
            }
            try {
                String productName = bean.getProductName();
                ((PreOrderItemHolder) viewHolder).productName.setText(productName);
            } catch (Exception e) {
                LogUtil.logError("预订单适配器列表 商品名称加载 错误："+e);
            }
            try {
                String currencyCode = bean.getCurrencyCode();
                ((PreOrderItemHolder) viewHolder).currency.setText(CommonUtils.getCurrencySymbol(currencyCode));
            } catch (Exception e) {
                LogUtil.logError("预订单适配器列表 价格类型加载 错误："+e);
            }
            try {
                // The SPANNABLE buffer type keeps the text from buildPriceString as spannable in
                // the TextView.
                String price = bean.getPrice();
                ((PreOrderItemHolder) viewHolder).price.setText(CommonUtils.buildPriceString(price), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("预订单适配器列表 商品名称加载 错误："+e);
            }
            try {
                // Turning the count into a String matters because TextView.setText(int) would read
                // the number as a resource id.
                String payNum = String.valueOf(bean.getPayNum());
                ((PreOrderItemHolder) viewHolder).quantity.setText(payNum);
            } catch (Exception e) {
                LogUtil.logError("预订单适配器列表 商品数量加载 错误："+e);
            }
            try {
                String sku = bean.getSku();
                ((PreOrderItemHolder) viewHolder).sku.setText(sku);
            } catch (Exception e) {
                LogUtil.logError("预订单适配器列表 商品sku加载 错误："+e);
            }
            //设置点击事件
            ((PreOrderItemHolder) viewHolder).container.setOnClickListener(v -> openProductDetail(bean, v));
        }  else if (viewHolder instanceof PreOrderFooterHolder) {
            ((PreOrderFooterHolder) viewHolder).footerText.setText(context.getString(2131953585));
        }
    }

    /**
     * 跳转到商品详情
     */
    private void openProductDetail(LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean.OrderInfoListBean bean, View v) {
        // The product id is passed as a string, and any failure in the lookup or the navigation is
        // logged instead of thrown.
        try {
            int id = bean.getProductId();
            NavigationUtil.openCommodityInfo(context,String.valueOf(id));
        } catch (Exception e) {
            LogUtil.logError("预订单适配器列表 跳转到商品详情 错误："+e);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only types 2 and 3 get a holder; any other type, including header type 1, falls through
        // to null.
        switch (i){
            case 2:
                return new PreOrderItemHolder(inflater.inflate(2131558895,viewGroup,false));
            case 3:
                return new PreOrderFooterHolder(inflater.inflate(2131558831,viewGroup,false));
            default:
                break;
        }
        return null;
    }

    /**
     * 获取内容元素的个数
     */ @Override
    public int getItemCount() {
        // Example: 0 headers, 5 items and 1 footer give 6 rows.
        return headerCount + getDataSize() + footerCount;
    }

    /**
     * 获取里面的数据
     */
    public final int getDataSize() {
        return items.size();
    }

    /**
     * 判断是底部View
     */
    public final boolean isFooterPosition(int position) {
        // With 0 headers and 5 items, positions 5 and later are footer positions when footerCount
        // is non-zero.
        return footerCount != 0 && (position >= (headerCount + getDataSize()));
    }

    /**
     * 判断是头部View
     */
    public final boolean isHeaderPosition(int position) {

        return headerCount != 0 && (position < headerCount);
    }

    /**
     * Finds the row's child views once, when the holder is created, so each bind reuses them
     * without searching again.
     */
    public static class PreOrderItemHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public ImageView productImage;
        public TextView productName, price, quantity, sku, currency;

        public PreOrderItemHolder(View view) {
            super(view);
            container = view.findViewById(R.id.constraint);
            productImage = view.findViewById(2131363036);
            productName = view.findViewById(R.id.name);
            price = view.findViewById(2131363673);
            quantity = view.findViewById(2131363523);
            sku = view.findViewById(R.id.sku);
            currency = view.findViewById(R.id.currency);
        }
    }

    public static class PreOrderFooterHolder extends RecyclerView.ViewHolder{
        public TextView footerText;
        public PreOrderFooterHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.footerText);
        }
    }
}
