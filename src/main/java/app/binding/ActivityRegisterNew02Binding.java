/*
 * Abstract base for a registration binding. Its constructor passes the binding component, root and
 * local field count to ViewDataBinding and stores eleven views in the order given. A subclass
 * casts those views from its bindings array and implements setHandler.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.register.RegisterNewActivity02;

/**
 * View references for a registration screen. It has six separate EditText fields,
 * codeInput1 through codeInput6, plus four TextViews and a LinearLayout.
 */
public abstract class ActivityRegisterNew02Binding extends ViewDataBinding {
  public final TextView areaCodeText;

  public final TextView textView2;

  public final LinearLayout linearLayout;

  public final TextView phoneText;

  public final TextView textView4;

  public final EditText codeInput1;

  public final EditText codeInput2;

  public final EditText codeInput3;

  public final EditText codeInput4;

  public final EditText codeInput5;

  public final EditText codeInput6;

  /**
   * Null until setHandler runs. The subclass reads it on each click, so a click with no handler
   * calls nothing.
   */
  public RegisterNewActivity02.ButtonHandler mHandler;

  public ActivityRegisterNew02Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView areaCodeText, TextView textView2, LinearLayout linearLayout, TextView phoneText,
      TextView textView4, EditText codeInput1, EditText codeInput2,
      EditText codeInput3, EditText codeInput4, EditText codeInput5,
      EditText codeInput6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaCodeText = areaCodeText;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.phoneText = phoneText;
    this.textView4 = textView4;
    this.codeInput1 = codeInput1;
    this.codeInput2 = codeInput2;
    this.codeInput3 = codeInput3;
    this.codeInput4 = codeInput4;
    this.codeInput5 = codeInput5;
    this.codeInput6 = codeInput6;
  }

  /**
   * Implementations store the handler and notify observers under the binding's variable id.
   */
  public abstract void setHandler(RegisterNewActivity02.ButtonHandler handler);
}
