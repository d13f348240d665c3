/*
 * Binds the hardcore-mode layout to a click callback. The constructor locates views through
 * mapBindings, wraps seven numeric ids in BindingClickListener objects, and marks the listeners as
 * not yet attached. The first executeBindings pass attaches each listener to its view, and every
 * click then comes back through onClick, which turns the id into a call on the current
 * eventHandler. Setting the handler only marks a dirty bit and requests a rebind, because onClick
 * reads the field at click time; mDirtyFlags is shared state, guarded by synchronized(this)
 * everywhere it is read or written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.equipment.currency.HardcoreModeActivity;
import listeners.BindingClickListener;

/**
 * Data Binding-aware generated class to hold a reference to views within the layout.
 *
 */
public class ActivityHardcoreModeBindingImpl extends ActivityHardcoreModeBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout view ids to their slot in the 23-entry bindings array. Slots 0 to 7 are absent
     * here; they are the views whose tags the constructor clears with setTag(null).
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScroll, 8);
        sViewsWithIds.put(R.id.undo_frame1, 9);
        sViewsWithIds.put(R.id.undo_frame2, 10);
        sViewsWithIds.put(R.id.user_operate_btn, 11);
        sViewsWithIds.put(R.id.btn_on, 12);
        sViewsWithIds.put(R.id.btn_on_01, 13);
        sViewsWithIds.put(R.id.user_operate_btn2, 14);
        sViewsWithIds.put(R.id.btn_off, 15);
        sViewsWithIds.put(R.id.btn_off_01, 16);
        // Slots 17 and 18 are entered out of numeric order; only the id-to-slot pairs matter.
        sViewsWithIds.put(R.id.btn_on_02, 18);
        sViewsWithIds.put(R.id.user_operate_btn3, 17);
        sViewsWithIds.put(R.id.btn_off_02, 19);
        sViewsWithIds.put(R.id.btn_on_03, 21);
        sViewsWithIds.put(R.id.user_operate_btn4, 20);
        sViewsWithIds.put(R.id.btn_off_03, 22);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * Slot 1; its listener carries id 1, which calls onWearerDeleteClick.
     */
    @NonNull
    public final ImageView backIcon;
    /**
     * Slot 2; id 2 also calls onWearerDeleteClick, so two views lead to the same callback.
     */
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * Slot 4; id 4 calls onMasterPlayClick.
     */
    @NonNull
    public final ImageView iconImage;
    /**
     * Slot 5; id 5 also calls onMasterPlayClick.
     */
    @NonNull
    public final LinearLayout itemExample1Copy;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Each listener is created once in the constructor, so every executeBindings pass attaches the
     * same instances.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public ActivityHardcoreModeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the bindings array at 23 so that indexes 0 to 22, used below and in sViewsWithIds,
        // all fit; null is passed for included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    public ActivityHardcoreModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Gives the base class its typed views by slot, e.g. actionLayout from slot 3 and
        // titleText from slot 10. Each slot must agree with sViewsWithIds, or the cast can fail
        // with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (taldedor.qiui.com.view.widget.Gen2LockRecordButton) bindings[15]
            , (taldedor.qiui.com.view.widget.Gen2LockRecordButton) bindings[21]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[22]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the bound views now that they are held in fields.
        this.actionLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.buttonLayout = (android.widget.LinearLayout) bindings[2];
        this.buttonLayout.setTag(null);
        this.iconImage = (android.widget.ImageView) bindings[4];
        this.iconImage.setTag(null);
        this.itemExample1Copy = (android.widget.LinearLayout) bindings[5];
        this.itemExample1Copy.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback7 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 2);
        mCallback10 = new BindingClickListener(this, 7);
        mCallback8 = new BindingClickListener(this, 5);
        mCallback1 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 1);
        mCallback9 = new BindingClickListener(this, 6);
        // Replaces the all-ones initial mDirtyFlags with 0x2 once every listener exists, so the
        // first executeBindings pass attaches them.
        invalidateAll();
    }

    /**
     * True while any dirty bit is set, including 0x1 from setEventHandler, even though
     * executeBindings does nothing for that bit.
     */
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
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
            // executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns false for any id other than 11, so the caller knows the variable does not belong to
     * this layout. A non-null value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id of the eventHandler variable
        if (11 == variableId) {
            setEventHandler((HardcoreModeActivity.HardcoreModeCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventHandler(@Nullable HardcoreModeActivity.HardcoreModeCallback EventHandler) {
        // Written before the dirty bit is set and outside the lock; onClick reads this field
        // directly on each click.
        this.eventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 11, the same id that setVariable routes here.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (the base class receives a count of 0), so there is never a
        // change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a bit set by a concurrent setter lands
        // in the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll wires listeners. Trace: after the constructor the
        // flags are 0x2, so the first pass attaches all seven listeners; a later setEventHandler
        // leaves 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
                // actionLayout gets id 3 (onMasterDeleteClick), contentLayout id 6
                // (onWearerPlayClick) and subtitleText id 7 (onActionClick).
                this.actionLayout.setOnClickListener(mCallback1);
                this.contentLayout.setOnClickListener(mCallback9);
                this.backIcon.setOnClickListener(mCallback6);
                this.buttonLayout.setOnClickListener(mCallback5);
                this.iconImage.setOnClickListener(mCallback7);
                this.itemExample1Copy.setOnClickListener(mCallback8);
                this.subtitleText.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventHandler
        HardcoreModeActivity.HardcoreModeCallback eventHandler = this.eventHandler;
        // eventHandler != null
        boolean eventHandlerJavaLangObjectNull = false;



        // Every case checks the local copy for null and does nothing when no handler is set. Ids 1
        // and 2 share onWearerDeleteClick and ids 4 and 5 share onMasterPlayClick; an id outside 1
        // to 7 matches no case and is ignored.
        switch(sourceId) {
            case 1: {
                // eventHandler.onWearerDeleteClick()
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onWearerDeleteClick();
                }
                break;
            }
            case 2: {
                // eventHandler.onWearerDeleteClick()
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onWearerDeleteClick();
                }
                break;
            }
            case 3: {
                // eventHandler.onMasterDeleteClick()
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onMasterDeleteClick();
                }
                break;
            }
            case 4: {
                // eventHandler.onMasterPlayClick()
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onMasterPlayClick();
                }
                break;
            }
            case 5: {
                // eventHandler.onMasterPlayClick()
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onMasterPlayClick();
                }
                break;
            }
            case 6: {
                // eventHandler.onWearerPlayClick()
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onWearerPlayClick();
                }
                break;
            }
            case 7: {
                // eventHandler.onActionClick()
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {


                    eventHandler.onActionClick();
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
