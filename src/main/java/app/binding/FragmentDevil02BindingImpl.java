/*
 * Builds the concrete binding for that layout. mapBindings walks the inflated hierarchy into a
 * twelve-slot array, the constructor casts each slot into the matching superclass field, and the
 * dirty-flag methods meet the ViewDataBinding contract. No variables or expressions are bound
 * here, so a rebind only clears the flags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;

public class FragmentDevil02BindingImpl extends FragmentDevil02Binding {
  /**
   * Maps a view id to its slot in the bindings array. Slots 1 to 11 are listed here; slot 0, the
   * root layout, is not.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364051, 1);
        sViewsWithIds.put(R.id.view, 2);
        sViewsWithIds.put(2131364531, 3);
        sViewsWithIds.put(2131364532, 4);
        sViewsWithIds.put(2131364533, 5);
        sViewsWithIds.put(2131364534, 6);
        sViewsWithIds.put(2131364535, 7);
        sViewsWithIds.put(2131364536, 8);
        sViewsWithIds.put(2131364102, 9);
        sViewsWithIds.put(2131362225, 10);
        sViewsWithIds.put(2131364610, 11);
    }
  /**
   * Starts with every bit set, so the binding reports pending work until the first executeBindings
   * clears it.
   */
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  // runtime
  @Override
  public void executeBindings() {
    // Clearing under the same lock as invalidateAll and hasPendingBindings keeps them from seeing
    // a half-written flag; there is nothing else to apply.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    // Schedules a pass through the base class after marking the binding dirty.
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
    // Any id is reported as set, and the value is kept nowhere.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    public FragmentDevil02BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests twelve slots, one for each index used in sViewsWithIds plus slot 0 for the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

  public FragmentDevil02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: for example, slot 10
    // becomes titleText and slot 1 becomes container.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (taldedor.qiui.com.view.equipmenttriangle.SharpCircularView) bindings[9]
        , (taldedor.qiui.com.view.equipmenttriangle.SharpView01) bindings[3]
        , (taldedor.qiui.com.view.equipmenttriangle.SharpView02) bindings[4]
        , (taldedor.qiui.com.view.equipmenttriangle.SharpView02) bindings[5]
        , (taldedor.qiui.com.view.equipmenttriangle.SharpView01) bindings[6]
        , (taldedor.qiui.com.view.equipmenttriangle.SharpView02) bindings[7]
        , (taldedor.qiui.com.view.equipmenttriangle.SharpView02) bindings[8]
        , (taldedor.qiui.com.view.VerticalSeekBar) bindings[11]
        , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        // invalidateAll runs last, so the first pass starts only once every field is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
