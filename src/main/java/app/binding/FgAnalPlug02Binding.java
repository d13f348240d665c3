/*
 * Declares the abstract data-binding class for a layout with seven text views, a nested scroll
 * view and a seek bar. Each view is a final @NonNull field that the constructor assigns once. A
 * subclass passes those views in and implements setListener to keep a
 * PearFlowerTimerFragment.ClickHandler in the public Listener field.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.timer.PearFlowerTimerFragment;

public abstract class FgAnalPlug02Binding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
    /**
     * Stays null until a subclass's setListener stores a handler; nothing in this class reads it.
     */
    public PearFlowerTimerFragment.ClickHandler Listener;
    /**
     * Seven TextView parameters are passed by position. A swap, for example fifthText and seventhText,
     * still compiles.
     */
    public FgAnalPlug02Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , NestedScrollView scrollView
        , SeekBar seekBar
        , TextView fifthText
        , TextView sixthText
        , TextView seventhText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }
    public abstract void setListener(@Nullable PearFlowerTimerFragment.ClickHandler Listener);
}
