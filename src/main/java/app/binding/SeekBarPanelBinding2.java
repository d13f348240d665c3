package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.timer.PearFlowerTimerFragment;

/**
 * Holds the views of this layout; a subclass supplies setListener.
 */
public abstract class SeekBarPanelBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView next;
    @NonNull
    public final TextView progressNum;
    @NonNull
    public final TextView progressNumText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView state1;
    @NonNull
    public final TextView state1Title;
    @NonNull
    public final TextView state2;
    /**
     * Named like setListener's parameter, so the parameter hides it there. Assigning to it needs
     * this.Listener.
     */
    public PearFlowerTimerFragment.ClickHandler Listener;
    /**
     * Seven TextView parameters are passed by position. A swap, for example state1 and state2,
     * still compiles.
     */
    public SeekBarPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView content
        , TextView next
        , TextView progressNum
        , TextView progressNumText
        , NestedScrollView scrollView
        , SeekBar seekBar
        , TextView state1
        , TextView state1Title
        , TextView state2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.next = next;
        this.progressNum = progressNum;
        this.progressNumText = progressNumText;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.state1 = state1;
        this.state1Title = state1Title;
        this.state2 = state2;
    }
    /**
     * Implementations must accept null, as annotated.
     */
    public abstract void setListener(@Nullable PearFlowerTimerFragment.ClickHandler Listener);
}
