/*
 * Shows Google Play Billing ProductDetails with one highlighted row, using the same row layout and
 * view IDs as the coin list. Titles and one-time prices come straight from each ProductDetails.
 * selectedFlags drives the colors; it is filled only by setItems and then changed by selectItem.
 * Clicks go to an OnItemClickListener, which must be registered before binding.
 */
package app.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;

/**
 * 购买条目适配器，用于展示商品的标题、价格等。
 */
public class PurchaseListAdapter extends RecyclerView.Adapter<PurchaseListAdapter.PurchaseViewHolder> {

    public final LayoutInflater inflater; // 用于加载布局
    public List<ProductDetails> items; // 存储购买商品列表
    public final Context context; // 上下文
    public String selectedKey = ""; // 未使用的标记
    public OnItemClickListener itemClickListener = null; // 点击事件监听器
    public final List<Boolean> selectedFlags; // 记录每个项是否选中

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   商品列表
     */
    public PurchaseListAdapter(Context context, List<ProductDetails> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items; // 初始化商品列表
        this.context = context; // 初始化上下文
        // The flag list starts empty even when items are given; setItems is what creates one false
        // flag per item.
        this.selectedFlags = new ArrayList<>();
    }

    // 设置商品列表，并重置选中状态
    public void setItems(List<ProductDetails> items) {
        // Replaces the list and rebuilds one false flag per entry, so nothing is highlighted until
        // selectItem runs.
        this.items = items;
        selectedFlags.clear();
        for (int i = 0; i < items.size(); i++) {
            selectedFlags.add(false);
        }
        notifyDataSetChanged();
    }

    // 返回商品总数
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 创建 ViewHolder，将布局应用到 RecyclerView 中
    @NonNull
    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558901, parent, false);
        return new PurchaseViewHolder(view);
    }

    /**
     * 设置某一项为选中状态，其余项为未选中
     *
     * @param position 被选中的位置索引
     */
    public void selectItem(int position) {
        // 将所有项设为未选中
        for (int i = 0; i < selectedFlags.size(); i++) {
            // Clearing every flag before setting one keeps a single highlighted row. A position
            // outside the flag list makes the set call below throw, and nothing here catches it.
            selectedFlags.set(i, false);
        }
        // 设置指定项为选中
        selectedFlags.set(position, true);

        // 通知 RecyclerView 所有数据发生变化，需要刷新整个列表
        notifyDataSetChanged();
    }


    // 绑定数据到视图项
    @Override
    public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
        ProductDetails item = items.get(position); // 获取当前项

        // Text and colors are in separate try blocks, so a failure in one still lets the other
        // apply. The value text is written only when the one-time offer is non-null, as "(currency): price".
        try {
            // 设置标题
            holder.titleText.setText(item.getName());

            // 设置价格信息
            if (item.getOneTimePurchaseOfferDetails() != null) {
                String priceInfo = "(" + item.getOneTimePurchaseOfferDetails().getPriceCurrencyCode() + "): " + item.getOneTimePurchaseOfferDetails().getFormattedPrice();
                holder.valueText.setText(priceInfo);
            }
        } catch (Exception e) {
            LogUtil.logError("展示多少个币错误：" + e.toString());
        }

        // 隐藏额外文本
        holder.extraText.setVisibility(View.GONE);

        // Selected rows share one color for all texts, extraText included even though it is
        // hidden; unselected rows use a default color for each view.
        try {
            // 根据选中状态设置背景和文字颜色
            holder.root.setBackgroundResource(selectedFlags.get(position) ? 2131231063 : 2131231076);
            holder.titleText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099689));
            holder.subtitleText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099891));
            holder.valueText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099892));
            holder.extraText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099892));
        } catch (Exception e) {
            LogUtil.logError("切换错误：" + e.toString());
        }

        // 设置点击事件
        if (itemClickListener != null) {
            // The handler is attached only when a listener was set before this bind; it passes the
            // root layout and the position captured at bind time.
            holder.root.setOnClickListener(view -> notifyItemClicked(holder, position, view)); // 通知点击事件
        }
    }

    /**
     * 商品 ViewHolder
     */
    public static class PurchaseViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root; // 根布局
        public TextView titleText; // 标题
        public TextView subtitleText; // 副标题
        public TextView valueText; // 价格信息

        public TextView extraText;// 其他信息

        // 初始化视图组件
        public PurchaseViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.linear); // 根布局
            titleText = itemView.findViewById(2131362051); // 标题文字
            subtitleText = itemView.findViewById(2131362504); // 副标题文字
            valueText = itemView.findViewById(2131363283); // 价格文字
            extraText = itemView.findViewById(2131363284);
        }
    }

    // 通知点击事件
    private void notifyItemClicked(PurchaseViewHolder holder, int position, View view) {
        // holder.root carries the click handler, so the listener receives the same view that was
        // tapped.
        itemClickListener.onItemClick(holder.root, position); // 调用点击监听器
    }

    // 设置点击事件监听器
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener; // 设置点击监听器
    }

    // 定义点击事件接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position); // 点击事件方法
    }
}
