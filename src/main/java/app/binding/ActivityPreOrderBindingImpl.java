/*
 * Links an order-preview layout to a PreOrderActivity.ClickHandler. It finds 19 views, gives 16 to
 * the parent binding and keeps the root ConstraintLayout, a LinearLayout and a TextView. The
 * constructor builds two BindingClickListener objects and calls invalidateAll, and the first
 * executeBindings then attaches action 1 to the LinearLayout and action 2 to the TextView. onClick
 * turns action 1 into onAddressClick and action 2 into onSubmitClick on whatever handler is set at
 * click time. setVariable and setPreOrderHandler only store the handler and flag the change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.shopping.order.PreOrderActivity;
import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityPreOrderBindingImpl extends ActivityPreOrderBinding implements BindingClickListener.ClickHandler {

    /**
     * Keyed by named R.id values, with slots 3 to 18, leaving 0 to 2 for the views this class
     * keeps as fields.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag: 0x1 = handler changed, 0x2 = all views need rebinding
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    /**
     * mCallback1 and mCallback2 send actions 1 and 2 to onClick. The root, mboundView0, gets
     * no listener.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Slot 2. It receives mCallback2, so a click on it ends in onSubmitClick.
     */
    @NonNull
    public final TextView mboundView2;


    static {
        sViewsWithIds.put(R.id.title_bar_view, 3);
        sViewsWithIds.put(R.id.sv_order, 4);
        sViewsWithIds.put(R.id.ll_address, 5);
        sViewsWithIds.put(R.id.ll_receive, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_phone, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.rv_content, 10);
        sViewsWithIds.put(R.id.tv_pick, 11);
        sViewsWithIds.put(R.id.tv_coupons, 12);
        sViewsWithIds.put(R.id.tv_commodity, 13);
        sViewsWithIds.put(R.id.tv_commodity_yuan, 14);
        sViewsWithIds.put(R.id.post_money_show_tx, 15);
        sViewsWithIds.put(R.id.post_money_tx, 16);
        sViewsWithIds.put(R.id.tv_total_price, 17);
        sViewsWithIds.put(R.id.tv_total_price_yuan, 18);
    }

    public ActivityPreOrderBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Requests 19 slots, indices 0 to 18, the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    public ActivityPreOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0, so there are no observable fields and onFieldChange always returns
        // false. Slots 0 to 2 are not passed to the parent.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[14]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.core.widget.NestedScrollView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
                , (taldedor.qiui.com.view.TitlebarView) bindings[3]
        );
        // Slots 0 to 2 stay with this class, and their binding tags are cleared after lookup.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Sets 0x2 so the first binding pass attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1, which loses nothing because only 0x2 drives work in
            // executeBindings.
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
        // Only id 11 is recognised, and other ids return false. Null clears the handler, and an
        // object of the wrong type throws ClassCastException.
        if (11 == variableId) {
            setPreOrderHandler((taldedor.qiui.com.activity.shopping.order.PreOrderActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPreOrderHandler(@Nullable taldedor.qiui.com.activity.shopping.order.PreOrderActivity.ClickHandler PreOrderHandler) {
        this.mPreOrderHandler = PreOrderHandler;
        synchronized (this) {
            // A handler change does not require rebinding, because onClick reads
            // mPreOrderHandler at click time. A null handler makes both clicks no-ops.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 11 that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so flags raised while the pass runs stay pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. A handler change alone (0x1) leaves the attached
        // listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // batched bindings
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int action, View view) {
        boolean result = false;
        // Action values other than 1 or 2 match no case and are ignored.
        switch(action) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // handler even if setPreOrderHandler runs in between.
                PreOrderActivity.ClickHandler preOrderHandler = mPreOrderHandler;
                result = preOrderHandler != null;
                if (result) {
                    preOrderHandler.onAddressClick();
                }
                break;
            }
            case 2: {
                PreOrderActivity.ClickHandler preOrderHandler = mPreOrderHandler;
                result = preOrderHandler != null;
                if (result) {
                    preOrderHandler.onSubmitClick();
                }
                break;
            }
        }
    }
}
