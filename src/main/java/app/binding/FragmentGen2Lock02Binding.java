/*
 * Gives a subclass one constructor that stores four views once the superclass is built. Nothing
 * here reads or changes those views later, and there is no variable to set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Has no handler variable. It holds a list inside a NestedScrollView under a SmartRefreshLayout,
 * each set once and never null.
 */
public abstract class FragmentGen2Lock02Binding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * All four parameters have different types, so passing them in the wrong order fails to compile.
   * The field count goes to ViewDataBinding unchanged.
   */
  public FragmentGen2Lock02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView recyclerView, NestedScrollView scrollView,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.smartRefresh = smartRefresh;
  }
}
