/*
 * Wires the click listeners of the personal center layout to a presenter supplied through
 * setPresenter, or through setVariable with id 11. The constructor takes the views that
 * mapBindings found and creates fifteen BindingClickListener objects, each carrying a fixed source
 * number. It then calls invalidateAll, so that a later executeBindings attaches each listener to
 * its view. A click reaches onClick with that number, which reads the current presenter and calls
 * one handler method on it, or does nothing when no presenter is set. mDirtyFlags, guarded by
 * synchronized(this), records which rebinding work is pending between the setters and
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import listeners.BindingClickListener;

/**
 * Binds the personal center layout to a PersonalCenterActivity.PersonalCenterClickHandler. Fifteen
 * listeners share one callback, and each passes its own number to onClick.
 */
public class ActivityPersonalCenterBindingImpl extends ActivityPersonalCenterBinding implements BindingClickListener.ClickHandler  {

    /**
     * Passed to mapBindings as the id table. Each key is paired with one slot of the bindings
     * array, and these slots run from 16 to 49. Slots 0 to 15 are not filled from this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // There are 34 entries, using slots 16 through 49 once each. The highest slot, 49, fits
        // inside the size of 50 that the first constructor gives mapBindings, so adding an entry
        // with slot 50 would also require raising that size.
        sViewsWithIds.put(2131362540, 16);
        sViewsWithIds.put(2131362542, 17);
        sViewsWithIds.put(2131364296, 18);
        sViewsWithIds.put(2131362069, 19);
        sViewsWithIds.put(2131362541, 20);
        sViewsWithIds.put(2131362090, 21);
        sViewsWithIds.put(2131362084, 22);
        sViewsWithIds.put(2131362855, 23);
        sViewsWithIds.put(2131364579, 24);
        sViewsWithIds.put(2131363018, 25);
        sViewsWithIds.put(2131362481, 26);
        sViewsWithIds.put(2131362878, 27);
        sViewsWithIds.put(2131362885, 28);
        sViewsWithIds.put(2131364655, 29);
        sViewsWithIds.put(2131363397, 30);
        sViewsWithIds.put(2131362279, 31);
        sViewsWithIds.put(2131363439, 32);
        sViewsWithIds.put(2131364162, 33);
        sViewsWithIds.put(2131363850, 34);
        sViewsWithIds.put(2131362647, 35);
        sViewsWithIds.put(2131364261, 36);
        sViewsWithIds.put(2131364705, 37);
        sViewsWithIds.put(2131364686, 38);
        sViewsWithIds.put(2131364684, 39);
        sViewsWithIds.put(2131364685, 40);
        sViewsWithIds.put(2131363160, 41);
        sViewsWithIds.put(2131364687, 42);
        sViewsWithIds.put(2131364663, 43);
        sViewsWithIds.put(2131363361, 44);
        sViewsWithIds.put(2131362796, 45);
        sViewsWithIds.put(2131362767, 46);
        sViewsWithIds.put(2131364668, 47);
        sViewsWithIds.put(2131364644, 48);
        sViewsWithIds.put(2131363459, 49);
    }
    // views
    public final android.widget.LinearLayout layoutMenu1;
    public final android.widget.LinearLayout layoutMenu2;
    public final android.widget.LinearLayout layoutMenu3;
    public final android.widget.LinearLayout layoutMenu4;
    public final android.widget.LinearLayout layoutMenu5;
    // listeners
    public final android.view.View.OnClickListener onClickItem11;
    /**
     * onClickItemN carries source number N minus 1, except onClickItem1, which carries 15. For
     * example, onClickItem11 is built with 10, so a click on its view runs case 10 in onClick,
     * which is onTabSelected(0).
     */
    public final android.view.View.OnClickListener onClickItem7;
    public final android.view.View.OnClickListener onClickItem10;
    public final android.view.View.OnClickListener onClickItem9;
    public final android.view.View.OnClickListener onClickItem8;
    public final android.view.View.OnClickListener onClickItem6;
    public final android.view.View.OnClickListener onClickItem13;
    public final android.view.View.OnClickListener onClickItem2;
    public final android.view.View.OnClickListener onClickItem14;
    public final android.view.View.OnClickListener onClickItem5;
    public final android.view.View.OnClickListener onClickItem12;
    public final android.view.View.OnClickListener onClickItem15;
    public final android.view.View.OnClickListener onClickItem3;
    public final android.view.View.OnClickListener onClickItem1;
    public final android.view.View.OnClickListener onClickItem4;

