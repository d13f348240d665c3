/*
 * Locates eleven views by id plus the root linear layout, passes them to the base constructor in
 * its parameter order, and keeps the root as rootLayout; nothing else is bound. The constructor
 * finishes with invalidateAll, which sets the one dirty flag and requests a rebind.
 * executeBindings then clears the flag, so hasPendingBindings turns false.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FgLongRangeBindingImpl extends FgLongRangeBinding {
  /**
   * Keys are view ids and values are slots 1 to 11 in the bindings array. The three-argument
   * constructor reads these slot numbers, so an entry here and its cast there must change
   * together.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363853, 1);
        sViewsWithIds.put(2131363110, 2);
        sViewsWithIds.put(2131362936, 3);
        sViewsWithIds.put(2131364340, 4);
        sViewsWithIds.put(2131364620, 5);
        sViewsWithIds.put(2131363855, 6);
        sViewsWithIds.put(2131363112, 7);
        sViewsWithIds.put(2131362937, 8);
        sViewsWithIds.put(2131364341, 9);
        sViewsWithIds.put(2131364621, 10);
        sViewsWithIds.put(2131363347, 11);
    }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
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

    public FgLongRangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 12 slots: the root at 0 and the 11 mapped views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

  public FgLongRangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts pick views by slot, not by the order of the map. For example, slot 3 becomes iconOne,
    // slot 8 becomes iconTwo and slot 11 becomes the pager.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (taldedor.qiui.com.view.MyViewPager) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
