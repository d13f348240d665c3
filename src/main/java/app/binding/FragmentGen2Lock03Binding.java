/*
 * Declares typed view references for one layout (icons, labels, a line chart, a button, a range
 * seek bar and a slide button inside a scroll view) plus a click-handler field that a subclass
 * fills through setListener. The constructor passes the binding component, root and field count to
 * ViewDataBinding, then stores each view once in a final field.
 */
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

public abstract class FragmentGen2Lock03Binding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LineChartView chartView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final ImageView iconView3;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final SlideButton toggleButton;
    /**
     * Public and mutable: the subclass's setListener writes it and its click callbacks read it at
     * click time, so a null value there means clicks are ignored.
     */
    public ToyShockFragment.ClickHandler Listener;
    public FragmentGen2Lock03Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleText
        , LineChartView chartView
        , Button actionButton
        , NestedScrollView scrollView
        , ImageView iconView2
        , TextView valueText
        , RangeSeekBar rangeSeekBar
        , ImageView iconView3
        , TextView labelText
        , SlideButton toggleButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.chartView = chartView;
        this.actionButton = actionButton;
        this.scrollView = scrollView;
        this.iconView2 = iconView2;
        this.valueText = valueText;
        this.rangeSeekBar = rangeSeekBar;
        this.iconView3 = iconView3;
        this.labelText = labelText;
        this.toggleButton = toggleButton;
    }
    /**
     * The shown implementation stores the handler, marks a flag and requests a rebind; null is
     * accepted.
     */
    public abstract void setListener(@Nullable ToyShockFragment.ClickHandler Listener);
}
