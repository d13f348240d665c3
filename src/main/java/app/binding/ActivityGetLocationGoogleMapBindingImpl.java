/*
 * Finds a title bar and a map view in the inflated layout and passes them to the base binding.
 * Nothing is data-bound, so the only state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.view.TitlebarView;

import com.google.android.gms.maps.MapView;

public class ActivityGetLocationGoogleMapBindingImpl extends ActivityGetLocationGoogleMapBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364459, 1);
    sViewsWithIds.put(2131363196, 2);
  }

  // views
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nonzero means a rebind is pending; the constructor's invalidateAll replaces this start value
   * with 0x1.
   */
  public long mDirtyFlags = -1l;

  public ActivityGetLocationGoogleMapBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Three slots: slot 0 is the root LinearLayout, and slots 1 and 2 come from the two ids in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }

  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Accepts any variable id without storing the value.
      return true;
  }

  public ActivityGetLocationGoogleMapBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                        @NonNull Object[] bindings) {
    // Slot 2 goes first because the base constructor takes the map view before the title bar.
    super(bindingComponent, root, 0
        , (MapView) bindings[2]
        , (TitlebarView) bindings[1]
        );
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
