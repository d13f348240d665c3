package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeElectricAddActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Holds the ten views of this layout; a subclass supplies setListener.
 */
public abstract class Gen3TimeElectricAddActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView electricHours;
    @NonNull
    public final TextView electricTitle;
    @NonNull
    public final TextView hour;
    @NonNull
    public final TextView lockTips;
    @NonNull
    public final TextView minuteEnd;
    @NonNull
    public final TextView minuteStart;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView textNum;
    @NonNull
    public final TitlebarView titlebar;
    /**
     * Six TextView parameters are passed by position. Swapping any two, such as minuteEnd and
     * minuteStart, still compiles.
     */
    public Gen3TimeElectricAddActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView electricHours
        , TextView electricTitle
        , TextView hour
        , TextView lockTips
        , TextView minuteEnd
        , TextView minuteStart
        , NestedScrollView scrollView
        , SeekBar seekBar
        , TextView textNum
        , TitlebarView titlebar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.electricHours = electricHours;
        this.electricTitle = electricTitle;
        this.hour = hour;
        this.lockTips = lockTips;
        this.minuteEnd = minuteEnd;
        this.minuteStart = minuteStart;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.textNum = textNum;
        this.titlebar = titlebar;
    }
    /**
     * Implementations must accept null, as annotated.
     */
    public abstract void setListener(@Nullable Gen3TimeElectricAddActivity.ButtonHandler Listener);
    /**
     * Holds null until a handler is stored.
     */
    public Gen3TimeElectricAddActivity.ButtonHandler mListener;
}
