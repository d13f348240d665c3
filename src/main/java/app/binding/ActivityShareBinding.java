/*
 * Abstract binding base for a layout with a title and a subtitle TextView. It stores both views as
 * final references, passes the other constructor arguments to ViewDataBinding, and leaves
 * setViewModel for a subclass to implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.transparent.ShareActivity;

public abstract class ActivityShareBinding extends ViewDataBinding {
  public final TextView titleText;
  public final TextView subtitleText;
  public ShareActivity.ShareDispatcher mViewModel;
  public ActivityShareBinding(Object bindingComponent, View root, int localFieldCarriersCount,
                         TextView titleText, TextView subtitleText) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(@Nullable ShareActivity.ShareDispatcher viewModel);
}
