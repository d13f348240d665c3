/*
 * Builds the concrete binding for a personal page layout that has no bound expressions. The
 * constructor collects the layout's views into an eight-slot array, passes them to
 * FgPersonal02Binding, and marks the binding dirty so one rebind pass runs. That pass only clears
 * the dirty flags, so this class never writes any view property.
 */
package app.binding;

import android.view.View;

public class FgPersonal02BindingImpl extends FgPersonal02Binding{

    /**
     * Maps a view id to its slot in the bindings array. Slot 0 is not listed because it is the
     * root view, which the constructor takes as contentLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363142, 1);
        sViewsWithIds.put(2131363708, 2);
        sViewsWithIds.put(2131363143, 3);
        sViewsWithIds.put(2131364296, 4);
        sViewsWithIds.put(2131363103, 5);
        sViewsWithIds.put(2131364201, 6);
        sViewsWithIds.put(2131363340, 7);
    }

    public FgPersonal02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count of 8 is one more than the highest index, 7, in sViewsWithIds, which
        // leaves room for the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public FgPersonal02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ProgressBar) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        // Clears the layout tag that mapBindings used to find this view before setRootTag
        // registers the binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report pending work until
                // executeBindings zeroes it.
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
        return true;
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
