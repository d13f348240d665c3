/*
 * Finds the replace-phone views, attaches four click listeners once, and forwards each click to
 * the current PhoneActionHandler. The constructor maps the view tree into a 17-slot array, hands
 * the slots to the base class, clears the views' tags and calls invalidateAll, which sets dirty
 * bit 0x2 and requests a rebind. executeBindings attaches the listeners only when that bit is set.
 * setEventHandler sets only bit 0x1, which executeBindings ignores, because each click reads
 * eventHandler at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity;
import taldedor.qiui.com.view.TitlebarView;

public class ActivityReplacePhoneBindingImpl extends ActivityReplacePhoneBinding implements listeners.BindingClickListener.ClickHandler {

    /**
     * Maps view ids to binding slots 5 to 16. Slots 1 to 4 have no entry here and are filled by
     * mapBindings from views tagged in the layout; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364459, 5);
        sViewsWithIds.put(2131364621, 6);
        sViewsWithIds.put(2131364622, 7);
        sViewsWithIds.put(2131364623, 8);
        sViewsWithIds.put(2131363603, 9);
        sViewsWithIds.put(2131364624, 10);
        sViewsWithIds.put(2131364625, 11);
        sViewsWithIds.put(2131364626, 12);
        sViewsWithIds.put(2131364608, 13);
        sViewsWithIds.put(2131364627, 14);
        sViewsWithIds.put(2131363687, 15);
        sViewsWithIds.put(2131364631, 16);
    }
    /**
     * Dirty bits are guarded by this: 0x1 means a new handler and 0x2 means a full rebind.
     * invalidateAll in the constructor replaces this starting value.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public ActivityReplacePhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: the root plus sixteen views, matching the highest slot index, 16,
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    public ActivityReplacePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must agree with the map and the tags: for example, codeHintText comes from
        // tagged slot 1 and titleBar from id slot 5.
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[9], (TextView) bindings[15],
                (LinearLayout) bindings[3], (TextView) bindings[4], (TitlebarView) bindings[5], (TextView) bindings[2],
                (EditText) bindings[13], (ImageView) bindings[6], (TextView) bindings[7], (ImageView) bindings[8],
                (TextView) bindings[10], (ImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[14],
                (TextView) bindings[16]);
        // Clearing the tags removes the markers that mapBindings read; setRootTag then attaches
        // this binding to the root.
        this.codeHintText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeLayout.setTag(null);
        this.hintText.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Each listener carries the source id that onClick switches on. They are built before
        // invalidateAll, so they exist when the scheduled pass attaches them.
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, so a pending 0x1 bit is dropped; executeBindings has no
            // work for that bit anyway.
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
        // Only id 11 is handled. Any other id returns false, so the caller learns that the
        // variable does not belong to this layout.
        if (11 == variableId) {
            setEventHandler((ReplacePhoneActivity.PhoneActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the base was built with a local field count of
        // 0.
        return false;
    }

    @Override
    public void setEventHandler(@Nullable taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity.PhoneActionHandler event_handler) {
        this.eventHandler = event_handler;
        synchronized(this) {
            // Only bit 0x1 is set, so no listener is re-attached; the new handler takes effect on
            // the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made while this pass runs keeps
        // its bit for another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs once per full rebind: codeLayout sends id 3, codeHintText 1, submitText 2 and
            // hintText 4.
            this.codeLayout.setOnClickListener(mCallback3);
            this.codeHintText.setOnClickListener(mCallback1);
            this.submitText.setOnClickListener(mCallback2);
            this.hintText.setOnClickListener(mCallback4);
        }
    }
    private void onClick_1(android.view.View callbackArg_0) {
        // Copying the field to a local means a concurrent setEventHandler(null) cannot slip in
        // between the null check and the call.
        taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity.PhoneActionHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onAreaCodeClick();
        }
    }
    private void onClick_2(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity.PhoneActionHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onSendSmsClick();
        }
    }
    private void onClick_3(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity.PhoneActionHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onSendVoiceClick();
        }
    }
    private void onClick_4(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.personal.set.ReplacePhoneActivity.PhoneActionHandler eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (eventHandler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            eventHandler.onConfirmClick();
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on codeLayout arrives with sourceId 3 and reaches onSendVoiceClick. Ids
        // outside 1 to 4 are ignored.
        switch(sourceId) {
            case 1: {
                this.onClick_1(callbackArg_0);
                break;
            }
            case 2: {
                this.onClick_2(callbackArg_0);
                break;
            }
            case 3: {
                this.onClick_3(callbackArg_0);
                break;
            }
            case 4: {
                this.onClick_4(callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
