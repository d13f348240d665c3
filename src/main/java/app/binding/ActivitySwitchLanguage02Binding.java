/*
 * Base class for the language-list binding. The constructor stores the RecyclerView it is given,
 * and the implementing subclass writes mHandler in setHandler and then requests a rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.register.SwitchLanguageActivity02;

/**
 * Exposes the language list's RecyclerView and a handler. The handler stays null until setHandler
 * runs.
 */
public abstract class ActivitySwitchLanguage02Binding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public SwitchLanguageActivity02.CloseActivityHandler mHandler;

  public ActivitySwitchLanguage02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * In ActivitySwitchLanguage02BindingImpl no view reads the handler, so setting it changes
   * nothing on screen.
   */
  public abstract void setHandler(SwitchLanguageActivity02.CloseActivityHandler handler);
}
