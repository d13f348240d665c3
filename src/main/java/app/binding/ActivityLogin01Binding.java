/*
 * Abstract binding for the login screen. It holds eleven views of the layout as final fields, each
 * assigned once in the constructor, and a mutable LoginClickHandler in mPresenter that subclasses
 * set through setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.register.LoginActivity01;

public abstract class ActivityLogin01Binding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView backIcon;

  public final RelativeLayout headerLayout;

  public final ImageView avatarImage;

  public final TextView nameText;

  public final EditText inputEdit;

  public final LinearLayout formLayout;

  public final ViewPager viewPager;

  public final View dividerView;

  public final View bottomView;

  public final TextView submitText;

  public LoginActivity01.LoginClickHandler mPresenter;

  /**
   * Several parameters share a type, such as TextView, ImageView or View, so arguments swapped
   * among them still compile and would bind the wrong views.
   */
  public ActivityLogin01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView backIcon, RelativeLayout headerLayout, ImageView avatarImage,
      TextView nameText, EditText inputEdit, LinearLayout formLayout, ViewPager viewPager,
      View dividerView, View bottomView, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backIcon = backIcon;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.inputEdit = inputEdit;
    this.formLayout = formLayout;
    this.viewPager = viewPager;
    this.dividerView = dividerView;
    this.bottomView = bottomView;
    this.submitText = submitText;
  }

  /**
   * ActivityLogin01BindingImpl stores the presenter in mPresenter, sets a dirty bit and requests a
   * rebind.
   */
  public abstract void setPresenter(LoginActivity01.LoginClickHandler presenter);

}
