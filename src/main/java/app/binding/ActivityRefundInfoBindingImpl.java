/*
 * Binds a refund-info layout. A key map puts twenty-five views into slots of the bindings array,
 * and the constructor passes them to the base class. The LinearLayout in slot 1 is the only view
 * that gets a click listener. A ContactMerchantListener set through setHandler or setVariable(11,
 * …) is stored, and a click on that layout calls its contactMerchant. mDirtyFlags is guarded by
 * synchronizing on the binding and tells executeBindings what to redo: bit 0x2 attaches the
 * listener, and bit 0x1 marks a handler change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityRefundInfoBindingImpl extends ActivityRefundInfoBinding implements BindingClickListener.ClickHandler {

    /**
     * Each key maps to a slot of the array that mapBindings fills. R.id.image, for example, goes
     * to slot 12, which the constructor casts to ImageView. Slots 0 and 1 are not in the map; the
     * constructor reads them as mboundView0 and mboundView1.
     */
    public static final SparseIntArray sViewIdsWithKeys;
    static {
        sViewIdsWithKeys = new SparseIntArray();
        sViewIdsWithKeys.put(2131364459, 2);
        sViewIdsWithKeys.put(2131363843, 3);
        sViewIdsWithKeys.put(2131363846, 4);
        sViewIdsWithKeys.put(2131363847, 5);
        sViewIdsWithKeys.put(2131363844, 6);
        sViewIdsWithKeys.put(2131363845, 7);
        sViewIdsWithKeys.put(2131362933, 8);
        sViewIdsWithKeys.put(2131362506, 9);
        sViewIdsWithKeys.put(2131363840, 10);
        sViewIdsWithKeys.put(2131362346, 11);
        sViewIdsWithKeys.put(R.id.image, 12);
        sViewIdsWithKeys.put(2131363694, 13);
        sViewIdsWithKeys.put(2131364182, 14);
        sViewIdsWithKeys.put(2131362075, 15);
        sViewIdsWithKeys.put(2131362507, 16);
        sViewIdsWithKeys.put(2131362070, 17);
        sViewIdsWithKeys.put(2131362508, 18);
        sViewIdsWithKeys.put(2131364507, 19);
        sViewIdsWithKeys.put(2131362942, 20);
        sViewIdsWithKeys.put(2131362944, 21);
        sViewIdsWithKeys.put(2131363839, 22);
        sViewIdsWithKeys.put(2131363841, 23);
        sViewIdsWithKeys.put(2131363842, 24);
        sViewIdsWithKeys.put(2131362477, 25);
        sViewIdsWithKeys.put(2131363848, 26);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    // listeners
    public final android.view.View.OnClickListener onClickListener;

    public ActivityRefundInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 27 slots, indices 0 to 26, which reaches the largest mapped slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, sViewIdsWithKeys));
    }
    public ActivityRefundInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor's parameters. Each cast picks a slot
        // by index, so the map and these indices change together.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already found this view, so its tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setHandler((taldedor.qiui.com.activity.shopping.order.RefundInfoActivity.ContactMerchantListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable taldedor.qiui.com.activity.shopping.order.RefundInfoActivity.ContactMerchantListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings never tests bit 0x1, so no view is rebound. The new handler still
            // takes effect because onClick reads mHandler at click time.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 11, that setVariable accepts.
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
        synchronized(this) {
            // Copies and clears the flags under the lock. A flag set by another thread after this
            // point is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 comes from invalidateAll, so the listener is attached on the first pass and
        // again after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(onClickListener);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        taldedor.qiui.com.activity.shopping.order.RefundInfoActivity.ContactMerchantListener handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, a click does nothing.
        if (handlerJavaLangObjectNull) {


            handler.contactMerchant();
        }
    }
}
