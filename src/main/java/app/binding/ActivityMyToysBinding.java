/*
 * Declares the abstract binding base: a subclass finds the three views and passes them in, and the
 * constructor keeps them in final fields so callers reach the list, refresher and title bar
 * directly.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Title bar, SmartRefreshLayout and RecyclerView for a refreshable list screen. No handler
 * variable is declared here.
 */
public abstract class ActivityMyToysBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TitlebarView titleBar;

  public ActivityMyToysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitlebarView titleBar) {
    // _localFieldCount is the number of observed fields the superclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}
