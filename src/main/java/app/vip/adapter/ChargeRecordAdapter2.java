/*
 * Shows a list of charge records in a RecyclerView, one row per detail bean. onCreateViewHolder
 * inflates a row layout and the holder caches its views. onBindViewHolder then fills in the time,
 * a "+"-prefixed amount and a status text chosen by status code. It also makes the row open a
 * bill-detail screen for that bean when tapped. The list and context given to the constructor are
 * shared by all rows.
 */
package app.vip.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.vip.bill.BillDetailsActivity01;
import taldedor.qiui.com.bean.network.vip.GetChargeRecordModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.DateUtils2;
import app.util.LogUtil;

public class ChargeRecordAdapter2 extends RecyclerView.Adapter<ChargeRecordAdapter2.ChargeRecordViewHolder> {

    // 填充器
    public final LayoutInflater inflater;
    // 数据项
    public List<GetChargeRecordModel.DataBean.DetailBean> items;
    // 上下文
    public final Context context;

    /**
     * The list itself is stored, not copied, so getItemCount and binding always read its current
     * contents.
     */
    public ChargeRecordAdapter2(Context context, List<GetChargeRecordModel.DataBean.DetailBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public ChargeRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to it.
        View contentView = inflater.inflate(2131558904, parent, false);
        return new ChargeRecordViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(ChargeRecordViewHolder holder, int position) {
        GetChargeRecordModel.DataBean.DetailBean bean = items.get(position);
        // Time and amount share one try, so a failure in formatting the time also skips the
        // amount; the row may keep text from a recycled row. A payNum of 30 shows as "+30".
        try {
            holder.timeView.setText(DateUtils2.formatTimestamp(bean.getCreateTime(), "MM-dd HH:mm:ss"));
            holder.amountView.setText("+" + bean.getPayNum());
        } catch (Exception e) {
            LogUtil.logError("充值明细适配器 金额显示 错误：" + e.toString());
        }

        try {
            // Codes other than 0, 1 or 2 match no case and leave the status text as it was,
            // possibly from an earlier row.
            switch (bean.getStatus()) {
                case 0:
                    holder.statusView.setText(context.getString(2131952799));
                    break;
                case 1:
                    holder.statusView.setText(context.getString(2131952800));
                    break;
                case 2:
                    holder.statusView.setText(context.getString(2131952787));
                    break;
            }
        } catch (Exception e) {
            LogUtil.logError("充值明细适配器 状态显示 错误：" + e.toString());
        }

        // The listener is set again on each bind, so it always captures the bean of the row
        // currently shown.
        holder.container.setOnClickListener(v -> openBillDetails(bean, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ChargeRecordViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView timeView;
        public TextView amountView;
        public TextView statusView;

        public ChargeRecordViewHolder(View itemView) {
            super(itemView);
            container = ((ConstraintLayout) itemView.findViewById(R.id.constraint));
            timeView = ((TextView) itemView.findViewById(R.id.time));
            amountView = ((TextView) itemView.findViewById(R.id.amount));
            statusView = ((TextView) itemView.findViewById(R.id.status));
        }
    }

    /**
     * The whole bean goes into the Intent under the key "bean", and the detail screen is started
     * from the adapter's stored context.
     */
    private void openBillDetails(GetChargeRecordModel.DataBean.DetailBean bean, View v) {
        Intent toBillDetails = new Intent(context, BillDetailsActivity01.class);
        toBillDetails.putExtra("bean", bean);
        context.startActivity(toBillDetails);
    }
}
