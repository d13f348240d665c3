package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.register.RegisterNewActivity02;

/**
 * View references for a registration screen. It has six separate EditText fields,
 * bangusecode1EditText through bangusecode6EditText, plus four TextViews and a LinearLayout.
 */
public abstract class RegisterBinding extends ViewDataBinding {
  public final TextView textView1;

  public final TextView textView2;

  public final LinearLayout linearLayout;

  public final TextView textView3;

  public final TextView textView4;

  public final EditText bangusecode1EditText;

  public final EditText bangusecode2EditText;

  public final EditText bangusecode3EditText;

  public final EditText bangusecode4EditText;

  public final EditText bangusecode5EditText;

  public final EditText bangusecode6EditText;

  public RegisterNewActivity02.ButtonHandler mHandler;

  /**
   * The eleven arguments are stored as given. The six EditText parameters share one type, so an
   * order slip between them compiles and ties each field to the wrong box.
   */
  public RegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, TextView textView2, LinearLayout linearLayout, TextView textView3,
      TextView textView4, EditText bangusecode1EditText, EditText bangusecode2EditText,
      EditText bangusecode3EditText, EditText bangusecode4EditText, EditText bangusecode5EditText,
      EditText bangusecode6EditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.bangusecode1EditText = bangusecode1EditText;
    this.bangusecode2EditText = bangusecode2EditText;
    this.bangusecode3EditText = bangusecode3EditText;
    this.bangusecode4EditText = bangusecode4EditText;
    this.bangusecode5EditText = bangusecode5EditText;
    this.bangusecode6EditText = bangusecode6EditText;
  }

  public abstract void setHandler(RegisterNewActivity02.ButtonHandler handler);
}
