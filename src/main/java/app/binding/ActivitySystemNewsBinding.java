/*
 * Holds six views of the system news layout and the tab-switch handler that a subclass wires to
 * clicks. The subclass passes the views by position and must implement setClickHandler, which
 * stores the handler in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.chat.SystemNewsActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySystemNewsBinding extends ViewDataBinding {

  @NonNull

  public final TextView countText;

  @NonNull

  public final View emptyView;

  @NonNull

  public final View divider;

  @NonNull

  public final TitlebarView titleBar;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final ViewPager viewPager;

  // variables

  @Nullable

  public SystemNewsActivity.TabSwitchActions mViewModel;

  /**
   * The arguments arrive as countText, emptyView, titleBar, titleText, divider, viewPager, which
   * is not the field order; the subclass must pass them in this parameter order.
   */
  public ActivitySystemNewsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final TextView countText, final View emptyView, final TitlebarView titleBar,
      final TextView titleText, final View divider, final ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);

    this.countText = countText;

    this.emptyView = emptyView;

    this.divider = divider;

    this.titleBar = titleBar;

    this.titleText = titleText;

    this.viewPager = viewPager;

  }

  /**
   * The implementation stores the handler in mViewModel, which is read whenever a tab label is
   * clicked.
   */
  public abstract void setClickHandler(@Nullable SystemNewsActivity.TabSwitchActions clickHandler);

}
