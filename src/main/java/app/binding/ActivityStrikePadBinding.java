/*
 * Holds the nineteen views of a strike-pad layout for data binding, including an app bar, a
 * ViewPager, start, stop, pause and reset images, and several text views. A subclass finds the
 * views and passes them to the constructor, which stores each in a final field. A
 * StrikePadActivity.TabActions lives in mHandler and is set through the abstract setHandler, whose
 * subclass decides how a change is applied.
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
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.strikepad.StrikePadActivity;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityStrikePadBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final LinearLayout controlLayout;

  @NonNull
  public final LinearLayout modeLayout;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView controllerNameText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView startImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView stopImage;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final TextView unitText;

  public ActivityStrikePadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView titleText, View topDivider,
      LinearLayout controlLayout, LinearLayout modeLayout, ViewPager viewPager,
      TextView controllerNameText, TextView rightText, View bottomDivider,
      RelativeLayout bottomLayout, TextView hintText, View lineView, ImageView startImage,
      TextView durationText, ImageView stopImage, ImageView pauseImage, TextView levelText,
      ImageView resetImage, TextView unitText) {
    // The count goes to ViewDataBinding, which uses it to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.controlLayout = controlLayout;
    this.modeLayout = modeLayout;
    this.viewPager = viewPager;
    this.controllerNameText = controllerNameText;
    this.rightText = rightText;
    this.bottomDivider = bottomDivider;
    this.bottomLayout = bottomLayout;
    this.hintText = hintText;
    this.lineView = lineView;
    this.startImage = startImage;
    this.durationText = durationText;
    this.stopImage = stopImage;
    this.pauseImage = pauseImage;
    this.levelText = levelText;
    this.resetImage = resetImage;
    this.unitText = unitText;
  }

  /**
   * How the handler is stored and whether a rebind is requested is left to the subclass.
   */
  public abstract void setHandler(@Nullable StrikePadActivity.TabActions handler);

  /**
   * Public and nullable. It stays null until setHandler stores a value.
   */
  @Nullable
  public StrikePadActivity.TabActions mHandler;
}
