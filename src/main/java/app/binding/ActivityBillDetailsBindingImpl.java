/*
 * Binds the bill details layout to a ClickHandler. The constructor fetches six views, builds two
 * numbered click listeners and marks the binding dirty, so the first executeBindings attaches them
 * to two row layouts. Clicks return through onClick, which calls the back or menu method on the
 * handler held at that moment. The dirty bits in mDirtyFlags are guarded by synchronizing on this
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.activity.vip.bill.BillDetailsActivity;
import taldedor.qiui.com.R;
import listeners.BindingClickListener;

public class ActivityBillDetailsBindingImpl extends ActivityBillDetailsBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps three view ids to slots 3, 4 and 5. The constructor passes slot 4 as the title text,
     * slot 3 as the container and slot 5 as the view pager.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131364459, 3);
        VIEW_INDEXES.put(R.id.title, 4);
        VIEW_INDEXES.put(2131364644, 5);
    }
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // views
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public ActivityBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5, cover every index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_INDEXES));
    }

    public ActivityBillDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (taldedor.qiui.com.view.MyViewPager) bindings[5]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 from setBillDetails with 0x2, the only bit
                // executeBindings acts on.
                mDirtyFlags = 0x2L;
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
        // Only id 11 is accepted, and other ids report false. A value of the wrong type fails the
        // cast.
        if (11 == variableId) {
            setBillDetails((BillDetailsActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBillDetails(BillDetailsActivity.ClickHandler BillDetails) {
        this.mBillDetails = BillDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    /**
     * Zeroes the flags under the lock and attaches the two listeners only when bit 0x2 was set, as
     * it is after invalidateAll.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
        case 1:
        {
            BillDetailsActivity.ClickHandler billDetails = mBillDetails;
            // billDetails != null
            boolean billDetailsJavaLangObjectNull = false;
            billDetailsJavaLangObjectNull = (billDetails) != (null);
            if (billDetailsJavaLangObjectNull) {
                billDetails.onBackClick();
            }
            break;
        }
        case 2:
        {
            BillDetailsActivity.ClickHandler billDetails = mBillDetails;
            // billDetails != null
            boolean billDetailsJavaLangObjectNull = false;
            billDetailsJavaLangObjectNull = (billDetails) != (null);
            if (billDetailsJavaLangObjectNull) {
                billDetails.onMenuClick();
            }
            break;
        }
        default:
            break;
        }
    }
}
