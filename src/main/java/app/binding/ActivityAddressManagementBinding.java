/*
 * Holds seven view references for the address list screen and a presenter slot with an abstract
 * setter. The view fields are assigned once in the constructor from whatever the subclass passes,
 * and they are never reassigned. The click logic lives in the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.address.AddressManagementActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityAddressManagementBinding extends ViewDataBinding {

  /**
   * Arguments are assigned one-to-one to the fields of the same name. headerText and tvDeleteAll are both
   * TextView, so swapped arguments would still compile.
   */
  public ActivityAddressManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerText, LinearLayout addressLayout, TextView tvDeleteAll,
      RecyclerView listView, SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeLayout,
      TitlebarView titleBar) {
    // Java requires super to run first, so the base binding is set up before any field below is
    // assigned. The shown subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.addressLayout = addressLayout;
    this.tvDeleteAll = tvDeleteAll;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.swipeLayout = swipeLayout;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the argument in presenter. The shown implementation also marks the
   * binding dirty and requests a rebind. With a null presenter, clicks do nothing.
   */
  public abstract void setPresenter(
      @Nullable AddressManagementActivity.AddAddressHandler presenter);

  /**
   * The shown subclass calls setTag on this right after super, so there it must not be null.
   */
  @Nullable
  public final TextView headerText;

  @Nullable
  public final LinearLayout addressLayout;

  @Nullable
  public final TextView tvDeleteAll;

  @Nullable
  public final RecyclerView listView;

  @Nullable
  public final SmartRefreshLayout refreshLayout;

  @Nullable
  public final SwipeRefreshLayout swipeLayout;

  @Nullable
  public final TitlebarView titleBar;

  /**
   * Not final, and null is allowed. Assigning it directly bypasses setPresenter.
   */
  @Nullable
  public AddressManagementActivity.AddAddressHandler presenter;

}
