/*
 * Holds the three views of a splash layout for data binding, set once in the constructor. It also
 * keeps a SplashActivity.SplashJumpHandler in mViewModel, which is written through the abstract
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.splash.SplashActivity;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public final ImageView logoImage;
  public final RelativeLayout splashLayout;
  public final TextView skipText;
  /**
   * Not final and starts null until setViewModel runs.
   */
  public SplashActivity.SplashJumpHandler mViewModel;
  /**
   * Views are stored in the order given, and the count goes to ViewDataBinding.
   */
  public ActivitySplashBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                          ImageView logoImage, RelativeLayout splashLayout, TextView skipText) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.logoImage = logoImage;
    this.splashLayout = splashLayout;
    this.skipText = skipText;
  }

  public abstract void setViewModel(@Nullable SplashActivity.SplashJumpHandler viewModel);
}
