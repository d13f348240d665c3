/*
 * Wires two buttons on the connection-success layout to an
 * AddDeviceActivity05.BindingClickListener callback. The constructor maps 21 view slots, passes
 * them to the superclass, builds two numbered BindingClickListener objects and calls
 * invalidateAll, so the next executeBindings attaches them. Taps return through onClick, which
 * calls onBindClick or onResetClick on the current callback, or does nothing while the callback is
 * null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.add.AddDeviceActivity05;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityConnSuccessBindingImpl extends ActivityConnSuccessBinding implements BindingClickListener.ClickHandler {

    // ids of views without binding expressions, mapped to their slot in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        // mapBindings places each listed id into its slot, 3 to 20; slots 0 to 2 are not listed,
        // and the constructor clears the tags of rootLayout and the two buttons.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364469, 3);
        viewIdMap.put(R.id.line1, 4);
        viewIdMap.put(2131364688, 5);
        viewIdMap.put(2131364695, 6);
        viewIdMap.put(2131364689, 7);
        viewIdMap.put(2131364696, 8);
        viewIdMap.put(2131364177, 9);
        viewIdMap.put(2131364682, 10);
        viewIdMap.put(2131364174, 11);
        viewIdMap.put(2131362410, 12);
        viewIdMap.put(2131363105, 13);
        viewIdMap.put(2131362415, 14);
        viewIdMap.put(2131362421, 15);
        viewIdMap.put(2131362416, 16);
        viewIdMap.put(2131362422, 17);
        viewIdMap.put(2131362593, 18);
        viewIdMap.put(2131362150, 19);
        viewIdMap.put(2131363878, 20);
    }

    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final LinearLayout rootLayout;
    // 0x1: callback changed, 0x2: click listeners not yet attached
    public long mDirtyFlags = -1L;

    public ActivityConnSuccessBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // The array size of 21 covers slots 0 to 20, the highest slot in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, ActivityConnSuccessBindingImpl.viewIdMap));
    }

    public ActivityConnSuccessBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[19], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[12],
                (ImageView) bindings[15], (TextView) bindings[17], (TextView) bindings[18], (LinearLayout) bindings[4], (LinearLayout) bindings[13],
                (TextView) bindings[2], (RelativeLayout) bindings[20], (ImageView) bindings[11], (ImageView) bindings[9], (TitlebarView) bindings[3],
                (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[10], (ImageView) bindings[6], (TextView) bindings[8]);
        this.bindButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.resetButton.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 2);
        // Ids 1 and 2 are the cases in onClick. executeBindings puts id 1 on bindButton and id
        // 2 on resetButton.
        this.mAndroidViewViewOnClickListener = new BindingClickListener(this, 1);
        // Runs last, so the pass it schedules finds both listeners already built.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        switch (_internalCallbackId) {
            case 2: {
                AddDeviceActivity05.BindingClickListener callback = this.mCallback;
                if (callback != null) {
                    callback.onResetClick();
                }
                break;
            }
            case 1: {
                AddDeviceActivity05.BindingClickListener callback = this.mCallback;
                if (callback != null) {
                    callback.onBindClick();
                }
                break;
            }
        }
    }

    @Override
    public void setCallback(final AddDeviceActivity05.BindingClickListener Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.bindButton.setOnClickListener(mAndroidViewViewOnClickListener);
            this.resetButton.setOnClickListener(mAndroidViewViewOnClickListener1);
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
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setCallback((AddDeviceActivity05.BindingClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
