/*
 * Binds a ranking layout that has no variables and no click handling. It locates 33 views, passes
 * 31 of them to the parent binding and keeps a root LinearLayout and a NestedScrollView.
 * invalidateAll sets the single dirty bit and requests a rebind. executeBindings only clears that
 * bit, so a binding pass does nothing beyond marking the binding clean. setVariable accepts every
 * id without storing anything, and onFieldChange reports no change because no observable fields
 * are tracked.
 */
package app.binding;

import android.view.View;

public class ActivityPostRankingBindingImpl extends ActivityPostRankingBinding {

    /**
     * Pairs each key with a slot from 2 to 32, leaving slots 0 and 1 for the two views this class
     * keeps as fields.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.core.widget.NestedScrollView mboundView1;


    /**
     * Begins at -1 so hasPendingBindings is true until the first executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364459, 2);
        sViewsWithIds.put(2131363142, 3);
        sViewsWithIds.put(2131363143, 4);
        sViewsWithIds.put(2131364296, 5);
        sViewsWithIds.put(2131362481, 6);
        sViewsWithIds.put(2131363852, 7);
        sViewsWithIds.put(2131362878, 8);
        sViewsWithIds.put(2131362885, 9);
        sViewsWithIds.put(2131364655, 10);
        sViewsWithIds.put(2131363419, 11);
        sViewsWithIds.put(2131363110, 12);
        sViewsWithIds.put(2131363765, 13);
        sViewsWithIds.put(2131363112, 14);
        sViewsWithIds.put(2131363855, 15);
        sViewsWithIds.put(2131362887, 16);
        sViewsWithIds.put(2131364657, 17);
        sViewsWithIds.put(2131363399, 18);
        sViewsWithIds.put(2131363853, 19);
        sViewsWithIds.put(2131362886, 20);
        sViewsWithIds.put(2131364656, 21);
        sViewsWithIds.put(2131363398, 22);
        sViewsWithIds.put(2131363114, 23);
        sViewsWithIds.put(2131363857, 24);
        sViewsWithIds.put(2131362888, 25);
        sViewsWithIds.put(2131364658, 26);
        sViewsWithIds.put(2131363400, 27);
        sViewsWithIds.put(2131364581, 28);
        sViewsWithIds.put(2131364580, 29);
        sViewsWithIds.put(2131364582, 30);
        sViewsWithIds.put(2131364201, 31);
        sViewsWithIds.put(2131363340, 32);
    }

    public ActivityPostRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Requests 33 slots, indices 0 to 32, matching the largest value in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    public ActivityPostRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing observable is tracked. Every slot except 0 and 1 is
        // handed over in the parent's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[31]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[26]
            );
        
        
        
        // Slots 0 and 1 stay here, and their binding tags are cleared after lookup.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled, even though that pass has
        // nothing to bind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate. Clearing the flag under the lock is what turns
            // hasPendingBindings false.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any prior value with 0x1, and any nonzero value counts as pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for every variableId and discards the value, so callers always see the
            // variable as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        return false;
    }
}
