/*
 * Lists purchasable time-based products with duration, quantity, original and current price,
 * discount savings and one highlighted row. selectedFlags has one entry per item, built in the
 * constructor and rebuilt by setItems. selectItem sets one flag true and redraws, and
 * onBindViewHolder reads the flag to pick backgrounds and colors. Price strings from the model are
 * parsed as doubles only to compute savings; the displayed prices are formatted by CommonUtils.
 * Clicks are forwarded to an OnItemClickListener attached during binding.
 */
package app.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;

import java.util.ArrayList;
import java.util.List;

import app.util.CommonUtils;
import app.util.LogUtil;

/**
 * 购买商品适配器，用于展示商品的时长、价格等。
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ProductViewHolder> {

    public final LayoutInflater inflater; // 用于加载布局
    public List<QueryChargeListModel.DataBean> items; // 存储商品列表
    public final Context context; // 上下文

    /**
     * One flag per item, filled by the constructor and by setItems.
     */
    public final List<Boolean> selectedFlags;
    public OnItemClickListener itemClickListener = null; // 点击事件监听器

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   商品列表
     */
    public ProductListAdapter(Context context, List<QueryChargeListModel.DataBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items; // 初始化商品列表
        this.context = context; // 初始化上下文
        this.selectedFlags = new ArrayList<>();
        // A null list leaves selectedFlags empty; getItemCount reads items.size(), so a list must
        // be provided through setItems before the count is requested.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                selectedFlags.add(false);
            }
        }
    }

    // 设置商品列表，并重置选中状态
    public void setItems(List<QueryChargeListModel.DataBean> items) {
        // The flags are rebuilt as all false, so no product is highlighted until selectItem is
        // called.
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
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558880, parent, false);
        return new ProductViewHolder(view);
    }

    public void selectItem(int position) {
        // An out-of-range position throws after every flag was already cleared, so no row stays
        // selected and no redraw is requested; the error is only logged.
        try {
            // 将所有项设为未选中
            for (int i = 0; i < selectedFlags.size(); i++) {
                selectedFlags.set(i, false);
            }
            // 设置指定项为选中
            selectedFlags.set(position, true);

            // 通知 RecyclerView 所有数据发生变化，需要刷新整个列表
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.logError("选择购买类型 错误：" + e);
        }
    }


    // 绑定数据到视图项
    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        QueryChargeListModel.DataBean item = items.get(position); // 获取当前项

        try {
            // 设置时长文字
            int months = item.getItemNums(); // 商品数量（月数），itemNums
            // itemNums is treated as a month count and turned into display text by
            // CommonUtils.getDurationText.
            String durationText = CommonUtils.getDurationText(context, months);
            holder.monthsText.setText(durationText);
        } catch (Exception e) {
            LogUtil.logError("显示购买月份 错误：" + e);
        }

        try {
            // 设置购买的个数
            String item_nums = String.valueOf(item.getItemNums()); // 商品数量，itemNums
            holder.countText.setText(item_nums);
        } catch (Exception e) {
            LogUtil.logError("显示多少个月 错误：" + e);
        }


        // The outer try also covers the getIsDiscount call itself, while each branch has its own
        // try around its display steps.
        try {
            // 折扣
            if (item.getIsDiscount() == 0) { // 是否打折
                // 无折扣
                try {
                    // 显示原价，并设置文字大小
                    String originalPrice = "¥" + CommonUtils.removeTrailingZeros(item.getPrice());
                    holder.priceText.setText(originalPrice);
                    // Undiscounted rows show the single price at size 16 and hide the savings
                    // text; the discounted branch uses size 12.
                    holder.priceText.setTextSize(16);
                    holder.saveText.setVisibility(View.GONE); // 隐藏节省金额文本
                } catch (Exception e) {
                    LogUtil.logError("显示原价 错误：" + e);
                }

            } else { // 有折扣
                // 显示折扣信息
                try {
                    // 根据月数选择价格单位
                    String price_unit = "";
                    // The unit depends on the month count: 1, 2 to 3, 4 to 6 and 7 to 12 each pick
                    // a different string. Zero, negative values and values above 12 leave the unit
                    // empty, so the price text ends with "/".
                    int months_1 = item.getItemNums();
                    if (months_1 == 1) {
                        price_unit = context.getString(2131953810);
                    } else if (months_1 > 1 && months_1 <= 3) {
                        price_unit = context.getString(2131952905);
                    } else if (months_1 > 3 && months_1 <= 6) {
                        price_unit = context.getString(2131952623);
                    } else if (months_1 > 6 && months_1 <= 12) {
                        price_unit = context.getString(2131953809);
                    }

                    // 显示原价及单位，并设置文字大小
                    String discountPrice = "¥" + CommonUtils.removeTrailingZeros(item.getPrice()) + "/" + price_unit;
                    holder.priceText.setText(discountPrice);
                    holder.priceText.setTextSize(12);

                    // 计算节省的金额
                    double originalPrice = Double.parseDouble(item.getPrice()); // 原价
                    String currentPrice = item.getPriceNow(); // 当前折扣价
                    double currentPriceValue = Double.parseDouble(currentPrice); // 当前价格

                    // 计算节省金额
                    double savedMoney = originalPrice - currentPriceValue;
                    // With zero or negative savings, saveText keeps its earlier text, but the line
                    // after this block hides it.
                    if (savedMoney > 0) {
                        // 显示节省金额文字
                        String savedMoneyText = context.getString(2131952906) + CommonUtils.formatNumber(savedMoney) + context.getString(2131952625);
                        holder.saveText.setText(savedMoneyText);
                        holder.saveText.setTextSize(12);
                    }

                    // 根据节省的金额决定是否显示额外文本
                    holder.saveText.setVisibility(savedMoney > 0 ? View.VISIBLE : View.GONE);

                } catch (Exception e) {
                    LogUtil.logError("显示优惠了多少钱 错误：" + e);
                }
            }
        } catch (Exception e) {
            LogUtil.logError("折扣显示 错误：" + e);
        }

        // The current price is shown on both discounted and undiscounted rows.
        try {
            // 显示当前价格
            String currentPrice = "¥" + CommonUtils.removeTrailingZeros(item.getPriceNow());
            holder.currentPriceText.setText(currentPrice);
        } catch (Exception e) {
            LogUtil.logError("显示当前价格 错误：" + e);
        }

        // 设置点击事件
        if (itemClickListener != null) {
            // The handler is attached only when a listener is already set at bind time, and it
            // captures the position passed to this bind.
            holder.root.setOnClickListener(view -> notifyItemClicked(holder, position, view)); // 通知点击事件
        }

        try {
            // Selected rows use one color for every text and the selected backgrounds for the
            // duration label, row and current price; unselected rows use the other set. If
            // selectedFlags is shorter than items, the catch logs the error and the row keeps its
            // previous colors.
            holder.monthsText.setBackgroundResource(selectedFlags.get(position) ? 2131231054 : 2131230998);
            holder.root.setBackgroundResource(selectedFlags.get(position) ? 2131231057 : 2131231000);
            holder.countText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131099793 : 2131099767));
            holder.labelText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131099793 : 2131099767));
            holder.priceText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131099793 : 2131099767));
            holder.saveText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131099793 : 2131099767));
            holder.currentPriceText.setBackgroundResource(selectedFlags.get(position) ? 2131231056 : 2131230999);
        } catch (Exception e) {
            LogUtil.logError("颜色修改 错误：" + e);
        }
    }

    /**
     * 商品 ViewHolder
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout root; // 根布局

        public TextView labelText; // 标签文字
        public TextView countText; // 购买数量

        public TextView monthsText; // 时长文字
        public TextView saveText; // 节省的金额

        public TextView priceText; // 原价
        public TextView currentPriceText; // 当前价格

        // 初始化视图组件
        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(2131363852); // 根布局
            monthsText = itemView.findViewById(2131363096); // 时长文字
            countText = itemView.findViewById(2131363287); // 数量文字
            labelText = itemView.findViewById(2131363288); // 标签文字
            priceText = itemView.findViewById(2131363907); // 原价文字
            saveText = itemView.findViewById(2131363908); // 节省金额文字
            currentPriceText = itemView.findViewById(2131363673);
        }
    }

    // 通知点击事件
    private void notifyItemClicked(ProductViewHolder holder, int position, View view) {
        // The root layout is passed as the view, matching the view the handler is registered on.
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
