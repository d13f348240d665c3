/*
 * Binds a registration screen's clickable views to a RegisterNewActivity03.ClickHandler. The
 * constructor casts eighteen slots of the bindings array into base fields and two local layouts,
 * creates sixteen listeners, and calls invalidateAll so that executeBindings attaches them. A
 * click returns to onClick with its source id, which becomes a handler call, for most ids with a
 * 0-based choice index. setPresenter, also reached through setVariable(10, …), stores the handler
 * in mpresenter, which onClick reads on each click. mDirtyFlags is guarded by synchronizing on the
 * binding; bit 0x2 runs the listener pass and bit 0x1 marks a presenter change.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import taldedor.qiui.com.activity.register.RegisterNewActivity03;
import listeners.BindingClickListener;

/**
 * Binds the header, footer and fourteen step labels of this layout to one click handler. Each view
 * gets its own BindingClickListener, and the number passed to it picks the handler call in
 * onClick.
 */
public class ActivityRegisterNew03BindingImpl extends ActivityRegisterNew03Binding implements listeners.BindingClickListener.ClickHandler {

    /**
     * One key maps to slot 17, the NestedScrollView passed to the base constructor. Slots 0 to 16
     * are found without the map.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363374, 17);
    }

    // views
    public final android.widget.LinearLayout mboundView0;
    /**
     * rlHeader is slot 1 and llFooter is slot 16. They receive source ids 1 and 16, the two ends
     * of the range onClick handles.
     */
    public final RelativeLayout rlHeader;
    public final LinearLayout llFooter;
    // listeners
    public final android.view.View.OnClickListener mCallback15;
    /**
     * Sixteen listeners, one per clickable view, each built with the number in its name.
     */
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback11;
    public final android.view.View.OnClickListener mCallback8;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback16;
    public final android.view.View.OnClickListener mCallback14;
    public final android.view.View.OnClickListener mCallback12;
    public final android.view.View.OnClickListener mCallback10;
    public final android.view.View.OnClickListener mCallback9;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback5;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;

