/*
 * Declares the abstract binding for the ShoppBindPhone layout: sixteen final view references
 * assigned once from the constructor, plus a ClickHandler variable that a subclass sets through
 * setHandler. The constructor does no lookup. It stores each view in the order given and forwards
 * the component, root and local field count to ViewDataBinding, so a subclass must pass views in
 * exactly this parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.ShoppBindPhoneActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityShoppBindPhoneBinding extends ViewDataBinding {
  public final TextView countryCodeInput;

  public final EditText phoneInput;

  public final TextView textView2;

  public final LinearLayout linearLayout;

  public final TextView textView3;

  public final TitlebarView titlebar;

  public final TextView sendButton;

  public final EditText smsCodeInput;

  public final ImageView imageView1;

  public final TextView voiceButton;

  public final ImageView imageView2;

  public final TextView textView6;

  public final ImageView imageView3;

  public final TextView textView7;

  public final TextView linkText;

  public final TextView textView9;

  /**
   * Left null until setHandler is called. The field is not final, so a subclass can replace it at
   * any time after construction.
   */
  public ShoppBindPhoneActivity.ClickHandler mHandler;

  public ActivityShoppBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countryCodeInput, EditText phoneInput, TextView textView2, LinearLayout linearLayout,
      TextView textView3, TitlebarView titlebar, TextView sendButton, EditText smsCodeInput,
      ImageView imageView1, TextView voiceButton, ImageView imageView2, TextView textView6,
      ImageView imageView3, TextView textView7, TextView linkText, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodeInput = countryCodeInput;
    this.phoneInput = phoneInput;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.titlebar = titlebar;
    this.sendButton = sendButton;
    this.smsCodeInput = smsCodeInput;
    this.imageView1 = imageView1;
    this.voiceButton = voiceButton;
    this.imageView2 = imageView2;
    this.textView6 = textView6;
    this.imageView3 = imageView3;
    this.textView7 = textView7;
    this.linkText = linkText;
    this.textView9 = textView9;
  }

  /**
   * Implementations store the handler, mark it dirty and request a rebind. Null is accepted.
   */
  public abstract void setHandler(ShoppBindPhoneActivity.ClickHandler handler);
}
