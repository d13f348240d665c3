/*
 * Finds the drawing view by id and takes the root layout from slot 0. It passes the drawing view
 * to the base constructor and keeps the root here; no variables or expressions are bound. The
 * constructor ends with invalidateAll, after which executeBindings only clears the dirty flag, so
 * hasPendingBindings reports false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FgLongRange01BindingImpl extends FgLongRange01Binding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131362641, 1);
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to the single
     * flag 0x1.
     */
    public long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout rootLayout;

    public FgLongRange01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 2 slots: slot 0 for the root and slot 1 for the one id in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
    }
    public FgLongRange01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (taldedor.qiui.com.view.draw.AnalPlugDrawingView02) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
