/*
 * Maps a 13-slot view array into the base binding and keeps three extra root-bound views of its
 * own. It then wires four click listeners that forward to the handler's back, bill, payment and
 * notes callbacks. The listeners are attached only in the first binding pass, flagged by bit 0x4.
 * Each click reads mHandler when it happens, so setHandler needs no re-attachment. setVariable
 * accepts ids 11 (the handler) and 6 (the balance). Only setHandler marks the binding dirty;
 * setBalance only stores the value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityMyGoldCoinBindingImpl extends ActivityMyGoldCoinBinding implements BindingClickListener.ClickHandler {

    /**
     * Slots 5 to 12 come from view ids. Slots 0 to 4 are not in the map and are filled by
     * mapBindings from the views' binding tags.
     */
    public static final SparseIntArray sViewIdsWithKeys;
    static {
        sViewIdsWithKeys = new SparseIntArray();
        sViewIdsWithKeys.put(R.id.title, 5);
        sViewIdsWithKeys.put(2131362135, 6);
        sViewIdsWithKeys.put(2131363597, 7);
        sViewIdsWithKeys.put(2131364644, 8);
        sViewIdsWithKeys.put(2131363828, 9);
        sViewIdsWithKeys.put(2131364340, 10);
        sViewIdsWithKeys.put(2131364341, 11);
        sViewIdsWithKeys.put(2131364342, 12);
    }
    /**
     * All bits are set at construction. invalidateAll in the constructor then narrows this to
     * 0x4L.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 3, the TextView whose click calls onPaymentClicked.
     */
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.LinearLayout mboundView3;

    // listeners
    public final android.view.View.OnClickListener onClickListenerOne;
    /**
     * Source id 2: attached to mboundView0 and calls onBillClicked.
     */
    public final android.view.View.OnClickListener onClickListenerTwo;
    public final android.view.View.OnClickListener onClickListenerThree;
    public final android.view.View.OnClickListener onClickListenerFour;

    public ActivityMyGoldCoinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, indices 0 to 12, matching the highest slot number in the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewIdsWithKeys));
    }
    public ActivityMyGoldCoinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order, not numeric order. For example, slot 0
        // (the root view) becomes refreshLayout, slot 6 becomes titleText and slot 5 becomes
        // tabFourth.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (taldedor.qiui.com.manager.MySwipeRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (taldedor.qiui.com.view.MyViewPager) bindings[8]
            );
        // Clears the binding tags of the views mapBindings located by tag, so they are not matched
        // again.
        this.firstPanel.setTag(null);
        // Despite its name, this field holds slot 2, not the root; slot 0 went to refreshLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[2];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[4];
        this.mboundView3.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        onClickListenerOne = new BindingClickListener(this, 1);
        onClickListenerTwo = new BindingClickListener(this, 2);
        onClickListenerThree = new BindingClickListener(this, 3);
        onClickListenerFour = new BindingClickListener(this, 4);
        // Runs after the four listeners are built, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit that executeBindings tests. Bit 0x1, set by
                // setHandler, means the handler changed.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 11 maps to setHandler, 6 to setBalance, and any other id returns false.
        if (11 == variableId) {
            setHandler((taldedor.qiui.com.activity.vip.MyGoldCoinActivity.ClickHandler) variable);
        }
        else if (6 == variableId) {
            setBalance((taldedor.qiui.com.bean.network.vip.QueryBalanceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable taldedor.qiui.com.activity.vip.MyGoldCoinActivity.ClickHandler Handler) {
        // Stored before the flag and the rebind request, so the scheduled pass sees the new
        // handler.
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone does not pass the 0x4 test in executeBindings. A handler change
            // therefore re-attaches nothing; the clicks read mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 11, matching the id setVariable uses for the handler.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    public void setBalance(@Nullable taldedor.qiui.com.bean.network.vip.QueryBalanceModel Balance) {
        // Only stores the model. No dirty bit is set and no rebind is requested here.
        this.mBalance = Balance;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock. A setHandler racing with this pass keeps its
        // bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked case: right after construction the flags are 0x4, so the listeners attach. After
        // a later setHandler the flags are 0x1, 0x1 & 0x4 is 0, and nothing is re-attached.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: firstPanel 1 (back), mboundView2 3 (payment), mboundView3 4
            // (notes), mboundView0 2 (bill).
            this.firstPanel.setOnClickListener(onClickListenerOne);
            this.mboundView2.setOnClickListener(onClickListenerThree);
            this.mboundView3.setOnClickListener(onClickListenerFour);
            this.mboundView0.setOnClickListener(onClickListenerTwo);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // The source id comes from the BindingClickListener that fired. Ids outside 1 to 4 fall
        // through the switch and are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // Read once into a local, so the null check and the call act on the same handler.
                taldedor.qiui.com.activity.vip.MyGoldCoinActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                // A click before any handler is set, or after it is set to null, does nothing.
                if (handlerJavaLangObjectNull) {


                    handler.onBackClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                taldedor.qiui.com.activity.vip.MyGoldCoinActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Source id 2, from the listener attached to mboundView0.
                    handler.onBillClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                taldedor.qiui.com.activity.vip.MyGoldCoinActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Source id 3, from the listener attached to mboundView2.
                    handler.onPaymentClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                taldedor.qiui.com.activity.vip.MyGoldCoinActivity.ClickHandler handler = mHandler;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    // Source id 4, from the listener attached to mboundView3.
                    handler.onNotesClicked();
                }
                break;
            }
        }
    }
}
