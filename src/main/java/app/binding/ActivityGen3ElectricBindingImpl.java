/*
 * Wires four click targets of the screen to the stored ShockClickListener. The first constructor
 * fills a 16-slot array, slots 0 to 4 from the layout's tagged views and 5 to 15 from the id map,
 * and the second casts them into fields. invalidateAll sets bit 0x2, the next executeBindings
 * attaches one BindingClickListener per target, and each click comes back through onClick with
 * that listener's sourceId, which picks the view model method to call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.LineChartView;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.control.seekbar.RangeSeekBar;
import listeners.BindingClickListener;

public class ActivityGen3ElectricBindingImpl extends ActivityGen3ElectricBinding implements BindingClickListener.ClickHandler {
  /**
   * Keys are view ids and values are slots in the bindings array; slots 0 to 4 are absent because
   * those views are found by tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 5 ends up as titleBar in the super call below.
    sViewsWithIds.put(2131364459, 5);
    sViewsWithIds.put(2131363374, 6);
    sViewsWithIds.put(2131364122, 7);
    sViewsWithIds.put(2131364130, 8);
    sViewsWithIds.put(2131363756, 9);
    sViewsWithIds.put(2131363757, 10);
    sViewsWithIds.put(2131361968, 11);
    sViewsWithIds.put(2131361969, 12);
    sViewsWithIds.put(2131363763, 13);
    sViewsWithIds.put(2131362896, 14);
    // Slot 15 is the highest, which is why mapBindings is asked for 16 slots.
    sViewsWithIds.put(2131362275, 15);
  }
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  // listeners
  @NonNull
  public final OnClickListener clickListener2;

  @NonNull
  public final OnClickListener clickListener3;

  @NonNull
  public final OnClickListener clickListener4;

  @NonNull
  public final OnClickListener clickListener1;

  /**
   * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; only 0x2 makes executeBindings
   * do work. The all-ones start is replaced by 0x2 when the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  public ActivityGen3ElectricBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  public ActivityGen3ElectricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments are positional: for example slot 4 goes to lockSwitch and slot 13 to rangeSeekBar.
    super(bindingComponent, root, 0
      , (ImageView) bindings[11]
      , (TextView) bindings[12]
      , (LineChartView) bindings[15]
      , (Button) bindings[14]
      , (NestedScrollView) bindings[6]
      , (ImageView) bindings[9]
      , (TextView) bindings[10]
      , (RangeSeekBar) bindings[13]
      , (ImageView) bindings[7]
      , (TextView) bindings[8]
      , (SlideButton) bindings[4]
      , (TitlebarView) bindings[5]
      );
    this.rootLayout = (LinearLayout) bindings[0];
    // Each view taken from a tagged slot has its tag cleared once it is held in a field.
    this.rootLayout.setTag(null);
    this.firstRelativeLayout = (RelativeLayout) bindings[1];
    this.firstRelativeLayout.setTag(null);
    this.secondRelativeLayout = (RelativeLayout) bindings[2];
    this.secondRelativeLayout.setTag(null);
    this.thirdRelativeLayout = (RelativeLayout) bindings[3];
    this.thirdRelativeLayout.setTag(null);
    this.lockSwitch.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener2 = new BindingClickListener(this, 2);
    this.clickListener3 = new BindingClickListener(this, 3);
    this.clickListener4 = new BindingClickListener(this, 4);
    this.clickListener1 = new BindingClickListener(this, 1);
    // Must run after the listeners exist, since it schedules the bind that attaches them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (11 == variableId) {
      // The cast throws ClassCastException if an object of a different type is passed under id 11.
      setViewModel((taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity.ShockClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity.ShockClickListener ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets only 0x1, which executeBindings does not test, so the listeners are not reattached;
      // they need no reattaching because onClick reads mViewModel at click time.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing under the same lock means a flag set during the bind below triggers a
    // later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Listeners are attached only after an invalidation, such as the first bind after
    // construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstRelativeLayout.setOnClickListener(clickListener1);
      this.secondRelativeLayout.setOnClickListener(clickListener2);
      this.thirdRelativeLayout.setOnClickListener(clickListener3);
      this.lockSwitch.setOnClickListener(clickListener4);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      // Source 1 comes from firstRelativeLayout; a null view model turns the click into a no-op.
      case 1: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity.ShockClickListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.onModeChecked(0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity.ShockClickListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.onModeChecked(1);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity.ShockClickListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.onModeChecked(2);
        }
        break;
      }
      // Source 4 comes from lockSwitch and calls the no-argument onClick rather than
      // onModeChecked.
      case 4: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.equipment.gen3lock.Gen3ElectricActivity.ShockClickListener viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.onClick();
        }
        break;
      }
    }
  }
}
