/*
 * Holds final references to a layout's scroll container, two text views and a title bar, set once
 * when a concrete subclass is constructed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ScrollTitleBinding extends ViewDataBinding {
  public final NestedScrollView scrollContainer;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TitlebarView titleBar;
  public ScrollTitleBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                               NestedScrollView scrollContainer, TextView titleText,
                               TextView subtitleText, TitlebarView titleBar) {
    // The base class receives the root view and the count of observed local fields before the view
    // references are stored.
    super(bindingComponent, root, localFieldCarriersCount);
    this.scrollContainer = scrollContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titleBar = titleBar;
  }

}
