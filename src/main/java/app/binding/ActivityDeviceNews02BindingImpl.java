/*
 * Supplies ActivityDeviceNews02Binding with its two views. mapBindings fills a three-slot array
 * using VIEW_IDS, the second constructor casts the slots into the superclass, and invalidateAll
 * schedules a rebind. With no variables, executeBindings only clears dirtyFlags, which
 * hasPendingBindings reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.R;

public class ActivityDeviceNews02BindingImpl extends ActivityDeviceNews02Binding {

    /**
     * R.id.titlebar goes to slot 1 and R.id.recyclerView to slot 2; slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.titlebar, 1);
        VIEW_IDS.put(R.id.recyclerView, 2);
    }

    // views
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * invalidateAll replaces this with 0x1 at the end of the constructor.
     */
    public long dirtyFlags = -1;

    public ActivityDeviceNews02BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    public ActivityDeviceNews02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the RecyclerView first, so slot 2 precedes slot 1.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (taldedor.qiui.com.view.TitlebarView) bindings[1]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to write to the views. hasPendingBindings then returns false until
        // invalidateAll runs again.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
