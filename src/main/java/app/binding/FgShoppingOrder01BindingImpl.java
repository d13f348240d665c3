/*
 * Constructs the order list binding from a root view. mapBindings fills twelve slots, the
 * constructor casts them in FgShoppingOrder01Binding's parameter order, and invalidateAll
 * schedules one rebind that only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.R;

/**
 * Binds the list page layout. All views pass straight to FgShoppingOrder01Binding, and nothing is bound
 * from variables.
 */
public class FgShoppingOrder01BindingImpl extends FgShoppingOrder01Binding {

    /**
     * Lists slots 2 to 11 only. Slot 0 is rootLayout and slot 1 is scrollView, which mapBindings
     * finds by binding tag. Two entries use R.id constants where the others use literal ids, and
     * both kinds act the same as keys.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363142, 2);
        VIEW_IDS.put(2131363708, 3);
        VIEW_IDS.put(2131363143, 4);
        VIEW_IDS.put(2131364296, 5);
        VIEW_IDS.put(2131363406, 6);
        VIEW_IDS.put(R.id.image, 7);
        VIEW_IDS.put(taldedor.qiui.com.R.id.text, 8);
        VIEW_IDS.put(2131362853, 9);
        VIEW_IDS.put(2131364201, 10);
        VIEW_IDS.put(2131363340, 11);
    }
    /**
     * Stays nonzero from construction, first at -1 and then at 0x1 after invalidateAll, so
     * hasPendingBindings reports true until executeBindings runs.
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public FgShoppingOrder01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots is one more than the highest index, 11, in VIEW_IDS, which leaves slot 0
        // for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
    }
    public FgShoppingOrder01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the two views found by tag before setRootTag registers the binding on
        // the root.
        this.rootLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
            dirtyFlags = 0;
        }
    }
}
