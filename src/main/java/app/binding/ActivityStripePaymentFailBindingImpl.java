/*
 * Binds the payment failure layout's two buttons to a StripePaymentFailActivity.FailActionHandler.
 * The constructor maps five views, creates one click listener per button and calls invalidateAll,
 * so the first executeBindings attaches them. A click then returns to onClick with the listener's
 * id, which calls onRetryClick or onCloseClick on the current presenter.
 */
package app.binding;

import android.view.View;

public class ActivityStripePaymentFailBindingImpl extends ActivityStripePaymentFailBinding implements listeners.BindingClickListener.ClickHandler{

    /**
     * Only the title bar and the message text are found by id, in slots 3 and 4. Slots 0 to 2 hold
     * the root layout and the two buttons.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131364459, 3);
        sViewsWithIds.put(2131363778, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView primaryButton;
    public final android.widget.TextView secondaryButton;
    // listeners
    public final android.view.View.OnClickListener secondaryClickListener;
    public final android.view.View.OnClickListener primaryClickListener;

    public ActivityStripePaymentFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ActivityStripePaymentFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (taldedor.qiui.com.view.TitlebarView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryButton = (android.widget.TextView) bindings[1];
        this.primaryButton.setTag(null);
        this.secondaryButton = (android.widget.TextView) bindings[2];
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.secondaryClickListener = new listeners.BindingClickListener(this, 2);
        this.primaryClickListener = new listeners.BindingClickListener(this, 1);
        // mDirtyFlags is declared at the end of the class, but its initializer still runs before
        // this constructor body, so invalidateAll here replaces the all-ones start value with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bit 0, which executeBindings does not act on.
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
        // Id 11 is the only variable accepted. Any other id returns false and leaves the presenter
        // unchanged.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.shopping.stripe.StripePaymentFailActivity.FailActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(taldedor.qiui.com.activity.shopping.stripe.StripePaymentFailActivity.FailActionHandler Presenter) {
        // onClick reads the presenter at click time. Setting it only schedules a rebind.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Taking and clearing the flags in one locked step lets an invalidateAll during binding
        // raise bit 1 again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the listeners are attached on the first pass and
        // again only after another invalidateAll. rootLayout never gets a listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // A null presenter makes both cases do nothing, and any id other than 1 or 2 matches no
        // case.
        switch(sourceId) {
            case 1: {
                taldedor.qiui.com.activity.shopping.stripe.StripePaymentFailActivity.FailActionHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onRetryClick();
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.shopping.stripe.StripePaymentFailActivity.FailActionHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onCloseClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
