/*
 * Turns taps on thirteen views of the arc seek bar page into calls on whatever
 * ModeControlFragment.ModeClickListener is currently stored. The two-argument constructor has
 * mapBindings fill a 33-slot array from the root. The three-argument constructor casts those slots
 * into the FgOperationBinding fields and local mboundView fields, clears their tags, creates one
 * BindingClickListener per id and ends with invalidateAll. That sets the full-rebind bit, so the
 * next executeBindings pass attaches every listener once. Later taps enter onClick with their id,
 * and onClick reads viewModel at that moment, so setViewModel and setVariable only replace that
 * object and mark the 0x1 bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.timer.ModeControlFragment;
import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;

/**
 * Connects thirteen click targets to a ModeControlFragment.ModeClickListener. Ids 1 and 2 pass
 * levels 0 and 1, and ids 3 to 5 pass electric indexes 0 to 2. Ids 6 to 10 pass shock indexes 0 to
 * 4, id 12 calls onStartClick and id 13 calls onLockClick.
 */
public class FgOperationBindingImpl extends FgOperationBinding implements BindingClickListener.ClickHandler {

    /**
     * Each key maps to a slot from 14 to 32. That is 19 entries after the 14 slots (0 to 13) the
     * constructor uses, which gives the 33 passed to mapBindings.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        // Slots 15 to 21 alternate TextView and ImageView, starting with a TextView. Slots 22 to
        // 31 alternate starting with an ImageView. The constructor's casts rely on this order.
        VIEW_INDEXES = new SparseIntArray();
        // Slot 14 is cast to ArcSeekBar and becomes seekBar.
        VIEW_INDEXES.put(2131363971, 14);
        VIEW_INDEXES.put(2131362687, 15);
        VIEW_INDEXES.put(2131362675, 16);
        VIEW_INDEXES.put(2131362688, 17);
        VIEW_INDEXES.put(2131362676, 18);
        VIEW_INDEXES.put(2131362689, 19);
        VIEW_INDEXES.put(2131362677, 20);
        VIEW_INDEXES.put(2131362690, 21);
        VIEW_INDEXES.put(2131364125, 22);
        VIEW_INDEXES.put(2131364131, 23);
        VIEW_INDEXES.put(2131364126, 24);
        VIEW_INDEXES.put(2131364132, 25);
        VIEW_INDEXES.put(2131364127, 26);
        VIEW_INDEXES.put(2131364133, 27);
        VIEW_INDEXES.put(2131364128, 28);
        VIEW_INDEXES.put(2131364134, 29);
        VIEW_INDEXES.put(2131364129, 30);
        VIEW_INDEXES.put(2131364135, 31);
        // Slot 32, the highest slot, becomes imageIcon.
        VIEW_INDEXES.put(2131363438, 32);
    }
    /**
     * Starts with all bits set, so the binding is pending until invalidateAll leaves only 0x2. Bit
     * 0x1 marks a new listener object.
     */
    public long mDirtyFlags = -1L;
    // views
    public final android.widget.ImageView mboundView1;
    /**
     * Slots 3 to 11 and 13 are LinearLayout targets. Slot 12 is held by imageBack in the
     * superclass, so it has no local field here.
     */
    public final android.widget.LinearLayout mboundView10;
    public final android.widget.LinearLayout mboundView11;
    public final android.widget.LinearLayout mboundView13;
    public final android.widget.LinearLayout mboundView3;
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.LinearLayout mboundView6;
    public final android.widget.LinearLayout mboundView7;
    public final android.widget.LinearLayout mboundView8;
    public final android.widget.LinearLayout mboundView9;
    /**
     * Slots 1 and 2 are the two ImageView targets, and both send a level to onLevelChanged.
     */
    public final android.widget.ImageView mboundView2;
    // listeners
    public final android.view.View.OnClickListener mCallback3;
    /**
     * Each mCallbackN is built with id N, so the field name gives its onClick case. Declaration
     * order has no effect.
     */
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback12;
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback10;

