/*
 * Lists usage records, each with a formatted creation time, a hit count and a strength value.
 * Tapping a row opens a details screen and passes the record's download URL as the "templateUrl"
 * extra. A long press is forwarded with the row's position, if a listener was set before binding.
 * The records list is held by reference and only read here.
 */
package app.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.equipment.strikepad.StrikePadRecordDetailsActivity;
import taldedor.qiui.com.bean.network.strikepad.QueryUseRecordModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.DateUtils2;
import app.util.LogUtil;

public class UseRecordAdapter extends RecyclerView.Adapter<UseRecordAdapter.RecordViewHolder> {
    public final LayoutInflater inflater;
    public List<QueryUseRecordModel.DataBean.ListBean> records;
    /**
     * Null until setLongClickListener is called, and checked at bind time.
     */
    public ItemLongClickListener longClickListener = null;
    public final Context context;

    public UseRecordAdapter(Context context, List<QueryUseRecordModel.DataBean.ListBean> records) {
        this.inflater = LayoutInflater.from(context);
        this.records = records;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        QueryUseRecordModel.DataBean.ListBean record = records.get(position);
        try {

            // All three fields are set in one try in this order. If formatting the time fails, hit
            // count and strength are skipped and a recycled row keeps their previous text.
            holder.timeView.setText(DateUtils2.formatTimestamp(record.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            holder.hitNumView.setText(String.valueOf(record.getHitNum()));
            holder.strengthView.setText(String.valueOf(record.getBigStrength()));
        }catch (Exception e){
            LogUtil.logError("显示记录的时候报错：" + e.toString());
        }
        // Set on every bind whatever listeners exist. It captures the record object itself, so a
        // later change to the list does not affect an already bound row until it is rebound.
        holder.container.setOnClickListener(view -> openRecordDetail(record, view));

        if (longClickListener!=null){
            // The listener's return value decides whether the long press is consumed; returning
            // false lets the normal click run as well on release.
            holder.container.setOnLongClickListener(view -> onItemLongClicked(holder, position, view));
        }
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(2131558934, parent, false);
        return new RecordViewHolder(itemView);
    }

    /**
     * The view argument is unused. The adapter's stored context starts the activity, and the
     * download URL is the only data passed.
     */
    private void openRecordDetail(QueryUseRecordModel.DataBean.ListBean record, View view) {
        Intent intent=new Intent(context, StrikePadRecordDetailsActivity.class);
        intent.putExtra("templateUrl",record.getDownloadUrl());
        context.startActivity(intent);
    }

    /**
     * Forwards the container rather than the view that received the event, together with the
     * position captured at bind time.
     */
    private boolean onItemLongClicked(RecordViewHolder holder, int position, View view) {
        return longClickListener.onItemLongClick(holder.container, position);
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public void setLongClickListener(ItemLongClickListener listener) {
        longClickListener = listener;
    }

    public interface ItemLongClickListener {
        boolean onItemLongClick(View view, int position);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView timeView;

        public TextView hitNumView;
        public TextView strengthView;

        public RecordViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.linear);
            timeView = (TextView) itemView.findViewById(R.id.time);
            hitNumView = (TextView) itemView.findViewById(2131362907);
            strengthView = (TextView) itemView.findViewById(2131362146);
        }
    }
}
