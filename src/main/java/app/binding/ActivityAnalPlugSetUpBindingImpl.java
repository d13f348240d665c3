/*
 * Binds the setup screen's layout to an ActionHandler. The constructor pulls eight views out of
 * the inflated hierarchy, creates six numbered click listeners and marks the binding dirty, so the
 * first executeBindings attaches the listeners. Each click then comes back through onClick, which
 * forwards it by source id to whatever handler is stored at that moment. Dirty bits live in
 * mDirtyFlags and are read and cleared under a lock on this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.activity.equipment.analplug.AnalPlugSetUpActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

import listeners.BindingClickListener;

public class ActivityAnalPlugSetUpBindingImpl extends ActivityAnalPlugSetUpBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps one layout view id to slot 7 of the bindings array, which the constructor casts to the
     * title bar.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364469, 7);
    }

    // bit 0: handler changed, bit 1: listeners need binding
    public long mDirtyFlags = -1L;

    // views
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.LinearLayout settingsRow;
    public final android.widget.LinearLayout frequencyRow;
    public final android.widget.LinearLayout durationRow;
    public final android.widget.LinearLayout modeRow;
    public final android.widget.LinearLayout resetRow;
    // listeners
    public final android.view.View.OnClickListener modeClickListener;
    public final android.view.View.OnClickListener resetClickListener;
    public final android.view.View.OnClickListener frequencyClickListener;
    public final android.view.View.OnClickListener durationClickListener;
    public final android.view.View.OnClickListener startClickListener;
    public final android.view.View.OnClickListener settingsClickListener;

    public ActivityAnalPlugSetUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for an eight-slot array, indexes 0 to 7, which covers every slot the
        // constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    /**
     * Slot 1 becomes the slide button and slot 7 the title bar in the base class. The local field
     * count is 0 because nothing observable is tracked, which is why onFieldChange returns false.
     */
    public ActivityAnalPlugSetUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SlideButton) bindings[1], (TitlebarView) bindings[7]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the tag that mapBindings used to find this view, and each captured view below
        // gets the same treatment.
        this.scrollView.setTag(null);
        this.settingsRow = (LinearLayout) bindings[2];
        this.settingsRow.setTag(null);
        this.frequencyRow = (LinearLayout) bindings[3];
        this.frequencyRow.setTag(null);
        this.durationRow = (LinearLayout) bindings[4];
        this.durationRow.setTag(null);
        this.modeRow = (LinearLayout) bindings[5];
        this.modeRow.setTag(null);
        this.resetRow = (LinearLayout) bindings[6];
        this.resetRow.setTag(null);
        this.slideButton.setTag(null);
        setRootTag(root);
        // listeners
        modeClickListener = new BindingClickListener(this, 5);
        resetClickListener = new BindingClickListener(this, 6);
        frequencyClickListener = new BindingClickListener(this, 3);
        durationClickListener = new BindingClickListener(this, 4);
        startClickListener = new BindingClickListener(this, 1);
        settingsClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Id 1 calls onPublicToggle, 2 onRenameClick, 3 onRecordsClick, 4 onTimingClick, 5
     * onHardcoreClick and 6 onLockClick. mHandler is copied into a local so the null check and the
     * call see the same reference. With no handler set the click is dropped, and an unknown id
     * does nothing.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                AnalPlugSetUpActivity.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull = (handler) != (null);


                if (handlerHandlerNonNull) {


                    handler.onPublicToggle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                AnalPlugSetUpActivity.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_1 = (handler) != (null);


                if (handlerHandlerNonNull_1) {


                    handler.onRenameClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                AnalPlugSetUpActivity.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_2 = (handler) != (null);


                if (handlerHandlerNonNull_2) {


                    handler.onRecordsClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                AnalPlugSetUpActivity.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_3 = (handler) != (null);


                if (handlerHandlerNonNull_3) {


                    handler.onTimingClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                AnalPlugSetUpActivity.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_4 = (handler) != (null);


                if (handlerHandlerNonNull_4) {


                    handler.onHardcoreClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                AnalPlugSetUpActivity.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerC6 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerC6) {


                    handler.onLockClick();
                }
                break;
            }
        }
    }

    /**
     * Stores the handler, sets bit 0x1 and notifies id 11. Listeners are not re-attached, because
     * executeBindings acts only on bit 0x2. They already read mHandler at click time, so the new
     * handler takes effect from the next click.
     */
    @Override
    public void setHandler(AnalPlugSetUpActivity.ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Snapshots and zeroes the dirty bits under the lock, then touches views outside it. For
     * example, flags of 0x1 give 0x1 & 0x2 = 0, so nothing is attached.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {


            this.settingsRow.setOnClickListener(this.settingsClickListener);
            this.frequencyRow.setOnClickListener(this.frequencyClickListener);
            this.durationRow.setOnClickListener(this.durationClickListener);
            this.modeRow.setOnClickListener(this.modeClickListener);
            this.resetRow.setOnClickListener(this.resetClickListener);
            this.slideButton.setOnClickListener(this.startClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including bit 0x1, which executeBindings never
            // acts on.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setHandler is replaced by 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted and routed through setHandler, and any other id returns
        // false. A value that is not an ActionHandler fails the cast with ClassCastException.
        if (11 == variableId) {
            setHandler((AnalPlugSetUpActivity.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
