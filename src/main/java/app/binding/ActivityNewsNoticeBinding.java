/*
 * Declares the abstract binding holder for a layout driven by a NavigationActions presenter. It
 * keeps final references to nine views of the inflated layout and a mutable presenter. The
 * concrete subclass decides which layout slot fills each view field and calls the presenter when a
 * view is tapped.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.chat.NewsNoticeActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityNewsNoticeBinding extends ViewDataBinding {

  public final ImageView backImage;

  public final LinearLayout topLayout;

  public final ImageView shareImage;

  public final LinearLayout contentLayout;

  public final TextView emptyText;

  public final TextView titleText;

  public final TextView actionText;

  public final SwipeRefreshLayout refreshLayout;

  public final TitlebarView titlebar;

  /**
   * Set through setPresenter. The subclass reads it at click time and treats null as no action.
   */
  public NewsNoticeActivity.NavigationActions mPresenter;

  public ActivityNewsNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, LinearLayout topLayout, ImageView shareImage,
      LinearLayout contentLayout, TextView emptyText, TextView titleText, TextView actionText,
      SwipeRefreshLayout refreshLayout, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.topLayout = topLayout;
    this.shareImage = shareImage;
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.actionText = actionText;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }

  /**
   * Implementations store the presenter, mark bit 0x1 dirty and schedule a rebind.
   */
  public abstract void setPresenter(NewsNoticeActivity.NavigationActions presenter);

}
