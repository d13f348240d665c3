/*
 * Connects the open-VIP layout to an OpenVipActivity.VipPayHandler through three click listeners.
 * The constructor builds the bindings array, hands twenty views to the base class, keeps four
 * views itself, creates the listeners and calls invalidateAll, which sets dirty bit 0x2. The
 * following executeBindings attaches callbacks 1, 2 and 3 to titleView, rightView and bottomView.
 * After that, setHandler only swaps mHandler, because onClick reads it at click time. All three
 * callbacks end in the same handler.onPayClick().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listeners.BindingClickListener;
import listeners.BindingClickListener.ClickHandler;

public class ActivityOpenVipBindingImpl extends ActivityOpenVipBinding implements ClickHandler {

    /**
     * Keys are layout view ids and values are slots 4 to 23 of the 24-slot bindings array. Slots 0
     * to 3 are left out, so mapBindings fills them from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364469, 4);
        sViewsWithIds.put(2131364296, 5);
        sViewsWithIds.put(2131363374, 6);
        sViewsWithIds.put(2131364465, 7);
        sViewsWithIds.put(2131362885, 8);
        sViewsWithIds.put(2131363023, 9);
        sViewsWithIds.put(2131362761, 10);
        sViewsWithIds.put(2131363340, 11);
        sViewsWithIds.put(2131364620, 12);
        sViewsWithIds.put(2131364621, 13);
        sViewsWithIds.put(2131364622, 14);
        sViewsWithIds.put(2131364623, 15);
        sViewsWithIds.put(2131364624, 16);
        sViewsWithIds.put(2131364625, 17);
        sViewsWithIds.put(2131364626, 18);
        sViewsWithIds.put(2131364627, 19);
        sViewsWithIds.put(2131364628, 20);
        sViewsWithIds.put(2131364630, 21);
        sViewsWithIds.put(2131364631, 22);
        sViewsWithIds.put(2131364632, 23);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout container;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView rightView;
    @NonNull
    public final android.widget.TextView bottomView;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback1;

    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to 0x2. Bit 0x1
     * means the handler changed; bit 0x2 means the listeners must be attached.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOpenVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the slot count: 20 slots mapped by id, plus container, titleView, rightView and
        // bottomView at slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    public ActivityOpenVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: for example, titleText takes slot 10 and titlebar takes
        // slot 4. Any change to sViewsWithIds must be matched here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (taldedor.qiui.com.view.TitlebarView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.rightView = (android.widget.TextView) bindings[2];
        this.rightView.setTag(null);
        this.bottomView = (android.widget.TextView) bindings[3];
        this.bottomView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // invalidate after binding and listeners created.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including 0x1 from setHandler, counts as pending until executeBindings
        // clears the flags.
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
        // 11 is the variable id for the handler. Any other id is ignored and reported as not set,
        // and a non-null value of the wrong type throws ClassCastException.
        if (11 == variableId) {
            setHandler((taldedor.qiui.com.activity.vip.OpenVipActivity.VipPayHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable taldedor.qiui.com.activity.vip.OpenVipActivity.VipPayHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding that variable 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, so a pending 0x1 is dropped. Nothing is lost,
                // because executeBindings does no work for 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock the setters use, so a bit set during a
        // binding pass survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation re-attaches the listeners; a setHandler call alone leaves them
        // as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleView.setOnClickListener(mCallback1);
            this.rightView.setOnClickListener(mCallback2);
            this.bottomView.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        taldedor.qiui.com.activity.vip.OpenVipActivity.VipPayHandler handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handler = mHandler;
        // Example: a tap on rightView arrives as sourceId 2 and, with a handler set, calls
        // onPayClick. An id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) { 
            case 1: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onPayClick();
                }
                break;
            }
            case 2: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onPayClick();
                }
                break;
            }
            case 3: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onPayClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
