/*
 * Binds the record list page: six view slots are mapped, the root and footer layouts are kept
 * here, and a footer tap is forwarded to the event handler. setEventHandler sets bit 0x1 and
 * invalidateAll sets 0x2; executeBindings takes and clears the flags under the lock and attaches
 * the footer listener only when 0x2 is set. A tap goes through the BindingClickListener made with
 * source id 1 to onClick_1, which reads the handler at click time, so changing the handler needs
 * no reattachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.personal.set.VipUnreceivedActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityVipUnreceivedBindingImpl extends ActivityVipUnreceivedBinding implements listeners.BindingClickListener.ClickHandler {

    /**
     * Keys are view ids for mapBindings; values are slots 2–5, while slots 0 and 1, the root and
     * footer layouts, are not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364469, 2);
        sViewsWithIds.put(2131363939, 3);
        sViewsWithIds.put(2131364201, 4);
        sViewsWithIds.put(2131363340, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    public final android.view.View.OnClickListener mCallback1;

    public ActivityVipUnreceivedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public ActivityVipUnreceivedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (EditText) bindings[3],
                (SmartRefreshLayout) bindings[4], (TitlebarView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerLayout = (LinearLayout) bindings[1];
        this.footerLayout.setTag(null);
        setRootTag(root);
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 replaces any pending bits; executeBindings acts only on 0x2, so
            // nothing it does depends on the dropped 0x1.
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; any other id returns false so the caller knows nothing
        // was set, and a value of another type fails the cast.
        if (11 == variableId) {
            setEventHandler((VipUnreceivedActivity.RecordClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEventHandler(@Nullable taldedor.qiui.com.activity.personal.set.VipUnreceivedActivity.RecordClickHandler event_handler) {
        this.eventHandler = event_handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so the listener is attached; once
        // that pass has cleared them, a later handler change leaves 0x1, 0x1 & 0x2 is 0, and this
        // step is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.footerLayout.setOnClickListener(mCallback1);
        }
    }
    private void onClick_1(android.view.View callbackArg_0) {
        // Copying the field to a local keeps the null check and the call on the same handler even
        // if it is replaced meanwhile; with no handler set, the tap does nothing.
        taldedor.qiui.com.activity.personal.set.VipUnreceivedActivity.RecordClickHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onRecordClick();
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // only one click callback exists, so the source id is not checked
        this.onClick_1(callbackArg_0);
    }
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
