/*
 * The constructor maps nine slots, passes all of them to FragmentKeyboxTiming02Binding in its
 * parameter order, and clears the root's tag. After that, the dirty flag only records whether the
 * pass queued by invalidateAll has run yet.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.R;

/**
 * Binding with no variables and no expressions. It only locates views for FragmentKeyboxTiming02Binding.
 */
public class FragmentKeyboxTiming02BindingImpl extends FragmentKeyboxTiming02Binding {

    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        // Slot 0 is the root scroll view, so ids start at slot 1. Slot numbers don't follow the
        // base parameters: slot 5 is passed first and becomes firstLayout, while R.id.linear's
        // slot 1 becomes secondLayout.
        sViewIds.put(R.id.linear, 1);
        sViewIds.put(2131362539, 2);
        sViewIds.put(2131362876, 3);
        sViewIds.put(2131363197, 4);
        sViewIds.put(2131361821, 5);
        sViewIds.put(2131364416, 6);
        sViewIds.put(2131363779, 7);
        sViewIds.put(taldedor.qiui.com.R.id.start, 8);
    }

    public FragmentKeyboxTiming02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewIds));
    }
    public FragmentKeyboxTiming02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it just marks that executeBindings is due.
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
        // With no expressions, the pass only clears the flag, which makes hasPendingBindings
        // return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
