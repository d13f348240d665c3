/*
 * Declares the account-settings screen binding: its title bar view and the handler variable whose
 * setter the concrete subclass supplies.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.personal.set.AccountSecurityActivity01;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityAccountSecurity01Binding extends ViewDataBinding {
  public final TitlebarView titlebar;

  /**
   * Receives the row clicks; while it is null, the subclass's onClick returns without acting.
   */
  public AccountSecurityActivity01.SettingsClickHandler mHandler;

  public ActivityAccountSecurity01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
  }

  public abstract void setHandler(AccountSecurityActivity01.SettingsClickHandler handler);
}
