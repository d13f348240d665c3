/*
 * Binds a layout whose root is a LinearLayout holding a SmartRefreshLayout, a SwipeRefreshLayout
 * and a RecyclerView, exposing the views but binding no variables or listeners. mDirtyFlags is its
 * only state: the constructor's invalidateAll sets it to 0x1 and requests a rebind, and
 * executeBindings just clears it, so hasPendingBindings reports true from construction until the
 * first executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentSelectMusic01BindingImpl extends FragmentSelectMusic01Binding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131364202, 2);
    VIEW_IDS.put(2131363340, 3);
  }
  // views
  public final android.widget.LinearLayout mboundView0;

  public FragmentSelectMusic01BindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  /**
   * Slot-to-view pairing: 0 the root LinearLayout, 1 the SwipeRefreshLayout, 2 the
   * SmartRefreshLayout, 3 the RecyclerView; a view of another type at any slot makes the cast
   * throw ClassCastException here.
   */
  public FragmentSelectMusic01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.swipeRefreshLayout.setTag(null);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
