/*
 * Gives typed access to two text inputs and two image controls of a registration layout, plus the
 * click presenter; a concrete subclass supplies the views through the constructor and implements
 * setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.register.RegisterNewActivity05;

public abstract class ActivityRegisterNew05Binding extends ViewDataBinding {

  public ActivityRegisterNew05Binding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText accountInput, ImageView accountClear, EditText passwordInput,
      ImageView passwordToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInput = accountInput;
    this.accountClear = accountClear;
    this.passwordInput = passwordInput;
    this.passwordToggle = passwordToggle;
  }

  public abstract void setPresenter(
      @Nullable RegisterNewActivity05.RegisterClickHandler presenter);

  @Nullable
  public final EditText accountInput;

  @Nullable
  public final ImageView accountClear;

  @Nullable
  public final EditText passwordInput;

  @Nullable
  public final ImageView passwordToggle;

  /**
   * Read by the subclass's onClick on each tap; while it is null, every click is ignored.
   */
  @Nullable
  public RegisterNewActivity05.RegisterClickHandler presenter;

}
