/*
 * Abstract base for a profile layout binding. It holds twelve views as final fields, plus the
 * ProfileFragment.ProfileActions handler that taps are routed to. A subclass passes the located
 * views into the constructor and implements setHandler to store the handler in mHandler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.ProfileFragment;
import taldedor.qiui.com.view.MyViewPager;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FgMain0402Binding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final MyViewPager viewPager;

  public FgMain0402Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView backImage, TextView titleText,
      TextView subtitleText, ImageView avatarImage, TextView nameText,
      LinearLayout infoLayout, TextView genderText, TextView levelText,
      SwipeRefreshLayout swipeRefresh, TextView tipText, MyViewPager viewPager) {
    // _localFieldCount is forwarded unchanged; FgMain0402BindingImpl passes 0 and returns false
    // from onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backImage = backImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.infoLayout = infoLayout;
    this.genderText = genderText;
    this.levelText = levelText;
    this.swipeRefresh = swipeRefresh;
    this.tipText = tipText;
    this.viewPager = viewPager;
  }

  /**
   * FgMain0402BindingImpl stores the handler, sets flag 0x1 and requests a rebind. Null is
   * accepted and makes every tap a no-op.
   */
  public abstract void setHandler(@Nullable ProfileFragment.ProfileActions handler);

  /**
   * Read at click time by FgMain0402BindingImpl, and null until setHandler is called.
   */
  @Nullable
  public ProfileFragment.ProfileActions mHandler;
}
