/*
 * Variable-free data binding for a variant of the list layout with the same six views as
 * PLoadSwipeRefreshListBindingImpl but no scroll view, so its slots run from 0 to 6. mDirtyFlags
 * starts at -1, and invalidateAll sets it to 1 and schedules a rebind. executeBindings only clears
 * it, so hasPendingBindings stays false until the next invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PLoadSwipeRefreshListTopBindingImpl extends PLoadSwipeRefreshListTopBinding {
  /**
   * View id to slot for slots 1 to 6; slot 0 is the root.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363142, 1);
        sViewsWithIds.put(2131363708, 2);
        sViewsWithIds.put(2131363143, 3);
        sViewsWithIds.put(2131364296, 4);
        sViewsWithIds.put(2131364201, 5);
        sViewsWithIds.put(2131363340, 6);
    }
  public long mDirtyFlags = -1L;
  // runtime
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    public PLoadSwipeRefreshListTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

  public PLoadSwipeRefreshListTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.ProgressBar) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
        this.rootLayout.setTag(null);
        // Clears the mapping tag, stores this binding on the root, then marks it dirty so a first
        // binding pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

}
