/*
 * Completes the data binding for a customer service settings layout that has no variables. The
 * constructor maps a four-slot array, passes two SlideButton views and a TitlebarView found by id
 * to the superclass, and keeps the root LinearLayout. invalidateAll sets the only dirty flag, and
 * executeBindings just clears it, since nothing is bound.
 */
package app.binding;

import android.view.View;

public class ActivityShopCustomerServiceSetUpBindingImpl extends ActivityShopCustomerServiceSetUpBinding {

    /**
     * Maps three view ids to slots 1 to 3. Slot 0 is the root, whose tag the constructor clears.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131364459, 1);
        sViewsWithIds.put(2131363467, 2);
        sViewsWithIds.put(2131364137, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivityShopCustomerServiceSetUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ActivityShopCustomerServiceSetUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 supply the two SlideButton arguments, and slot 1 supplies the
        // TitlebarView.
        super(bindingComponent, root, 0
            , (taldedor.qiui.com.view.SlideButton) bindings[2]
            , (taldedor.qiui.com.view.SlideButton) bindings[3]
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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

    /**
     * Returns true until executeBindings clears the flag set by invalidateAll.
     */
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
