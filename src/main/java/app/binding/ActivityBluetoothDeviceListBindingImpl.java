/*
 * Binds a layout that has no data variables. It pulls views out of the inflated root into fixed
 * slots, hands four of them to the superclass and keeps the two outer containers. A single dirty
 * bit is tracked, and executeBindings only clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ActivityBluetoothDeviceListBindingImpl extends ActivityBluetoothDeviceListBinding {

    /**
     * Maps each listed key to its slot in the bindings array, here slots 2 to 5. Slots 0 and 1 are
     * not listed here; the constructor reads them as headerContainer and listContainer.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131364469, 2);
        viewIdMap.put(2131363960, 3);
        viewIdMap.put(2131364203, 4);
        viewIdMap.put(2131363340, 5);
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor's invalidateAll then narrows it to 0x1.
     */
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout headerContainer;
    public final android.widget.LinearLayout listContainer;

    public ActivityBluetoothDeviceListBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Six slots cover indices 0 to 5, the highest index used in viewIdMap being 5.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, viewIdMap));
    }

    public ActivityBluetoothDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 5, 3, 4 and 2 in its own parameter order.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            );
        this.headerContainer = (android.widget.LinearLayout) bindings[0];
        this.headerContainer.setTag(null);
        this.listContainer = (android.widget.LinearLayout) bindings[1];
        this.listContainer.setTag(null);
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
        // No variable is stored anywhere, so the pass has nothing to apply. Zeroing the flags is
        // what makes hasPendingBindings report false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
