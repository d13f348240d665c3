/*
 * Lists purchasable charge plans in a RecyclerView with single selection. Each row shows the
 * plan's item count both as duration text and as a bare number, together with its current price. A
 * parallel list of Boolean flags sets each row's background and text colours. setItems replaces
 * the plans and resets every flag to false, selectItem marks one row, and row clicks go to the
 * OnItemClickListener with the row's position.
 */
package app.ui.adapter2;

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

public class PurchaseMonthAdapter extends RecyclerView.Adapter<PurchaseMonthAdapter.PurchaseMonthViewHolder> {
    public final LayoutInflater inflater;
    public List<QueryChargeListModel.DataBean> items;
    /**
     * Holds one flag per entry of items, matched by index. Only setItems fills it, so until
     * setItems has run for a non-empty list, the colour step in onBindViewHolder fails its lookup
     * and only logs.
     */
    public final List<Boolean> selected;
    public final Context context;
    public OnItemClickListener listener = null;

    //构造方法（适配器需要的数据传到此处）
    public PurchaseMonthAdapter(Context context, List<QueryChargeListModel.DataBean> itemList) {
        this.inflater = LayoutInflater.from(context);
        this.items = itemList;
        this.context = context;
        //状态部分
        selected = new ArrayList<>();
    }

    @NonNull
    @Override//onCreateViewHolder：创建item并写好样式
    public PurchaseMonthViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        View view = inflater.inflate(2131558832, parentView, false);
        return new PurchaseMonthViewHolder(view);
    }

    @Override//绑定视图
    public void onBindViewHolder(@NonNull PurchaseMonthViewHolder viewHolder, int position) {
        // Each display step below has its own try, so a failure in one (duration text, count,
        // price or colours) still lets the others run.
        QueryChargeListModel.DataBean model = items.get(position);
        //把yearText翻译成 几天 几个月 几年
        try {
            int yearText = model.getItemNums();

            String duration = CommonUtils.getDurationText(context, yearText);

            viewHolder.monthText.setText(duration);
        } catch (Exception e) {
            LogUtil.logError("显示购买月份 错误：" + e);
        }

        try {
            String orderText = String.valueOf(model.getItemNums());
            viewHolder.countText.setText(orderText);
        } catch (Exception e) {
            LogUtil.logError("显示多少个月 错误：" + e);
        }

        //priceText状态显示价格
        try {
            // The price is shown with a yuan sign in front of the value returned by
            // removeTrailingZeros.
            String priceText = "¥" + CommonUtils.removeTrailingZeros(model.getPriceNow());
            viewHolder.priceText.setText(priceText);
        } catch (Exception e) {
            LogUtil.logError("显示当前价格 错误：" + e);
        }

        if (listener != null) {
            // The listener is read at bind time, so rows bound before setOnItemClickListener get
            // no click handler until they are bound again.
            viewHolder.container.setOnClickListener(view -> notifyItemClick(viewHolder, position, view));
        }

        //设置状态：选中项与未选中项的背景和文字颜色
        try {
            // Every colour choice depends on this position's flag. In the unselected state the
            // price text takes a different colour from the month and count texts.
            viewHolder.container.setBackgroundResource(selected.get(position) ? 2131231091 : 2131231092);
            viewHolder.monthText.setTextColor(context.getResources().getColor(selected.get(position) ? 2131101091 : 2131099767));
            viewHolder.countText.setTextColor(context.getResources().getColor(selected.get(position) ? 2131101091 : 2131099767));
            viewHolder.priceText.setTextColor(context.getResources().getColor(selected.get(position) ? 2131101091 : 2131099689));
        } catch (Exception e) {
            LogUtil.logError("颜色修改 错误：" + e);
        }
    }

    //单选：只选中 position 这一项
    public void selectItem(int position) {
        try {
            // All flags are cleared before the chosen one is set, so at most one stays true. An
            // out-of-range position throws after the clearing, which leaves no row selected and
            // skips the redraw.
            for (int i = 0; i < selected.size(); i++) {
                selected.set(i, false);
            }
            selected.set(position, true);
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.logError("选择购买类型 错误：" + e);
        }
    }

    //给items赋值数据，提供外部赋值的方法（更新数据）
    public void setItems(List<QueryChargeListModel.DataBean> itemList) {
        //原始数据赋值给items
        this.items = itemList;
        //把状态重置成全部为false
        selected.clear();
        // The adapter keeps the caller's list itself and rebuilds the flags to match its size; for
        // example, three plans give [false, false, false]. The list must not be null, because
        // size() is called on it.
        for (int i = 0; i < itemList.size(); ++i) {
            selected.add(false);
        }
        //更新全部数据
        notifyDataSetChanged();
    }

    private void notifyItemClick(PurchaseMonthViewHolder viewHolder, int position, View view) {
        listener.onItemClick(viewHolder.container, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PurchaseMonthViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView monthText;
        public TextView countText;
        public TextView priceText;

        public PurchaseMonthViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(2131363852);
            monthText = itemView.findViewById(2131363096);
            countText = itemView.findViewById(2131363287);
            priceText = itemView.findViewById(2131363673);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
