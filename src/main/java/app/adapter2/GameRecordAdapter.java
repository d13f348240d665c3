/*
 * Binds a list of game records to rows that show a date, a time, a number and a data value. The
 * list and two display settings, filterMode and baseTime, are replaced together through
 * updateRecords, which redraws all rows. onBindViewHolder reads all three settings each time it
 * binds a row. When filterMode is "0" and baseTime is set, small tim values are treated as seconds
 * after baseTime. In every other case tim is formatted directly as a timestamp.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.local.strikepad.StrikePadGameRecordBean;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.DateUtils2;
import app.util.LogUtil;

public class GameRecordAdapter extends RecyclerView.Adapter<GameRecordAdapter.GameRecordViewHolder> {
    public final LayoutInflater inflater;
    public List<StrikePadGameRecordBean.ListBean> records;
    /**
     * Starts empty, so until updateRecords supplies "0", binding takes the branch that formats tim
     * directly.
     */
    public String filterMode = "";
    /**
     * Must parse as a long when used; second offsets are multiplied by 1000 before being added to
     * it.
     */
    public String baseTime = "";
    public final Context context;

    public GameRecordAdapter(Context context, List<StrikePadGameRecordBean.ListBean> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(GameRecordViewHolder holder, int position) {
        StrikePadGameRecordBean.ListBean record = records.get(position);


        try {
            // Mode "0" picks the relative-time path and any other mode treats tim as absolute. A
            // null filterMode throws here and lands in the catch, which blanks date and time.
            if (filterMode.equals("0")) {
                // With no base time nothing is written to the date and time views, so a recycled
                // row keeps the text from its previous binding.
                if (baseTime!=null&&baseTime.length()>0){
                    // 如果 time 大于 10000，则认为是时间戳
                    if (Long.parseLong(record.getTim()) > 10000) {
                        long timestamp = Long.parseLong(record.getTim());
                        holder.dateView.setText(DateUtils2.formatTimestamp(timestamp, "yyyy-MM-dd"));
                        holder.timeView.setText(DateUtils2.formatTimestamp(timestamp, "HH:mm:ss"));
                    } else {
                        // Example: baseTime "1700000000000" and tim "90" give 1700000000000 + 90 *
                        // 1000 = 1700000090000.
                        long timestamp = Long.parseLong(baseTime) + Long.parseLong(record.getTim()) * 1000;
                        holder.dateView.setText(DateUtils2.formatTimestamp(timestamp, "yyyy-MM-dd"));
                        holder.timeView.setText(DateUtils2.formatTimestamp(timestamp, "HH:mm:ss"));
                    }
                }

            } else {
                long timestamp = Long.parseLong(record.getTim());
                holder.dateView.setText(DateUtils2.formatTimestamp(timestamp, "yyyy-MM-dd"));
                holder.timeView.setText(DateUtils2.formatTimestamp(timestamp, "HH:mm:ss"));
            }
            // This sits inside the try, so a tim that fails to parse also skips the number and
            // leaves its old text.
            holder.numberView.setText(String.valueOf(record.getNumber()));
        } catch (Exception e) {
            holder.dateView.setText("");
            holder.timeView.setText("");
            LogUtil.logError("时间显示错误："+e.toString());
        }

        // This is outside the try, so the data column is written for every row whatever happens
        // with the time.
        holder.dataView.setText(String.valueOf(record.getData()));
    }

    @Override
    public GameRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(2131558933, parent, false);
        return new GameRecordViewHolder(itemView);
    }

    /**
     * Assigns the caller's list by reference. notifyDataSetChanged then rebinds every visible row
     * with the new mode and base together.
     */
    public void updateRecords(List<StrikePadGameRecordBean.ListBean> records, String filterMode, String baseTime) {
        this.records = records;
        this.filterMode = filterMode;
        this.baseTime = baseTime;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Looks up the row's views once per inflated item, so binding only sets their content.
     */
    public static class GameRecordViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView dateView;
        public TextView timeView;
        public TextView dataView;
        public TextView numberView;

        public GameRecordViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.linear);
            dateView = (TextView) itemView.findViewById(2131364409);
            timeView = (TextView) itemView.findViewById(R.id.time);
            dataView = (TextView) itemView.findViewById(2131362545);
            numberView = (TextView) itemView.findViewById(2131363426);
        }
    }
}
