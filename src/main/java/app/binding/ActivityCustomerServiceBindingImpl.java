/*
 * Supplies ActivityCustomerServiceBinding with views from an inflated root. mapBindings fills a
 * 14-slot array using sViewsWithIds, the second constructor casts each slot into the superclass,
 * and invalidateAll schedules a rebind. With no variables or observed fields, executeBindings only
 * clears mDirtyFlags, which hasPendingBindings checks.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityCustomerServiceBindingImpl extends ActivityCustomerServiceBinding {

    /**
     * Covers slots 2 to 13. Slot 0 (the root LinearLayout) and slot 1 (containerLayout) are not
     * keyed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363888, 2);
        sViewsWithIds.put(2131363136, 3);
        sViewsWithIds.put(2131364469, 4);
        sViewsWithIds.put(2131363137, 5);
        sViewsWithIds.put(2131364299, 6);
        sViewsWithIds.put(2131363899, 7);
        sViewsWithIds.put(2131363048, 8);
        sViewsWithIds.put(2131362737, 9);
        sViewsWithIds.put(2131362203, 10);
        sViewsWithIds.put(2131363050, 11);
        sViewsWithIds.put(2131363047, 12);
        sViewsWithIds.put(2131362216, 13);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivityCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    public ActivityCustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are listed in superclass parameter order, so containerLayout comes from slot 1
        // while recordButton comes from slot 10.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (taldedor.qiui.com.view.widget.RecordButton) bindings[10]
            , (taldedor.qiui.com.view.widget.StateButton) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (taldedor.qiui.com.view.TitlebarView) bindings[4]
            );
        // containerLayout and the root are the two views read from slots outside sViewsWithIds,
        // and both have their tags cleared.
        this.containerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run before the constructor body that calls this, so this
                // overwrites the all-ones initial mDirtyFlags.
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
        // Every id is reported as accepted, though nothing is stored.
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
            // No view is written. After this, hasPendingBindings returns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
