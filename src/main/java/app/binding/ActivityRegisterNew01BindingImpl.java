/*
 * Wires a registration layout to a RegisterNewActivity01.ClickHandler. The constructor casts ten
 * slots of the bindings array into base fields and four local layouts, creates six
 * BindingClickListener objects numbered 1 to 6, and calls invalidateAll. The next executeBindings
 * attaches those listeners, and each click returns to onClick with its number. The handler is
 * stored by setListener or setVariable(10, …) and read at click time, so it can be replaced
 * without rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.register.RegisterNewActivity01;

/**
 * Binds the registration layout to a ClickHandler. Six views each carry a source id, and clicks
 * come back through onClick.
 */
public class ActivityRegisterNew01BindingImpl extends ActivityRegisterNew01Binding implements BindingClickListener.ClickHandler {

    /**
     * The keys map to slots 7, 8 and 9, which the constructor casts to submitText, inputField and
     * backIcon. Slots 0 to 6 are read without the map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362077, 7);
        sViewsWithIds.put(2131364329, 8);
        sViewsWithIds.put(2131362035, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    /**
     * containerLayout, from slot 0, gets no click listener.
     */
    public final LinearLayout containerLayout;
    public final RelativeLayout titleLayout;
    public final LinearLayout submitLayout;
    public final LinearLayout agreementLayout;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener agreementClickListener;
    public final View.OnClickListener passwordClickListener;
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener containerClickListener;

    public ActivityRegisterNew01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots, indices 0 to 9, the largest being backIcon's slot 9 from the map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // Each case copies mListener before the null check, so one value is both tested and
        // called. With no listener, or an id outside 1 to 6, the click is ignored.
        switch (sourceId) {
            case 1: {
                RegisterNewActivity01.ClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.openAreaCodePicker();
                }
                break;
            }
            case 2: {
                RegisterNewActivity01.ClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.togglePasswordVisibility();
                }
                break;
            }
            case 3: {
                RegisterNewActivity01.ClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.openUserAgreement();
                }
                break;
            }
            case 4: {
                RegisterNewActivity01.ClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.openPrivacyPolicy();
                }
                break;
            }
            case 5: {
                RegisterNewActivity01.ClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            }
            case 6: {
                RegisterNewActivity01.ClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onNextClick();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setListener(RegisterNewActivity01.ClickHandler listener) {
        this.mListener = listener;
        synchronized (this) {
            // executeBindings does not test bit 0x1, so this only marks a pending rebind. The
            // listener takes effect because onClick reads mListener on each click.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same variable id, 10, that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // flag 0x2 is only set by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x2L) != 0L) {
            // Traced through the ids: titleText carries 4 and calls openPrivacyPolicy,
            // subtitleText carries 5 and calls onBackClick, and inputContainer carries 3 and calls
            // openUserAgreement. titleLayout carries 1 and calls openAreaCodePicker, submitLayout
            // carries 2 and calls togglePasswordVisibility, and agreementLayout carries 6 and
            // calls onNextClick.
            this.titleText.setOnClickListener(passwordClickListener);
            this.subtitleText.setOnClickListener(backClickListener);
            this.inputContainer.setOnClickListener(agreementClickListener);
            this.titleLayout.setOnClickListener(titleClickListener);
            this.submitLayout.setOnClickListener(containerClickListener);
            this.agreementLayout.setOnClickListener(submitClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any flagged change is waiting for executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; the listeners are attached when executeBindings runs.
        requestRebind();
    }

    public ActivityRegisterNew01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[7]
            , (EditText) bindings[8]
            );
        // These three views come from slots 4, 5 and 3, found without the map, so their tags are
        // cleared. The mapped views in slots 7 to 9 are not touched here.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.inputContainer.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleLayout = (RelativeLayout) bindings[1];
        this.titleLayout.setTag(null);
        this.submitLayout = (LinearLayout) bindings[2];
        this.submitLayout.setTag(null);
        this.agreementLayout = (LinearLayout) bindings[6];
        this.agreementLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        // Ids 1 to 6 are each used once here and must match the cases in onClick.
        backClickListener = new BindingClickListener(this, 5);
        submitClickListener = new BindingClickListener(this, 6);
        agreementClickListener = new BindingClickListener(this, 3);
        passwordClickListener = new BindingClickListener(this, 4);
        titleClickListener = new BindingClickListener(this, 1);
        containerClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller the variable was not applied.
        if (10 == variableId) {
            setListener((RegisterNewActivity01.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
