/*
 * Only locates views for the timed-electric list screen. The constructor fills the superclass view
 * fields and two views of its own from a ten-slot bindings array, and nothing is bound after that.
 * invalidateAll sets the single flag, hasPendingBindings reports it, and executeBindings clears it
 * without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.R;

public class ActivityGen3TimeElectricBindingImpl extends ActivityGen3TimeElectricBinding {

    /**
     * Maps layout ids to slots 2 to 9 of the bindings array; slots 0 and 1 are the root layout and
     * scroll view taken directly in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364459, 2);
        sViewsWithIds.put(2131363142, 3);
        sViewsWithIds.put(2131363708, 4);
        sViewsWithIds.put(2131363143, 5);
        sViewsWithIds.put(2131364296, 6);
        sViewsWithIds.put(2131364201, 7);
        sViewsWithIds.put(2131363340, 8);
        sViewsWithIds.put(R.id.add, 9);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final androidx.core.widget.NestedScrollView scrollView;

    public ActivityGen3TimeElectricBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is one more than the highest slot, 9, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    public ActivityGen3TimeElectricBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the scheduled pass sees a fully built object.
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
            // There are no expressions, so clearing the flag is the whole pass; this is what lets
            // hasPendingBindings return false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
