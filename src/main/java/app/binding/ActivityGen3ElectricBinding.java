/*
 * Holds typed references to the views of a screen with a line chart, a range seek bar, a slide
 * button and a title bar, plus the listener object that receives its clicks. The Impl subclass
 * passes views pulled from its bindings array into the constructor in parameter order and
 * implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity;
import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;

public abstract class ActivityGen3ElectricBinding extends ViewDataBinding {
  public final ImageView iconBack;
  public final TextView titleText;
  public final LineChartView chartView;
  public final Button actionButton;
  public final NestedScrollView scrollContainer;
  public final ImageView iconNext;
  public final TextView valueText;
  public final RangeSeekBar rangeSeekBar;
  public final ImageView iconSettings;
  public final TextView labelText;
  public final SlideButton lockSwitch;
  public final TitlebarView titleBar;
  /**
   * Read by the Impl's onClick at click time; while it is null, clicks on the three mode rows and
   * on lockSwitch do nothing.
   */
  public Gen3ElectricActivity.ShockClickListener mViewModel;
  /**
   * Parameters are matched by position, not by name, so reordering them here changes which cast
   * slot each field receives in the Impl.
   */
  public ActivityGen3ElectricBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                                   ImageView iconBack, TextView titleText, LineChartView chartView,
                                   Button actionButton, NestedScrollView scrollContainer, ImageView iconNext,
                                   TextView valueText, RangeSeekBar rangeSeekBar, ImageView iconSettings,
                                   TextView labelText, SlideButton lockSwitch, TitlebarView titleBar) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.iconBack = iconBack;
    this.titleText = titleText;
    this.chartView = chartView;
    this.actionButton = actionButton;
    this.scrollContainer = scrollContainer;
    this.iconNext = iconNext;
    this.valueText = valueText;
    this.rangeSeekBar = rangeSeekBar;
    this.iconSettings = iconSettings;
    this.labelText = labelText;
    this.lockSwitch = lockSwitch;
    this.titleBar = titleBar;
  }

  /**
   * The Impl stores the value, marks dirty bit 0x1 and requests a rebind.
   */
  public abstract void setViewModel(@Nullable Gen3ElectricActivity.ShockClickListener viewModel);
}
