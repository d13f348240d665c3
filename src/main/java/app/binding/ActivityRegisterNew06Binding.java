/*
 * Exposes one image view and the handler slot for a registration layout; the concrete subclass
 * passes the image from its id-mapped slot and implements setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.register.RegisterNewActivity06;

public abstract class ActivityRegisterNew06Binding extends ViewDataBinding {
  public final ImageView iconBack;
  /**
   * Read at click time by the subclass; null turns clicks into no-ops.
   */
  public RegisterNewActivity06.RegisterActionHandler mViewModel;
  public ActivityRegisterNew06Binding(Object bindingComponent, View root, int localFieldCarriersCount,
                             ImageView iconBack) {
    super(bindingComponent, root, localFieldCarriersCount);
    this.iconBack = iconBack;
  }

  public abstract void setViewModel(@Nullable RegisterNewActivity06.RegisterActionHandler viewModel);
}
