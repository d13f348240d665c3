/*
 * Declares the data binding for the setup screen. It holds the layout's slide button and title bar
 * as final fields, each set once by the constructor. Storing the ActionHandler is left to a
 * subclass through setHandler, and the stored value sits in mHandler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.analplug.AnalPlugSetUpActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityAnalPlugSetUpBinding extends ViewDataBinding {
  @NonNull
  public final SlideButton slideButton;

  @NonNull
  public final TitlebarView titlebar;

  public ActivityAnalPlugSetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlideButton slideButton, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slideButton = slideButton;
    this.titlebar = titlebar;
  }

  public abstract void setHandler(@Nullable AnalPlugSetUpActivity.ActionHandler handler);

  @Nullable
  public AnalPlugSetUpActivity.ActionHandler mHandler;
}
