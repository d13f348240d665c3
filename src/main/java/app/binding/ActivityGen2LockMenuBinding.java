/*
 * Holds the views of the Gen2 lock menu screen, as data binding with a handler variable. The
 * constructor hands the binding component, root view and local field count to ViewDataBinding,
 * then keeps the five views for direct access.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.device.Gen2LockMenuActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityGen2LockMenuBinding extends ViewDataBinding {
  public final LinearLayout reclearLayout;

  public final LinearLayout ownerLayout;

  public final LinearLayout userLayout;

  public final SlideButton publicSwitch;

  public final TitlebarView titleBar;

  /**
   * Setting this field does not route through setHandler.
   */
  public Gen2LockMenuActivity.LockMenuHandler mHandler;

  public ActivityGen2LockMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout reclearLayout, LinearLayout ownerLayout, LinearLayout userLayout,
      SlideButton publicSwitch, TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reclearLayout = reclearLayout;
    this.ownerLayout = ownerLayout;
    this.userLayout = userLayout;
    this.publicSwitch = publicSwitch;
    this.titleBar = titleBar;
  }

  /**
   * Abstract, so a concrete subclass decides how the handler is stored and applied.
   */
  public abstract void setHandler(Gen2LockMenuActivity.LockMenuHandler handler);
}
