/*
 * Adapter for the pre-order screen's merchant list. Each row shows one merchant's avatar, name,
 * product count, freight and subtotal, and nests a PreOrderAdapter2 list of that merchant's
 * products. The AppPreferences passed in supplies the image host, and both this adapter and the
 * nested one put it before relative image paths. Binding is split into three guarded groups, so a
 * failure in one is logged and the rest of the row still fills.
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

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.order.LoadPreOrderModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.List;

/**
 * 预下单页的商户列表：每个商户一行（头像、名称、商品件数、运费、商品小计），
 * 行内用 PreOrderAdapter2 列出该商户的商品。
 */
public class PreOrderAdapter extends RecyclerView.Adapter<PreOrderAdapter.MerchantHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public List<LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean> items;
    /**
     * Shared with each nested PreOrderAdapter2 built in onBindViewHolder.
     */
    public final AppPreferences imageUrlProvider;

    public PreOrderAdapter(Context context, List<LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean> items, AppPreferences imageUrlProvider) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.imageUrlProvider = imageUrlProvider;
    }

    /** Takes the server's merchant list and redraws. */
    public void updateData(List<LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean> items) {
        // The list is kept by reference, not copied; null is allowed and shows as an empty list.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public MerchantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MerchantHolder(inflater.inflate(R.layout.item_pre_order, parent, false));
    }

    @Override
    public void onBindViewHolder(MerchantHolder holder, int position) {
        LoadPreOrderModel.DataBean.OrderInfoVoBean.MerchantOrderVoListBean merchant = items.get(position);
        try {
            // The avatar path is relative: a host H and a path m/1.png load H + m/1.png, with no
            // separator added.
            ImageLoader.loadImage(context, imageUrlProvider.getAccelerateUrl() + merchant.getMerAvatar(), holder.merchantAvatar);
            holder.merchantName.setText(merchant.getMerName());
        } catch (Exception e) {
            LogUtil.logError("预订单适配器 商户信息 错误：" + e);
        }
        try {
            holder.productCount.setText(String.valueOf(merchant.getProTotalNum()));
            holder.freight.setText(merchant.getFreightFee());
            // A merchant's currency is taken from its first product. With a null or empty product
            // list the code is null, and that null goes to getCurrencySymbol.
            String currencyCode = merchant.getOrderInfoList() != null && !merchant.getOrderInfoList().isEmpty()
                    ? merchant.getOrderInfoList().get(0).getCurrencyCode() : null;
            holder.currency.setText(CommonUtils.getCurrencySymbol(currencyCode));
            holder.totalPrice.setText(merchant.getProTotalFee());
        } catch (Exception e) {
            LogUtil.logError("预订单适配器 商户小计 错误：" + e);
        }
        try {
            // Each bind builds a fresh layout manager and nested adapter, so a recycled row does
            // not keep the previous merchant's products.
            holder.productList.setLayoutManager(new MyLinearLayoutManager(context));
            holder.productList.setAdapter(new PreOrderAdapter2(context, merchant.getOrderInfoList(), imageUrlProvider));
        } catch (Exception e) {
            LogUtil.logError("预订单适配器 商品列表 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than failing.
        return items == null ? 0 : items.size();
    }

    public static class MerchantHolder extends RecyclerView.ViewHolder {
        public ImageView merchantAvatar;
        public TextView merchantName, productCount, freight, currency, totalPrice;
        public RecyclerView productList;

        public MerchantHolder(View view) {
            super(view);
            merchantAvatar = view.findViewById(R.id.avatar);
            merchantName = view.findViewById(R.id.store_name);
            productCount = view.findViewById(R.id.count_text);
            freight = view.findViewById(R.id.hard_cost);
            currency = view.findViewById(R.id.currency);
            totalPrice = view.findViewById(R.id.tv_price);
            productList = view.findViewById(R.id.goodsList);
        }
    }
}
