/*
 * Binds a timer settings page whose time, speed and mode rows and an action text each forward a
 * tap to the fragment's ActionHandler. Each of the four BindingClickListener objects carries a
 * source id, and onClick switches on that id to call the matching handler method. setHandler (or
 * setVariable with id 11) stores the handler and sets bit 0x1. invalidateAll, called last in the
 * constructor, sets bit 0x2, and executeBindings attaches all four listeners only when that bit is
 * set. Because onClick reads the handler on each tap, replacing the handler needs no reattachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;
import app.timer.AnalPlugTimerFragment;

public class FgAnalPlug01BindingImpl extends FgAnalPlug01Binding implements BindingClickListener.ClickHandler {

    /**
     * Keys are view ids for mapBindings; values are slots 5–11 of the twelve-entry bindings array,
     * while slots 0–4 are not listed here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362539, 5);
        viewIdMap.put(2131362876, 6);
        viewIdMap.put(2131363197, 7);
        viewIdMap.put(2131363901, 8);
        viewIdMap.put(2131362674, 9);
        viewIdMap.put(2131363763, 10);
        viewIdMap.put(2131362673, 11);
    }

    // bit 0: handler changed, bit 1: listeners need binding
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.LinearLayout timeRow;
    public final android.widget.LinearLayout speedRow;
    public final android.widget.LinearLayout modeRow;
    // listeners
    public final android.view.View.OnClickListener modeClickListener;
    public final android.view.View.OnClickListener actionClickListener;
    public final android.view.View.OnClickListener timeClickListener;
    public final android.view.View.OnClickListener speedClickListener;

    public FgAnalPlug01BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    public FgAnalPlug01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order; for example, slot
        // 0, the scroll view, is passed seventh.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[11],
                (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[7],
                (NestedScrollView) bindings[0], (SeekBar) bindings[10], (TextView) bindings[8]);
        this.actionText.setTag(null);
        this.timeRow = (LinearLayout) bindings[1];
        this.timeRow.setTag(null);
        this.speedRow = (LinearLayout) bindings[2];
        this.speedRow.setTag(null);
        this.modeRow = (LinearLayout) bindings[3];
        this.modeRow.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        modeClickListener = new BindingClickListener(this, 3);
        actionClickListener = new BindingClickListener(this, 4);
        timeClickListener = new BindingClickListener(this, 1);
        speedClickListener = new BindingClickListener(this, 2);
        // Called last so every listener field already exists when the 0x2 flag schedules
        // executeBindings to attach them.
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // An id outside 1–4 matches no case, so the tap is ignored.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                AnalPlugTimerFragment.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull = (handler) != (null);


                // Reading mHandler once into a local keeps the null check and the call on the same
                // handler; with no handler set, the tap does nothing.
                if (handlerHandlerNonNull) {


                    handler.onTimeClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                AnalPlugTimerFragment.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_1 = (handler) != (null);


                if (handlerHandlerNonNull_1) {


                    handler.onPickerClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                AnalPlugTimerFragment.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_2 = (handler) != (null);


                if (handlerHandlerNonNull_2) {


                    handler.onModeClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                AnalPlugTimerFragment.ActionHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_3 = (handler) != (null);


                if (handlerHandlerNonNull_3) {


                    handler.onConfirmClick();
                }
                break;
            }
        }
    }

    @Override
    public void setHandler(AnalPlugTimerFragment.ActionHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // Only bit 0x1 is set, which executeBindings never tests, so a handler change causes a
            // rebind pass that reattaches nothing.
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
        // Example: after construction the flags are 0x2, so all four listeners are attached; after
        // a later setHandler alone they are 0x1, 0x1 & 0x2 is 0, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {


            this.actionText.setOnClickListener(this.actionClickListener);
            this.timeRow.setOnClickListener(this.timeClickListener);
            this.speedRow.setOnClickListener(this.speedClickListener);
            this.modeRow.setOnClickListener(this.modeClickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is handled; other ids return false, and a value that is not an
        // ActionHandler fails the cast.
        if (11 == variableId) {
            setHandler((AnalPlugTimerFragment.ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count passed up is 0), so every id
        // returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
