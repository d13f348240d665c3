/*
 * Gives typed access to one registration layout's labels, inputs, scroll view and submit text,
 * plus its click presenter. A concrete subclass finds the views, passes them to the constructor in
 * a fixed order and implements setPresenter to store the handler and request a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.register.RegisterNewActivity04;

public abstract class ActivityRegisterNew04Binding extends ViewDataBinding {

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final EditText firstInput;

  public final EditText secondInput;

  public final TextView hintText;

  public final NestedScrollView scrollView;

  public final TextView submitText;

  /**
   * Read by the subclass on every click, so a new value applies to the next tap without
   * re-attaching listeners.
   */
  public RegisterNewActivity04.ClickHandler mPresenter;

  public ActivityRegisterNew04Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstLabel, TextView secondLabel, EditText firstInput, EditText secondInput,
      TextView hintText, NestedScrollView scrollView, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.hintText = hintText;
    this.scrollView = scrollView;
    this.submitText = submitText;
  }

  public abstract void setPresenter(RegisterNewActivity04.ClickHandler presenter);

}
