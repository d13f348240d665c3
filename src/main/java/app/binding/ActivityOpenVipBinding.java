/*
 * Declares the twenty views of the open-VIP screen that the concrete binding fills, plus the
 * handler slot that its click callbacks read. ActivityOpenVipBindingImpl passes the views in from
 * its bindings array through the constructor, stores the handler through setHandler, and reads
 * mHandler each time one of its bound views is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.vip.OpenVipActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityOpenVipBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final RecyclerView priceList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TitlebarView titlebar;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView payText;

  @NonNull
  public final ImageView crownImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView submitText;

  /**
   * Parameters are positional, so the subclass's super call must list its casts in exactly this
   * order, or a view lands in the wrong field or the cast throws ClassCastException.
   * _localFieldCount goes to ViewDataBinding as the number of observed fields, and
   * ActivityOpenVipBindingImpl passes 0.
   */
  public ActivityOpenVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backImage, TextView rightText, RecyclerView priceList,
      NestedScrollView scrollView, SwipeRefreshLayout refreshLayout,
      TitlebarView titlebar, TextView priceText, ImageView vipIcon, TextView nameText,
      TextView expireText, ImageView badgeImage, TextView buyText, TextView payText,
      ImageView crownImage, TextView descText, TextView agreementText, ImageView closeImage,
      TextView tipText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backImage = backImage;
    this.rightText = rightText;
    this.priceList = priceList;
    this.scrollView = scrollView;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
    this.priceText = priceText;
    this.vipIcon = vipIcon;
    this.nameText = nameText;
    this.expireText = expireText;
    this.badgeImage = badgeImage;
    this.buyText = buyText;
    this.payText = payText;
    this.crownImage = crownImage;
    this.descText = descText;
    this.agreementText = agreementText;
    this.closeImage = closeImage;
    this.tipText = tipText;
    this.submitText = submitText;
  }

  /**
   * ActivityOpenVipBindingImpl implements this by storing the handler in mHandler, setting dirty
   * bit 0x1 and requesting a rebind.
   */
  public abstract void setHandler(@Nullable OpenVipActivity.VipPayHandler handler);

  /**
   * Null is allowed. While it is null, the subclass's onClick drops every click on the bound
   * views.
   */
  @Nullable
  public OpenVipActivity.VipPayHandler mHandler;
}
