package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxSetActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

/**
 * View references for the key box settings screen. All view fields are final and set once.
 */
public abstract class KeyBoxSetBinding extends ViewDataBinding {
  public final LinearLayout openLayout;

  public final LinearLayout unbindLayout;

  public final SlideButton slideButton;

  public final TitlebarView titleBar;

  public KeyBoxSetActivity.KeyBoxSetHandler mHandler;

  /**
   * openLayout and unbindLayout share a type, so swapping them still compiles.
   */
  public KeyBoxSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout openLayout, LinearLayout unbindLayout, SlideButton slideButton,
      TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openLayout = openLayout;
    this.unbindLayout = unbindLayout;
    this.slideButton = slideButton;
    this.titleBar = titleBar;
  }

  public abstract void setHandler(KeyBoxSetActivity.KeyBoxSetHandler handler);
}
