/*
 * Locates 30 views of a layout by id, plus the root, and passes them, cast, to the base
 * constructor; nothing else is bound. The dirty-flag methods keep ViewDataBinding's rebind cycle
 * working. The constructor calls invalidateAll, which sets the single flag and requests a rebind.
 * executeBindings then clears that flag without touching any view, so hasPendingBindings reports
 * false after the first pass.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.R;

/**
 * Binding with no variables and no expressions. It only locates views and hands them to
 * ActivityDeviceNewsBindingImpl.
 */
public class FgGiftGeneralListBindingImpl extends FgGiftGeneralListBinding {

    /**
     * Keys are view ids from the layout and values are slots in the bindings array that
     * mapBindings fills. Slots run from 1 to 30, and slot 0 is left for the root.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        sViewIds = new android.util.SparseIntArray();
        sViewIds.put(2131363374, 1);
        sViewIds.put(2131363405, 2);
        // Keys here mix an R.id constant with literal ids; mapBindings treats both alike, matching
        // each key against a view's id.
        sViewIds.put(R.id.linear, 3);
        sViewIds.put(2131362481, 4);
        sViewIds.put(2131363852, 5);
        sViewIds.put(2131362878, 6);
        sViewIds.put(2131362885, 7);
        sViewIds.put(2131364655, 8);
        sViewIds.put(2131363419, 9);
        sViewIds.put(2131363110, 10);
        sViewIds.put(2131363765, 11);
        sViewIds.put(2131363112, 12);
        sViewIds.put(2131363855, 13);
        sViewIds.put(2131362887, 14);
        sViewIds.put(2131364657, 15);
        sViewIds.put(2131363399, 16);
        sViewIds.put(2131363853, 17);
        sViewIds.put(2131362886, 18);
        sViewIds.put(2131364656, 19);
        sViewIds.put(2131363398, 20);
        sViewIds.put(2131363114, 21);
        sViewIds.put(2131363857, 22);
        sViewIds.put(2131362888, 23);
        sViewIds.put(2131364658, 24);
        sViewIds.put(2131363400, 25);
        sViewIds.put(2131364581, 26);
        sViewIds.put(2131364580, 27);
        sViewIds.put(2131364582, 28);
        sViewIds.put(2131364201, 29);
        sViewIds.put(2131363340, 30);
    }

    public FgGiftGeneralListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 31 is the array size: the root in slot 0 plus the 30 mapped views. A slot whose id is
        // missing from the inflated layout stays null, and the cast in the next constructor passes
        // that null on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewIds));
    }
    public FgGiftGeneralListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the ActivityDeviceNewsBindingImpl constructor. Each line picks the slot
        // for one field, so swapping two lines hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[29]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[24]
            );
        // The view's tag is cleared before setRootTag runs, so the tag mapBindings read does not
        // linger beside the binding stored on the root.
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Marks the single flag dirty and requests a rebind, so one executeBindings pass follows
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists, so invalidation sets just bit 0 instead of keeping the
                // all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones value the field starts with, counts as pending.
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
        // The local field count passed to the base is 0, so no observable fields are registered
        // and change events never mark anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flags. The lock matches the one in
        // invalidateAll and hasPendingBindings, so the flags are read and written consistently.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
