/*
 * Binds the payment success layout. The constructor takes four views out of the inflated tree,
 * clears their binding tags and creates two click listeners that call back into onClick with ids 1
 * and 2. invalidateAll sets flag 0x2 and asks for a rebind, and executeBindings then attaches the
 * listeners. onClick reads the current handler when the click happens, so setHandler only stores
 * the handler and never reattaches listeners.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.stripe.StripePaymentSuccessActivity;

import androidx.databinding.DataBindingComponent;

public class ActivityStripePaymentSuccessBindingImpl extends ActivityStripePaymentSuccessBinding implements listeners.BindingClickListener.ClickHandler {

    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // Only one view is found by id; it fills slot 3, which the constructor casts to
        // TitlebarView, while mapBindings fills the other slots from the views' binding tags.
        viewIdMap.put(2131364459, 3);
    }
    // 0x1: handler changed, 0x2: click listeners need binding
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView messageText;
    public final android.view.View.OnClickListener clickCallbackBack;
    public final android.view.View.OnClickListener clickCallbackDone;

    public ActivityStripePaymentSuccessBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // Four slots, index 0 to 3, one for each cast in the three-argument constructor.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, viewIdMap));
    }

    @Override
    public final void onClick(int sourceViewId, View callbackArg_0) {
        // Each id matches the one given to a BindingClickListener in the constructor;
        // executeBindings puts id 1 on titleText and id 2 on messageText.
        switch(sourceViewId) {
        case 1: {
            // mHandler is copied once, so the null check and the call use the same handler even if
            // setHandler runs in between.
            final StripePaymentSuccessActivity.PaymentSuccessHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.onViewOrderClick();
            }
            break;
        }
        case 2: {
            final StripePaymentSuccessActivity.PaymentSuccessHandler handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.onCloseClick();
            }
            break;
        }
        }
    }

    public ActivityStripePaymentSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (taldedor.qiui.com.view.TitlebarView) bindings[3]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        // setRootTag runs after the tags are cleared, so the root is left pointing at this
        // binding.
        setRootTag(root);
        // listeners
        clickCallbackBack = new listeners.BindingClickListener(this, 2);
        // Back carries id 2, which onClick routes to onCloseClick; Done carries id 1, which it
        // routes to onViewOrderClick.
        clickCallbackDone = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces the all-ones start value, so the first executeBindings sees
            // only the listener flag.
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
        // Any other variable id returns false, which tells the caller that this layout has no such
        // variable.
        if (11 == variableId) {
            setHandler((taldedor.qiui.com.activity.shopping.stripe.StripePaymentSuccessActivity.PaymentSuccessHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(taldedor.qiui.com.activity.shopping.stripe.StripePaymentSuccessActivity.PaymentSuccessHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of variable id 11 are told of the change; this is the same id that setVariable
        // routes here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a flag set during binding is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A handler change sets only 0x1 and skips this block; the listeners can stay as they are
        // because they read mHandler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(clickCallbackDone);
            this.messageText.setOnClickListener(clickCallbackBack);
        }
    }
}
