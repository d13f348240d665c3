/*
 * Holds a text view and a title bar as final fields set once by the constructor. The constructor
 * takes the text view first, then the title bar, and subclass calls must follow that order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityGooglePayLocalOrderBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TitlebarView titleBar;
  public ActivityGooglePayLocalOrderBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                             TextView titleText, TitlebarView titleBar) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.titleText = titleText;
    this.titleBar = titleBar;
  }

}
