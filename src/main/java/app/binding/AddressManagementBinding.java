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

public abstract class AddressManagementBinding extends ViewDataBinding {

  /**
   * Arguments are assigned one-to-one to the fields of the same name. tv and tvDeleteAll are both
   * TextView, so swapped arguments would still compile.
   */
  public AddressManagementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tv, LinearLayout layoutA, TextView tvDeleteAll,
      RecyclerView rv, SmartRefreshLayout refreshAddress, SwipeRefreshLayout swipeAddress,
      TitlebarView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv = tv;
    this.layoutA = layoutA;
    this.tvDeleteAll = tvDeleteAll;
    this.rv = rv;
    this.refreshAddress = refreshAddress;
    this.swipeAddress = swipeAddress;
    this.title = title;
  }

  public abstract void setPresenter(
      @Nullable AddressManagementActivity.AddAddressHandler presenter);

  @Nullable
  public final TextView tv;

  @Nullable
  public final LinearLayout layoutA;

  @Nullable
  public final TextView tvDeleteAll;

  @Nullable
  public final RecyclerView rv;

  @Nullable
  public final SmartRefreshLayout refreshAddress;

  @Nullable
  public final SwipeRefreshLayout swipeAddress;

  @Nullable
  public final TitlebarView title;

  /**
   * Not final, and null is allowed. Assigning it directly bypasses setPresenter.
   */
  @Nullable
  public AddressManagementActivity.AddAddressHandler presenter;

}
