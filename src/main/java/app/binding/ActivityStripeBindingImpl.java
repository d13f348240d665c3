/*
 * Binds the Stripe payment layout to a StripeActivity.PayActionHandler. The constructor casts the
 * mapped views into the superclass and its own three fields, clears their layout tags, builds
 * seven click listeners and sets bit 1 of the dirty flags. The first executeBindings pass then
 * attaches the listeners. Later handler changes only raise bit 0, since onClick reads mStripeInfo
 * each time a click arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.activity.shopping.stripe.StripeActivity;
import listeners.BindingClickListener;

/**
 * Connects the layout's click targets to a StripeActivity.PayActionHandler. Each clickable view
 * gets its own BindingClickListener with a fixed id. Every click comes back through
 * onClick, which picks the handler method by that id.
 */
public class ActivityStripeBindingImpl extends ActivityStripeBinding implements BindingClickListener.ClickHandler {

    /**
     * Layout ids map to slots 8 to 14 of the 15-slot array built in the constructor. Slots 0 to 7
     * are not listed and hold the eight views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131362506, 8);
        VIEW_INDEXES.put(2131361793, 9);
        VIEW_INDEXES.put(2131363552, 10);
        VIEW_INDEXES.put(2131363553, 11);
        VIEW_INDEXES.put(2131363554, 12);
        VIEW_INDEXES.put(2131363555, 13);
        VIEW_INDEXES.put(2131363738, 14);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2. Bit 0 marks
     * a new handler, and bit 1 marks that the listeners still need attaching.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.TextView mboundView7;
    // listeners
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback7;

    public ActivityStripeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_INDEXES));
    }

    public ActivityStripeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow the parameter order: cardText comes from slot 1, while
        // amountText and statusText come from slots 9 and 8.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[14]
        );
        this.cardText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.cardLayout.setTag(null);
        this.bankLayout.setTag(null);
        this.payLayout.setTag(null);
        this.confirmLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning drops a pending bit 0, which executeBindings never acts on.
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
        // Id 11 is the only variable accepted. Others return false and leave mStripeInfo
        // unchanged.
        if (11 == variableId) {
            setStripeInfo((StripeActivity.PayActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStripeInfo(StripeActivity.PayActionHandler StripeInfo) {
        // Raising bit 0 and requesting a rebind leads to a pass that changes no view, because
        // executeBindings checks only bit 1.
        this.mStripeInfo = StripeInfo;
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock lets a change made during binding raise
        // its own bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so all seven listeners are
        // attached. A later setStripeInfo leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // cardText and mboundView2 carry ids 1 and 2, and both end in onBackClick. mboundView7
            // carries id 7 and ends in onPayClick.
            this.cardText.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView7.setOnClickListener(mCallback7);
            // The four layouts carry ids 3 to 6, which onClick turns into onTabChanged with 0 to 3
            // in the same order: card 0, bank 1, pay 2, confirm 3.
            this.cardLayout.setOnClickListener(mCallback3);
            this.bankLayout.setOnClickListener(mCallback4);
            this.payLayout.setOnClickListener(mCallback5);
            this.confirmLayout.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mStripeInfo once into a local and calls it only when it is non-null. A
        // click before setStripeInfo, or after it was given null, does nothing, and an unknown id
        // hits default and is ignored.
        switch(sourceId) {
        case 1:
        {
            StripeActivity.PayActionHandler stripeInfo = mStripeInfo;
            // stripeInfo != null
            boolean stripeInfoJavaLangObjectNull = false;
            stripeInfoJavaLangObjectNull = (stripeInfo) != (null);
            if (stripeInfoJavaLangObjectNull) {
                stripeInfo.onBackClick();
            }
            break;
        }
        case 2:
        {
            StripeActivity.PayActionHandler stripeInfo = mStripeInfo;
            // stripeInfo != null
            boolean stripeInfoJavaLangObjectNull = false;
            stripeInfoJavaLangObjectNull = (stripeInfo) != (null);
            if (stripeInfoJavaLangObjectNull) {
                stripeInfo.onBackClick();
            }
            break;
        }
        case 3:
        {
            StripeActivity.PayActionHandler stripeInfo = mStripeInfo;
            // stripeInfo != null
            boolean stripeInfoJavaLangObjectNull = false;
            stripeInfoJavaLangObjectNull = (stripeInfo) != (null);
            if (stripeInfoJavaLangObjectNull) {
                // The tab index is fixed by the case: id 3 passes 0, and each following id up to 6
                // passes one more.
                stripeInfo.onTabChanged(0);
            }
            break;
        }
        case 4:
        {
            StripeActivity.PayActionHandler stripeInfo = mStripeInfo;
            // stripeInfo != null
            boolean stripeInfoJavaLangObjectNull = false;
            stripeInfoJavaLangObjectNull = (stripeInfo) != (null);
            if (stripeInfoJavaLangObjectNull) {
                stripeInfo.onTabChanged(1);
            }
            break;
        }
        case 5:
        {
            StripeActivity.PayActionHandler stripeInfo = mStripeInfo;
            // stripeInfo != null
            boolean stripeInfoJavaLangObjectNull = false;
            stripeInfoJavaLangObjectNull = (stripeInfo) != (null);
            if (stripeInfoJavaLangObjectNull) {
                stripeInfo.onTabChanged(2);
            }
            break;
        }
        case 6:
        {
            StripeActivity.PayActionHandler stripeInfo = mStripeInfo;
            // stripeInfo != null
            boolean stripeInfoJavaLangObjectNull = false;
            stripeInfoJavaLangObjectNull = (stripeInfo) != (null);
            if (stripeInfoJavaLangObjectNull) {
                stripeInfo.onTabChanged(3);
            }
            break;
        }
        case 7:
        {
            StripeActivity.PayActionHandler stripeInfo = mStripeInfo;
            // stripeInfo != null
            boolean stripeInfoJavaLangObjectNull = false;
            stripeInfoJavaLangObjectNull = (stripeInfo) != (null);
            if (stripeInfoJavaLangObjectNull) {
                stripeInfo.onPayClick();
            }
            break;
        }
        default:
            break;
        }
    }
}
