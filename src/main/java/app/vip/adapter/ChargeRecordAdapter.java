/*
 * Binds charge-record groups to a RecyclerView, one row per DataBean with a year, a month and a
 * nested list of that group's detail entries. onCreateViewHolder inflates the row, and
 * RecordViewHolder looks up its three views once. onBindViewHolder then fills those views from
 * items at the given position. getItemCount reads the same list, so items must be non-null before
 * the adapter is attached.
 */
package app.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.vip.GetChargeRecordModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.List;

import app.util.CommonUtils;
import app.util.LogUtil;

public class ChargeRecordAdapter extends RecyclerView.Adapter<ChargeRecordAdapter.RecordViewHolder> {

    public final LayoutInflater inflater; // 用于加载布局
    public List<GetChargeRecordModel.DataBean> items; // 存储充值记录列表
    public final Context context; // 上下文

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param items   充值记录列表
     */
    public ChargeRecordAdapter(Context context, List<GetChargeRecordModel.DataBean> items) {
        // The inflater is built once from the given context and reused for every row.
        this.inflater = LayoutInflater.from(context);
        this.items = items; // 初始化充值记录列表
        this.context = context; // 初始化上下文
    }

    // 绑定数据到视图项
    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder holder, final int position) {
        GetChargeRecordModel.DataBean item = items.get(position);

        try {
            // Each bind builds a new ChargeRecordAdapter2 over item.getDetail() and a new
            // MyLinearLayoutManager, so a recycled row shows only the current group's details. If
            // this fails, the error is logged and the year and month are still set.
            ChargeRecordAdapter2 mAdapter = new ChargeRecordAdapter2(context, item.getDetail());
            holder.detailList.setLayoutManager(new MyLinearLayoutManager(context));
            holder.detailList.setAdapter(mAdapter);
        } catch (Exception e) {
            LogUtil.logError("充值明细适配器 填充详细数据 错误：" + e.toString());
        }

        try {
            // The literal "20" is put in front of whatever getYears returns, so a two-digit value
            // becomes a four-digit year.
            String year = "20" + item.getYears(); // 年份
            holder.yearText.setText(year);
        } catch (Exception e) {
            LogUtil.logError("充值明细适配器 设置年份 错误：" + e.toString());
        }

        try {
            // The month goes through CommonUtils.formatTwoDigits before display; its own try block
            // keeps an error here from affecting the year already set.
            String month = CommonUtils.formatTwoDigits(item.getMonth()); // 月份
            holder.monthText.setText(month);
        } catch (Exception e) {
            LogUtil.logError("充值明细适配器 设置月份 错误：" + e.toString());
        }
    }

    // 创建 ViewHolder，将布局应用到 RecyclerView 中
    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(2131558902, parent, false);
        return new RecordViewHolder(view);
    }


    // 返回记录总数
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 充值记录 ViewHolder
     */
    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView yearText;
        public TextView monthText; // 月份
        public RecyclerView detailList;

        // 初始化视图组件
        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            yearText = itemView.findViewById(2131364732);
            monthText = itemView.findViewById(2131363286); // 月份文字
            detailList = itemView.findViewById(2131363340); // 明细列表
        }
    }

}
