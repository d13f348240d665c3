/*
 * Shows electric timing records in a RecyclerView, with each row giving a record's lastTime as
 * day, hour, minute and second fields. onBindViewHolder splits the duration through TimeUtils,
 * writes the four parts and hides leading zero units, so a row starts at its first non-zero unit.
 * The adapter works on the list passed to its constructor: setData empties and refills that same
 * list. A click on a row is passed to the registered OnItemClickListener with the row's position.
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

import taldedor.qiui.com.bean.network.device.GetAllToyElectricTimingRecordsModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.CommonUtils;
import app.util.LogUtil;
import app.util.TimeUtils;

public class ElectricTimingAdapter extends RecyclerView.Adapter<ElectricTimingAdapter.ElectricTimingViewHolder> {

    //声明
    public final LayoutInflater inflater;
    /**
     * The list is held by reference and changed in place by setData, so it must be a mutable list.
     */
    public final List<GetAllToyElectricTimingRecordsModel.DataBean> items;

    // 构造方法
    public ElectricTimingAdapter(Context context, List<GetAllToyElectricTimingRecordsModel.DataBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @NonNull
    @Override
    public ElectricTimingViewHolder onCreateViewHolder(@NonNull ViewGroup parentView, int viewType) {
        View view = inflater.inflate(2131558851, parentView, false);
        return new ElectricTimingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ElectricTimingViewHolder viewHolder, int position) {
        GetAllToyElectricTimingRecordsModel.DataBean model = null;

        try {
            model = items.get(position);
            // 拆分为 天、时、分、秒
            long[] timeLong = TimeUtils.splitDurationSafely(model.getLastTime());

            // 安全处理时间显示
            if (timeLong != null) {
                //安全处理时间显示（必要）
                try {
                    viewHolder.dayView.setText(CommonUtils.formatTwoDigitsLong(timeLong[0]));
                    viewHolder.hourView.setText(CommonUtils.formatTwoDigitsLong(timeLong[1]));
                    viewHolder.minuteView.setText(CommonUtils.formatTwoDigitsLong(timeLong[2]));
                    viewHolder.secondView.setText(CommonUtils.formatTwoDigitsLong(timeLong[3]));

                    //根据时间为0时的显示情况 为0时隐藏 不为0时显示
                    //所有日期显示情况
                    viewHolder.dayView.setVisibility(timeLong[0]>0?View.VISIBLE:View.GONE);
                    viewHolder.dayLabel.setVisibility(timeLong[0]>0?View.VISIBLE:View.GONE);

                    //时分秒
                    if(timeLong[0] > 0) {
                        viewHolder.hourView.setVisibility(View.VISIBLE);
                        viewHolder.hourLabel.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.hourView.setVisibility(timeLong[1]>0?View.VISIBLE:View.GONE);
                        viewHolder.hourLabel.setVisibility(timeLong[1]>0?View.VISIBLE:View.GONE);
                    }

                    //分秒
                    if(timeLong[0] <= 0 && timeLong[1] <= 0) {
                        viewHolder.minuteView.setVisibility(timeLong[2]>0?View.VISIBLE:View.GONE);
                        viewHolder.minuteLabel.setVisibility(timeLong[2]>0?View.VISIBLE:View.GONE);
                    } else {
                        viewHolder.minuteView.setVisibility(View.VISIBLE);
                        viewHolder.minuteLabel.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    LogUtil.logError("三代锁 定时电击 适配器展示时间 错误：" + e);
                }
            }


            // The listener is read at bind time, so one set after a row is bound only takes effect
            // when that row is bound again. The click also reports the position as it was at
            // binding.
            if (listener != null) {
                viewHolder.container.setOnClickListener(view -> notifyItemClick(viewHolder, position, view));
            }
        } catch (Exception e) {
            LogUtil.logError("Gen3TimeElectricAdapter onBindViewHolder 错误：" + e);
        }
    }

    public OnItemClickListener listener = null;

    private void notifyItemClick(ElectricTimingViewHolder viewHolder, int position, View view) {
        listener.onItemClick(viewHolder.container, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the shown records with the given list and redraws.
     */
    public void setData(List<GetAllToyElectricTimingRecordsModel.DataBean> data) {
        // If the caller passes the adapter's own list, clearing it first would also empty the
        // data, so the copy is skipped and only the redraw runs. A null argument leaves the list
        // empty.
        if (data != items) {
            items.clear();
            if (data != null) {
                items.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's container plus a value view and a unit-label view for each time part, looked
     * up once per inflated row.
     */
    public static class ElectricTimingViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView dayView, hourView, minuteView, secondView, dayLabel, hourLabel, minuteLabel, secondLabel;

        public ElectricTimingViewHolder(@NonNull View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.linear);
            dayView = itemView.findViewById(2131364409);
            hourView = itemView.findViewById(2131364410);
            minuteView = itemView.findViewById(2131364411);
            secondView = itemView.findViewById(2131364412);
            dayLabel = itemView.findViewById(2131364426);
            hourLabel = itemView.findViewById(2131364427);
            minuteLabel = itemView.findViewById(2131364428);
            secondLabel = itemView.findViewById(2131364429);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
