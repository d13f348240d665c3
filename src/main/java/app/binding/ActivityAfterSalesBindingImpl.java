/*
 * Binds the after-sales layout to an AfterSalesClickHandler and routes four views' clicks to it.
 * The constructor maps twenty view slots, clears the tags on the five views it handles directly,
 * builds four click listeners numbered 1 to 4 and calls invalidateAll. The first executeBindings
 * attaches those listeners, and onClick dispatches on the listener number to one handler method,
 * reading eventHandler at click time so a handler set later still takes effect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.shopping.order.AfterSalesActivity;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

public class ActivityAfterSalesBindingImpl extends ActivityAfterSalesBinding implements listeners.BindingClickListener.ClickHandler {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 5 to 19; slots 0 to 4 are the tagged views the second constructor
        // casts and clears. Slot 7 is keyed by R.id.constraint and reaches the base class as
        // footerLayout.
        sViewsWithIds.put(2131364459, 5);
        sViewsWithIds.put(2131363373, 6);
        sViewsWithIds.put(R.id.constraint, 7);
        sViewsWithIds.put(2131363036, 8);
        sViewsWithIds.put(2131363694, 9);
        sViewsWithIds.put(2131362506, 10);
        sViewsWithIds.put(2131363673, 11);
        sViewsWithIds.put(2131364182, 12);
        sViewsWithIds.put(2131363524, 13);
        sViewsWithIds.put(2131363523, 14);
        sViewsWithIds.put(2131362750, 15);
        sViewsWithIds.put(2131362764, 16);
        sViewsWithIds.put(2131364620, 17);
        sViewsWithIds.put(2131363611, 18);
        sViewsWithIds.put(2131362944, 19);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll leaves it at 0x2 before the first bind
     * reads it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView textView;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;

    public ActivityAfterSalesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, 0 to 19, which covers the largest slot 19 in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    public ActivityAfterSalesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[7],
                (TextView) bindings[10], (EditText) bindings[15], (EditText) bindings[16], (RecyclerView) bindings[19],
                (TextView) bindings[2], (ImageView) bindings[8], (NestedScrollView) bindings[6],
                (TextView) bindings[14], (LinearLayout) bindings[13], (TextView) bindings[1], (TextView) bindings[11],
                (TextView) bindings[9], (TextView) bindings[18], (TextView) bindings[12], (TitlebarView) bindings[5],
                (ImageView) bindings[17]);
        // Clears the binding tags on slots 0 to 4, the views this class handles directly.
        this.contentLayout.setTag(null);
        this.emptyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) bindings[4];
        this.textView.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Listener numbers 1 to 4 are the sourceId values handled in onClick; the fields are named
        // after those numbers, so mCallback2 pairs with case 2.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets, not ORs, bit 0x2; a pending 0x1 is lost without effect since executeBindings
            // acts on 0x2 alone.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the eventHandler, the same id setEventHandler reports to
        // notifyPropertyChanged; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (11 == variableId) {
            setEventHandler((AfterSalesActivity.AfterSalesClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEventHandler(@Nullable taldedor.qiui.com.activity.shopping.order.AfterSalesActivity.AfterSalesClickHandler event_handler) {
        this.eventHandler = event_handler;
        synchronized(this) {
            // Only bit 0x1, which executeBindings ignores: the listeners stay attached and look up
            // the new handler on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Trace: after construction the flags are 0x2, so all four listeners are attached once;
        // after setEventHandler the flags are 0x1, 0x1 & 0x2 is 0, and nothing is re-attached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.amountText.setOnClickListener(mCallback1);
            this.emptyText.setOnClickListener(mCallback2);
            this.contentLayout.setOnClickListener(mCallback3);
            this.textView.setOnClickListener(mCallback4);
        }
    }
    /**
     * Reached from amountText through mCallback1; reports 0 to countCommodityNumber, while
     * emptyText's onClick_2 reports 1.
     */
    private void onClick_1(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.order.AfterSalesActivity.AfterSalesClickHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        // The handler is copied to a local first so the null check and the call use the same
        // reference even if setEventHandler runs meanwhile.
        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.countCommodityNumber(0);
        }
    }
    private void onClick_2(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.order.AfterSalesActivity.AfterSalesClickHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.countCommodityNumber(1);
        }
    }
    /**
     * Reached from contentLayout through mCallback3.
     */
    private void onClick_3(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.order.AfterSalesActivity.AfterSalesClickHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.pickImages();
        }
    }
    /**
     * Reached from textView, slot 4, through mCallback4.
     */
    private void onClick_4(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.order.AfterSalesActivity.AfterSalesClickHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onSubmitClick();
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId values other than 1 to 4 fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                this.onClick_1(callbackArg_0);
                break;
            }
            case 2: {
                this.onClick_2(callbackArg_0);
                break;
            }
            case 3: {
                this.onClick_3(callbackArg_0);
                break;
            }
            case 4: {
                this.onClick_4(callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
