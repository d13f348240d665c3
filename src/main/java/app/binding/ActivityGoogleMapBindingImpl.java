/*
 * Builds the map screen's binding from an inflated layout. The constructor maps fifteen view
 * slots, clears the tags of the root and the seven clickable views, and creates seven numbered
 * listeners. executeBindings attaches those listeners only when bit 0x2 is set; invalidateAll sets
 * that bit, while setListener sets only 0x1. Each tap reaches onClick, which reads the current
 * listener and calls the method that matches the tap's number.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the map screen's views and sends their clicks to one listener object. onClick picks
 * the action by the source id that each BindingClickListener was built with.
 */
public class ActivityGoogleMapBindingImpl extends ActivityGoogleMapBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 14 come from these ids; slots 0 to 7 are the root and the seven clickable
        // views, which have no id entry.
        sViewsWithIds.put(2131364620, 8);
        sViewsWithIds.put(2131364621, 9);
        sViewsWithIds.put(2131363196, 10);
        sViewsWithIds.put(2131364622, 11);
        sViewsWithIds.put(2131363930, 12);
        sViewsWithIds.put(2131364055, 13);
        sViewsWithIds.put(2131363282, 14);
    }

    /**
     * Each listener's name ends in the source id it was built with, and onClick switches on that
     * id.
     */
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener7;
    /**
     * These four views are held only by this subclass; the base binding has no fields for them.
     */
    public final ConstraintLayout rootLayout2;
    public final ImageView backImage;
    public final TextView titleText2;
    public final TextView addressText2;
    public long mDirtyFlags = -1;

    public ActivityGoogleMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, indexes 0 to 14, and the constructor below uses every one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    public ActivityGoogleMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes the base rootLayout, a ConstraintLayout separate from the slot-0 root
        // kept below as rootLayout2.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (com.google.android.gms.maps.MapView) bindings[10]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]);
        // Every view that gets a click listener in executeBindings has its tag cleared here, along
        // with the slot-0 root.
        this.backIcon.setTag(null);
        this.bottomLayout.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.backImage = (ImageView) bindings[2];
        this.backImage.setTag(null);
        this.titleText2 = (TextView) bindings[3];
        this.titleText2.setTag(null);
        this.addressText2 = (TextView) bindings[7];
        this.addressText2.setTag(null);
        this.addressText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener4 = new BindingClickListener(this, 4);
        clickListener3 = new BindingClickListener(this, 3);
        clickListener6 = new BindingClickListener(this, 6);
        clickListener5 = new BindingClickListener(this, 5);
        clickListener2 = new BindingClickListener(this, 2);
        clickListener1 = new BindingClickListener(this, 1);
        clickListener7 = new BindingClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 alone, so the next executeBindings reattaches all seven listeners; a
            // pending 0x1 is dropped without effect.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 11 is the only variable. A value of another type throws ClassCastException from the
        // cast, while null clears the listener.
        if (11 == variableId) {
            setListener((taldedor.qiui.com.activity.map.googlemap.GoogleMapActivity.MyOnclick) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable taldedor.qiui.com.activity.map.googlemap.GoogleMapActivity.MyOnclick Listener) {
        this.listener = Listener;
        synchronized (this) {
            // Bit 0x1 triggers no view work. onClick reads Listener at click time, so a new
            // listener takes effect without a rebind.
            mDirtyFlags |= 0x1L;
        }
        // Uses the id that setVariable accepts, so observers of that variable are notified.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, since the base was given a count of 0, so every id returns false.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags inside the lock, then does the view work outside it; a
            // flag set in the meantime stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, so all seven views get listeners.
        // After a setListener call alone they are 0x1, and 0x1 & 0x2 is 0, so no view is touched.
        if ((dirtyFlags & 0x2L) != 0) {
            // Source ids are 1 back, 2 search record, 3 empty, 4 place search, 5 policy notice, 6
            // toggle and 7 upload. Each view must keep the listener whose id matches its action in
            // onClick.
            this.backIcon.setOnClickListener(this.clickListener1);
            this.bottomLayout.setOnClickListener(this.clickListener5);
            this.backImage.setOnClickListener(this.clickListener2);
            this.titleText2.setOnClickListener(this.clickListener3);
            this.addressText2.setOnClickListener(this.clickListener7);
            this.addressText.setOnClickListener(this.clickListener6);
            this.rootLayout.setOnClickListener(this.clickListener4);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field once, so a listener replaced during this call does not change which
        // object receives the tap.
        taldedor.qiui.com.activity.map.googlemap.GoogleMapActivity.MyOnclick Listener = this.listener;
        // Listener != null
        boolean hasListener = false;


        hasListener = (Listener) != (null);
        // With no listener every tap is ignored, and ids outside 1 to 7 fall through the switch
        // without a call.
        if (hasListener) {
            switch (sourceId) {
                case 1: {
                    Listener.onBackClick();
                    break;
                }
                case 2: {
                    Listener.openSearchRecord();
                    break;
                }
                case 3: {
                    Listener.onEmptyClick();
                    break;
                }
                case 4: {
                    Listener.openPlaceSearch();
                    break;
                }
                case 5: {
                    Listener.showPolicyNotice();
                    break;
                }
                case 6: {
                    Listener.onToggleClick();
                    break;
                }
                case 7: {
                    Listener.onUploadClick();
                    break;
                }
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): Listener
        flag 1 (0x2L): null
    flag mapping end*/
}
