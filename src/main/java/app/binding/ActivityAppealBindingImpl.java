/*
 * Binds the appeal layout's views and forwards two text-view clicks to an
 * AppealActivity.FeedbackClickHandler. mapBindings fills a 12-slot array from viewIndexMap, and
 * the three-argument constructor casts those slots into the base class fields. Two
 * BindingClickListener instances call back into onClick with id 1 or 2, and onClick reads the
 * current Listener at click time. setListener, invalidateAll and executeBindings share dirtyFlags
 * under a lock on this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.personal.set.AppealActivity;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

/**
 * Binds two text views of the appeal layout to an AppealActivity.FeedbackClickHandler.
 */
public class ActivityAppealBindingImpl extends ActivityAppealBinding implements BindingClickListener.ClickHandler {
    /**
     * Slot 0 of the components array. Its binding tag is cleared in the constructor.
     */
    public final LinearLayout rootLayout;
    /**
     * All bits start set so a pending pass is reported before invalidateAll sets 0x2. Bit 0x1
     * marks a listener change and 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public static final SparseIntArray viewIndexMap;
    
    static {
        // Maps a view id to a components slot. Slots must stay below the 12 passed to mapBindings.
        // Slots 0 to 2 are the root and the two clickable text views.
        viewIndexMap = new SparseIntArray();
        // Each slot must match its cast in the three-argument constructor: 3 is the title bar, 4
        // the scroll view, 5 the edit text, 9 the RecyclerView and 10 the ImageView. A mismatch
        // throws ClassCastException when the binding is built.
        viewIndexMap.put(2131364459, 3);
        viewIndexMap.put(2131363374, 4);
        viewIndexMap.put(R.id.content, 5);
        viewIndexMap.put(2131364620, 6);
        viewIndexMap.put(2131364621, 7);
        viewIndexMap.put(2131364622, 8);
        viewIndexMap.put(2131363340, 9);
        viewIndexMap.put(2131364624, 10);
        viewIndexMap.put(2131364625, 11);
    }
    
    public ActivityAppealBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The 12 slots cover indexes 0 to 11, and 11 is the highest value in viewIndexMap.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, (ViewDataBinding.IncludedLayouts)null, viewIndexMap));
    }
    
    public ActivityAppealBindingImpl(DataBindingComponent bindings, View root, Object[] components) {
        // Slots 1 and 2 have no id entry. mapBindings fills them from the layout's binding tags,
        // which the setTag(null) calls below then clear.
        super(bindings, root, 0, (EditText)components[5], (RecyclerView)components[9], (NestedScrollView)components[4], (TextView)components[1], (TextView)components[2], (TitlebarView)components[3], (TextView)components[6], (TextView)components[7], (TextView)components[8], (ImageView)components[10], (TextView)components[11]);
        rootLayout = (LinearLayout)components[0];
        rootLayout.setTag(null);
        firstText.setTag(null);
        state2Content.setTag(null);
        setRootTag(root);
        // firstClickListener routes to case 2 (submit) and secondClickListener to case 1 (pick
        // photos). executeBindings crosses them, so firstText picks photos and secondText submits.
        firstClickListener = new BindingClickListener(this, 2);
        secondClickListener = new BindingClickListener(this, 1);
        // Runs last, so both listener fields are set before any rebind reads them.
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean success = true;
        // Only id 11 is accepted. Any other id stores nothing and returns false. A null value is
        // passed through and clears the handler.
        if (11 == variableId) {
            setListener((AppealActivity.FeedbackClickHandler) obj);
        } else {
            success = false;
        }
        return success;
    }
    
    @Override
    public void setListener(AppealActivity.FeedbackClickHandler Listener) {
        // Bit 0x1 does not make executeBindings reattach anything. A new handler still takes
        // effect because onClick reads this field on every click.
        this.Listener = Listener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means bits set while binding runs are kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after construction the flags are 0x2, so the listeners are attached. A later
        // setListener alone leaves 0x1, so this branch is skipped.
        if ((dirtyFlags & 0x2L) != 0L) {
            firstText.setOnClickListener(secondClickListener);
            state2Content.setOnClickListener(firstClickListener);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        AppealActivity.FeedbackClickHandler listener;
        boolean handled;
        // The handler is read once per click, so the null check and the call use the same object.
        // With no handler, or with an id other than 1 or 2, the click does nothing.
        switch(viewId) {
            case 1:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onPickPhotos();
            break;
            case 2:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onSubmitClick();
            break;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }
}
