/*
 * Shows manual timing records in a RecyclerView, one line per record, with its timingTime given as
 * days, hours and minutes. onBindViewHolder splits the time through TimeUtils.splitDuration and
 * joins the parts with D, H and M suffixes. Clicks on a row go to the OnItemClickListener with the
 * row's position, and the list given to the constructor serves as the adapter's data.
 */
package app.ui.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.TimeUtils;

public class TimingRecordAdapter extends RecyclerView.Adapter<TimingRecordAdapter.TimingRecordViewHolder> {

    public final LayoutInflater inflater;
    public final List<ManualTimingRecordsModel.DataBean> items;

    // 构造方法
    public TimingRecordAdapter(Context context, List<ManualTimingRecordsModel.DataBean> itemList) {
        this.inflater = LayoutInflater.from(context);
        this.items = itemList;
    }

    @NonNull
    @Override
    public TimingRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        View view = inflater.inflate(2131558850, parentView, false);
        return new TimingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TimingRecordViewHolder viewHolder, int position) {
        try {
            ManualTimingRecordsModel.DataBean model = items.get(position);
            // Only the first three entries are used. A shorter result throws, which the catch
            // below logs, leaving the row's text as it was.
            long[] timeLong = TimeUtils.splitDuration(model.getTimingTime());
            // Parts d, h and m become the formatted d, then "D:", then h, then "H:", then m, then
            // "M".
            String timeStr = CommonUtils.formatTwoDigitsLong(timeLong[0]) + "D:" + CommonUtils.formatTwoDigitsLong(timeLong[1]) + "H:" + CommonUtils.formatTwoDigitsLong(timeLong[2]) + "M";
            viewHolder.timeText.setText(timeStr);

            if (listener != null) {
                // The listener is read when the row is bound, so setting it afterwards only
                // reaches rows that are bound later.
                viewHolder.container.setOnClickListener(view -> notifyItemClick(viewHolder, position, view));
            }
        } catch (Exception e) {
            LogUtil.logError("三代锁 定时卷 设备记录 onBindViewHolder 错误:" + e);
        }
    }

    public OnItemClickListener listener = null;

    private void notifyItemClick(TimingRecordViewHolder viewHolder, int position, View view) {
        listener.onItemClick(viewHolder.container, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class TimingRecordViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView timeText;

        public TimingRecordViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both views are looked up once per inflated row and reused each time the row is
            // bound.
            container = itemView.findViewById(R.id.linear);
            timeText = itemView.findViewById(R.id.time);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
