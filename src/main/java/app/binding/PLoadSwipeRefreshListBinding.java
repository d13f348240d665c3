/*
 * Abstract binding base for a list screen: a root LinearLayout and a no-data LinearLayout, a
 * no-data TextView, a RecyclerView, a ProgressBar, and both a SmartRefreshLayout and a
 * SwipeRefreshLayout, all final and set once in the constructor. Callers get an instance through
 * the static inflate methods, which pass one fixed layout resource to
 * ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class PLoadSwipeRefreshListBinding extends ViewDataBinding {

  public PLoadSwipeRefreshListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, LinearLayout noDataLayout,
      TextView noData, RecyclerView listView, ProgressBar contentLayout,
      SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.noDataLayout = noDataLayout;
    this.noData = noData;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.swipeLayout = swipeLayout;
  }

  /**
   * Separate from the _root argument the constructor hands to super; this field is the
   * LinearLayout passed as root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar contentLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public static PLoadSwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one has been set
    // for the whole app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PLoadSwipeRefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A non-null root supplies layout parameters for the inflated view even when attachToRoot is
    // false.
    return ViewDataBinding.<PLoadSwipeRefreshListBinding>inflateInternal(inflater, 2131559028, root, attachToRoot, component);
  }

}
