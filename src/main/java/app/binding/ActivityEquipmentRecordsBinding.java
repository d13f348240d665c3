/*
 * Abstract binding for an equipment-records screen. It exposes six layout views as public final
 * fields, plus one nullable tab-selection listener, mViewModel, that the subclass sets through
 * setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityEquipmentRecordsBinding extends ViewDataBinding {

  @NonNull

  public final TextView countText;

  @NonNull

  public final View divider;

  @NonNull

  public final View emptyView;

  @NonNull

  public final TitlebarView titleBar;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final ViewPager viewPager;

  // variables

  @Nullable

  public EquipmentRecordsActivity.TabSelectListener mViewModel;

  /**
   * Parameter order is not field order: titleText comes third and emptyView fourth, so callers
   * must pass the views in this parameter sequence.
   */
  public ActivityEquipmentRecordsBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final TextView countText, final View divider, final TextView titleText,
      final View emptyView, final TitlebarView titleBar, final ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);

    this.countText = countText;

    this.divider = divider;

    this.emptyView = emptyView;

    this.titleBar = titleBar;

    this.titleText = titleText;

    this.viewPager = viewPager;

  }

  /**
   * The subclass stores the listener into mViewModel; null is allowed, and with null every tab
   * click does nothing.
   */
  public abstract void setClickHandler(@Nullable EquipmentRecordsActivity.TabSelectListener clickHandler);

}
