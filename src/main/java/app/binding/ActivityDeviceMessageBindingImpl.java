/*
 * Binds the device message screen's views and wires one tap to a DeviceMessageActivity.BackAction.
 * The constructor keeps slots 0 and 1 in its own fields, passes slots 2 to 23 to the superclass,
 * creates one BindingClickListener with source id 1, and calls invalidateAll, which sets flag 0x2.
 * The next executeBindings sees that flag and attaches the listener to mClickLayout. A tap then
 * reaches onClick, which calls finishActivity on the presenter set through setPresenter, if one is
 * set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.chat.DeviceMessageActivity;

import taldedor.qiui.com.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listeners.BindingClickListener;
import listeners.BindingClickListener.ClickHandler;

public class ActivityDeviceMessageBindingImpl extends ActivityDeviceMessageBinding implements
        ClickHandler {

    /**
     * Keys views by layout id into slots 3 to 23. Slots 0 to 2 are not keyed here and are read in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Root view, taken from slot 0.
     */
    public final RelativeLayout mRootLayout;
    /**
     * Taken from slot 1; executeBindings attaches mCallback to it.
     */
    public final LinearLayout mClickLayout;
    public final View.OnClickListener mCallback;
    /**
     * invalidateAll replaces this with 0x2 at the end of the constructor.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(2131362481, 4);
        sViewsWithIds.put(2131363852, 5);
        sViewsWithIds.put(2131362878, 6);
        sViewsWithIds.put(2131362885, 7);
        sViewsWithIds.put(2131364655, 8);
        sViewsWithIds.put(2131363397, 9);
        sViewsWithIds.put(2131364070, 10);
        sViewsWithIds.put(2131364064, 11);
        sViewsWithIds.put(2131362024, 12);
        sViewsWithIds.put(2131362364, 13);
        sViewsWithIds.put(2131362361, 14);
        sViewsWithIds.put(2131362540, 15);
        sViewsWithIds.put(2131362542, 16);
        sViewsWithIds.put(R.id.text, 17);
        sViewsWithIds.put(2131363137, 18);
        sViewsWithIds.put(2131363142, 19);
        sViewsWithIds.put(2131363708, 20);
        sViewsWithIds.put(2131363143, 21);
        sViewsWithIds.put(2131364201, 22);
        sViewsWithIds.put(2131363340, 23);
    }

    public ActivityDeviceMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-four slots cover indexes 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
    }
    public ActivityDeviceMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow superclass parameter order rather than index order. The first argument is
        // slot 12, and slot 2 is the nineteenth.
        super(bindingComponent, root, 0
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[21]
                , (RecyclerView) bindings[23]
                , (TextView) bindings[9]
                , (ProgressBar) bindings[20]
                , (RelativeLayout) bindings[5]
                , (ImageView) bindings[11]
                , (LinearLayout) bindings[10]
                , (SmartRefreshLayout) bindings[22]
                , (SwipeRefreshLayout) bindings[2]
                , (TextView) bindings[17]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[8]
        );
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mClickLayout = (android.widget.LinearLayout) bindings[1];
        this.mClickLayout.setTag(null);
        // swipeRefreshLayout is the superclass field filled from slot 2. Like slots 0 and 1 it is
        // not keyed in sViewsWithIds, and its tag is cleared here too.
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // Must be assigned before executeBindings attaches it. Its source id 1 is passed back to
        // onClick.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 from setPresenter is dropped. That is
            // harmless because 0x2 already causes the full pass.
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted. A value that is not a BackAction throws ClassCastException, and
        // other ids return false.
        if (11 == variableId) {
            setPresenter((DeviceMessageActivity.BackAction) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(DeviceMessageActivity.BackAction Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so the resulting pass only clears flags.
            // onClick reads mPresenter on each tap, so the new presenter is used without
            // rebinding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId is not checked because only one listener exists. The presenter is copied to a
        // local so the null check and the call see the same object. With no presenter, a tap does
        // nothing.
        DeviceMessageActivity.BackAction presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.finishActivity();
        }
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a flag set during the pass waits for
            // the next one. Example: invalidateAll then setPresenter gives 0x3; bit 0x2 is set, so
            // the listener is attached and the flags end at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                this.mClickLayout.setOnClickListener(mCallback);
        }
    }
}
