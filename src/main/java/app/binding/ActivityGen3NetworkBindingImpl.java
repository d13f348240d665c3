/*
 * Binds a screen with a root container, a clickable label, a title bar and a recycler view to a
 * Gen3NetworkActivity.BuyClickListener handler. The constructor takes the views from a four-slot
 * bindings array and creates one BindingClickListener with id 1. It then calls invalidateAll so
 * that executeBindings attaches that listener to the label. A tap comes back through onClick,
 * which calls onBuyClick on the handler held at that moment; setHandler only stores the handler,
 * sets 0x1 and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listeners.BindingClickListener;
import listeners.BindingClickListener.ClickHandler;

public class ActivityGen3NetworkBindingImpl extends ActivityGen3NetworkBinding implements ClickHandler {

    /**
     * Slots 2 and 3 hold the title bar and recycler view passed to super; slots 0 and 1 are the
     * container and label.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364459, 2);
        sViewsWithIds.put(2131363340, 3);
    }

    // views
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;
    @NonNull
    public final View.OnClickListener clickListener;

    /**
     * All bits are set at first, so hasPendingBindings reports true until executeBindings clears
     * them.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGen3NetworkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ActivityGen3NetworkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        // invalidate after binding and listeners created.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setHandler((taldedor.qiui.com.activity.equipment.gen3lock.Gen3NetworkActivity.BuyClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable taldedor.qiui.com.activity.equipment.gen3lock.Gen3NetworkActivity.BuyClickListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Overwrites the flags with 0x2, dropping any pending 0x1. This changes nothing, because
     * executeBindings acts only on 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the label gets a listener, once per invalidateAll. A new handler needs no rebinding
        // because onClick reads mHandler on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.label.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        taldedor.qiui.com.activity.equipment.gen3lock.Gen3NetworkActivity.BuyClickListener handler = mHandler;



        // sourceId is never checked, because the single listener carries id 1. mHandler is read
        // once into a local, and a null handler drops the click.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onBuyClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
