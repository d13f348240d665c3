/*
 * Data binding for a layout whose root linear layout holds a refresh layout and a recycler view.
 * It binds no variables, so it only locates those views and keeps the dirty flag the binding
 * framework polls. After construction the flag is either 0x1, set by invalidateAll, or zero, set
 * by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentProductDevil02BindingImpl extends FragmentProductDevil02Binding {

    /**
     * Maps two layout view ids to slots 1 and 2; slot 0 is the root, so mapBindings is asked for
     * three slots.
     */
    public static final SparseIntArray sIdsToIndex = new SparseIntArray();

    public final LinearLayout mRootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
     */
    public long mDirtyFlags = -1;

    static {
        sIdsToIndex.put(2131364203, 1);
        sIdsToIndex.put(2131363340, 2);
    }

    public FragmentProductDevil02BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sIdsToIndex));
    }
    public FragmentProductDevil02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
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
            // Clearing the flag is the whole pass, because with no variables there is nothing to
            // write to the views.
            mDirtyFlags = 0;
        }
    }


}
