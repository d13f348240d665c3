/*
 * Declares the view references shared by the address-selection binding: nine final fields filled
 * once from the constructor, with the count of observed fields passed on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAddressSelectBinding extends ViewDataBinding {
  public final TextView titleText;
  public final LinearLayout contentLayout;
  public final TextView emptyText;
  public final RecyclerView listRecycler;
  public final TextView footerText;
  public final TextView headerText;
  public final SmartRefreshLayout refreshLayout;
  public final SwipeRefreshLayout swipeRefresh;
  public final TitlebarView titleBar;
  /**
   * Parameter order must match the casts in ActivityAddressSelectBindingImpl, which pass, for
   * example, slot 3 as titleText and slot 2 as titleBar; a swapped pair of TextViews would compile
   * yet point the fields at the wrong views.
   */
  public ActivityAddressSelectBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                                TextView titleText, LinearLayout contentLayout, TextView emptyText,
                                RecyclerView listRecycler, TextView footerText, TextView headerText,
                                SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefresh,
                                TitlebarView titleBar) {
    // localFieldCarriersCount is 0 from ActivityAddressSelectBindingImpl, which tracks no
    // observable fields.
    super(bindingComponent, root, localFieldCarriersCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.listRecycler = listRecycler;
    this.footerText = footerText;
    this.headerText = headerText;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.titleBar = titleBar;
  }

}
