/*
 * Exposes the views of a layout with a title bar, a nested scroll view, swipe and smart refresh
 * layouts and a RecyclerView, but binds no variables and attaches no listeners. The constructor
 * resolves every view into a slot array, hands seven slots to the base class, keeps the scroll
 * view itself and schedules one rebind. After that, executeBindings only clears the dirty flags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityIntimacyBindingImpl extends ActivityIntimacyBinding {

    /**
     * Keys are view ids that mapBindings searches for, and values are the slot each found view
     * goes into. Slots 0 and 1 are absent because those views are found by their layout tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364459, 2);
        sViewsWithIds.put(2131363142, 3);
        sViewsWithIds.put(2131363143, 4);
        sViewsWithIds.put(2131364296, 5);
        sViewsWithIds.put(2131364201, 6);
        sViewsWithIds.put(2131363340, 7);
    }
    // views
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityIntimacyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the slot array, one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    public ActivityIntimacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            );
        // The two views found by tag have their binding tag cleared once stored, so no stale tag
        // is left on them.
        this.containerLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists and it stands for no variable, so it only makes
                // hasPendingBindings report true until executeBindings runs.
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
        // No variable is handled here, yet true is returned for every id and the value is dropped.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
