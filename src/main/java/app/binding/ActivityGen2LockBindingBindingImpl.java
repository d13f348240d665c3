/*
 * Fills the abstract binding's view fields for a layout with no variables or listeners.
 * mapBindings looks up each view by resource id through VIEW_IDS into a ten-slot array, the second
 * constructor casts the slots into the superclass fields, and the LinearLayout at slot 0 is kept
 * locally. Dirty flags are read and written under the object lock, and executeBindings only clears
 * them.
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

public class ActivityGen2LockBindingBindingImpl extends ActivityGen2LockBindingBinding {

    /**
     * Maps each view resource id to its slot in the bindings array; slots 1 to 9 come from here,
     * and slot 0 is the root layout.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.titlebar, 1);
        VIEW_IDS.put(R.id.uname, 2);
        VIEW_IDS.put(R.id.uid, 3);
        VIEW_IDS.put(R.id.ustate, 4);
        VIEW_IDS.put(R.id.ucoin, 5);
        VIEW_IDS.put(R.id.statusGroup, 6);
        VIEW_IDS.put(R.id.titleClass, 7);
        VIEW_IDS.put(taldedor.qiui.com.R.id.image, 8);
        VIEW_IDS.put(R.id.ulevel, 9);
    }

    // views
    @NonNull
    public final LinearLayout containerLayout;
    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x1.
     */
    public long dirtyFlags = -1;

    public ActivityGen2LockBindingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indexes 0 to 9, the highest slot in VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    public ActivityGen2LockBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, not in id order: for example slot 6, the view with id
        // statusGroup, becomes textOne, and slot 1 becomes titlebar.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (taldedor.qiui.com.view.TitlebarView) bindings[1]
        );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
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
            // Any set bit counts as pending, including the initial -1.
            if (dirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole binding step, so hasPendingBindings returns false
            // after the first pass.
            this.dirtyFlags = 0;
        }
    }

}
