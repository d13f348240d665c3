/*
 * Gives the device search layout one click listener, on nameText, which calls check() on the
 * current LocationChecker. The constructor maps a five-slot array: slot 0 is the root scroll view,
 * slot 1 is the tagged nameText, and slots 2 to 4 come from sViewsWithIds. It then calls
 * invalidateAll, so the next pass sees bit 0x2 and attaches the listener. setHandler sets only bit
 * 0x1, which executeBindings does not act on, because onClick reads mHandler when the click
 * happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listeners.BindingClickListener;
import listeners.BindingClickListener.ClickHandler;

import taldedor.qiui.com.R;

public class ActivitySearchEquipmentBindingImpl extends ActivitySearchEquipmentBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 2, 3 and 4 are filled by id; slot 1 has no entry and is found by its layout tag.
        sViewsWithIds.put(2131364469, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(2131363098, 4);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContainer;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback4;

    /**
     * invalidateAll in the constructor replaces this all-ones value, leaving only bit 0x2 pending.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySearchEquipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ActivitySearchEquipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: titlebar is slot 2 and iconImage is slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            );
        this.nameText.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 1);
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
        // Only id 14 is accepted; every other id returns false.
        if (14 == variableId) {
            setHandler((taldedor.qiui.com.activity.equipment.add.AddDeviceActivity02.LocationChecker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable taldedor.qiui.com.activity.equipment.add.AddDeviceActivity02.LocationChecker Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 triggers a pass that changes nothing, since the listener is already attached
            // and reads mHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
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
        if ((dirtyFlags & 0x2L) != 0) {
            this.nameText.setOnClickListener(mCallback4);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        taldedor.qiui.com.activity.equipment.add.AddDeviceActivity02.LocationChecker handler = mHandler;



        // sourceId is ignored because only one listener, created with id 1, exists. mHandler was
        // copied to a local first, so a concurrent setHandler(null) cannot lead to a call on null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.check();
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
