package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.ShoppBindPhoneActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * View references for the shop phone-binding screen: nine TextViews, two EditTexts, three
 * ImageViews, a LinearLayout and the title bar.
 */
public abstract class BindPhoneBinding extends ViewDataBinding {
  public final TextView textView1;

  public final EditText editText1;

  public final TextView textView2;

  public final LinearLayout linearLayout;

  public final TextView textView3;

  public final TitlebarView titleBar;

  public final TextView textView4;

  public final EditText editText2;

  public final ImageView imageView1;

  public final TextView textView5;

  public final ImageView imageView2;

  public final TextView textView6;

  public final ImageView imageView3;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public ShoppBindPhoneActivity.ClickHandler mHandler;

  /**
   * These are sixteen arguments in a fixed order with many repeated types. The numbered fields
   * follow their argument order within each type, and a swap of same-typed arguments compiles
   * silently.
   */
  public BindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, EditText editText1, TextView textView2, LinearLayout linearLayout,
      TextView textView3, TitlebarView titleBar, TextView textView4, EditText editText2,
      ImageView imageView1, TextView textView5, ImageView imageView2, TextView textView6,
      ImageView imageView3, TextView textView7, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.editText1 = editText1;
    this.textView2 = textView2;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.titleBar = titleBar;
    this.textView4 = textView4;
    this.editText2 = editText2;
    this.imageView1 = imageView1;
    this.textView5 = textView5;
    this.imageView2 = imageView2;
    this.textView6 = textView6;
    this.imageView3 = imageView3;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
  }

  public abstract void setHandler(ShoppBindPhoneActivity.ClickHandler handler);
}
