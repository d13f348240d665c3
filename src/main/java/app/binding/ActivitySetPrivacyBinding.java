/*
 * Declares an abstract binding for a privacy settings screen. It holds final references to three
 * SlideButton switches, a TitlebarView and a plain View, all given once by a subclass constructor.
 * It also holds a nullable click handler that a subclass stores through setClickHandler. The
 * constructor passes the component, the root and the local field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.personal.SetPrivacyActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySetPrivacyBinding extends ViewDataBinding {

  @NonNull

  public final SlideButton secondSwitch;

  @NonNull

  public final SlideButton thirdSwitch;

  @NonNull

  public final android.view.View rootView;

  @NonNull

  public final TitlebarView titleBar;

  @NonNull

  public final SlideButton firstSwitch;

  // variables

  @Nullable

  public SetPrivacyActivity.PrivacyClickHandler mViewModel;

  /**
   * The parameters run in the order first switch, second switch, title bar, third switch, so a
   * subclass must pass its view slots in that order.
   */
  public ActivitySetPrivacyBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final android.view.View rootView, final SlideButton firstSwitch,
      final SlideButton secondSwitch, final TitlebarView titleBar, final SlideButton thirdSwitch) {
    super(_bindingComponent, _root, _localFieldCount);

    this.secondSwitch = secondSwitch;

    this.thirdSwitch = thirdSwitch;

    this.rootView = rootView;

    this.titleBar = titleBar;

    this.firstSwitch = firstSwitch;

  }

  public abstract void setClickHandler(@Nullable SetPrivacyActivity.PrivacyClickHandler clickHandler);

}
