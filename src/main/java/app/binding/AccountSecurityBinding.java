package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.personal.set.AccountSecurityActivity01;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Exposes only the title bar as a view field. The handler is this screen's only other member.
 */
public abstract class AccountSecurityBinding extends ViewDataBinding {
  public final TitlebarView titleBar;

  public AccountSecurityActivity01.SettingsClickHandler mHandler;

  public AccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public abstract void setHandler(AccountSecurityActivity01.SettingsClickHandler handler);
}