    public ActivityRegisterNew03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eighteen slots, indices 0 to 17. The last one comes from the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    public ActivityRegisterNew03BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order. Swapping two TextView
        // slots still compiles but binds the wrong views to the choice buttons.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.core.widget.NestedScrollView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
        );
        // Views found without the map have their tags cleared. The scroll view from slot 17 is not
        // touched here.
        this.attributeButton1.setTag(null);
        this.attributeButton2.setTag(null);
        this.attributeButton3.setTag(null);
        this.attributeButton4.setTag(null);
        this.attributeButton5.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlHeader = (RelativeLayout) bindings[1];
        this.rlHeader.setTag(null);
        this.llFooter = (LinearLayout) bindings[16];
        this.llFooter.setTag(null);
        this.sexButton1.setTag(null);
        this.sexButton2.setTag(null);
        this.sexButton3.setTag(null);
        this.sexButton4.setTag(null);
        this.sexButton5.setTag(null);
        this.sexOrientationButton1.setTag(null);
        this.sexOrientationButton2.setTag(null);
        this.sexOrientationButton3.setTag(null);
        this.sexOrientationButton4.setTag(null);
        setRootTag(root);
        // Each number is the source id that onClick switches on, so mCallbackN
        // must carry N. For example, the header uses 1 and the footer uses 16.
        mCallback15 = new BindingClickListener(this, 15);
        mCallback13 = new BindingClickListener(this, 13);
        mCallback11 = new BindingClickListener(this, 11);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback16 = new BindingClickListener(this, 16);
        mCallback14 = new BindingClickListener(this, 14);
        mCallback12 = new BindingClickListener(this, 12);
        mCallback10 = new BindingClickListener(this, 10);
        mCallback9 = new BindingClickListener(this, 9);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // Sets bit 0x2 and schedules the pass that attaches all sixteen listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false, so the caller knows nothing
        // was set.
        if (10 == variableId) {
            setPresenter((RegisterNewActivity03.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(RegisterNewActivity03.ClickHandler Presenter) {
        this.mpresenter = Presenter;
        synchronized (this) {
            // executeBindings tests only bit 0x2, so a presenter change attaches nothing new.
            // onClick picks up the new presenter when the next click arrives.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id, 10, that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so every field change returns false and no rebind
        // follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a flag set by another thread during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True on the first pass, because invalidateAll set 0x2, and again after each later
        // invalidateAll.
        if (((dirtyFlags & 0x2L) != 0)) {
            // The five attribute views get ids 11 to 15, which onClick turns into indices 0 to 4
            // for onAttributeSelected. attributeButton2, for instance, carries 12 and calls
            // onAttributeSelected(1).
            this.attributeButton1.setOnClickListener(mCallback11);
            this.attributeButton2.setOnClickListener(mCallback12);
            this.attributeButton3.setOnClickListener(mCallback13);
            this.attributeButton4.setOnClickListener(mCallback14);
            this.attributeButton5.setOnClickListener(mCallback15);
            // The header and footer take the ends of the range: 1 calls onBackClick and 16 calls
            // onNextClick.
            this.rlHeader.setOnClickListener(mCallback1);
            this.llFooter.setOnClickListener(mCallback16);
            // Ids 2 to 6 go to the sex buttons in order, so sexButton1 sends index 0.
            this.sexButton1.setOnClickListener(mCallback2);
            this.sexButton2.setOnClickListener(mCallback3);
            this.sexButton3.setOnClickListener(mCallback4);
            this.sexButton4.setOnClickListener(mCallback5);
            this.sexButton5.setOnClickListener(mCallback6);
            // Ids 7 to 10 go to the orientation buttons. sexOrientationButton3, for instance,
            // carries 9 and calls onSexOrientationSelected(2).
            this.sexOrientationButton1.setOnClickListener(mCallback7);
            this.sexOrientationButton2.setOnClickListener(mCallback8);
            this.sexOrientationButton3.setOnClickListener(mCallback9);
            this.sexOrientationButton4.setOnClickListener(mCallback10);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flagged change waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; the listeners are attached when executeBindings runs.
        requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // presenter != null
        boolean presenterJavaLangObjectNotNull = false;
        // localize variables for thread safety
        RegisterNewActivity03.ClickHandler presenter = mpresenter;

        // With no presenter every click is dropped, and an unknown source id does nothing. Sources
        // 2–6 pass 0–4 to onSexSelected, 7–10 pass 0–3 to onSexOrientationSelected, and 11–15 pass
        // 0–4 to onAttributeSelected. For example, sexButton4 carries source 5 and calls
        // onSexSelected(3).
        switch (sourceId) {
            case 1: {
                // Every case tests the same local copy, so a presenter cleared during the click
                // cannot turn into a null call.
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onBackClick();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexSelected((0));
                }
                break;
            }
            case 3: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexSelected((1));
                }
                break;
            }
            case 4: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexSelected((2));
                }
                break;
            }
            case 5: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexSelected((3));
                }
                break;
            }
            case 6: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexSelected((4));
                }
                break;
            }
            case 7: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexOrientationSelected((0));
                }
                break;
            }
            case 8: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexOrientationSelected((1));
                }
                break;
            }
            case 9: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexOrientationSelected((2));
                }
                break;
            }
            case 10: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onSexOrientationSelected((3));
                }
                break;
            }
            case 11: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onAttributeSelected((0));
                }
                break;
            }
            case 12: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onAttributeSelected((1));
                }
                break;
            }
            case 13: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onAttributeSelected((2));
                }
                break;
            }
            case 14: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onAttributeSelected((3));
                }
                break;
            }
            case 15: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onAttributeSelected((4));
                }
                break;
            }
            // The footer's 16 is the highest id handled. Anything above it, or 0, falls out of the
            // switch with no call.
            case 16: {
                presenterJavaLangObjectNotNull = (presenter) != (null);
                if (presenterJavaLangObjectNotNull) {
                    presenter.onNextClick();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
