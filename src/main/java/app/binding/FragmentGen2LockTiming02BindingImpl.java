/*
 * Concrete binding for a layout with no variables and no listeners. It fills a 12-slot view array,
 * hands the views to the base class in the base constructor's order, and clears the root's tag.
 * Its dirty-flag cycle only records that a pass is pending and clears that on executeBindings.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.R;

public class FragmentGen2LockTiming02BindingImpl extends FragmentGen2LockTiming02Binding {

    /**
     * Maps resource ids, two of them by named R constant, to slots 1 to 11. Slot 0, the root
     * scroll view, is not listed.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.linear, 1);
        sViewsWithIds.put(2131362539, 2);
        sViewsWithIds.put(2131362876, 3);
        sViewsWithIds.put(2131363197, 4);
        sViewsWithIds.put(2131361821, 5);
        sViewsWithIds.put(2131364416, 6);
        sViewsWithIds.put(2131363862, 7);
        sViewsWithIds.put(2131364417, 8);
        sViewsWithIds.put(2131363763, 9);
        sViewsWithIds.put(2131363779, 10);
        sViewsWithIds.put(taldedor.qiui.com.R.id.start, 11);
    }

    public FragmentGen2LockTiming02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size, covering slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public FragmentGen2LockTiming02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 5 becomes layoutOne, slot 1 becomes
        // layoutTwo, and slot 7 becomes layoutThree.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        // Only the root's tag is cleared here.
        this.scrollContent.setTag(null);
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
        // Reports every variable id as accepted and stores none of them.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
