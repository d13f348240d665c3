/*
 * Declares the view references of a password-reset layout with two text inputs and four icons,
 * each set once by a subclass constructor, plus the click-handler slot mViewModel that
 * setViewModel fills. The subclass reads mViewModel only when a click arrives, so the handler can
 * be set or replaced after construction.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.register.ForgetPasswordTowActivity;

public abstract class ActivityForgetPasswordTowBinding extends ViewDataBinding {
  public final ImageView iconLeft;
  public final ImageView iconRight;
  public final EditText inputPhone;
  public final EditText inputCode;
  public final ImageView iconClear;
  public final ImageView iconEye;
  public ForgetPasswordTowActivity.ClickHandler mViewModel;
  public ActivityForgetPasswordTowBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                                   ImageView iconLeft, ImageView iconRight, EditText inputPhone, EditText inputCode,
                                   ImageView iconClear, ImageView iconEye) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.inputPhone = inputPhone;
    this.inputCode = inputCode;
    this.iconClear = iconClear;
    this.iconEye = iconEye;
  }

  /**
   * In the shown implementation this stores the handler and schedules a rebind; null is accepted
   * and makes every click do nothing.
   */
  public abstract void setViewModel(@Nullable ForgetPasswordTowActivity.ClickHandler viewModel);
}
