package app.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.SelectEvaluationBean;

import java.util.Collections;
import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

/**
 * 选择要评价（type "0"）或申请售后（type "1"）的订单商品：每行商品图片、名称、规格、单价、数量和一个按钮，
 * 按钮按 type 打开该商品的评价页或售后页。
 */
public class SelectEvaluationAdapter extends RecyclerView.Adapter<SelectEvaluationAdapter.GoodsViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final List<SelectEvaluationBean.DataBean> items;
    public final String orderNumber;
    public final String type;
    public final AppPreferences configProvider;

    public SelectEvaluationAdapter(Context context, List<SelectEvaluationBean.DataBean> items, String orderNumber, String type, AppPreferences configProvider) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.orderNumber = orderNumber;
        this.type = type;
        this.configProvider = configProvider;
    }

    @NonNull
    @Override
    public GoodsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.item_select_evaluation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GoodsViewHolder holder, int position) {
        SelectEvaluationBean.DataBean item = items.get(position);
        try {
            ImageLoader.loadRoundedImageWithRadius(context, configProvider.getAccelerateUrl() + item.getImage(), holder.goodsImage, 20);
            holder.nameText.setText(item.getProductName());
            holder.skuText.setText(item.getSku());
            holder.currencyText.setText(CommonUtils.getCurrencySymbol(item.getCurrencyCode()));
            holder.priceText.setText(CommonUtils.buildPriceString(item.getPrice()), TextView.BufferType.SPANNABLE);
            holder.quantityText.setText("x" + item.getPayNum());
        } catch (Exception e) {
            LogUtil.logError("选择评价商品适配器 错误：" + e);
        }
        if ("1".equals(type)) {
            holder.actionButton.setText(context.getString(R.string.after_sales));
        } else {
            holder.actionButton.setText(context.getString(R.string.evaluation_text));
        }
        holder.actionButton.setOnClickListener(v -> openNext(item));
    }

    /** Both screens are started for a result on the hosting activity. */
    private void openNext(SelectEvaluationBean.DataBean item) {
        if ("1".equals(type)) {
            NavigationUtil.openAfterSales(context, orderNumber, new Gson().toJson(Collections.singletonList(item)));
        } else {
            NavigationUtil.openCommodityEvaluation(context, orderNumber, item.getId());
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        public ImageView goodsImage;
        public TextView nameText, skuText, currencyText, priceText, quantityText, actionButton;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            goodsImage = itemView.findViewById(R.id.image);
            nameText = itemView.findViewById(R.id.name);
            skuText = itemView.findViewById(R.id.sku);
            currencyText = itemView.findViewById(R.id.currency);
            priceText = itemView.findViewById(R.id.price);
            quantityText = itemView.findViewById(R.id.count);
            actionButton = itemView.findViewById(R.id.btn_submit);
        }
    }
}
