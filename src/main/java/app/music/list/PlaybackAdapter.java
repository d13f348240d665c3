/*
 * Backs a RecyclerView of playable music rows, with at most one row selected at a time, plus a
 * trailing footer. A parallel list of flags in checked marks the selected row. toggleItem flips
 * that flag on a row tap, rebinds the old and new rows, and reports the change to selectListener.
 * A selected row shows the pause icon and a control strip with a seek bar. One shared Timer
 * refreshes every bound row each second from the duration and position fields, which the caller
 * sets through setPlayback and learns of through onSeek; release stops the timer and drops the
 * context.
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

import taldedor.qiui.com.bean.network.strikepad.QueryAllMusicModel;

import taldedor.qiui.com.R;

import app.util.DateUtils2;
import app.util.ImageLoader;

import app.config.AppPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PlaybackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final AppPreferences urlProvider;
    public final List<QueryAllMusicModel.DataBean.ListBean> items;
    /**
     * Must have exactly one flag per item, at the same index. The constructor and appendItems
     * add one false flag per item.
     */
    public final List<Boolean> checked;
    public final LayoutInflater inflater;

    /**
     * Not final because release sets it to null; timer tasks cast it to Activity to post UI work,
     * so it must be an Activity.
     */
    public Context context;


    /**
     * Shared by the select, collect and menu callbacks; isChecked is the row's selection flag at
     * the time of the call.
     */
    public interface OnItemActionListener {
        void onItemChecked(View view, int position, boolean isChecked);
    }

    /**
     * Called when the user stops dragging a row's seek bar; position is the row index and progress
     * is on the scale set by duration.
     */
    public interface OnProgressListener {
        void onSeek(View view, int position, int progress);
    }

    /**
     * Playback length and current playback position (not a row index); every bound row's seek bar
     * and time labels show these two values.
     */
    public int duration;
    public int position;
    public PlaybackAdapter.OnItemActionListener selectListener = null;

    public PlaybackAdapter.OnItemActionListener collectListener = null;
    public PlaybackAdapter.OnItemActionListener menuListener = null;
    public PlaybackAdapter.OnProgressListener progressListener = null;

    /**
     * anchorIndex holds the previously tapped row and pendingIndex the latest one; both are -1
     * before any tap, and toggleItem rebinds both rows.
     */
    public int anchorIndex = -1;
    public int pendingIndex = -1;
    /**
     * One background thread runs every row's refresh task; release cancels it and sets it to null.
     */
    public Timer progressTimer = new Timer();;

    public int headerCount = 0;
    public int footerCount = 1;

    public PlaybackAdapter(Context context, List<QueryAllMusicModel.DataBean.ListBean> items, AppPreferences urlProvider) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.urlProvider = urlProvider;
        this.checked = new ArrayList<>();
        for (int i = 0; i < items.size(); ++i) {
            this.checked.add(false);
        }
    }

    /**
     * Handles a tap on an item row: resets duration and position to 0, flips the tapped row
     * between selected and unselected, rebinds the affected rows and notifies selectListener.
     */
    private void toggleItem(final int position, final RecyclerView.ViewHolder holder, View view) {
        duration = 0;
        this.position = 0;
        if (this.checked.get(position)) {
            this.checked.set(position, false);
        } else {
            for (int i = 0; i < this.items.size(); ++i) {
                if (i == position) {
                    this.checked.set(i, true);
                } else {
                    this.checked.set(i, false);
                }
            }
        }

        // On the first tap, at row 2, both indexes are -1: this sets anchorIndex to 2, the next
        // block sets pendingIndex to 2, and the third sets anchorIndex to 2 again, so only row 2
        // is rebound.
        if (this.anchorIndex == -1) {
            this.anchorIndex = position;
        }

        if (this.anchorIndex != -1 && this.pendingIndex == -1) {
            this.pendingIndex = position;
            this.notifyItemChanged(position);
        }

        // On later taps only this block runs: tapping row 5 after row 2 moves 2 into anchorIndex
        // and 5 into pendingIndex, rebinding row 5 here and row 2 below. Tapping the same row
        // again leaves both indexes equal, so only that row is rebound.
        if (this.anchorIndex != -1 && this.pendingIndex != -1) {
            this.anchorIndex = this.pendingIndex;
            this.pendingIndex = position;
            this.notifyItemChanged(position);
        }

        if (this.anchorIndex != this.pendingIndex) {
            this.notifyItemChanged(this.anchorIndex);
        }

        // The listener gets the row container and the flag after the change, so false means the
        // tapped row was deselected.
        if (this.selectListener != null) {
            this.selectListener.onItemChecked(((PlaybackViewHolder) holder).itemContainer, position, this.checked.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (this.isHeader(position)) {
            viewType = 1;
        } else if (this.isFooter(position)) {
            viewType = 3;
        } else {
            viewType = 2;
        }

        return viewType;
    }

    /**
     * After this no rows may be bound, since onBindViewHolder schedules on progressTimer; a task
     * already running sees the null context and returns without posting.
     */
    public void release() {
        if (this.progressTimer != null) {
            this.progressTimer.cancel();
        }
        if (this.progressTimer != null) {
            this.progressTimer = null;
        }
        if (this.context != null) {
            this.context = null;
        }
    }

    /**
     * Only stores the values, with no notify call; rows show them on their next one-second
     * refresh.
     */
    public void setPlayback(final int duration, final int position) {
        this.duration = duration;
        this.position = position;
    }

    /**
     * New items go after the existing ones, start unselected, and the whole list is rebound.
     */
    public void appendItems(List<QueryAllMusicModel.DataBean.ListBean> newItems) {
        this.items.addAll(newItems);
        for (int i = 0; i < newItems.size(); ++i) {
            this.checked.add(false);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Leaves anchorIndex and pendingIndex as they are, so the next tap still rebinds the last
     * tapped row.
     */
    public void clearSelection() {
        for (int i = 0; i < this.items.size(); ++i) {
            this.checked.set(i, false);
        }
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PlaybackViewHolder) {
            // The bound position indexes items and checked directly; headerCount is 0, so no
            // offset is needed.
            QueryAllMusicModel.DataBean.ListBean item = this.items.get(position);

            ImageLoader.loadRoundedPicture(this.context, this.urlProvider.getHttpImage() + item.getMusicImgUrl(), ((PlaybackViewHolder) holder).cover, 20);


            ((PlaybackViewHolder) holder).title.setText(item.getMusicName());

            ((PlaybackViewHolder) holder).singer.setText(item.getMusicSinger());

            ((PlaybackViewHolder) holder).duration.setText(DateUtils2.formatClock(item.getMusicTime()));

            ((PlaybackViewHolder) holder).moreIcon.setVisibility(item.getIsCollection() == 0 ? View.GONE : View.VISIBLE);

            // Each bind cancels the holder's previous task and schedules one with no delay and a
            // 1000 ms period. release() cancels the timer.
            PlaybackViewHolder rowHolder = (PlaybackViewHolder) holder;
            if (rowHolder.progressTask != null) {
                rowHolder.progressTask.cancel();
            }
            // Without the cancel above, a recycled holder would collect one more task per bind,
            // each refreshing the same views.
            rowHolder.progressTask = new TimerTask() {
                // Sets the seek bar range to duration and its progress to the playback position,
                // and formats both with DateUtils2.formatMinutesSeconds.
                private void updateProgress(RecyclerView.ViewHolder holder) {
                    ((PlaybackViewHolder) holder).seekBar.setMax(duration);
                    ((PlaybackViewHolder) holder).seekBar.setProgress(PlaybackAdapter.this.position);
                    ((PlaybackViewHolder) holder).totalText.setText(DateUtils2.formatMinutesSeconds(duration));
                    ((PlaybackViewHolder) holder).elapsedText.setText(DateUtils2.formatMinutesSeconds(PlaybackAdapter.this.position));
                }

                @Override
                public void run() {
                    // Read once into a local so a release between the check and the cast cannot
                    // null it; UI work is posted to the main thread because run executes on the
                    // Timer thread.
                    Context current = context;
                    if (current == null) {
                        return;
                    }

                    ((Activity) current).runOnUiThread(() -> {
                        updateProgress(holder);
                    });
                }
            };
            this.progressTimer.schedule(rowHolder.progressTask, 0L, 1000L);


            ((PlaybackViewHolder) holder).seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Only the final value is reported; position here is the onBindViewHolder row
                    // parameter, which shadows the playback position field.
                    if (progressListener != null) {
                        progressListener.onSeek(((PlaybackViewHolder) holder).itemContainer, position, seekBar.getProgress());
                    }

                }
            });
            // The strip with the seek bar and time labels is visible only on the selected row,
            // though hidden rows are still refreshed by their tasks.
            if (this.checked.get(position)) {
                ((PlaybackViewHolder) holder).playIcon.setVisibility(View.GONE);
                ((PlaybackViewHolder) holder).pauseIcon.setVisibility(View.VISIBLE);
                ((PlaybackViewHolder) holder).controls.setVisibility(View.VISIBLE);
            } else {
                ((PlaybackViewHolder) holder).playIcon.setVisibility(View.VISIBLE);
                ((PlaybackViewHolder) holder).pauseIcon.setVisibility(View.GONE);
                ((PlaybackViewHolder) holder).controls.setVisibility(View.GONE);
            }

            ((PlaybackViewHolder) holder).itemContainer.setOnClickListener(v -> {
                toggleItem(position, holder, v);
            });
            // Collect and menu clicks are wired only if the listener was set before this bind;
            // rows bound earlier get none until they are rebound.
            if (this.collectListener != null) {
                ((PlaybackViewHolder) holder).collectButton.setOnClickListener(v -> {
                    onCollectClick(holder, position, v);
                });
            }

            if (this.menuListener != null) {
                ((PlaybackViewHolder) holder).moreButton.setOnClickListener(v -> {
                    onMenuClick(holder, position, v);
                });

            }

        } else if (holder instanceof PlaybackAdapter.PlaybackFooterViewHolder) {
            ((PlaybackFooterViewHolder) holder).label.setText(this.context.getString(2131953585));
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;


        // Type 2 gives an item row and 3 the footer; any other type, including header type 1,
        // gives null, and getItemViewType yields 1 only when headerCount is nonzero.
        switch (viewType) {
            case 2: {
                View view = this.inflater.inflate(2131558915, parent, false);
                holder = new PlaybackViewHolder(view);
                break;
            }
            case 3: {
                View footerView = this.inflater.inflate(2131558831, parent, false);
                holder = new PlaybackFooterViewHolder(footerView);
                break;
            }
            default: {
                holder = null;
                break;
            }
        }
        return holder;
    }

    /**
     * Reports the collect button view, the row index and that row's current selection flag.
     */
    private void onCollectClick(RecyclerView.ViewHolder holder, int position, View view) {
        this.collectListener.onItemChecked(((PlaybackViewHolder) holder).collectButton, position, this.checked.get(position));
    }

    private void onMenuClick(RecyclerView.ViewHolder holder, int position, View view) {
        this.menuListener.onItemChecked(((PlaybackViewHolder) holder).moreButton, position, this.checked.get(position));
    }


    @Override
    public int getItemCount() {
        return this.headerCount + this.getDataCount() + this.footerCount;
    }

    public final int getDataCount() {
        return this.items.size();
    }

    public final boolean isFooter(int position) {
        return this.footerCount != 0 && position >= this.getDataCount() + this.headerCount;
    }

    public final boolean isHeader(int position) {
        return this.headerCount != 0 && position < this.headerCount;
    }

    public void setFooterCount(int footerCount) {
        this.footerCount = footerCount;
    }

    public void setSelectListener(PlaybackAdapter.OnItemActionListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setMenuListener(PlaybackAdapter.OnItemActionListener menuListener) {
        this.menuListener = menuListener;
    }

    public void setCollectListener(OnItemActionListener collectListener) {
        this.collectListener = collectListener;
    }

    public void setProgressListener(PlaybackAdapter.OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public static class PlaybackFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public PlaybackFooterViewHolder(View itemView) {
            super(itemView);
            this.label = (TextView) itemView.findViewById(2131362801);
        }
    }

    public static class PlaybackViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public ImageView playIcon;
        public ImageView pauseIcon;
        public ImageView collectIcon;
        public ImageView moreIcon;
        public TextView title;
        public TextView singer;
        public TextView duration;
        public LinearLayout controls;
        public RelativeLayout itemContainer;
        public SeekBar seekBar;
        public TextView elapsedText;
        public TextView totalText;
        public RelativeLayout collectButton;
        public RelativeLayout moreButton;
        public TimerTask progressTask;


        public PlaybackViewHolder(View itemView) {
            super(itemView);
            this.cover = (ImageView) itemView.findViewById(2131362885);
            this.playIcon = (ImageView) itemView.findViewById(2131363328);
            this.pauseIcon = (ImageView) itemView.findViewById(2131363329);
            this.collectIcon = (ImageView) itemView.findViewById(2131362334);
            this.moreIcon = (ImageView) itemView.findViewById(2131362335);
            this.title = (TextView) itemView.findViewById(2131363350);
            this.singer = (TextView) itemView.findViewById(2131363351);
            this.duration = (TextView) itemView.findViewById(R.id.time);
            this.controls = (LinearLayout) itemView.findViewById(2131363324);
            this.itemContainer = (RelativeLayout) itemView.findViewById(2131363325);
            this.seekBar = (SeekBar) itemView.findViewById(2131363326);
            this.elapsedText = (TextView) itemView.findViewById(2131364423);
            this.totalText = (TextView) itemView.findViewById(2131364418);
            this.collectButton = (RelativeLayout) itemView.findViewById(2131364576);
            this.moreButton = (RelativeLayout) itemView.findViewById(2131362331);
        }
    }
}
