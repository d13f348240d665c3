/*
 * Looks up fourteen views of the gift list layout and passes them to the ActivityGiftListBinding
 * constructor. Nothing is data-bound, so after construction the only state is a dirty flag that
 * invalidateAll sets to 0x1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityGiftListBindingImpl extends ActivityGiftListBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 14 come from these ids; slot 0 is the root, and slot 1 has no id entry.
    sViewsWithIds.put(2131364469, 2);
    sViewsWithIds.put(2131362850, 3);
    sViewsWithIds.put(2131362769, 4);
    sViewsWithIds.put(2131363429, 5);
    sViewsWithIds.put(2131363142, 6);
    sViewsWithIds.put(2131363143, 7);
    sViewsWithIds.put(2131364201, 8);
    sViewsWithIds.put(2131363340, 9);
    sViewsWithIds.put(2131362885, 10);
    sViewsWithIds.put(2131363335, 11);
    sViewsWithIds.put(2131363333, 12);
    sViewsWithIds.put(2131363339, 13);
    sViewsWithIds.put(2131362835, 14);
  }

  public final RelativeLayout rootLayout;
  public long dirtyFlags = -1;

  public ActivityGiftListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 15 slots, indexes 0 to 14: the root plus fourteen views passed to ActivityGiftListBinding.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  public ActivityGiftListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the base constructor parameter at that position; a view of another type
    // in that slot throws ClassCastException here.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[3]
        , (ImageView) bindings[10]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (RecyclerView) bindings[9]
        , (TextView) bindings[5]
        , (SmartRefreshLayout) bindings[8]
        , (SwipeRefreshLayout) bindings[1]
        , (TitlebarView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // swipeRefresh is slot 1, the one non-root view filled without an id entry, and like the root
    // its tag is cleared.
    this.swipeRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for any id and stores nothing, so no variable changes these views.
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
        // Clears the flag only; hasPendingBindings then returns false until invalidateAll runs
        // again.
        this.dirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
