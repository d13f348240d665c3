/*
 * Maps a root LinearLayout and eight views into the base binding, then attaches one click listener
 * to each of the three tab labels. Each listener carries a source id. onClick switches on that id
 * and calls the current presenter with the zero-based tab index. mDirtyFlags uses bit 0x1 for the
 * presenter and bit 0x2 for a full invalidation. Only the full invalidation causes executeBindings
 * to attach the listeners, which read the presenter afresh at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import listeners.BindingClickListener;

/**
 * Binds the three-tab gift wall layout to a MyPrinoLiaActivity.TabClickHandler. Each tab click
 * reports a zero-based tab index.
 */
public class ActivityMyGiftWallBindingImpl extends ActivityMyGiftWallBinding implements BindingClickListener.ClickHandler  {

    /**
     * Slots 4 to 8 come from this id map: the title bar, the three indicators and the pager. Slots
     * 1 to 3, the tab labels, and slot 0, the root, are not in the map, so mapBindings fills them
     * from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364469, 4);
        sViewsWithIds.put(2131362838, 5);
        sViewsWithIds.put(2131363814, 6);
        sViewsWithIds.put(2131364041, 7);
        sViewsWithIds.put(2131364644, 8);
    }
    // views
    public final android.widget.LinearLayout layoutRoot;
    // listeners
    public final android.view.View.OnClickListener onClickItem1;
    public final android.view.View.OnClickListener onClickItem2;
    public final android.view.View.OnClickListener onClickItem3;

    public ActivityMyGiftWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, three tab labels and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public ActivityMyGiftWallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The label slots are numbered by tab (1, 2, 3), while their indicators sit in slots 5, 6
        // and 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (taldedor.qiui.com.view.TitlebarView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        // Clears the binding tags mapBindings used to locate the labels and root. setRootTag then
        // links the root back to this binding.
        this.textTabTwo.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTabOne.setTag(null);
        this.textTabThree.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickItem1 = new listeners.BindingClickListener(this, 2);
        // The listener fields are numbered differently from the source ids: onClickItem1 carries
        // id 2 and is attached to the second tab, while onClickItem2 carries id 1 and is attached
        // to the first.
        this.onClickItem2 = new listeners.BindingClickListener(this, 1);
        this.onClickItem3 = new listeners.BindingClickListener(this, 3);
        // Runs last, after the listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit 0x2. This is the bit executeBindings tests
                // before attaching the listeners.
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
        // Variable id 11 is the presenter. Any other id returns false, so the caller knows it was
        // not applied.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.vip.MyPrinoLiaActivity.TabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(taldedor.qiui.com.activity.vip.MyPrinoLiaActivity.TabClickHandler presenter) {
        // Stored before the bit is set, so a pass triggered by this call finds the new presenter.
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter. executeBindings does not test it, because clicks read
            // this.presenter directly and the listeners need no re-attaching.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 11, the same id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A concurrent setPresenter then sets its
        // bit on the fresh value and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after invalidateAll (0x2). After only setPresenter the flags are 0x1, and 0x1 & 0x2
        // is 0, so the listeners are left as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // Tab one gets source id 1, tab two gets 2 and tab three gets 3, so clicking a label
            // reports its position minus one.
            this.textTabOne.setOnClickListener(this.onClickItem2);
            this.textTabTwo.setOnClickListener(this.onClickItem1);
            this.textTabThree.setOnClickListener(this.onClickItem3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Worked case: clicking the second tab label runs onClickItem1, which carries source id 2.
        // That reaches case 2 below, which calls onTabSelected(1).
        switch(sourceId) {
            case 2: {
                // Read once into a local, so the null check and the call use the same presenter
                // even if setPresenter runs meanwhile.
                taldedor.qiui.com.activity.vip.MyPrinoLiaActivity.TabClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                // A click before any presenter is set does nothing.
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onTabSelected(1);
                }
                break;
            }
            case 1: {
                taldedor.qiui.com.activity.vip.MyPrinoLiaActivity.TabClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source id 1 belongs to the first tab label and reports index 0.
                    presenter.onTabSelected(0);
                }
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.vip.MyPrinoLiaActivity.TabClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source id 3 belongs to the third tab label and reports index 2.
                    presenter.onTabSelected(2);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
