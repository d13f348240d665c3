/*
 * Declares the timed shock screen's views as final fields, set once by the constructor. It also
 * holds the mViewModel slot for the click handler, which subclasses fill through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityGen2LockTimedElectricShockBinding extends ViewDataBinding {

  @NonNull

  public final TextView firstText;

  @NonNull

  public final NestedScrollView scrollView;

  @NonNull

  public final TextView fifthText;

  @NonNull

  public final TextView thirdText;

  @NonNull

  public final SeekBar seekBar;

  @NonNull

  public final TitlebarView titleBar;

  @NonNull

  public final TextView fourthText;

  @NonNull

  public final TextView valueText;

  @NonNull

  public final TextView sixthText;

  @NonNull

  public final TextView secondText;

  // variables

  @Nullable

  public Gen2LockTimedElectricShockActivity.ClickHandler mViewModel;

  /**
   * The parameter order differs from the field order, and
   * ActivityGen2LockTimedElectricShockBindingImpl depends on it. For example, its slot 4 arrives
   * as firstText and slot 0 as scrollView, so reordering parameters needs matching changes there.
   */
  public ActivityGen2LockTimedElectricShockBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final TextView firstText, final TextView secondText, final TextView thirdText,
      final TextView fourthText, final TextView fifthText, final TextView sixthText,
      final NestedScrollView scrollView, final SeekBar seekBar, final TextView valueText,
      final TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);

    this.firstText = firstText;

    this.fifthText = fifthText;

    this.thirdText = thirdText;

    this.scrollView = scrollView;

    this.seekBar = seekBar;

    this.titleBar = titleBar;

    this.fourthText = fourthText;

    this.valueText = valueText;

    this.sixthText = sixthText;

    this.secondText = secondText;

  }

  /**
   * The implementation stores the handler in mViewModel and requests a rebind. Null is accepted
   * and makes taps do nothing.
   */
  public abstract void setClickHandler(@Nullable Gen2LockTimedElectricShockActivity.ClickHandler clickHandler);

}
