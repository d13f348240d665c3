/*
 * Lists timing durations as selectable RecyclerView rows, followed by a loading-more footer row.
 * Each row shows one duration split into hours, minutes and seconds, and a check icon when its
 * flag in the parallel checked list is true. checked is rebuilt as all false whenever the
 * constructor or setItems receives a list, and selectPosition makes exactly one flag true and
 * redraws the whole list. A tap on a row passes the row's root view, its position and the split
 * duration array to the single OnTimingClickListener.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.ManualTimingRecordsModel;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtil;
import app.util.TimeUtils;

public class ManualTimingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    public final LayoutInflater inflater;
    /**
     * Not final, because setItems swaps in a new list; checked must be resized whenever this
     * changes.
     */
    public List<ManualTimingRecordsModel.DataBean> items;
    public OnTimingClickListener clickListener = null;//点击
    public int headerCount = 0;  // 头部view的个数
    /**
     * The default of 1 appends one footer row after the data rows; no setter changes it here.
     */
    public int footerCount = 1; // 尾部view的个数
    public Context context;  //上下文

    // 是否选中的布尔数据源
    public List<Boolean> checked;

    /**
     * items must not be null, because its size is read right away to build one false flag per
     * item.
     */
    public ManualTimingAdapter(Context context, List<ManualTimingRecordsModel.DataBean> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        checked = new ArrayList<>();  // 初始化列表
        for (int i = 0; i < items.size(); i++) {
            checked.add(false);   // 全都初始化成false
        }
    }

    /**
     * Example with 4 items and footerCount 1: positions 0 to 3 are TYPE_NORMAL and position 4 is
     * TYPE_FOOTER.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return TYPE_HEADER;   // 1
        }

        if (isFooterPosition(position)) {
            return TYPE_FOOTER;   // 3
        }

        return TYPE_NORMAL;   // 2
    }

    // 设置数据源
    public void setItems(List<ManualTimingRecordsModel.DataBean> items) {
        // The adapter is not notified here; the caller has to call a notify method for the new
        // rows to show.
        this.items = items;
        // Clears and refills the same checked list, so indexes keep matching the new items one to
        // one and earlier selections are lost.
        checked.clear();   // 清空之前的记录
        for (int i = 0; i < items.size(); i++) {
            checked.add(false);   // 全都初始化成false
        }
    }

    // 选择setPosition值为true的，其他的全都为false
    public void selectPosition(int setPosition){
        // Clearing every flag first ensures at most one row is selected afterwards.
        for (int i=0; i<checked.size(); i++){
            checked.set(i, false);
        }
        LogUtil.logError("长度：" + checked.size());
        // setPosition must lie in 0 to checked.size() - 1, or List.set throws
        // IndexOutOfBoundsException before the redraw.
        checked.set(setPosition, true);
        // Rebinds every row, since both the old and the new selected row need their icon updated.
        notifyDataSetChanged();
    }

    /**
     * position indexes both items and checked directly, which matches the default headerCount of
     * 0.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // 正常操作
        if (holder instanceof ManualTimingItemHolder) {
            // splitDuration returns an array read as index 0 for hours, 1 for minutes and 2 for
            // seconds. The same array is captured for the click handler, so the listener gets
            // exactly the values shown.
            final long[] splitDuration = TimeUtils.splitDuration(items.get(position).getTimingTime());

            ((ManualTimingItemHolder) holder).hoursText.setText(String.valueOf(splitDuration[0]));   // 小时
            ((ManualTimingItemHolder) holder).minutesText.setText(String.valueOf(splitDuration[1]));   // 分钟
            ((ManualTimingItemHolder) holder).secondsText.setText(String.valueOf(splitDuration[2]));   // 秒


            // The size check covers an empty checked list; otherwise checked is expected to be as
            // long as items, which the constructor and setItems both ensure.
            if (checked.size() > 0 && checked.get(position)){
                ((ManualTimingItemHolder) holder).selectedIcon.setVisibility(View.VISIBLE);
            }else{
                ((ManualTimingItemHolder) holder).selectedIcon.setVisibility(View.GONE);
            }


            // With no listener set at bind time, no tap handler is attached to this row.
            if (clickListener != null) {
                ((ManualTimingItemHolder) holder).root.setOnClickListener(v -> onItemClicked(holder, position, splitDuration, v));
            }
        } else if (holder instanceof ManualTimingFooterHolder) {   // 底部局域
            ((ManualTimingFooterHolder) holder).footerText.setText(context.getString(R.string.loading_text_loading_more));
        }

    }

    /**
     * Only TYPE_NORMAL and TYPE_FOOTER are handled; while headerCount is 0, getItemViewType never
     * returns TYPE_HEADER.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder ret = null;
        switch (viewType) {
            case TYPE_NORMAL:
                ret = new ManualTimingItemHolder(inflater.inflate(R.layout.item_manual_timing, parent, false));
                break;

            case TYPE_FOOTER:
                ret = new ManualTimingFooterHolder(inflater.inflate(R.layout.footer_manual_timing, parent, false));
                break;
        }
        return ret;
    }

    /**
     * Forwards the root layout rather than v, plus the bind-time position and the duration array.
     */
    private void onItemClicked(final RecyclerView.ViewHolder holder, final int position, final long[] splitDuration, View v) {
        clickListener.onItemClick(((ManualTimingItemHolder) holder).root, position, splitDuration);
    }

    public final int getDataSize() {
        return items.size();
    }

    /**
     * Every position from the end of the data rows onward is the footer while footerCount is
     * non-zero.
     */
    public final boolean isFooterPosition(int position) {
        return footerCount != 0 && (position >= (getDataSize() + headerCount));
    }

    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    /**
     * Example: 0 headers, 4 items and 1 footer give 5 rows.
     */
    @Override
    public int getItemCount() {
        return headerCount + getDataSize() + footerCount;
    }

    /**
     * Rows bound before this call keep whatever handler they had; the new listener applies from
     * the next bind.
     */
    public void setOnItemClickListener(OnTimingClickListener listener) {
        clickListener = listener;
    }

    /**
     * splitDuration carries the hours, minutes and seconds shown in the tapped row.
     */
    public interface OnTimingClickListener {
        void onItemClick(final View v, final int position, long[] splitDuration);
    }

    /**
     * root is the view that takes the tap; the three texts and the check icon are refilled on
     * every bind.
     */
    public static class ManualTimingItemHolder extends RecyclerView.ViewHolder {

        public RelativeLayout root;
        public TextView hoursText;   // 小时
        public TextView minutesText;   // 分钟
        public TextView secondsText;   // 秒
        public ImageView selectedIcon;  // 选中图标

        public ManualTimingItemHolder(final View itemView) {
            super(itemView);

            root = itemView.findViewById(R.id.layout_manual_root);
            hoursText = itemView.findViewById(R.id.text_manual_hours);
            minutesText = itemView.findViewById(R.id.text_manual_minutes);
            secondsText = itemView.findViewById(R.id.text_manual_seconds);
            selectedIcon = itemView.findViewById(R.id.image_manual_select);
        }

    }

    /**
     * Holder for the footer row, filled with the loading-more text on each bind.
     */
    public static class ManualTimingFooterHolder extends RecyclerView.ViewHolder {

        public TextView footerText;   // footer文字

        public ManualTimingFooterHolder(View itemView) {
            super(itemView);

            footerText = itemView.findViewById(R.id.text_manual_footer);
        }

    }

    /**
     * The three values only have to differ from one another; getItemViewType and
     * onCreateViewHolder both use them.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_NORMAL = 2;
    private static final int TYPE_FOOTER = 3;

}
