/*
 * Supplies the concrete binding for the FgShockBinding layout. The constructor gathers twelve
 * views through mapBindings, casts each slot to its type in FgShockBinding's parameter order, and
 * sets the dirty flag so one rebind runs. That rebind only clears the flag, because this binding
 * binds no variables or expressions.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class FgShockBindingImpl extends FgShockBinding {

    /**
     * Maps each view id to its slot, 1 to 11. The ids fall in two mirrored runs. Slots 1 to 5
     * become headerFirst, leftPanel, leftIcon, tabFirst and tabThird. Slots 6 to 10 become
     * headerSecond, rightPanel, rightIcon, tabSecond and tabFourth. Slot 11 is the pager, and slot
     * 0 is the root scrollView.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(2131363853, 1);
        viewIdMap.put(2131363110, 2);
        viewIdMap.put(2131362936, 3);
        viewIdMap.put(2131364340, 4);
        viewIdMap.put(2131364620, 5);
        viewIdMap.put(2131363855, 6);
        viewIdMap.put(2131363112, 7);
        viewIdMap.put(2131362937, 8);
        viewIdMap.put(2131364341, 9);
        viewIdMap.put(2131364621, 10);
        viewIdMap.put(2131363347, 11);
    }
    /**
     * Starts at all ones so the binding counts as pending until invalidateAll narrows the value to
     * 0x1 and executeBindings zeroes it.
     */
    public long dirtyFlags = -1L;

    public FgShockBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null, viewIdMap));
    }

    public FgShockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (taldedor.qiui.com.view.MyViewPager) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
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
            this.dirtyFlags = 0;
        }
    }
}