    /**
     * No included layouts are passed, so every slot comes from this layout's own views.
     */
    public FgOperationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 33 must stay one more than the highest slot, which is 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, VIEW_INDEXES));
    }

    /**
     * bindings must have at least 33 entries, since index 32 is read.
     */
    public FgOperationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as the scroll container, and slot 12 becomes mStartImage.
        // Each cast must match the view at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (android.widget.ImageView) bindings[32]
                , (taldedor.qiui.com.view.draw.ArcSeekBar) bindings[14]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[28]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[31]
        );
        // imageBack is slot 12 and is set by super, so its tag is cleared here alongside the local
        // slots.
        this.imageBack.setTag(null);
        // Each tag is cleared right after its view is stored, for slots 1 to 11 and 13.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // scrollContainer, slot 0, is the only superclass view besides imageBack whose tag is
        // cleared.
        this.scrollContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 3);
        // The second argument is the sourceId that onClick switches on. Here it equals the number
        // in the field name.
        mCallback4 = new BindingClickListener(this, 4);
        // Id 11 leads to onElectricSelected(2), the same call as id 5.
        mCallback11 = new BindingClickListener(this, 11);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback9 = new BindingClickListener(this, 9);
        // Id 12 is the listener that imageBack receives, and it calls onStartClick.
        mCallback12 = new BindingClickListener(this, 12);
        mCallback13 = new BindingClickListener(this, 13);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback10 = new BindingClickListener(this, 10);
        // Runs last so all thirteen callbacks are assigned before a rebind reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is the same lock that executeBindings and setViewModel use, so the assignment
        // cannot interleave with a snapshot.
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, which is harmless because
                // only 0x2 does work.
                mDirtyFlags = 0x2L;
        }
        // Asks for a pass. The listeners are attached in that pass when it sees 0x2.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled, and other ids return false. Null clears the listener, after which
        // every click is ignored.
        if (11 == variableId) {
            // A non-null object of another type throws ClassCastException here, before the field
            // changes.
            setViewModel((ModeControlFragment.ModeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ModeControlFragment.ModeClickListener ViewModel) {
        // Listeners are not reattached. Each click reads mViewModel when it happens, so a new
        // object applies from the next click.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 11 is the same id that setVariable accepts.
        notifyPropertyChanged(11);
        // With only 0x1 set, the pass this requests clears the flag and changes no view.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and every id returns false.
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the update stay for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view in slot n gets the listener with id n. Slot 0 gets none.
        if ((dirtyFlags & 0x2L) != 0) {
            // imageBack is the only superclass field given a listener. As slot 12 it gets id 12,
            // so tapping it calls onStartClick.
            this.imageBack.setOnClickListener(mCallback12);
            // Slots 1 and 2 select levels 0 and 1.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback2);
            // Slots 3 to 5 select electric indexes, and slots 6 to 10 select shock indexes.
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is a listener id from 1 to 13, not an Android view id. Any other value reaches
        // default.
        switch(sourceId) {
        case 1:
        {
            // A single read ensures the null check and the call see the same object. Without one,
            // the click is dropped.
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Tapping slot 1 selects level 0.
                viewModel.onLevelChanged(0);
            }
            break;
        }
        case 2:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Slot 2 selects level 1. Ids 1 and 2 are the only ones that call onLevelChanged.
                viewModel.onLevelChanged(1);
            }
            break;
        }
        case 3:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // For ids 3 to 5 the electric index is the id minus 3, so id 3 gives 0.
                viewModel.onElectricSelected(0);
            }
            break;
        }
        case 4:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 4 gives 4 - 3 = 1.
                viewModel.onElectricSelected(1);
            }
            break;
        }
        case 5:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 5 gives 2, the last index this rule reaches.
                viewModel.onElectricSelected(2);
            }
            break;
        }
        case 6:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // For ids 6 to 10 the shock index is the id minus 6, so id 6 gives 0.
                viewModel.onShockSelected(0);
            }
            break;
        }
        case 7:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 7 gives 1.
                viewModel.onShockSelected(1);
            }
            break;
        }
        case 8:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 8 gives 2.
                viewModel.onShockSelected(2);
            }
            break;
        }
        case 9:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 9 gives 3.
                viewModel.onShockSelected(3);
            }
            break;
        }
        case 10:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 10 gives 4, the highest shock index passed.
                viewModel.onShockSelected(4);
            }
            break;
        }
        case 11:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Id 11 does not follow the minus-3 pattern and passes 2, so the views in slots 5
                // and 11 make the same call.
                viewModel.onElectricSelected(2);
            }
            break;
        }
        case 12:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Reached only by tapping imageBack.
                viewModel.onStartClick();
            }
            break;
        }
        case 13:
        {
            ModeControlFragment.ModeClickListener viewModel = this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // Reached by tapping mboundView13, the LinearLayout in slot 13.
                viewModel.onLockClick();
            }
            break;
        }
        default:
            // Unknown ids are ignored rather than thrown.
            break;
        }
    }
}
