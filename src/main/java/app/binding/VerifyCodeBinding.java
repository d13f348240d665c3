package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.timing2.PlayConditionFragment;

/**
 * Views for the play condition screen: two state ImageViews and three EditTexts. The handler type
 * comes from PlayConditionFragment.
 */
public abstract class VerifyCodeBinding extends ViewDataBinding {
  public final ImageView banduserState0;

  public final ImageView banduserState1;

  public final EditText bangusecodePhone;

  public final EditText editText1;

  public final EditText editText2;

  public PlayConditionFragment.ClickHandler mHandler;

  /**
   * bangusecodePhone, editText1 and editText2 share a type, so their order must match the caller's
   * casts.
   */
  public VerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banduserState0, ImageView banduserState1, EditText bangusecodePhone,
      EditText editText1, EditText editText2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banduserState0 = banduserState0;
    this.banduserState1 = banduserState1;
    this.bangusecodePhone = bangusecodePhone;
    this.editText1 = editText1;
    this.editText2 = editText2;
  }

  public abstract void setHandler(PlayConditionFragment.ClickHandler handler);
}
