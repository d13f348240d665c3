/*
 * Shows manual timing records, each row with an upload-state label and the recorded duration as
 * three colon-joined fields. TimeUtils.splitDuration splits the duration, and its first three
 * parts are formatted and joined. States 0, 1 and 2 map to the uploading, success and failed
 * strings. Two optional listeners, one for the row and one for the edit label, both use
 * OnItemClickListener and receive the position. Each one is wired only if it is set before the row
 * is bound.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.CommonUtils;
import app.util.TimeUtils;

public class TimingRecordsAdapter extends RecyclerView.Adapter<TimingRecordsAdapter.TimingRecordViewHolder> {

    public final LayoutInflater inflater;
    public final List<ManualTimingRecordsModel.DataBean> records;
    public final Context context;
    /**
     * Receives taps on the whole row. It is null until setOnItemClickListener is called.
     */
    public OnItemClickListener itemClickListener = null;
    /**
     * Receives taps on the edit label. It shares the row listener's interface, so only the view
     * passed in tells the two apart.
     */
    public OnItemClickListener editClickListener = null;

    public TimingRecordsAdapter(Context context, List<ManualTimingRecordsModel.DataBean> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.context = context;
    }

    @Override
    public TimingRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_manual_timing_three, parent, false);
        return new TimingRecordViewHolder(view);
    }

    private void handleItemClick(TimingRecordViewHolder holder, int position, View view) {
        // Passes the row container, not the tapped view.
        itemClickListener.onItemClick(holder.container, position);
    }

    private void handleEditClick(TimingRecordViewHolder holder, int position, View view) {
        // Passes the edit label, so a listener shared by both can tell the two taps apart.
        editClickListener.onItemClick(holder.editButton, position);
    }

    @Override
    public void onBindViewHolder(TimingRecordViewHolder holder, final int position) {
        // Only indexes 0, 1 and 2 of the split are read, as hours, minutes and seconds. The array
        // must hold at least three parts.
        long[] timeArray = TimeUtils.splitDuration(records.get(position).getTimingTime());

        // A state outside 0 to 2 matches no case, and the label text is not set.
        switch (records.get(position).getState()) {
            case 0:
                holder.stateText.setText(context.getString(R.string.text_uploading));
                break;
            case 1:
                holder.stateText.setText(context.getString(R.string.text_upload_success));
                break;
            case 2:
                holder.stateText.setText(context.getString(R.string.text_upload_failed));
                break;
        }

        // 格式：时:分:秒
        String timeString = CommonUtils.formatTwoDigitsLong(timeArray[0]) + ":" +
                CommonUtils.formatTwoDigitsLong(timeArray[1]) + ":" +
                CommonUtils.formatTwoDigitsLong(timeArray[2]);
        // For example, parts 1, 5 and 9 are each passed through formatTwoDigitsLong and joined
        // with ":" in that order.
        holder.timeText.setText(timeString);

        if (itemClickListener != null) {
            // Wired only when a listener exists at bind time. Rows bound earlier keep whatever
            // they had.
            holder.container.setOnClickListener(view -> handleItemClick(holder, position, view));
        }

        if (editClickListener != null) {
            holder.editButton.setOnClickListener(view -> handleEditClick(holder, position, view));
        }
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setOnEditClickListener(OnItemClickListener listener) {
        this.editClickListener = listener;
    }

    // Item 点击监听接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    // ViewHolder 实现
    public static class TimingRecordViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public TextView stateText;
        public TextView timeText;
        public TextView editButton;

        public TimingRecordViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linear);
            stateText = itemView.findViewById(R.id.tv_state);
            timeText = itemView.findViewById(R.id.time);
            editButton = itemView.findViewById(R.id.tv_edit);
        }
    }
}
