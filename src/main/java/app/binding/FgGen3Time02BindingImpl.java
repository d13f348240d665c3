/*
 * Builds FgGen3Time02Binding from an inflated layout by mapping 12 view slots and handing them to
 * the superclass constructor. The layout gets no variables or listeners. The dirty flag only
 * records whether a binding pass is pending, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FgGen3Time02BindingImpl extends FgGen3Time02Binding {

    /**
     * Maps 11 view ids to slots 1 to 11, two of them through taldedor.qiui.com.R constants; slot 0
     * is not listed and holds the nested scroll view.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(taldedor.qiui.com.R.id.linear, 1);
        viewIdMap.put(2131362539, 2);
        viewIdMap.put(2131362876, 3);
        viewIdMap.put(2131363197, 4);
        viewIdMap.put(2131361821, 5);
        viewIdMap.put(2131364416, 6);
        viewIdMap.put(2131363862, 7);
        viewIdMap.put(2131364417, 8);
        viewIdMap.put(2131363763, 9);
        viewIdMap.put(2131363779, 10);
        viewIdMap.put(taldedor.qiui.com.R.id.start, 11);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * this class uses.
     */
    public long dirtyFlags = -1L;

    public FgGen3Time02BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null, viewIdMap));
    }

    public FgGen3Time02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: filterPanel comes from
        // slot 5 and scrollView from slot 0.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            );
        this.filterPanel.setTag(null);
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
            // Nothing is bound, so clearing the flag is the whole pass; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
