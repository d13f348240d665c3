/*
 * Concrete binding for the recharge-details doubt layout. Thirteen views are found by id into
 * slots 1 to 13 and passed to the parent, and the root ConstraintLayout from slot 0 is kept here.
 * With no bound variables, a rebind only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

public class ActivityRechargeDetailsInfoDoubtBindingImpl extends ActivityRechargeDetailsInfoDoubtBinding {

  /**
   * Created at declaration and filled by the static block below, which runs before any constructor
   * can read it.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    // Slot 0 has no entry because the root is found through its tag. R.id.constraint goes to slot
    // 5 and R.id.image to slot 12.
    sViewIds.put(2131364340, 1);
    sViewIds.put(2131364459, 2);
    sViewIds.put(2131364341, 3);
    sViewIds.put(2131364342, 4);
    sViewIds.put(R.id.constraint, 5);
    sViewIds.put(2131362381, 6);
    sViewIds.put(2131362347, 7);
    sViewIds.put(2131363473, 8);
    sViewIds.put(2131363689, 9);
    sViewIds.put(2131364343, 10);
    sViewIds.put(2131362380, 11);
    sViewIds.put(R.id.image, 12);
    sViewIds.put(2131364344, 13);
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  public ActivityRechargeDetailsInfoDoubtBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen slots: the root plus the thirteen mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewIds));
  }

  public ActivityRechargeDetailsInfoDoubtBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Parent order differs from slot order: the first argument is slot 7 and the title bar is slot
    // 2. Adding a view means updating both the id map and this list.
    super(bindingComponent, root, 0
        , (TextView) bindings[7]
        , (ConstraintLayout) bindings[5]
        , (ConstraintLayout) bindings[11]
        , (ImageView) bindings[6]
        , (ImageView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[13]
        , (TitlebarView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reads the flag under the same lock that executeBindings and invalidateAll use to write it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
