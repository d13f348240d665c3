/*
 * Base binding for a gift list screen. It keeps three text views, a container and a view pager as
 * final fields, plus a mutable click handler that the subclass routes taps to.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.vip.GiftGeneralListActivity;
import taldedor.qiui.com.view.MyViewPager;

public abstract class ActivityGiftGeneralListBinding extends ViewDataBinding {

  @NonNull

  public final RelativeLayout container;

  @NonNull

  public final TextView firstText;

  @NonNull

  public final TextView secondText;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final MyViewPager viewPager;

  // variables

  @Nullable

  public GiftGeneralListActivity.ClickHandler mViewModel;

  /**
   * Parameters run firstText, secondText, titleText, container, viewPager, which differs from the
   * field order. The subclass passes layout slots 4, 3, 6, 5 and 7 in that order to match.
   */
  public ActivityGiftGeneralListBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final TextView firstText, final TextView secondText, final TextView titleText,
      final RelativeLayout container, final MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);

    this.container = container;

    this.firstText = firstText;

    this.secondText = secondText;

    this.titleText = titleText;

    this.viewPager = viewPager;

  }

  /**
   * The implementation stores the handler, which may be null, and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable GiftGeneralListActivity.ClickHandler clickHandler);

}
