/*
 * Maps a 19-slot view array onto the base class, attaches three click listeners to the section
 * layouts and forwards each tap to the event handler as a type number. Slots 0 to 3 are the root
 * and the three sections, and slots 4 to 18 come from sViewsWithIds. The constructor creates
 * listeners 1 to 3 and calls invalidateAll, whose 0x2 bit makes executeBindings attach them.
 * onClick reads eventHandler at tap time, so changing the handler needs no rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.NoticeActivity02;
import listeners.BindingClickListener;

/**
 * Data Binding-aware generated class to hold a reference to views within the layout.
 *
 */
public class ActivityNotice02BindingImpl extends ActivityNotice02Binding implements BindingClickListener.ClickHandler {

    /**
     * Holds slots 4 to 18; the root and the three clickable sections are not listed.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.qdxxtz_menu, 5);
        sViewsWithIds.put(R.id.qdxxtz, 6);
        sViewsWithIds.put(R.id.qdxxtz_total, 7);
        sViewsWithIds.put(R.id.qdxxtz_dot, 8);
        sViewsWithIds.put(R.id.qdxxtz_content_right, 9);
        sViewsWithIds.put(R.id.qdxxtz_content, 10);
        sViewsWithIds.put(R.id.cshdtz_menu, 11);
        sViewsWithIds.put(R.id.cshdtz_total, 12);
        sViewsWithIds.put(R.id.cshdtz_dot, 13);
        sViewsWithIds.put(R.id.cshdtz, 14);
        sViewsWithIds.put(R.id.zxhdtz_menu, 15);
        sViewsWithIds.put(R.id.zxhdtz, 16);
        sViewsWithIds.put(R.id.zxhdtz_total, 17);
        sViewsWithIds.put(R.id.zxhdtz_dot, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public ActivityNotice02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 covers slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    public ActivityNotice02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes bottomLayout, 1 listLayout and 3 topLayout. Further down, slot 13 goes to
        // textFive and slot 12 to iconFour, so each cast must match the view type at its slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (taldedor.qiui.com.view.TitlebarView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.topLayout.setTag(null);
        this.listLayout.setTag(null);
        this.bottomLayout.setTag(null);
        // The root is slot 0 and is kept only in this subclass field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback2 = new BindingClickListener(this, 2);
        // Called after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x1, which executeBindings clears without
            // doing view work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the all-ones value the field starts with, so the first pass sees exactly
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id of the eventHandler variable
        if (11 == variableId) {
            // Null is accepted; a value that is not a NoticeTypeListener throws
            // ClassCastException.
            setEventHandler((NoticeActivity02.NoticeTypeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable NoticeActivity02.NoticeTypeListener EventHandler) {
        this.eventHandler = EventHandler;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings do nothing; onClick sees the handler change
            // directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared under the lock, so a bit set concurrently lands in the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // listLayout sends 1 (type 0), topLayout sends 2 (type 1) and bottomLayout sends 3
                // (type 2). A tap on topLayout therefore calls onTypeClick(1).
                this.listLayout.setOnClickListener(mCallback1);
                this.topLayout.setOnClickListener(mCallback2);
                this.bottomLayout.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        NoticeActivity02.NoticeTypeListener eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // Ids other than 1 to 3 pass through the switch with no call.
        switch(sourceId) {
            case 1: {
                // eventHandler.onTypeClick(0)
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onTypeClick(0);
                }
                break;
            }
            case 2: {
                // eventHandler.onTypeClick(1)
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onTypeClick(1);
                }
                break;
            }
            case 3: {
                // eventHandler.onTypeClick(2)
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onTypeClick(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
