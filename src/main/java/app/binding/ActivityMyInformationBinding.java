/*
 * Abstract base that keeps the profile screen's twenty-four views as final public fields and the
 * current click handler as a mutable one. A subclass finds the views, passes them to the
 * constructor in one fixed order, and implements setClickHandler. The handler field stays null
 * until setClickHandler runs.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.personal.set.MyInformationActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the profile form: name, age, height, weight, birthday and country fields, and the icon
 * rows for gender, orientation and attribute, with the page's click handler.
 */
public abstract class ActivityMyInformationBinding extends ViewDataBinding {
  public final TitlebarView titlebar;
  public final NestedScrollView scrollView;
  public final EditText nickNameInput;
  public final EditText ageInput;
  public final EditText heightInput;
  public final EditText weightInput;
  /**
   * Year, month and day are TextViews, not EditTexts, and in the subclass a tap on any of the
   * three leads to the same birthday callback.
   */
  public final TextView yearInput;
  public final TextView monthInput;
  public final TextView dayInput;
  public final TextView countryText;
  /**
   * Five gender icons come first, then four orientation icons and five attribute icons. The
   * subclass turns a tap on the option holding icon N into index N minus 1.
   */
  public final ImageView genderIcon1;
  public final ImageView genderIcon2;
  public final ImageView genderIcon3;
  public final ImageView genderIcon4;
  public final ImageView genderIcon5;
  public final ImageView orientationIcon1;
  public final ImageView orientationIcon2;
  public final ImageView orientationIcon3;
  public final ImageView orientationIcon4;
  public final ImageView attributeIcon1;
  public final ImageView attributeIcon2;
  public final ImageView attributeIcon3;
  public final ImageView attributeIcon4;
  public final ImageView attributeIcon5;
  /**
   * Null until setClickHandler is called.
   */
  public MyInformationActivity.ClickHandler mClickHandler;

  /**
   * Takes the views in field order after the three base arguments. Four EditTexts, four TextViews
   * and fourteen ImageViews arrive in same-typed runs, so two swapped arguments compile and bind
   * the wrong view. The subclass fills these from bindings[1] to bindings[24].
   */
  public ActivityMyInformationBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TitlebarView titlebar
      , NestedScrollView scrollView
      , EditText nickNameInput
      , EditText ageInput
      , EditText heightInput
      , EditText weightInput
      , TextView yearInput
      , TextView monthInput
      , TextView dayInput
      , TextView countryText
      , ImageView genderIcon1
      , ImageView genderIcon2
      , ImageView genderIcon3
      , ImageView genderIcon4
      , ImageView genderIcon5
      , ImageView orientationIcon1
      , ImageView orientationIcon2
      , ImageView orientationIcon3
      , ImageView orientationIcon4
      , ImageView attributeIcon1
      , ImageView attributeIcon2
      , ImageView attributeIcon3
      , ImageView attributeIcon4
      , ImageView attributeIcon5
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.scrollView = scrollView;
    this.nickNameInput = nickNameInput;
    this.ageInput = ageInput;
    this.heightInput = heightInput;
    this.weightInput = weightInput;
    this.yearInput = yearInput;
    this.monthInput = monthInput;
    this.dayInput = dayInput;
    this.countryText = countryText;
    this.genderIcon1 = genderIcon1;
    this.genderIcon2 = genderIcon2;
    this.genderIcon3 = genderIcon3;
    this.genderIcon4 = genderIcon4;
    this.genderIcon5 = genderIcon5;
    this.orientationIcon1 = orientationIcon1;
    this.orientationIcon2 = orientationIcon2;
    this.orientationIcon3 = orientationIcon3;
    this.orientationIcon4 = orientationIcon4;
    this.attributeIcon1 = attributeIcon1;
    this.attributeIcon2 = attributeIcon2;
    this.attributeIcon3 = attributeIcon3;
    this.attributeIcon4 = attributeIcon4;
    this.attributeIcon5 = attributeIcon5;
  }

  /**
   * Abstract so the subclass decides how to store the value and schedule a rebind; the
   * implementation stores it in mClickHandler, raises flag 0x1, notifies property 11 and requests
   * a rebind.
   */
  public abstract void setClickHandler(@Nullable MyInformationActivity.ClickHandler clickHandler);
}
