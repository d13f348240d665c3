/*
 * Connects four views of a timer layout to a PearFlowerTimerFragment.ClickHandler. The constructor
 * maps twelve slots, keeps the three row layouts, and creates four BindingClickListener instances,
 * each with a case id. invalidateAll then sets the full-rebind bit, so executeBindings attaches
 * them. A click comes back through onClick, which reads Listener at that moment, so setListener
 * only stores the handler and marks bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.timer.PearFlowerTimerFragment;

import listeners.BindingClickListener;

/**
 * Binds four click targets of the timer panel to a PearFlowerTimerFragment.ClickHandler.
 */
public class FgAnalPlug02BindingImpl extends FgAnalPlug02Binding implements BindingClickListener.ClickHandler {
    /**
     * Slots 1 to 3 are held here because the superclass constructor takes no LinearLayout. Each
     * one gets one listener in executeBindings.
     */
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    /**
     * All bits start set so a pass counts as pending before the constructor's invalidateAll sets
     * 0x2. Bit 0x1 marks a listener change and 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;
    public static final SparseIntArray viewIndexMap;
    
    static {
        // Maps a view id to a components slot. Slots must stay below the 12 given to mapBindings.
        // Slots 0 to 4 come from tagged views, and slot 0 is the NestedScrollView that is also the
        // root.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362539, 5);
        viewIndexMap.put(2131362876, 6);
        viewIndexMap.put(2131363197, 7);
        viewIndexMap.put(2131363901, 8);
        viewIndexMap.put(2131364124, 9);
        viewIndexMap.put(2131363763, 10);
        viewIndexMap.put(2131364123, 11);
    }
    
    public FgAnalPlug02BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, (ViewDataBinding.IncludedLayouts)null, viewIndexMap));
    }
    
    public FgAnalPlug02BindingImpl(DataBindingComponent bindings, View root, Object[] components) {
        // Argument order follows the superclass parameters, not the slot numbers: fifthText is
        // slot 8, sixthText slot 11, seventhText slot 9 and the seek bar slot 10. A view of
        // another type throws ClassCastException.
        super(bindings, root, 0, (TextView)components[4], (TextView)components[5], (TextView)components[6], (TextView)components[7], (NestedScrollView)components[0], (SeekBar)components[10], (TextView)components[8], (TextView)components[11], (TextView)components[9]);
        firstText.setTag(null);
        firstLayout = (LinearLayout)components[1];
        firstLayout.setTag(null);
        secondLayout = (LinearLayout)components[2];
        secondLayout.setTag(null);
        thirdLayout = (LinearLayout)components[3];
        thirdLayout.setTag(null);
        scrollView.setTag(null);
        setRootTag(root);
        // Case ids are: first 4 (confirm), second 1 (timing), third 3 (jitter time), fourth 2
        // (jitter mode). executeBindings gives firstText confirm, firstLayout timing, secondLayout
        // jitter mode and thirdLayout jitter time.
        firstClickListener = new BindingClickListener(this, 4);
        secondClickListener = new BindingClickListener(this, 1);
        thirdClickListener = new BindingClickListener(this, 3);
        fourthClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean success = true;
        // 11 is the listener's variable id. Any other id returns false and changes nothing. A
        // value that is not a ClickHandler throws ClassCastException before setListener runs.
        if (11 == variableId) {
            setListener((PearFlowerTimerFragment.ClickHandler) obj);
        } else {
            success = false;
        }
        return success;
    }
    
    @Override
    public void setListener(PearFlowerTimerFragment.ClickHandler Listener) {
        // onClick reads this field on every click, so the new handler takes effect for the next
        // click even before a rebind.
        this.Listener = Listener;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll, so a listener change never cancels the
            // first attach.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a bit set during this pass stays pending for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x2L) != 0L) {
            firstText.setOnClickListener(firstClickListener);
            firstLayout.setOnClickListener(secondClickListener);
            secondLayout.setOnClickListener(fourthClickListener);
            thirdLayout.setOnClickListener(thirdClickListener);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so a pending 0x1 is dropped. No step checks that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
            return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onClick(final int viewId, View view) {
        // Each case reads Listener once into a local, so the null check and the call see the same
        // object. An id outside 1 to 4 runs nothing.
        PearFlowerTimerFragment.ClickHandler listener;
        boolean handled;
        // For example, a tap on secondLayout goes through fourthClickListener, arrives here as id
        // 2, and calls onJitterModeClick.
        switch(viewId) {
            case 1:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onTimingClick();
            break;
            case 2:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onJitterModeClick();
            break;
            case 3:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onJitterTimeClick();
            break;
            case 4:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onConfirmClick();
            break;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
