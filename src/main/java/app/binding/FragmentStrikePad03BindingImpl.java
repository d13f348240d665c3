/*
 * Gives FragmentStrikePad03Binding its concrete views from a six-slot bindings array whose slot 0
 * is a RelativeLayout root, and binds no variables or listeners. mDirtyFlags is its only state:
 * the constructor's invalidateAll sets it to 0x1, and executeBindings only clears it, so after the
 * first pass nothing is pending.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class FragmentStrikePad03BindingImpl extends FragmentStrikePad03Binding {

    /**
     * Slots 1 to 5 are found by these ids; slot 0, the root, is read without an entry.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131363638, 1);
        VIEW_IDS.put(2131362303, 2);
        VIEW_IDS.put(2131363194, 3);
        VIEW_IDS.put(2131363340, 4);
        VIEW_IDS.put(2131364541, 5);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public FragmentStrikePad03BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 plus the five entries in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }
    public FragmentStrikePad03BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field pairing: 2 recyclerFirst, 3 layoutFirst, 4 recyclerSecond, 1 textFirst, 5
        // textSecond; each cast must match the view at that slot or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
