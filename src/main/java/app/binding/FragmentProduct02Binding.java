/*
 * Declares the view fields and the handler variable for a binding whose handler type is
 * TimingLockFragment.TimingLockActions, as an abstract base filled in by
 * FragmentProduct02BindingImpl. The constructor runs the ViewDataBinding constructor, then stores
 * the sixteen views it is handed. Implementing setHandler, along with the rebind it triggers, is
 * left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.toy2.TimingLockFragment;

public abstract class FragmentProduct02Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView closeImage;

  public FragmentProduct02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, ViewPager viewPager, ImageView backImage,
      TextView titleText, RelativeLayout headerLayout, ImageView iconImage,
      TextView infoText, ImageView arrowImage, TextView priceText, TextView dateText,
      TextView countText, TextView statusText, TextView timeText, TextView addressText,
      TextView noteText, ImageView closeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.viewPager = viewPager;
    this.backImage = backImage;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.infoText = infoText;
    this.arrowImage = arrowImage;
    this.priceText = priceText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.noteText = noteText;
    this.closeImage = closeImage;
  }

  /**
   * The implementation stores the handler in mHandler and schedules a rebind; null is allowed.
   */
  public abstract void setHandler(@Nullable TimingLockFragment.TimingLockActions handler);

  /**
   * Read by the subclass's click dispatch when each click happens; while it is null, clicks do
   * nothing.
   */
  @Nullable
  public TimingLockFragment.TimingLockActions mHandler;
}
