/*
 * Wires an address-management layout to an AddAddressHandler presenter using the androidx data
 * binding runtime. The constructor maps the layout's views, clears their binding tags and calls
 * invalidateAll, so the next executeBindings attaches the one click listener to headerText.
 * setPresenter only stores the handler, and onClick reads it when a click arrives, so the
 * presenter may be set before or after the first bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityAddressManagementBindingImpl extends ActivityAddressManagementBinding implements listeners.BindingClickListener.ClickHandler {
    public ActivityAddressManagementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8: slots 0 to 2 are the views whose tags the other constructor clears,
        // and slots 3 to 8 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public ActivityAddressManagementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[2]), ((LinearLayout) bindings[4]), ((TextView) bindings[5]), ((RecyclerView) bindings[8]), ((SmartRefreshLayout) bindings[7]), ((SwipeRefreshLayout) bindings[6]), ((TitlebarView) bindings[3]));
        this.headerText.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.scrollView = ((NestedScrollView) bindings[1]);
        this.scrollView.setTag(null);
        this.setRootTag(root);
        this.clickListener1 = new listeners.BindingClickListener(this, 1);
        // Runs after clickListener1 exists because the bind it schedules attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: a pending 0x1 can be dropped since executeBindings never reads
            // it.
            mDirtyFlags = 0x2L;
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
        // 11 is the presenter variable id
        if (11 == variableId) {
            setPresenter(((taldedor.qiui.com.activity.shopping.address.AddressManagementActivity.AddAddressHandler) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.shopping.address.AddressManagementActivity.AddAddressHandler Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 0x1 is ignored by executeBindings, so a new presenter causes no re-wiring; it
            // takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and the listener is attached; a later
        // setPresenter leaves 0x1, 0x1 & 0x2 is 0, and the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerText.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // presenter
        taldedor.qiui.com.activity.shopping.address.AddressManagementActivity.AddAddressHandler presenter = this.presenter;
        // presenter != null
        boolean presenterNotNull = false;


        // With no presenter the click is dropped; sourceId is unused because clickListener1 is the
        // only listener.
        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {



            presenter.onAddClick();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    // listeners
    public final android.view.View.OnClickListener clickListener1;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // view ids mapped to binding indexes
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view resource id maps to its slot in the mapBindings array; slots must stay below
        // the count of 9.
        sViewsWithIds.put(2131364459, 3);
        sViewsWithIds.put(2131363142, 4);
        sViewsWithIds.put(2131363143, 5);
        sViewsWithIds.put(2131364296, 6);
        sViewsWithIds.put(2131364201, 7);
        sViewsWithIds.put(2131363340, 8);
    }

}
