/*
 * Shows a list of template rows in a RecyclerView, with one footer row after the data. A shared
 * Timer gives every bound row a task that copies maxProgress and progress into its seek bar and
 * time labels every second. Taps toggle a single selected row through selectedStates, and taps and
 * seek-bar releases are passed on to the listener interfaces. setProgress feeds the values that
 * the timer tasks read, and release() stops the timer and drops the context so the tasks stop
 * updating views.
 */
package app.music.list;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.DateUtils2;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.strikepad.QueryTemplateModel;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Describe:模板列表适配器
 */

public class TemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called at the end of onItemClick with the row's new selection state. When it is null, the
     * selection still changes but no callback is made.
     */
    public CheckChangeListener itemCheckListener = null;
    /**
     * The click handler for each action listener is attached only if the listener is non-null when
     * the row is bound. A listener set later takes effect only after that row is bound again.
     */
    public CheckChangeListener actionOneListener = null;
    public CheckChangeListener actionTwoListener = null;
    public CheckChangeListener actionThreeListener = null;
    /**
     * Called once when the user lets go of a row's seek bar. Nothing is sent while the bar is
     * being dragged.
     */
    public ProgressListener progressListener = null;
    /**
     * One timer serves all rows, and its tasks run on the timer's own background thread.
     */
    public Timer progressTimer;
    /**
     * Holds the caller's list itself, and addItems appends to it. Binding uses the adapter
     * position directly as the index, which matches the item index only while headerCount is 0.
     */
    public final List<QueryTemplateModel.DataBean.ListBean> items;
    /**
     * getHttpImage() is the prefix placed before each relative image URL.
     */
    public final AppPreferences urlProvider;
    /**
     * Set to null by release(). Timer tasks check it and return without touching views.
     */
    public Context context;
    public final LayoutInflater inflater;
    /**
     * Starts at 0, and nothing in this class changes it. While it is 0, getItemViewType never
     * returns type 1, which onCreateViewHolder maps to a null holder.
     */
    public int headerCount;// 头部View个数
    /**
     * Starts at 1. For example, with 5 items there are 6 positions and position 5 is the footer.
     * setFooterCount(0) removes the footer row.
     */
    public int footerCount;// 底部View个数
    /**
     * Kept the same length as items, with at most one true entry after a click.
     */
    public final List<Boolean> selectedStates;//每个条目的选中状态
    /**
     * Together with pendingPosition, these stay -1 until the first click. Afterwards
     * pendingPosition is the last clicked row and this is the row clicked before it, so both rows
     * can be redrawn.
     */
    public int anchorPosition = -1;//锚定条目的位置
    public int pendingPosition = -1;// 最后锚定条目的位置

    //进度条数据
    public int maxProgress;
    public int progress;

    /**
     * Adds one false state for each initial item, so selectedStates lines up with items from the
     * start.
     */
    public TemplateListAdapter(Context context, List<QueryTemplateModel.DataBean.ListBean> items, AppPreferences urlProvider) {
        this.progressTimer = new Timer();
        this.headerCount = 0;
        this.footerCount = 1;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.urlProvider = urlProvider;
        selectedStates = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            selectedStates.add(false);
        }
    }

    /**
     * The header is checked before the footer. Type 2 is an ordinary data row.
     */
    @Override
    public int getItemViewType(int position) {
        if (this.isHeaderPosition(position)) {
            return 1;
        }
        if (this.isFooterPosition(position)) {
            return 3;
        }
        return 2;
    }

    /**
     * Cancelling the timer stops every scheduled row task. Clearing context makes any task that is
     * already running return early.
     */
    public void release() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTimer != null) {
            progressTimer = null;
        }
        if (context != null) {
            context = null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {
            // Uses position as the item index, which holds only while there is no header.
            QueryTemplateModel.DataBean.ListBean listBean = items.get(position);
            // The row is cleared first; a null anywhere in the nested bean getters is logged and
            // leaves the row partly filled. Binding then continues with the timer and listeners.
            try {
                ((ItemViewHolder) holder).a.setImageDrawable(null);
                ((ItemViewHolder) holder).f.setText("");
                ((ItemViewHolder) holder).g.setText("");
                ((ItemViewHolder) holder).h.setText("");
                ((ItemViewHolder) holder).e.setVisibility(View.GONE);

                // The URL is getHttpImage() followed by the relative image path, and 20 is passed
                // as the corner radius.
                ImageLoader.loadRoundedPicture(context, urlProvider.getHttpImage() + listBean.getMusicDetail().getMusicImgUrl(), ((ItemViewHolder) holder).a, 20);
                ((ItemViewHolder) holder).f.setText(listBean.getMusicDetail().getMusicName() + "(" + listBean.getTemplateName() + ")");
                ((ItemViewHolder) holder).g.setText(listBean.getMusicDetail().getMusicSinger() + "(" + listBean.getUserDetail().getNickName() + ")");
                ((ItemViewHolder) holder).h.setText(DateUtils2.formatClock(listBean.getMusicDetail().getMusicTime()));
                ((ItemViewHolder) holder).e.setVisibility(listBean.getIsCollection() == 0 ? View.GONE : View.VISIBLE);

            } catch (Exception e) {
                LogUtil.logError("模板列表数据加载错误:" + e.toString());
            }
            // Each bind cancels the holder's previous task and schedules one on the shared timer.
            // It starts at once and repeats every 1000 ms until the next bind of this holder or
            // until release() cancels the timer. Timer tasks do not run on the UI thread, so view
            // changes are posted through the activity, which requires context to be an Activity.
            if (((ItemViewHolder) holder).progressTask != null) {
                ((ItemViewHolder) holder).progressTask.cancel();
            }
            ((ItemViewHolder) holder).progressTask = new TimerTask() {
                @Override
                public void run() {
                    //必须在UI线程中执行
                    Context current = context;
                    // After release() the context is null, so the task ends without posting
                    // anything.
                    if (current == null) {
                        return;
                    }
                    ((Activity) current).runOnUiThread(() -> {

                        ((ItemViewHolder) holder).p.setMax(maxProgress);
                        ((ItemViewHolder) holder).p.setProgress(progress);
                        ((ItemViewHolder) holder).j.setText(DateUtils2.formatMinutesSeconds(maxProgress));
                        ((ItemViewHolder) holder).i.setText(DateUtils2.formatMinutesSeconds(progress));
                    });
                }
            };
            // A delay of 0 and a period of 1000 ms make the row show the current values at once
            // and then refresh once per second.
            progressTimer.schedule(((ItemViewHolder) holder).progressTask, 0, 1000);

            ((ItemViewHolder) holder).p.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Sends the position captured at bind time along with the seek bar's final
                    // value.
                    if (progressListener != null) {
                        progressListener.onProgressChanged(((ItemViewHolder) holder).m, position, seekBar.getProgress());
                    }
                }
            });
            // selectedStates needs an entry for every item. The constructor and addItems add
            // one false for each item.
            if (selectedStates.get(position)) {
                ((ItemViewHolder) holder).b.setVisibility(View.GONE);
                ((ItemViewHolder) holder).c.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).k.setVisibility(View.VISIBLE);
            } else {
                ((ItemViewHolder) holder).b.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).c.setVisibility(View.GONE);
                ((ItemViewHolder) holder).k.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).m.setOnClickListener(v -> onItemClick(position, holder, v));
            // Without a listener, the view gets no new handler, so a recycled view keeps whatever
            // handler it was given earlier.
            if (actionOneListener != null) {
                ((ItemViewHolder) holder).n.setOnClickListener(v -> onActionOneClick(holder, position, v));
            }
            if (actionTwoListener != null) {
                ((ItemViewHolder) holder).l.setOnClickListener(v -> onActionTwoClick(holder, position, v));
            }
            if (actionThreeListener != null) {
                ((ItemViewHolder) holder).o.setOnClickListener(v -> onActionThreeClick(holder, position, v));
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).a.setText(context.getString(2131953585));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;// 可重用的视图
        switch (viewType) {
            // No view is inflated here, so the holder returned is null.
            case 1:// 顶部View
                break;
            case 2:// 最普通Item的布局
                // attachToRoot is false because RecyclerView adds the view to the parent itself.
                View itemView = this.inflater.inflate(2131558915, viewGroup, false);
                viewHolder = new ItemViewHolder(itemView);
                break;
            case 3:// 底部View
                View footerView = this.inflater.inflate(2131558831, viewGroup, false);
                viewHolder = new FooterViewHolder(footerView);
                break;
        }
        return viewHolder;
    }

    /**
     * Stores the values only and calls no notify method. Rows pick them up on their next timer
     * tick, up to one second later.
     */
    public void setProgress(int maxProgress, int progress) {
        this.maxProgress = maxProgress;
        this.progress = progress;
    }

    /**
     * Adds one false state per new item so the two lists stay the same length. A full refresh
     * rebinds every row, and each bind replaces that row's timer task.
     */
    public void addItems(List<QueryTemplateModel.DataBean.ListBean> newItems) {
        items.addAll(newItems);
        for (int i = 0; i < newItems.size(); i++) {
            selectedStates.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 存放数据的ViewHolder
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView a, b, c, d;
        public ImageView e;
        public TextView f, g, h;
        public TextView i, j;
        public RelativeLayout m;
        public LinearLayout k;
        public SeekBar p;
        public LinearLayout l;
        public RelativeLayout n, o;
        /**
         * Each bind cancels the holder's current task and sets a new one, so a recycled holder
         * never runs two tasks at once.
         */
        public TimerTask progressTask;

        /**
         * Looks up the views once per inflated row, so binding can reuse them.
         */
        public ItemViewHolder(View view) {
            super(view);
            a = view.findViewById(2131362885);
            b = view.findViewById(2131363328);
            c = view.findViewById(2131363329);
            d = view.findViewById(2131362334);
            e = view.findViewById(2131362335);
            f = view.findViewById(2131363350);
            g = view.findViewById(2131363351);
            h = view.findViewById(R.id.time);
            k = view.findViewById(2131363324);
            m = view.findViewById(2131363325);
            p = view.findViewById(2131363326);
            i = view.findViewById(2131364423);
            j = view.findViewById(2131364418);
            n = view.findViewById(2131364576);
            o = view.findViewById(2131362331);
            l = view.findViewById(R.id.linear);
        }
    }

    /**
     * 底部的FooterViewHolder
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView a;

        public FooterViewHolder(View view) {
            super(view);
            a = view.findViewById(2131362801);
        }
    }

    private void onActionOneClick(RecyclerView.ViewHolder holder, int position, View view) {
        // Passes the row's current selection state as it is, without changing it.
        actionOneListener.onCheckChanged(((ItemViewHolder) holder).n, position, selectedStates.get(position));
    }

    private void onActionTwoClick(RecyclerView.ViewHolder holder, int position, View view) {
        actionTwoListener.onCheckChanged(((ItemViewHolder) holder).l, position, selectedStates.get(position));
    }

    private void onActionThreeClick(RecyclerView.ViewHolder holder, int position, View view) {
        actionThreeListener.onCheckChanged(((ItemViewHolder) holder).o, position, selectedStates.get(position));
    }

    /**
     * 拿到所有条目数量
     **/
    @Override
    public int getItemCount() {
        // For example, 3 items with headerCount 0 and footerCount 1 give 3 + 0 + 1 = 4 positions.
        int itemCount = 0 + this.getDataSize();
        if (this.headerCount != 0) {
            itemCount += this.headerCount;
        }
        if (this.footerCount != 0) {
            itemCount += this.footerCount;
        }
        return itemCount;
    }

    public final int getDataSize() {
        return this.items.size();
    }

    /**
     * 是否为底部View的位置
     **/
    public final boolean isFooterPosition(int position) {
        // For example, with headerCount 0 and 3 items, every position from 3 onward is the footer.
        return this.footerCount != 0 && position >= this.headerCount + this.getDataSize();
    }

    /**
     * 是否为顶部View的位置
     **/
    public final boolean isHeaderPosition(int position) {
        return this.headerCount != 0 && position < this.headerCount;
    }

    /**
     * 点击条目
     */
    private void onItemClick(int position, RecyclerView.ViewHolder holder, View view) {
        // Resetting the shared progress blanks every row's bar until setProgress is called again.
        maxProgress = 0;
        progress = 0;
        // Tapping the selected row clears it. Tapping any other row selects that row alone.
        if (selectedStates.get(position)) {
            selectedStates.set(position, false);
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (i == position) {
                    selectedStates.set(i, true);
                } else {
                    selectedStates.set(i, false);
                }
            }
        }

        // Trace: a first click at 2 sets both positions to 2 and redraws row 2. A click at 5 then
        // moves them to anchor 2 and pending 5 and redraws rows 5 and 2. A click at 7 moves them
        // to 5 and 7 and redraws rows 7 and 5.
        if (anchorPosition == -1) {
            anchorPosition = position;
        }
        if (anchorPosition != -1 && pendingPosition == -1) {
            pendingPosition = position;
            notifyItemChanged(position);
        }
        if (anchorPosition != -1 && pendingPosition != -1) {
            anchorPosition = pendingPosition;
            pendingPosition = position;
            notifyItemChanged(position);
        }
        if (anchorPosition != pendingPosition) {
            notifyItemChanged(anchorPosition);
        }

        if (itemCheckListener != null) {
            // Reports the state after the toggle. The cast is needed because only data rows
            // receive this click.
            itemCheckListener.onCheckChanged(((ItemViewHolder) holder).m, position, selectedStates.get(position));
        }
    }

    /**
     * Calls no notify method, so the list shows the change only after the next refresh.
     */
    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }


    public void setItemCheckListener(CheckChangeListener itemCheckListener) {
        this.itemCheckListener = itemCheckListener;
    }

    public void setActionThreeListener(CheckChangeListener actionThreeListener) {
        this.actionThreeListener = actionThreeListener;
    }

    public void setActionTwoListener(CheckChangeListener actionTwoListener) {
        this.actionTwoListener = actionTwoListener;
    }

    public void setActionOneListener(CheckChangeListener actionOneListener) {
        this.actionOneListener = actionOneListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 选中状态改变监听
     */
    public interface CheckChangeListener {
        void onCheckChanged(View view, int position, boolean checked);
    }

    public interface ProgressListener {
        void onProgressChanged(View view, int position, int progress);
    }

    /**
     * 清除所有已选
     */
    public void clearSelection() {
        // Clears every row's state, and the full refresh that follows redraws every row.
        for (int i = 0; i < items.size(); i++) {
            selectedStates.set(i, false);
        }
        notifyDataSetChanged();
    }
}
