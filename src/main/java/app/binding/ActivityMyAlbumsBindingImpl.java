/*
 * Binds a layout that has no variables: a root LinearLayout plus three id'd views, a RecyclerView,
 * a SmartRefreshLayout and a TitlebarView. These are handed to the superclass. The dirty-flag
 * methods only track whether a first pass has run; executeBindings sets nothing on the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityMyAlbumsBindingImpl extends ActivityMyAlbumsBinding {

    /**
     * View id to bindings-array slot: slot 1 becomes the TitlebarView, slot 2 the
     * SmartRefreshLayout and slot 3 the RecyclerView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364469, 1);
        sViewsWithIds.put(2131364201, 2);
        sViewsWithIds.put(2131363340, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivityMyAlbumsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at index 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ActivityMyAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass expects, so a layout that puts a different
        // view type under one of these ids fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is set because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initializer of mDirtyFlags (all bits set) runs right after super() returns,
                // before this constructor body. This assignment therefore overwrites it, and its
                // place at the end of the class does not matter.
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
            // Any variable id is reported as accepted; nothing is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bindings exist, so a pass only marks the binding clean for hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
