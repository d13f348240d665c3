/*
 * Holds typed references to the title text and title bar of the help-and-feedback detail screen,
 * each assigned once from the views a subclass passes to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityHelpFeedBackInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TitlebarView titlebar;

  public ActivityHelpFeedBackInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.titlebar = titlebar;
  }
}
