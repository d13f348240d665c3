/*
 * Holds two icon views and three text fields of one layout, plus a click handler field. The
 * constructor passes the component, root and local field count to ViewDataBinding and stores the
 * five views. It leaves the handler null for a subclass's setHandler to fill.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.timing2.PlayConditionFragment;

public abstract class FgGen3Time04Binding extends ViewDataBinding {
  public final ImageView dayIcon;

  public final ImageView hourIcon;

  public final EditText authorityEditText;

  public final EditText dayEditText;

  public final EditText hourEditText;

  /**
   * Unlike the views, this field is not final, so it can be replaced after construction; it starts
   * null because the constructor never assigns it.
   */
  public PlayConditionFragment.ClickHandler mHandler;

  /**
   * authorityEditText, dayEditText and hourEditText share a type, so their order must match the caller's
   * casts.
   */
  public FgGen3Time04Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dayIcon, ImageView hourIcon, EditText authorityEditText,
      EditText dayEditText, EditText hourEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayIcon = dayIcon;
    this.hourIcon = hourIcon;
    this.authorityEditText = authorityEditText;
    this.dayEditText = dayEditText;
    this.hourEditText = hourEditText;
  }

  public abstract void setHandler(PlayConditionFragment.ClickHandler handler);
}
