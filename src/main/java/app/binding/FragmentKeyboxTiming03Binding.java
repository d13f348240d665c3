/*
 * Declares the condition views and the ConditionClickHandler slot;
 * FragmentKeyboxTiming03BindingImpl fills the views by position and implements setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.ui.PlayConditionFragment;

public abstract class FragmentKeyboxTiming03Binding extends ViewDataBinding {

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public final EditText firstInput;

  public final EditText secondInput;

  public final EditText thirdInput;

  public final ImageView clearIcon;

  /**
   * The implementation's onClick reads this at each click, so a presenter set later still receives
   * clicks without views being rebound.
   */
  public PlayConditionFragment.ConditionClickHandler mPresenter;

  public FragmentKeyboxTiming03Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, EditText firstInput, EditText secondInput,
      EditText thirdInput, ImageView clearIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.clearIcon = clearIcon;
  }

  /**
   * The implementation stores the presenter and reports variable id 11 for it.
   */
  public abstract void setPresenter(PlayConditionFragment.ConditionClickHandler presenter);

}
