/*
 * Declares the views of the device search layout and a LocationChecker variable. The constructor
 * stores views that arrive already found. setHandler is implemented by
 * ActivitySearchEquipmentBindingImpl, which keeps the checker in mHandler and calls it when
 * nameText is clicked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity02;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySearchEquipmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TitlebarView titlebar;

  public ActivitySearchEquipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView iconImage, TextView statusText,
      TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.statusText = statusText;
    this.titlebar = titlebar;
  }

  public abstract void setHandler(@Nullable AddDeviceActivity02.LocationChecker handler);

  /**
   * Read at click time; while it is null the click is ignored.
   */
  @Nullable
  public AddDeviceActivity02.LocationChecker mHandler;
}
