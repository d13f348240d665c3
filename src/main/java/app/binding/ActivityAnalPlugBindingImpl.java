/*
 * Binds the ActivityAnalPlugBinding layout to a ControlClickHandler presenter and routes seven
 * views' clicks to it. The constructor maps twenty-one view slots, clears the tags on eight views,
 * builds seven click listeners numbered 1 to 7 and calls invalidateAll. The first executeBindings
 * attaches the listeners; setPresenter only stores the handler, and onClick looks it up on each
 * click and calls the method chosen by the listener number, with cases 5, 6 and 7 all calling
 * selectTab.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityAnalPlugBindingImpl extends ActivityAnalPlugBinding implements BindingClickListener.ClickHandler {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        // Maps view ids to slots 8 to 20, with slot 8 keyed by R.id.title; slots 0 to 7 are absent
        // here and are matched by view tag instead.
        VIEW_IDS.put(R.id.title, 8);
        VIEW_IDS.put(2131362069, 9);
        VIEW_IDS.put(2131364461, 10);
        VIEW_IDS.put(2131362411, 11);
        VIEW_IDS.put(2131362410, 12);
        VIEW_IDS.put(2131364683, 13);
        VIEW_IDS.put(2131364682, 14);
        VIEW_IDS.put(2131361811, 15);
        VIEW_IDS.put(2131361893, 16);
        VIEW_IDS.put(2131363462, 17);
        VIEW_IDS.put(2131362409, 18);
        VIEW_IDS.put(2131364452, 19);
        VIEW_IDS.put(2131363347, 20);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2, held here rather than in the base class; its click goes to onJitterRoleClick through
     * listener number 2.
     */
    public final android.widget.LinearLayout mboundView2;
    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    /**
     * Field suffixes do not follow listener numbers: for instance mAndroidViewViewOnClickListener
     * carries 4 and mAndroidViewViewOnClickListener3 carries 1, as the constructor shows; onClick
     * switches on the number, not the field.
     */
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    public final View.OnClickListener mAndroidViewViewOnClickListener3;
    public final View.OnClickListener mAndroidViewViewOnClickListener4;
    public final View.OnClickListener mAndroidViewViewOnClickListener5;
    public final View.OnClickListener mAndroidViewViewOnClickListener6;

    public ActivityAnalPlugBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-one slots, 0 to 20, enough for slot 20 in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, VIEW_IDS));
    }
    public ActivityAnalPlugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (taldedor.qiui.com.view.MyViewPager) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            );
        this.layoutTop.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        // Slot 0, kept in this class together with mboundView2 because the base class receives
        // neither slot 0 nor slot 2.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.layoutSixth.setTag(null);
        this.layoutEighth.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListener = new BindingClickListener(this, 4);
        // Each number given here is the sourceId value a case in onClick handles; numbers 1 to 7
        // are each used once.
        mAndroidViewViewOnClickListener4 = new BindingClickListener(this, 6);
        mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 2);
        mAndroidViewViewOnClickListener5 = new BindingClickListener(this, 5);
        mAndroidViewViewOnClickListener6 = new BindingClickListener(this, 7);
        mAndroidViewViewOnClickListener2 = new BindingClickListener(this, 3);
        mAndroidViewViewOnClickListener3 = new BindingClickListener(this, 1);
        // Called last, once every listener field is set, because the bind it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the one executeBindings checks; assigning it drops any pending 0x1,
                // which has no effect there.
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
            // 11 is the presenter variable id
            if (11 == variableId) {
                // Id 11 is also what setPresenter passes to notifyPropertyChanged; any other id
                // returns false, and a value of the wrong type throws ClassCastException.
                setPresenter((taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone does not re-attach anything; the listeners already in place read
            // mPresenter on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and all seven listeners are attached; a
        // later setPresenter leaves 0x1, and 0x1 & 0x2 is 0, so the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            // Trace: layoutTop gets the listener numbered 3, so a tap reaches case 3 and
            // onShockRoleClick; layoutSecond gets number 4, onSetUpClick; layoutThird gets 1,
            // onBackClick.
            this.layoutTop.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.layoutSecond.setOnClickListener(mAndroidViewViewOnClickListener);
            this.layoutThird.setOnClickListener(mAndroidViewViewOnClickListener3);
            // layoutFourth gets number 6, selectTab(1); mboundView2 gets 2, onJitterRoleClick;
            // layoutSixth gets 5, selectTab(0); layoutEighth gets 7, selectTab(2).
            this.layoutFourth.setOnClickListener(mAndroidViewViewOnClickListener4);
            this.mboundView2.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.layoutSixth.setOnClickListener(mAndroidViewViewOnClickListener5);
            this.layoutEighth.setOnClickListener(mAndroidViewViewOnClickListener6);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Cases appear out of numeric order but each matches one listener number; an unknown
        // sourceId does nothing, and each case copies mPresenter to a local so the null check and
        // the call see the same handler.
        switch(sourceId) {
            case 1: {
                // presenter
                taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // No presenter means the click is ignored, the same in every case below.
                    presenter.onBackClick();
                }
                break;
            }
            case 4: {
                // presenter
                taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onSetUpClick();
                }
                break;
            }
            case 2: {
                // presenter
                taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onJitterRoleClick();
                }
                break;
            }
            case 5: {
                // presenter
                taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Cases 5, 6 and 7 differ only in the argument, 0, 1 and 2, passed to
                    // selectTab.
                    presenter.selectTab(0);
                }
                break;
            }
            case 3: {
                // presenter
                taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onShockRoleClick();
                }
                break;
            }
            case 7: {
                // presenter
                taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectTab(2);
                }
                break;
            }
            case 6: {
                // presenter
                taldedor.qiui.com.activity.equipment.analplug.AnalPlugActivity.ControlClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectTab(1);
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
