/*
 * Concrete after-sale binding. mapBindings fills an eight-slot array, and the constructor hands
 * seven of those views to the base while keeping the NestedScrollView at slot 1 itself. Its only
 * variable, the handler, is stored but never drives a rebind, and executeBindings does no view
 * work beyond clearing the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.personal.set.aftersale.EquipmentAfterSaleActivity;

public class ActivityEquipmentAfterSaleBindingImpl extends ActivityEquipmentAfterSaleBinding  {

  /**
   * Id-to-slot map covering slots 2 to 7. Slots 0 and 1 have no entry, and the constructor clears
   * their tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
        sViewsWithIds.put(2131364459, 2);
        sViewsWithIds.put(2131363142, 3);
        sViewsWithIds.put(2131363143, 4);
        sViewsWithIds.put(2131364296, 5);
        sViewsWithIds.put(2131364201, 6);
        sViewsWithIds.put(2131363340, 7);
  }
  public final androidx.core.widget.NestedScrollView mboundView1;

  public ActivityEquipmentAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  public ActivityEquipmentAfterSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: slot 3 is the header layout, 4 the title text, 7
    // the RecyclerView and 5 the SwipeRefreshLayout.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
        , (taldedor.qiui.com.view.TitlebarView) bindings[2]
        );
    this.contentLayout.setTag(null);
    this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full rebind and overwrites the all-ones value the field starts with.
        mDirtyFlags = 0x2L;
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
    // Only variable id 11 is accepted; any other id returns false and leaves mHandler unchanged.
    if (11 == variableId) {
      setHandler((EquipmentAfterSaleActivity.AfterSaleHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(EquipmentAfterSaleActivity.AfterSaleHandler Handler) {
    // A plain assignment: it sets no dirty bit and calls no requestRebind, and executeBindings has
    // nothing that depends on the handler.
    this.mHandler = Handler;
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
  public long mDirtyFlags = 0xffffffffffffffffL;
}
