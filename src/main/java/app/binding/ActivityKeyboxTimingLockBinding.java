/*
 * Abstract binding for the timing-lock screen. It holds four tab TextViews and a ViewPager, each
 * fixed once by the constructor, plus a nullable TabClickHandler that the subclass stores in
 * mViewModel through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity;

public abstract class ActivityKeyboxTimingLockBinding extends ViewDataBinding {

  @NonNull

  public final TextView firstText;

  @NonNull

  public final TextView secondText;

  @NonNull

  public final TextView fourthText;

  @NonNull

  public final TextView thirdText;

  @NonNull

  public final ViewPager viewPager;

  // variables

  @Nullable

  public KeyBoxTimingLockActivity.TabClickHandler mViewModel;

  /**
   * The parameters run first, second, third, fourth, while the field declarations list fourthText
   * before thirdText; callers must follow the parameter order.
   */
  public ActivityKeyboxTimingLockBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final TextView firstText, final TextView secondText, final TextView thirdText,
      final TextView fourthText, final ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);

    this.firstText = firstText;

    this.secondText = secondText;

    this.thirdText = thirdText;

    this.fourthText = fourthText;

    this.viewPager = viewPager;

  }

  /**
   * The subclass stores the handler, sets a dirty bit and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable KeyBoxTimingLockActivity.TabClickHandler clickHandler);

}
