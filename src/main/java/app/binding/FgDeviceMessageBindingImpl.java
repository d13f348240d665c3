/*
 * Binds its layout by collecting the views through mapBindings, putting one click listener on an
 * image view and forwarding that click to the ClearSearchHandler in mListState. Its state is a
 * two-bit dirty mask: invalidateAll sets 0x2, setListState ORs in 0x1, and executeBindings takes
 * and clears the mask under the object lock. Only bit 0x2 causes view work, so the listener is
 * attached on the first pass after construction. Later handler changes need no rebinding because
 * onClick reads mListState when the click happens.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.message.DeviceMessageFragment;
import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;

public class FgDeviceMessageBindingImpl extends FgDeviceMessageBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps six view resource ids to slots 3 to 8 of the bindings array; slots 0 to 2 are not
     * listed here.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131363332, 3);
        VIEW_INDEXES.put(2131363142, 4);
        VIEW_INDEXES.put(2131363708, 5);
        VIEW_INDEXES.put(2131363143, 6);
        VIEW_INDEXES.put(2131364201, 7);
        VIEW_INDEXES.put(2131363340, 8);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout mboundView0;
    // views
    public final android.widget.ImageView mboundView1;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public FgDeviceMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, VIEW_INDEXES));
    }

    public FgDeviceMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.EditText) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.ProgressBar) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
        // Slots 0, 1 and 2, which VIEW_INDEXES leaves out, supply the root layout, the clickable
        // image view and the swipe refresh layout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Must come after mCallback1 exists, because the 0x2 bit it sets makes executeBindings
        // attach mCallback1 to mboundView1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setListState((DeviceMessageFragment.ClearSearchHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListState(DeviceMessageFragment.ClearSearchHandler ListState) {
        this.mListState = ListState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the mask is 0x2, so the listener is attached; after
        // only setListState the mask is 0x1, 0x1 & 0x2 is 0, and nothing is redone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is not checked, so any callback that reaches here calls onClearClicked. The
        // handler is read once into a local, so the null check and the call use the same object
        // even if setListState runs in between.
        DeviceMessageFragment.ClearSearchHandler listState = mListState;
        // listState != null
        boolean listStateJavaLangObjectNull = false;
        listStateJavaLangObjectNull = (listState) != (null);
        if (listStateJavaLangObjectNull) {
            listState.onClearClicked();
        }
    }
}
