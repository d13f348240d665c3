/*
 * Shows purchasable coin packs in a RecyclerView and keeps one row highlighted. selectedFlags
 * holds one Boolean per item: the constructor builds it and setItems rebuilds it. selectItem and
 * the first bind write the flags, and onBindViewHolder reads them to choose background and text
 * colors. Row clicks go to an OnItemClickListener, which must be set before rows are bound because
 * the click handler is attached only during a bind.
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

import taldedor.qiui.com.bean.network.vip.QueryChargeListModel;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.List;

import app.config.AppPreferences;
import app.util.LogUtil;

/**
 * 购买币种适配器，用于展示币种、价格等信息。
 */
public class CoinListAdapter extends RecyclerView.Adapter<CoinListAdapter.CoinViewHolder> {

    public final LayoutInflater inflater; // 用于加载布局
    public List<QueryChargeListModel.DataBean> items; // 存储币种列表
    public final Context context; // 上下文
    public final AppPreferences config;
    /**
     * Starts empty; the first onBindViewHolder sets it to "000", so the default selection happens
     * once per adapter instance. setItems does not reset it, so a replaced list gets no default
     * highlight.
     */
    public String selectedKey = ""; // 非空表示已设置过默认选中项
    public OnItemClickListener itemClickListener = null; // 点击事件监听器
    /**
     * Indexed by adapter position and must stay as long as items, or the get and set calls in
     * binding and selectItem throw.
     */
    public final List<Boolean> selectedFlags; // 记录每个项是否选中

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   币种列表
     */
    public CoinListAdapter(Context context, List<QueryChargeListModel.DataBean> items, AppPreferences config) {
        this.inflater = LayoutInflater.from(context);
        this.items = items; // 初始化币种列表
        this.context = context; // 初始化上下文
        this.config = config;
        this.selectedFlags = new ArrayList<>();
        // A null list leaves selectedFlags empty; getItemCount reads items.size(), so a list must
        // be supplied through setItems before the RecyclerView asks for the count.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                selectedFlags.add(false);
            }
        }
    }

    // 设置币种列表，并重置选中状态
    public void setItems(List<QueryChargeListModel.DataBean> items) {
        // Every flag is reset to false, so a selection made on the old list is dropped before the
        // whole list is redrawn.
        this.items = items;
        selectedFlags.clear();
        for (int i = 0; i < items.size(); i++) {
            selectedFlags.add(false);
        }
        notifyDataSetChanged();
    }

    // 返回币种总数
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 创建 ViewHolder，将布局应用到 RecyclerView 中
    @NonNull
    @Override
    public CoinViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558901, parent, false);
        return new CoinViewHolder(view);
    }

    /**
     * 设置某一项为选中状态，其余项为未选中
     *
     * @param position 被选中的位置索引
     */
    public void selectItem(int position) {
        // 将所有项设为未选中
        for (int i = 0; i < selectedFlags.size(); i++) {
            // Clearing every flag first keeps at most one row selected. A position outside
            // 0..size-1 makes the following set call throw, and nothing here catches it.
            selectedFlags.set(i, false);
        }
        // 设置指定项为选中
        selectedFlags.set(position, true);

        // 通知 RecyclerView 所有数据发生变化，需要刷新整个列表
        notifyDataSetChanged();
    }

    // 绑定数据到视图项
    @Override
    public void onBindViewHolder(@NonNull CoinViewHolder holder, int position) {
        QueryChargeListModel.DataBean item = items.get(position); // 获取当前项

        // The label next to the coin count is a fixed string resource, the same for every row.
        try {
            // 设置币种数量和标签
            holder.coinsText.setText(String.valueOf(item.getQiuiCoins()));
            holder.labelText.setText(context.getString(2131952649));
        } catch (Exception e) {
            LogUtil.logError("展示多少个币错误：" + e);
        }

        try {
            // 设置价格信息
            String priceText = "¥:" + item.getPriceNow();
            holder.priceText.setText(priceText);
        } catch (Exception e) {
            LogUtil.logError("展示价格错误：" + e);
        }

        // The first row ever bound, normally position 0, is marked selected and selectedKey is
        // filled, so this default applies only once.
        try {
            // 首次绑定时默认选中该项
            if (selectedKey.length() <= 0) {
                selectedFlags.set(position, true);
                selectedKey = "000";
            }

            // 根据选中状态设置背景和文字颜色
            holder.root.setBackgroundResource(selectedFlags.get(position) ? 2131231063 : 2131231076);
            // Selected rows use one shared color for all four texts and a selected background.
            // Unselected rows use a separate default color for each text.
            holder.coinsText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099689));
            holder.labelText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099891));
            holder.priceText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099892));
            holder.stateText.setTextColor(context.getResources().getColor(selectedFlags.get(position) ? 2131101091 : 2131099892));
        } catch (Exception e) {
            LogUtil.logError("切换错误：" + e);
        }

        // 设置点击事件
        if (itemClickListener != null) {
            // The adapter does not change the selection on click; the listener gets the root
            // layout and the position captured for this bind, and must call selectItem to move the
            // highlight.
            holder.root.setOnClickListener(view -> notifyItemClicked(holder, position, view)); // 通知点击事件
        }
    }

    /**
     * 币种 ViewHolder
     */
    public static class CoinViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root; // 根布局
        public TextView coinsText; // 币种数量
        public TextView stateText; // 额外文本
        public TextView labelText; // 币种标签
        public TextView priceText; // 币种价格

        // 初始化视图组件
        public CoinViewHolder(@NonNull View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.linear); // 根布局
            coinsText = itemView.findViewById(2131362051); // 币种数量文字
            labelText = itemView.findViewById(2131362504); // 币种标签文字
            priceText = itemView.findViewById(2131363283); // 价格文字
            stateText = itemView.findViewById(2131363284); // 额外状态文字
        }
    }

    // 通知点击事件
    private void notifyItemClicked(CoinViewHolder holder, int position, View view) {
        // holder.root is the view the handler is registered on, so the listener receives the
        // tapped row itself.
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
