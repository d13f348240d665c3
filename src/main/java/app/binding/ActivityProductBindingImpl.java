/*
 * Wires layouts of a product screen to a ProductActivity.PageSelector. The array constructor fills
 * a 13-slot array, passes every view to the parent and creates three BindingClickListener objects
 * numbered 1 to 3. invalidateAll then schedules a pass in which executeBindings attaches them to
 * layoutA, layoutC and layoutD. A click reaches onClick with its number, which calls
 * selectFirstTab, selectThirdTab or selectSecondTab on the presenter current at click time.
 * setPresenter only stores the presenter and flags the change, so it can run before or after the
 * listeners are attached.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityProductBindingImpl extends ActivityProductBinding implements BindingClickListener.ClickHandler {

    /**
     * Keys map to slots 4 to 12. Slots 0 to 3 hold layoutB, layoutA, layoutD and layoutC, the
     * views whose tags this class clears.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364469, 4);
        sViewsWithIds.put(2131363202, 5);
        sViewsWithIds.put(2131363200, 6);
        sViewsWithIds.put(2131362914, 7);
        sViewsWithIds.put(2131362916, 8);
        sViewsWithIds.put(2131364453, 9);
        sViewsWithIds.put(2131364455, 10);
        sViewsWithIds.put(2131364061, 11);
        sViewsWithIds.put(2131364063, 12);
    }

    /**
     * Numbered 2 and attached to layoutD, so it triggers selectSecondTab. clickListener3 goes to
     * layoutC and clickListener1 to layoutA.
     */
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;
    /**
     * -1 marks every bit pending until the first executeBindings. Following the flag map at the
     * end, 0x1 is the presenter and 0x2 a full rebind.
     */
    public long mDirtyFlags = -1;

    public ActivityProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public ActivityProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot goes to the parent and none is kept as a field here. localFieldCount is 0.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.ImageView) bindings[10]
                , (taldedor.qiui.com.view.TitlebarView) bindings[4]);
        // Binding tags on slots 0 to 3 are cleared after lookup.
        this.layoutA.setTag(null);
        this.layoutB.setTag(null);
        this.layoutC.setTag(null);
        this.layoutD.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new BindingClickListener(this, 2);
        clickListener3 = new BindingClickListener(this, 3);
        clickListener1 = new BindingClickListener(this, 1);
        // Sets 0x2 so the first pass attaches the three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Id 12 is the presenter, and other ids return false with the value ignored. Null clears
        // the presenter, and a wrong type throws ClassCastException.
        if (12 == variableId) {
            setPresenter((taldedor.qiui.com.activity.equipment.ProductActivity.PageSelector) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.equipment.ProductActivity.PageSelector presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // 0x1 marks the change, but executeBindings does no work for it. The new presenter is
            // used because onClick reads the field on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only case and it also returns false, so no field change is ever reported.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so changes made while the pass runs stay pending.
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. layoutB receives no listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutA.setOnClickListener(this.clickListener1);
            this.layoutC.setOnClickListener(this.clickListener3);
            this.layoutD.setOnClickListener(this.clickListener2);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids other than 1 to 3 fall out of the switch with no effect.
        switch (sourceId) {
            case 1: {
                // The field is copied into a local, so the null check and the call see the same
                // presenter even if setPresenter runs in between.
                taldedor.qiui.com.activity.equipment.ProductActivity.PageSelector presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.selectFirstTab();
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.equipment.ProductActivity.PageSelector presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.selectSecondTab();
                }
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.equipment.ProductActivity.PageSelector presenter = this.presenter;
                // presenter != null
                boolean hasPresenter = false;


                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.selectThirdTab();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
