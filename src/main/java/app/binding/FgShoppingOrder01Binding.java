/*
 * Declares the abstract binding for an order list page. It holds final references to title,
 * subtitle and action texts, an icon, header and empty layouts, a RecyclerView, a
 * NestedScrollView, a ProgressBar, a SmartRefreshLayout and a SwipeRefreshLayout. A concrete
 * subclass passes every view once through the constructor, and the class declares no bound
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FgShoppingOrder01Binding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView iconImage;

  public final LinearLayout headerLayout;

  public final TextView subtitleText;

  public final RecyclerView listView;

  public final LinearLayout emptyLayout;

  public final NestedScrollView scrollView;

  public final ProgressBar progressBar;

  public final SmartRefreshLayout refreshLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public final TextView actionText;

  /**
   * Three TextViews and two LinearLayouts share types, so the casts in a subclass must follow this
   * list exactly; a swapped pair still compiles and binds the wrong view.
   */
  public FgShoppingOrder01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, LinearLayout headerLayout, TextView subtitleText,
      RecyclerView listView, LinearLayout emptyLayout, NestedScrollView scrollView,
      ProgressBar progressBar, SmartRefreshLayout refreshLayout,
      SwipeRefreshLayout swipeRefreshLayout, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.listView = listView;
    this.emptyLayout = emptyLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.actionText = actionText;
  }

}
