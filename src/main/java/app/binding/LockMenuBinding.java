package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.device.Gen2LockMenuActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

/**
 * View references for the lock menu screen. All view fields are final and set once at
 * construction.
 */
public abstract class LockMenuBinding extends ViewDataBinding {
  public final LinearLayout deleteAuthorizaView;

  public final LinearLayout openLayout;

  public final LinearLayout unbindLayout;

  public final SlideButton slideButton;

  public final TitlebarView titleBar;

  public Gen2LockMenuActivity.LockMenuHandler mHandler;

  /**
   * The first three arguments are all LinearLayouts, so their order must match the caller's casts.
   */
  public LockMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deleteAuthorizaView, LinearLayout openLayout, LinearLayout unbindLayout,
      SlideButton slideButton, TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteAuthorizaView = deleteAuthorizaView;
    this.openLayout = openLayout;
    this.unbindLayout = unbindLayout;
    this.slideButton = slideButton;
    this.titleBar = titleBar;
  }

  public abstract void setHandler(Gen2LockMenuActivity.LockMenuHandler handler);
}
