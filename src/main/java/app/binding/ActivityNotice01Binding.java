/*
 * Declares the abstract binding holder for a tabbed layout. It keeps final references to the title
 * text, four tab texts, four divider views, the title bar and a ViewPager, plus a mutable
 * TabClickListener view model. The subclass attaches click listeners to four of the text views and
 * reports each tap to the view model as a tab index.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.community.NoticeActivity01;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityNotice01Binding extends ViewDataBinding {
  public final TextView titleText;
  public final View dividerOne;
  public final TextView tabOne;
  public final View dividerTwo;
  public final TextView tabTwo;
  public final View dividerThree;
  public final TextView tabThree;
  public final TextView tabFour;
  public final View dividerFour;
  public final TitlebarView titleBar;
  public final ViewPager pager;
  /**
   * May be null; the subclass checks it at click time and drops taps while it is unset.
   */
  public NoticeActivity01.TabClickListener mViewModel;
  public ActivityNotice01Binding(Object bindingComponent, View root, int localFieldCarriersCount,
                          TextView titleText, View dividerOne, TextView tabOne, View dividerTwo,
                          TextView tabTwo, View dividerThree, TextView tabThree, TextView tabFour,
                          View dividerFour, TitlebarView titleBar, ViewPager pager) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.titleText = titleText;
    this.dividerOne = dividerOne;
    this.tabOne = tabOne;
    this.dividerTwo = dividerTwo;
    this.tabTwo = tabTwo;
    this.dividerThree = dividerThree;
    this.tabThree = tabThree;
    this.tabFour = tabFour;
    this.dividerFour = dividerFour;
    this.titleBar = titleBar;
    this.pager = pager;
  }

  /**
   * Implementations store the view model, set bit 0x1 and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable NoticeActivity01.TabClickListener viewModel);
}
