/*
 * Fills the switch-account binding from the layout. Two views are found by id and the rest by tag;
 * the constructor then clears the tags of the root layout and scroll view and tags the root with
 * this binding. With no variables or listeners, a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivitySwitchAccounBindingImpl extends ActivitySwitchAccounBinding {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    // Slot 2 is cast to TitlebarView and slot 3 to RecyclerView; slots 0 and 1 come from binding
    // tags.
    VIEW_IDS.put(2131364459, 2);
    VIEW_IDS.put(2131363340, 3);
  }

  public ActivitySwitchAccounBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots, 0 to 3, one for each cast in the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  public ActivitySwitchAccounBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (taldedor.qiui.com.view.TitlebarView) bindings[2]
        );
    this.headerLayout.setTag(null);
    this.scrollView.setTag(null);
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
    // Always returns true, even for an id this layout does not declare.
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
        // No view depends on a flag, so clearing it is the whole bind; hasPendingBindings then
        // returns false.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
