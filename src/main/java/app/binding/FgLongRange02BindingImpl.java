/*
 * Binds a layout made of a root linear layout and one drawing view found by id, with no variables
 * or expressions. The two-argument constructor maps the views into a two-slot array. The
 * three-argument constructor hands slot 1 to the base class and keeps slot 0 as containerLayout,
 * then invalidates so that one rebind pass runs. That pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.view.draw.AnalPlugDrawingView;

public class FgLongRange02BindingImpl extends FgLongRange02Binding {
    public FgLongRange02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is static and filled in a static initializer, so it is complete when the
        // class loads, before any constructor reads it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    public FgLongRange02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((AnalPlugDrawingView) bindings[1]));
        this.containerLayout = ((LinearLayout) bindings[0]);
        this.containerLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.LinearLayout containerLayout;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view ids mapped to binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the drawing view's id to slot 1; slot 0 is reserved for the root.
        sViewsWithIds.put(2131362641, 1);
    }

}
