/*
 * Binds a header, a back image, a more image, three item rows, a menu row and a tab image to click
 * callbacks on a Gen2LockActivity.ActionHandler presenter. mapBindings fills a 37-slot array using
 * sViewIdsWithKeys, the second constructor casts the slots into superclass fields and local layout
 * fields, and it creates one BindingClickListener for each source id from 1 to 8. invalidateAll
 * sets bit 0x2, so the first executeBindings attaches those listeners, while setPresenter only
 * stores the presenter and sets bit 0x1. Each click comes back through onClick, which reads the
 * current presenter and calls the method that matches the listener's id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.BindingClickListener;

public class ActivityGen2LockBindingImpl extends ActivityGen2LockBinding implements BindingClickListener.ClickHandler {

    /**
     * Maps view resource ids to slots 9 to 36 of the bindings array; slots 0 to 8 have no entry
     * here.
     */
    public static final SparseIntArray sViewIdsWithKeys;
    static {
        sViewIdsWithKeys = new SparseIntArray();
        sViewIdsWithKeys.put(2131362069, 9);
        sViewIdsWithKeys.put(2131363852, 10);
        sViewIdsWithKeys.put(2131363130, 11);
        sViewIdsWithKeys.put(2131364169, 12);
        sViewIdsWithKeys.put(2131364173, 13);
        sViewIdsWithKeys.put(2131363337, 14);
        sViewIdsWithKeys.put(2131364164, 15);
        sViewIdsWithKeys.put(2131364170, 16);
        sViewIdsWithKeys.put(2131363354, 17);
        sViewIdsWithKeys.put(2131364167, 18);
        sViewIdsWithKeys.put(2131364171, 19);
        sViewIdsWithKeys.put(taldedor.qiui.com.R.id.time, 20);
        sViewIdsWithKeys.put(2131363854, 21);
        sViewIdsWithKeys.put(2131364340, 22);
        sViewIdsWithKeys.put(2131364620, 23);
        sViewIdsWithKeys.put(2131364448, 24);
        sViewIdsWithKeys.put(2131363856, 25);
        sViewIdsWithKeys.put(2131364341, 26);
        sViewIdsWithKeys.put(2131364621, 27);
        sViewIdsWithKeys.put(2131364122, 28);
        sViewIdsWithKeys.put(2131363858, 29);
        sViewIdsWithKeys.put(2131364342, 30);
        sViewIdsWithKeys.put(2131364622, 31);
        sViewIdsWithKeys.put(2131363347, 32);
        sViewIdsWithKeys.put(2131363072, 33);
        sViewIdsWithKeys.put(taldedor.qiui.com.R.id.title, 34);
        sViewIdsWithKeys.put(2131361894, 35);
        sViewIdsWithKeys.put(2131362547, 36);
    }
    /**
     * Bit 0x1 marks a new presenter and bit 0x2 a full rebind; only 0x2 makes executeBindings do
     * any work. The initial -1 is replaced with 0x2 by the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.RelativeLayout headerLayout;
    @NonNull
    public final android.widget.RelativeLayout itemLayoutOne;
    @NonNull
    public final android.widget.RelativeLayout itemLayoutThree;
    @NonNull
    public final android.widget.RelativeLayout itemLayoutTwo;
    @NonNull
    public final android.widget.LinearLayout mboundView8;

    // listeners
    public final android.view.View.OnClickListener onClickListenerOne;
    public final android.view.View.OnClickListener onClickListenerSeven;
    public final android.view.View.OnClickListener onClickListenerFive;
    public final android.view.View.OnClickListener onClickListenerFour;
    public final android.view.View.OnClickListener onClickListenerTwo;
    public final android.view.View.OnClickListener onClickListenerEight;
    public final android.view.View.OnClickListener onClickListenerSix;
    public final android.view.View.OnClickListener onClickListenerThree;

    public ActivityGen2LockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 slots cover indexes 0 to 36, the highest slot in sViewIdsWithKeys.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, null, sViewIdsWithKeys));
    }
    public ActivityGen2LockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass fields are filled by position from the slots; a slot that holds a different
        // widget type throws ClassCastException at its cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[35]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[36]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[32]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            );
        this.headerLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find each bound view, which leaves the tag free
        // for other use.
        this.headerLayout.setTag(null);
        this.layoutHeader.setTag(null);
        this.imageBack.setTag(null);
        this.imageMore.setTag(null);
        // Slots 3, 4 and 5 hold rows One, Two and Three; their listener ids 3, 4 and 5 follow the
        // same order, so row Two calls showSecondPage.
        this.itemLayoutOne = (android.widget.RelativeLayout) bindings[3];
        this.itemLayoutOne.setTag(null);
        this.itemLayoutThree = (android.widget.RelativeLayout) bindings[5];
        this.itemLayoutThree.setTag(null);
        this.itemLayoutTwo = (android.widget.RelativeLayout) bindings[4];
        this.itemLayoutTwo.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[7];
        this.mboundView8.setTag(null);
        this.imageTabOne.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        onClickListenerOne = new BindingClickListener(this, 1);
        onClickListenerSeven = new BindingClickListener(this, 7);
        onClickListenerFive = new BindingClickListener(this, 5);
        onClickListenerFour = new BindingClickListener(this, 4);
        onClickListenerTwo = new BindingClickListener(this, 2);
        onClickListenerEight = new BindingClickListener(this, 8);
        onClickListenerSix = new BindingClickListener(this, 6);
        onClickListenerThree = new BindingClickListener(this, 3);
        // Must run after the listeners exist: it sets bit 0x2 and requests a rebind, and that
        // rebind attaches these listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from setPresenter is dropped; nothing
                // is lost because executeBindings never tests 0x1.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; other ids return false and store nothing. A value of
        // another type throws ClassCastException at the cast.
        if (8 == variableId) {
            setPresenter((taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler Presenter) {
        // onClick copies this field into a local on every click, so each click uses one presenter
        // value for both its check and its call.
        this.presenter = Presenter;
        synchronized(this) {
            // Example: with flags at 0 after a first pass, this makes them 0x1; executeBindings
            // then finds 0x1 & 0x2 = 0 and reattaches nothing, which is enough because the
            // listeners look up the presenter on each click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 8, the same id that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a rebind requested while bindings run
        // sets fresh bits instead of being wiped by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Attaches listeners only on a full rebind (bit 0x2), that is, after construction or a
        // later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {

            // Ids per view: layoutHeader 6 onPrimaryClick, imageBack 1 closeActivity, imageMore 2
            // showOptions, item rows 3 to 5 for the three pages, mboundView8 7 openMenu,
            // imageTabOne 8 openMap.
            this.layoutHeader.setOnClickListener(onClickListenerSix);
            this.imageBack.setOnClickListener(onClickListenerOne);
            this.imageMore.setOnClickListener(onClickListenerTwo);
            this.itemLayoutOne.setOnClickListener(onClickListenerThree);
            this.itemLayoutThree.setOnClickListener(onClickListenerFive);
            this.itemLayoutTwo.setOnClickListener(onClickListenerFour);
            this.mboundView8.setOnClickListener(onClickListenerSeven);
            this.imageTabOne.setOnClickListener(onClickListenerEight);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // sourceId is the number given to the BindingClickListener that fired; ids outside 1 to 8
        // match no case and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // Each case copies the presenter into a local so the null check and the call use
                // the same object; a click with no presenter set is ignored.
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.closeActivity();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showOptions();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showFirstPage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showSecondPage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.showThirdPage();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Reached from layoutHeader's listener (id 6), not from headerLayout, which
                    // has no listener.
                    presenter.onPrimaryClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.openMenu();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.device.Gen2LockActivity.ActionHandler presenter = this.presenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Id 8 comes only from imageTabOne.
                    presenter.openMap();
                }
                break;
            }
        }
    }
}
