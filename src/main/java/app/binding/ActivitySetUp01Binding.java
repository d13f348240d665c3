/*
 * Declares an abstract binding for a settings menu screen. It keeps the TextView and TitlebarView
 * passed by a subclass, and a MenuClickHandler field that subclasses fill through setPresenter and
 * read when a menu row is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.personal.set.SetUpActivity01;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySetUp01Binding extends ViewDataBinding {

  public final TextView infoText;

  public final TitlebarView titlebar;

  public SetUpActivity01.MenuClickHandler mPresenter;

  public ActivitySetUp01Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.titlebar = titlebar;
  }

  public abstract void setPresenter(SetUpActivity01.MenuClickHandler presenter);

}
