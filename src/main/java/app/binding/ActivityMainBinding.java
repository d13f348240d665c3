/*
 * Holds the tab bar views and the view pager of the main screen as final references, plus a tab
 * switcher that click handling reads. A subclass passes each view from its mapped layout slots
 * through the constructor in parameter order. It also implements setViewModel to store the
 * switcher and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.MainActivity;
import taldedor.qiui.com.view.MyViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ImageView tabIconHome;
  public final LinearLayout tabHome;
  public final TextView tabHomeText;
  public final ImageView tabIconOne;
  public final ImageView tabIconTwo;
  public final LinearLayout tabTwo;
  public final ImageView tabIconThree;
  public final LinearLayout tabThree;
  public final TextView tabThreeText;
  public final RelativeLayout tabFour;
  public final ImageView tabIconFour;
  public final LinearLayout tabFive;
  public final TextView tabFiveText;
  public final ImageView tabIconFive;
  public final LinearLayout tabSix;
  public final TextView tabSixText;
  public final ImageView tabIconSix;
  public final LinearLayout tabSeven;
  public final TextView tabSevenText;
  public final MyViewPager pager;
  /**
   * This field is mutable and may be null. Clicks read its current value each time and skip the
   * call while it is null.
   */
  public MainActivity.TabPageSwitcher mViewModel;
  /**
   * Many parameters share a type, so swapping two of them here or at the call site would put a
   * view in the wrong field without any error, because only the types are checked.
   */
  public ActivityMainBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                            ImageView tabIconHome, LinearLayout tabHome, TextView tabHomeText,
                            ImageView tabIconOne, ImageView tabIconTwo, LinearLayout tabTwo,
                            ImageView tabIconThree, LinearLayout tabThree, TextView tabThreeText,
                            RelativeLayout tabFour, ImageView tabIconFour, LinearLayout tabFive,
                            TextView tabFiveText, ImageView tabIconFive, LinearLayout tabSix,
                            TextView tabSixText, ImageView tabIconSix, LinearLayout tabSeven,
                            TextView tabSevenText, MyViewPager pager) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.tabIconHome = tabIconHome;
    this.tabHome = tabHome;
    this.tabHomeText = tabHomeText;
    this.tabIconOne = tabIconOne;
    this.tabIconTwo = tabIconTwo;
    this.tabTwo = tabTwo;
    this.tabIconThree = tabIconThree;
    this.tabThree = tabThree;
    this.tabThreeText = tabThreeText;
    this.tabFour = tabFour;
    this.tabIconFour = tabIconFour;
    this.tabFive = tabFive;
    this.tabFiveText = tabFiveText;
    this.tabIconFive = tabIconFive;
    this.tabSix = tabSix;
    this.tabSixText = tabSixText;
    this.tabIconSix = tabIconSix;
    this.tabSeven = tabSeven;
    this.tabSevenText = tabSevenText;
    this.pager = pager;
  }

  /**
   * Implementations accept null, and clicks then do nothing until a switcher is set.
   */
  public abstract void setViewModel(@Nullable MainActivity.TabPageSwitcher viewModel);
}
