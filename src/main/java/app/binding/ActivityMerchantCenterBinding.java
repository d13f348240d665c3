/*
 * Holds typed references to a merchant centre screen's views, among them an app bar, a
 * swipe-refresh layout, a custom pager and many text and image views, plus a slot for an action
 * handler. A subclass passes the views through the constructor, which assigns them after the
 * superclass constructor. setHandler stores the handler that the subclass's click listeners
 * consult when a view is tapped.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.personal.center.MerchantCenterActivity;
import taldedor.qiui.com.view.MyViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityMerchantCenterBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView signText;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Each view argument goes unchanged into the field of the same name; the third argument goes to
   * the superclass with the first two and gives the number of observed fields, zero for this
   * screen's subclass.
   */
  public ActivityMerchantCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, AppBarLayout appBar, ImageView avatarImage, View divider,
      TextView balanceText, TextView levelText, TextView vipText, ImageView arrowImage,
      TextView pointsText, LinearLayout infoLayout, TextView phoneText, TextView addressText,
      LinearLayout bottomLayout, RelativeLayout headerLayout, ImageView cameraImage,
      TextView nicknameText, SwipeRefreshLayout refreshLayout, TextView signText,
      MyViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.balanceText = balanceText;
    this.levelText = levelText;
    this.vipText = vipText;
    this.arrowImage = arrowImage;
    this.pointsText = pointsText;
    this.infoLayout = infoLayout;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.cameraImage = cameraImage;
    this.nicknameText = nicknameText;
    this.refreshLayout = refreshLayout;
    this.signText = signText;
    this.viewPager = viewPager;
  }

  /**
   * Implementations store the handler in mHandler, mark it dirty and request a rebind; null is
   * accepted and makes taps do nothing.
   */
  public abstract void setHandler(@Nullable MerchantCenterActivity.MerchantActionHandler handler);

  /**
   * Public and non-final, so it can also be assigned directly without setting any dirty bit; the
   * click dispatcher reads it on every tap.
   */
  @Nullable
  public MerchantCenterActivity.MerchantActionHandler mHandler;
}
