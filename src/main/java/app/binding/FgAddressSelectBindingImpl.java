/*
 * Fills FgAddressSelectBinding from a six-slot bindings array and tracks one dirty flag.
 * invalidateAll sets it to 1 and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. The constructor clears the scroll view's tag
 * and sets the root tag before calling invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds a refreshable list page. Views go to FgAddressSelectBinding, and no variables are bound.
 */
public class FgAddressSelectBindingImpl extends FgAddressSelectBinding {

    /**
     * Keys are view ids passed to mapBindings; values are slots 1–5, while slot 0, the scroll
     * view, is not listed.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131363142, 1);
        VIEW_IDS.put(2131363143, 2);
        VIEW_IDS.put(2131363408, 3);
        VIEW_IDS.put(2131364201, 4);
        VIEW_IDS.put(2131363340, 5);
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 1.
     */
    public long dirtyFlags = -1L;

    public FgAddressSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    public FgAddressSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, the list comes from slot 5 and the
        // refresh container from slot 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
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
