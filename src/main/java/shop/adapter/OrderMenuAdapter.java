/*
 * Shows order menu tabs, each with a name, a count badge and a selection marker. selectedFlags
 * holds one boolean per entry. setSelectedPosition marks one entry and redraws every row, and
 * onBindViewHolder reads the flag to show or hide the marker. Name taps go to the listener with
 * the row position, but only on rows bound after a listener was set.
 */
package shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.local.shopp.OrderMenuBean;

import app.util.LogUtil;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.List;

public class OrderMenuAdapter extends RecyclerView.Adapter<OrderMenuAdapter.OrderMenuViewHolder> {

    public final List<OrderMenuBean> items;
    public final Context context;
    public final LayoutInflater inflater;
    public OnItemClickListener listener = null;
    /**
     * Indexed like items; the constructor fills it with one false per entry, and within this class
     * only setSelectedPosition changes it afterwards.
     */
    public List<Boolean> selectedFlags;

    public OrderMenuAdapter(Context context, List<OrderMenuBean> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;

        selectedFlags = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            selectedFlags.add(false);
        }
    }

    @Override
    public OrderMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.item_order_menu, parent, false);
        return new OrderMenuViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OrderMenuViewHolder viewH, final int position) {
        OrderMenuBean orderMenuBean = items.get(position);

        //加载名称
        try {
            viewH.nameView.setText(orderMenuBean.getName());
        } catch (Exception e) {
            LogUtil.logError("订单菜单适配器 名称加载 错误：" + e);
        }

        //加载条数
        try {
            // Counts of zero or below hide the badge with INVISIBLE, which keeps its space: 3
            // shows "3", while 0 leaves the slot blank.
            int num = orderMenuBean.getNumber();
            viewH.countView.setText(String.valueOf(num));
            viewH.countView.setVisibility(num > 0 ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            LogUtil.logError("订单菜单适配器 条数加载 错误：" + e);
        }

        //设置底部View显示
        try {
            // A position with no flag throws inside the try and is logged, leaving the marker as
            // the recycled view had it.
            viewH.checkView.setVisibility(selectedFlags.get(position) ? View.VISIBLE : View.INVISIBLE);
        } catch (Exception e) {
            LogUtil.logError("订单菜单适配器 底部View显示 错误：" + e);
        }


        // A listener set later affects only rows bound after that.
        if (listener != null) {
            viewH.nameView.setOnClickListener((view) -> {
                notifyItemClick(viewH, position, view);
            });
        }

    }

    //更改选中下标
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectedPosition(int position) {
        // All flags are cleared before one is set, so at most one is ever true. An out-of-range
        // position is logged after the flags are already cleared, so no tab is marked and no refresh
        // happens.
        try {
            for (int i = 0; i < selectedFlags.size(); i++) {
                selectedFlags.set(i, false);
            }

            selectedFlags.set(position, true);
            // A full refresh, so the previously marked row and the newly marked row both redraw.
            notifyDataSetChanged();
        } catch (Exception e) {
            LogUtil.logError("订单菜单适配器 setIsClicks 错误：" + e);
        }
    }

    private void notifyItemClick(OrderMenuViewHolder viewH, int position, View view) {
        // The name view is passed on, and the position is the one captured when the row was bound.
        listener.onItemClick(viewH.nameView, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class OrderMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView checkView;
        public TextView nameView;
        public TextView countView;

        public OrderMenuViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(2131363244);
            countView = itemView.findViewById(R.id.count);
            // The marker for the selected tab is the view with id line.
            checkView = itemView.findViewById(R.id.line);
        }
    }
}
