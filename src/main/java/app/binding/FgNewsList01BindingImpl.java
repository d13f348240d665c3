/*
 * Fills the FgNewsList01Binding view fields from a 17-slot array and turns taps on five views into
 * calls on the stored MessageListFragment.MessageClickHandler. The two-argument constructor gets
 * the array from mapBindings. The three-argument one casts the slots, clears their tags, builds
 * one BindingClickListener per id 1 to 5 and calls invalidateAll. The full-rebind bit that call
 * sets makes the next executeBindings attach the listeners once. A tap enters onClick with its id,
 * and onClick reads the Listener field at that moment, so setListener and setVariable only swap
 * the object and mark bit 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.message.MessageListFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listeners.BindingClickListener;

/**
 * Binds five click targets of the message list layout to a
 * MessageListFragment.MessageClickHandler.
 */
public class FgNewsList01BindingImpl extends FgNewsList01Binding implements BindingClickListener.ClickHandler {
    /**
     * Slot 0. Its tag is cleared, but executeBindings never gives it a listener.
     */
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    /**
     * All bits start set so a pass is pending until the constructor's invalidateAll sets 0x2. Bit
     * 0x1 marks a listener change and 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Each listener keeps its id for the binding's life, and that id, not the field name, picks
     * the onClick case.
     */
    public final View.OnClickListener fourthClickListener;
    public final View.OnClickListener fifthClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener thirdClickListener;
    /**
     * mapBindings reads this in the two-argument constructor. Keys are view ids and values are
     * slot numbers.
     */
    public static final SparseIntArray viewIndexMap;
    
    static {
        // Maps a view id to a components slot. Every slot must stay below the 17 passed to
        // mapBindings. Slots 0 to 6 come from views tagged by the layout, and slot 6 is the
        // SwipeRefreshLayout.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363332, 7);
        viewIndexMap.put(2131362081, 8);
        viewIndexMap.put(2131362342, 9);
        viewIndexMap.put(2131362849, 10);
        viewIndexMap.put(2131362847, 11);
        viewIndexMap.put(2131363142, 12);
        viewIndexMap.put(2131363708, 13);
        viewIndexMap.put(2131363143, 14);
        viewIndexMap.put(2131364201, 15);
        viewIndexMap.put(2131363340, 16);
    }
    
    public FgNewsList01BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // No included layouts are passed, so every slot is a view inside this layout.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 17, (ViewDataBinding.IncludedLayouts)null, viewIndexMap));
    }
    
    public FgNewsList01BindingImpl(DataBindingComponent bindings, View root, Object[] components) {
        // Casts go by slot, not by argument order: inputSearch is slot 7, emptyText slot 8,
        // emptyText2 slot 9, fastDeviceTextView slot 11 and fastDeviceTextView2 slot 10. A slot
        // whose view has another type throws ClassCastException before any field here is set.
        super(bindings, root, 0, (TextView)components[8], (TextView)components[9], (TextView)components[11], (TextView)components[10], (LinearLayout)components[12], (TextView)components[14], (EditText)components[7], (RecyclerView)components[16], (ProgressBar)components[13], (SmartRefreshLayout)components[15], (SwipeRefreshLayout)components[6]);
        rootLayout = (LinearLayout)components[0];
        rootLayout.setTag(null);
        imageView = (ImageView)components[1];
        imageView.setTag(null);
        firstLayout = (LinearLayout)components[2];
        firstLayout.setTag(null);
        secondLayout = (LinearLayout)components[3];
        secondLayout.setTag(null);
        thirdLayout = (LinearLayout)components[4];
        thirdLayout.setTag(null);
        fourthLayout = (LinearLayout)components[5];
        fourthLayout.setTag(null);
        swipeRefUsers.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Case ids do not follow field names: first is 4, second is 3, third is 5, fourth is 1,
        // fifth is 2. executeBindings then makes imageView clear the search, firstLayout poke,
        // secondLayout comment, thirdLayout spot and fourthLayout gift.
        firstClickListener = new BindingClickListener(this, 4);
        secondClickListener = new BindingClickListener(this, 3);
        thirdClickListener = new BindingClickListener(this, 5);
        fourthClickListener = new BindingClickListener(this, 1);
        fifthClickListener = new BindingClickListener(this, 2);
        // Called after every listener exists, so the rebind it requests can attach all five.
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean success = true;
        // obj is cast without a check. Null passes and clears the listener, while an object of
        // another type throws ClassCastException.
        if (11 == variableId) {
            setListener((MessageListFragment.MessageClickHandler) obj);
        } else {
            success = false;
        }
        return success;
    }
    
    @Override
    public void setListener(MessageListFragment.MessageClickHandler Listener) {
        this.Listener = Listener;
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the next pass, though executeBindings
            // does nothing for it.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copy and clear happen together under the lock, so a setListener during the view work
            // leaves its bit for the next pass.
            this.dirtyFlags = 0L;
        }
        // The listeners are final, so attaching them on the full-rebind bit alone is enough. A
        // pass with only 0x1 touches no view.
        if ((dirtyFlags & 0x2L) != 0L) {
            imageView.setOnClickListener(fourthClickListener);
            firstLayout.setOnClickListener(fifthClickListener);
            secondLayout.setOnClickListener(secondClickListener);
            thirdLayout.setOnClickListener(firstClickListener);
            fourthLayout.setOnClickListener(thirdClickListener);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1, which changes nothing since only 0x2
            // does work.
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
        MessageListFragment.MessageClickHandler listener;
        boolean handled;
        // viewId is the id given to BindingClickListener, not an Android view id. Each case reads
        // Listener once, so the null check and the call see the same object. With no listener the
        // tap is dropped, and an id outside 1 to 5 does nothing.
        switch(viewId) {
            case 1:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onClearSearch();
            break;
            case 2:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onPokeClick();
            break;
            case 3:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onCommentClick();
            break;
            case 4:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onSpotClick();
            break;
            case 5:
            listener = this.Listener;
            handled = (listener != null);
            if (handled) listener.onGiftClick();
            break;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no observed field, so there is no change to react
        // to.
        return false;
    }
}
