package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.timing3.ToyShockFragment;
import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

/**
 * Holds the views of this layout; a subclass supplies setListener.
 */
public abstract class ChartPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView tapLeft;
    @NonNull
    public final TextView tvEnergy;
    @NonNull
    public final LineChartView chartView;
    @NonNull
    public final Button clear;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView tapRight;
    @NonNull
    public final TextView tvPowerPress;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final SlideButton voice;
    /**
     * Named like setListener's parameter, so the parameter hides it there. Assigning to it needs
     * this.Listener.
     */
    public ToyShockFragment.ClickHandler Listener;
    /**
     * Passed by position. The three ImageView and three TextView arguments can be swapped among
     * themselves and still compile.
     */
    public ChartPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView tapLeft
        , TextView tvEnergy
        , LineChartView chartView
        , Button clear
        , NestedScrollView scrollView
        , ImageView tapRight
        , TextView tvPowerPress
        , RangeSeekBar rangeSeekBar
        , ImageView iconView
        , TextView tvLabel
        , SlideButton voice
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tapLeft = tapLeft;
        this.tvEnergy = tvEnergy;
        this.chartView = chartView;
        this.clear = clear;
        this.scrollView = scrollView;
        this.tapRight = tapRight;
        this.tvPowerPress = tvPowerPress;
        this.rangeSeekBar = rangeSeekBar;
        this.iconView = iconView;
        this.tvLabel = tvLabel;
        this.voice = voice;
    }
    /**
     * Implementations must accept null, as annotated.
     */
    public abstract void setListener(@Nullable ToyShockFragment.ClickHandler Listener);
}
