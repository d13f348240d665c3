/*
 * Exposes eleven views of the ranking-list screen as final references: a title bar, a
 * RecyclerView, empty and count labels, a footer and two refresh containers, among others. A
 * concrete subclass takes each view from its bindings array and passes it to the constructor,
 * which only stores it. Nothing here reads or changes the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRankingListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitlebarView titlebar;

  /**
   * Arguments must arrive in exactly this order, since each is stored in the field of the same
   * name. The four TextView parameters share a type, so a mix-up among them still compiles.
   */
  public ActivityRankingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backImage, LinearLayout container,
      TextView moreText, RecyclerView recyclerView, TextView emptyText, TextView countText,
      RelativeLayout footerLayout, SmartRefreshLayout smartRefresh,
      SwipeRefreshLayout swipeRefresh, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.container = container;
    this.moreText = moreText;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.smartRefresh = smartRefresh;
    this.swipeRefresh = swipeRefresh;
    this.titlebar = titlebar;
  }
}
