/*
 * Abstract binding for the key box settings screen. It holds two LinearLayout sections, the public
 * SlideButton and the TitlebarView as final fields, each set once by the constructor. It also
 * holds a mutable handler that a subclass fills through setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxSetActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityKeyboxSetBinding extends ViewDataBinding {
  public final LinearLayout controllerView;

  public final LinearLayout wearerView;

  public final SlideButton publicSwitch;

  public final TitlebarView titlebar;

  public KeyBoxSetActivity.KeyBoxSetHandler mHandler;

  /**
   * controllerView and wearerView share a type, so swapping them still compiles.
   */
  public ActivityKeyboxSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controllerView, LinearLayout wearerView, SlideButton publicSwitch,
      TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controllerView = controllerView;
    this.wearerView = wearerView;
    this.publicSwitch = publicSwitch;
    this.titlebar = titlebar;
  }

  /**
   * ActivityKeyboxSetBindingImpl stores the handler in mHandler, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setHandler(KeyBoxSetActivity.KeyBoxSetHandler handler);
}
