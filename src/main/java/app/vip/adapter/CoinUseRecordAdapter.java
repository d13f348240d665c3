/*
 * Shows coin-spending records in a RecyclerView, one row per list bean. Rows are inflated once per
 * holder, and each bind writes the record's time, in the default date format, and its amount
 * prefixed with "-". Rows have no click handling or status text.
 */
package app.vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.vip.CoinUseRecordModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.DateUtils2;
import app.util.LogUtil;

public class CoinUseRecordAdapter extends RecyclerView.Adapter<CoinUseRecordAdapter.CoinUseRecordViewHolder> {

    // 填充器
    public final LayoutInflater inflater;
    // 数据项
    public List<CoinUseRecordModel.DataBean.ListBean> items;
    // 上下文
    public final Context context;

    public CoinUseRecordAdapter(Context context, List<CoinUseRecordModel.DataBean.ListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public CoinUseRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it, since the RecyclerView adds the view itself.
        View contentView = inflater.inflate(2131558903, parent, false);
        return new CoinUseRecordViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(CoinUseRecordViewHolder holder, int position) {
        CoinUseRecordModel.DataBean.ListBean bean = items.get(position);
        // Time and amount share one try; if the time fails to format, the amount is skipped too
        // and the error is only logged. A payNum of 5 shows as "-5".
        try {
            holder.timeView.setText(DateUtils2.formatTimestampDefault(bean.getCreateTime()));
            holder.amountView.setText("-" + bean.getPayNum());
        } catch (Exception e) {
            LogUtil.logError("充值明细适配器 金额显示 错误：" + e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CoinUseRecordViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout container;
        public TextView timeView;
        public TextView amountView;
        public TextView statusView;

        /**
         * Views are found once per inflated row. If the layout lacks an id, that field is null,
         * and setText on it throws inside the bind's try.
         */
        public CoinUseRecordViewHolder(View itemView) {
            super(itemView);
            container = ((ConstraintLayout) itemView.findViewById(R.id.constraint));
            timeView = ((TextView) itemView.findViewById(R.id.time));
            amountView = ((TextView) itemView.findViewById(R.id.amount));
            statusView = ((TextView) itemView.findViewById(R.id.status));
        }
    }
}
