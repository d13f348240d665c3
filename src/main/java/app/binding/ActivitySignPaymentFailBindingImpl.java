/*
 * Builds a concrete binding for the payment-failed layout. The constructor uses VIEW_IDS to find
 * the views in the inflated tree, keeps the ConstraintLayout root itself and hands the rest to the
 * base class. Pending work is tracked in dirtyFlags under a lock on this object. executeBindings
 * only clears those flags, and setPresenter only stores the listener, so no view content is
 * written from here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class ActivitySignPaymentFailBindingImpl extends ActivitySignPaymentFailBinding {

    /**
     * Maps a layout view id to its slot in the array that mapBindings fills. Slot 0 is the root,
     * which has no entry here.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131364459, 1);
        VIEW_IDS.put(2131364467, 2);
        VIEW_IDS.put(2131364468, 3);
        VIEW_IDS.put(2131363469, 4);
        VIEW_IDS.put(2131363470, 5);
        VIEW_IDS.put(2131362724, 6);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true at once; the constructor's
     * invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout constraintRoot;

    public ActivitySignPaymentFailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are needed: the root in slot 0 plus the six ids of VIEW_IDS in slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }
    public ActivitySignPaymentFailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 6 goes to
        // reasonText, 4 to orderText, 5 to amountText, 2 to dateText, 3 to tipText and 1 to
        // titlebar. A count of 0 matches onFieldChange, which watches no field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other bit set earlier is dropped.
                dirtyFlags = 0x2L;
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
        // 11 is the presenter variable id. Any other id returns false, so the caller knows the
        // value was not taken.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.vip.paymentresults.GooglePaymentFailedActivity.PaymentFailedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(taldedor.qiui.com.activity.vip.paymentresults.GooglePaymentFailedActivity.PaymentFailedListener Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings return false after this pass.
            dirtyFlags = 0;
        }
    }

}
