/*
 * Declares view handles for a product selection screen with a title bar and a pager. It also holds
 * a TabPageHandler variable, which a subclass sets through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity;
import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityChatSelectProductBinding extends ViewDataBinding {

  @NonNull

  public final TextView countText;

  @NonNull

  public final View bottomBar;

  @NonNull

  public final TextView nameText;

  @NonNull

  public final View emptyView;

  @NonNull

  public final View divider;

  @NonNull

  public final TitlebarView titleBar;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final MyViewPager viewPager;

  // variables

  @Nullable

  public ChatSelectProductActivity.TabPageHandler mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations: countText, nameText,
   * titleText and titleBar first, then bottomBar, emptyView, divider and viewPager. The subclass
   * passes its slots in this parameter order.
   */
  public ActivityChatSelectProductBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final TextView countText, final TextView nameText, final TextView titleText,
      final TitlebarView titleBar, final View bottomBar, final View emptyView,
      final View divider, final MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);

    this.countText = countText;

    this.bottomBar = bottomBar;

    this.nameText = nameText;

    this.emptyView = emptyView;

    this.divider = divider;

    this.titleBar = titleBar;

    this.titleText = titleText;

    this.viewPager = viewPager;

  }

  /**
   * Takes the handler whose onTabClick receives a tab index. It may be null, and the shown
   * subclass then ignores tab clicks.
   */
  public abstract void setClickHandler(@Nullable ChatSelectProductActivity.TabPageHandler clickHandler);

}