    /**
     * Lets mapBindings walk the view tree under root into an array of 50 slots, guided by
     * sViewsWithIds, and then hands that array to the three-argument constructor.
     */
    public ActivityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
    }
    public ActivityPersonalCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 given to the superclass is the count of observable local fields. With none,
        // onFieldChange never has anything to react to. Each cast reads a fixed slot of bindings,
        // so these slot numbers must stay in step with sViewsWithIds and with the layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (taldedor.qiui.com.view.MyViewPager) bindings[48]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[37]
            );
        // Resets the tag on each view this binding keeps a reference to. setRootTag then marks
        // root so the binding can be looked up from its root view.
        this.textStatsFive.setTag(null);
        this.imageFooter.setTag(null);
        this.layoutProfile.setTag(null);
        this.textName.setTag(null);
        this.imageStatsOne.setTag(null);
        // The five menu layouts come from slots 2, 6, 7, 8 and 9 and are held in fields of this
        // class instead of being passed to the superclass constructor, so they must be assigned
        // here before executeBindings uses them.
        this.layoutMenu1 = (android.widget.LinearLayout) bindings[2];
        this.layoutMenu1.setTag(null);
        this.layoutMenu2 = (android.widget.LinearLayout) bindings[6];
        this.layoutMenu2.setTag(null);
        this.layoutMenu3 = (android.widget.LinearLayout) bindings[7];
        this.layoutMenu3.setTag(null);
        this.layoutMenu4 = (android.widget.LinearLayout) bindings[8];
        this.layoutMenu4.setTag(null);
        this.layoutMenu5 = (android.widget.LinearLayout) bindings[9];
        this.layoutMenu5.setTag(null);
        this.textMenuEight.setTag(null);
        this.textMenuSeven.setTag(null);
        this.textMenuNine.setTag(null);
        this.textMenuTen.setTag(null);
        this.layoutCard.setTag(null);
        this.layoutFooter.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickItem11 = new listeners.BindingClickListener(this, 10);
        // Every listener is given this binding as its handler. All clicks therefore arrive at the
        // single onClick below, and they are told apart only by the number given here.
        this.onClickItem7 = new listeners.BindingClickListener(this, 6);
        this.onClickItem10 = new listeners.BindingClickListener(this, 9);
        this.onClickItem9 = new listeners.BindingClickListener(this, 8);
        this.onClickItem8 = new listeners.BindingClickListener(this, 7);
        this.onClickItem6 = new listeners.BindingClickListener(this, 5);
        this.onClickItem13 = new listeners.BindingClickListener(this, 12);
        this.onClickItem2 = new listeners.BindingClickListener(this, 1);
        this.onClickItem14 = new listeners.BindingClickListener(this, 13);
        this.onClickItem5 = new listeners.BindingClickListener(this, 4);
        this.onClickItem12 = new listeners.BindingClickListener(this, 11);
        this.onClickItem15 = new listeners.BindingClickListener(this, 14);
        this.onClickItem3 = new listeners.BindingClickListener(this, 2);
        this.onClickItem1 = new listeners.BindingClickListener(this, 15);
        this.onClickItem4 = new listeners.BindingClickListener(this, 3);
        // Schedules the first binding pass. Listeners are attached only in executeBindings, so
        // without this call no view would respond to clicks until something else requested a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x2 alone, which overwrites any pending presenter bit 0x1. Nothing is lost by
        // that, because executeBindings acts only on bit 0x2.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any flag bit is set, that is, from construction or a setter call
        // until executeBindings reads and clears the flags.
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
        // Only variable id 11 is handled. Any other id leaves all state unchanged and returns
        // false, so the caller can tell the variable was not accepted.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter) {
        // onClick reads this field again on every click. A presenter swapped in later therefore
        // takes effect at once, even before the requested rebind has run.
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed, but executeBindings never tests it. Setting
            // a new presenter therefore does not reattach listeners, and it does not need to.
            mDirtyFlags |= 0x1L;
        }
        // Raises the change with the same id, 11, that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never marks anything dirty or triggers
        // a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs while binding is in
        // progress then sets bits for the next pass rather than having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x2 is set, which happens at construction and in
        // invalidateAll. A pass that sees only bit 0x1 does nothing. Attaching the same listeners
        // again is harmless, because each view just replaces its click listener.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view runs the handler its words name: textStatsFive, the follow label, gets
            // onClickItem2 (1, onFollowClick); textName ("say hi" / "add friend") onClickItem3
            // (2, onMessageClick); imageStatsOne, the background image, onClickItem15 (14,
            // onBackgroundClick); layoutMenu1 onClickItem6 (5, onIntimacyClick); imageFooter, the
            // VIP badge, onClickItem1 (15, onEmptyClick).
            this.textStatsFive.setOnClickListener(this.onClickItem2);
            this.imageFooter.setOnClickListener(this.onClickItem1);
            // layoutProfile gets onClickItem4, source 3, which calls onAvatarClick. layoutFooter,
            // further down, gets onClickItem5, source 4, which calls onGiftDialogClick.
            this.layoutProfile.setOnClickListener(this.onClickItem4);
            this.textName.setOnClickListener(this.onClickItem3);
            this.imageStatsOne.setOnClickListener(this.onClickItem15);
            this.layoutMenu1.setOnClickListener(this.onClickItem6);
            // layoutMenu2 to layoutMenu5 get sources 6 to 9, which call onFansClick,
            // onFollowListClick, onMoreClick and onGiveGiftClick in that order.
            this.layoutMenu2.setOnClickListener(this.onClickItem7);
            this.layoutMenu3.setOnClickListener(this.onClickItem8);
            this.layoutMenu4.setOnClickListener(this.onClickItem9);
            this.layoutMenu5.setOnClickListener(this.onClickItem10);
            // The four menu texts select tabs. textMenuSeven, source 10, selects tab 0;
            // textMenuEight, source 11, selects tab 1; textMenuNine, source 12, selects tab 2; and
            // textMenuTen, source 13, selects tab 3.
            this.textMenuEight.setOnClickListener(this.onClickItem12);
            this.textMenuSeven.setOnClickListener(this.onClickItem11);
            this.textMenuNine.setOnClickListener(this.onClickItem13);
            this.textMenuTen.setOnClickListener(this.onClickItem14);
            this.layoutFooter.setOnClickListener(this.onClickItem5);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches on the number the calling BindingClickListener was built with. callbackArg_0,
        // the clicked view, is never used, and a number with no matching case does nothing.
        switch(sourceId) {
            case 10: {
                // Each case copies the presenter into a local first. The null check and the call
                // then see the same object even if setPresenter runs in between.
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                // With no presenter set, the click is dropped without any error or feedback.
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // The tab index is the source number minus 10: sources 10, 11, 12 and 13 pass
                    // 0, 1, 2 and 3.
                    presenter.onTabSelected(0);
                }
                break;
            }
            case 6: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 6 comes from onClickItem7, which is bound to layoutMenu2.
                    presenter.onFansClick();
                }
                break;
            }
            case 9: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 9 comes from onClickItem10, which is bound to layoutMenu5.
                    presenter.onGiveGiftClick();
                }
                break;
            }
            case 8: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 8 comes from onClickItem9, which is bound to layoutMenu4.
                    presenter.onMoreClick();
                }
                break;
            }
            case 7: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 7 comes from onClickItem8, which is bound to layoutMenu3.
                    presenter.onFollowListClick();
                }
                break;
            }
            case 5: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onIntimacyClick();
                }
                break;
            }
            case 13: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 13 comes from onClickItem14 on textMenuTen, the last of the four tab
                    // entries.
                    presenter.onTabSelected(3);
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onMessageClick();
                }
                break;
            }
            case 12: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 12 comes from onClickItem13 on textMenuNine.
                    presenter.onTabSelected(2);
                }
                break;
            }
            case 14: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onBackgroundClick();
                }
                break;
            }
            case 11: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 11 comes from onClickItem12 on textMenuEight, even though that text
                    // is bound after textMenuSeven in executeBindings.
                    presenter.onTabSelected(1);
                }
                break;
            }
            case 15: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 15 belongs to onClickItem1. It is the only listener whose number is
                    // not one less than the number in its name.
                    presenter.onEmptyClick();
                }
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 3 comes from onClickItem4, which is bound to layoutProfile.
                    presenter.onAvatarClick();
                }
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Source 4 comes from onClickItem5, which is bound to layoutFooter.
                    presenter.onGiftDialogClick();
                }
                break;
            }
            case 1: {
                taldedor.qiui.com.activity.personal.center.PersonalCenterActivity.PersonalCenterClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    // Case 1 is the lowest source number in use, and no listener is built with 0.
                    // Adding a new listener means choosing an unused number, such as 16, and
                    // adding a case for it here.
                    presenter.onFollowClick();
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
