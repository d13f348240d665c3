/*
 * Binds a layout with no variables: a root LinearLayout plus three id'd views, a TitlebarView, a
 * SmartRefreshLayout and a RecyclerView. These are passed to the superclass. The dirty flag only
 * records whether the first pass has run. executeBindings clears it without touching any view, and
 * setVariable accepts any id without storing it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityMyToysBindingImpl extends ActivityMyToysBinding {
  /**
   * Slot 1 becomes the TitlebarView, slot 2 the SmartRefreshLayout and slot 3 the RecyclerView.
   * Slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364469, 1);
    sViewsWithIds.put(2131364203, 2);
    sViewsWithIds.put(2131363340, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootView;

  /**
   * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1L, and
   * executeBindings clears it to 0.
   */
  public long mDirtyFlags = -1l;

  public ActivityMyToysBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Four slots: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so a pass only marks the binding clean.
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
      // Set under the lock before requesting the rebind, so hasPendingBindings reports true until
      // the scheduled pass runs.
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
      // Every variable id is reported as accepted; nothing is stored.
      return true;
  }

  public ActivityMyToysBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                             @NonNull Object[] bindings) {
    // Each cast must match the view type in the layout, or construction fails with a
    // ClassCastException.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[3]
        , (SmartRefreshLayout) bindings[2]
        , (TitlebarView) bindings[1]
        );
    // Slot 0 is the root view. Its tag is cleared and setRootTag links the root back to this
    // binding.
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // Last, because it requests a rebind and every field must be set by then.
    invalidateAll();
  }
}
