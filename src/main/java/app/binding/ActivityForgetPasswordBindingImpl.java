/*
 * Binds the forgot-password layout. mapBindings fills fifteen slots; twelve views go to the base
 * class, and the root plus two more containers stay here as mboundView fields. executeBindings
 * attaches listeners with ids 1 to 5 only after a full invalidation, and onClick turns each id
 * into exactly one presenter method. setPresenter marks dirty bit 0x1, which causes no view work.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.BindingClickListener;

/**
 * Concrete binding for the forgot-password screen. Five views get click listeners that route
 * through onClick with a fixed id. The presenter is read at click time, not when
 * the listener is attached.
 */
public class ActivityForgetPasswordBindingImpl extends ActivityForgetPasswordBinding implements BindingClickListener.ClickHandler {

    /**
     * Id-to-slot map for slots 6 to 14. Slots 0 to 5 have no entry, and they are exactly the six
     * views whose tags the constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362078, 6);
        sViewsWithIds.put(2131364329, 7);
        sViewsWithIds.put(2131364602, 8);
        sViewsWithIds.put(2131364603, 9);
        sViewsWithIds.put(2131364604, 10);
        sViewsWithIds.put(2131364605, 11);
        sViewsWithIds.put(2131364606, 12);
        sViewsWithIds.put(2131364607, 13);
        sViewsWithIds.put(2131363687, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public ActivityForgetPasswordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots are needed because the highest index used is 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public ActivityForgetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order: rootLayout is slot 2,
        // formLayout slot 4, codeLabel slot 3 and submitButton slot 14.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[13]
            );
        this.rootLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.formLayout.setTag(null);
        this.codeLabel.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback5 = new BindingClickListener(this, 5);
        // The listeners are assigned before invalidateAll, so executeBindings has them ready to
        // attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full rebind. It replaces the all-ones initial value, so
                // hasPendingBindings is true until executeBindings runs.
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
        // Only variable id 10 is accepted, the same id setPresenter announces; other ids return
        // false.
        if (10 == variableId) {
            setPresenter((taldedor.qiui.com.activity.register.ForgetPasswordActivity.ForgetPasswordActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.register.ForgetPasswordActivity.ForgetPasswordActions Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x1 alone makes executeBindings attach nothing, so a new presenter works through
            // the listeners already in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Copying and clearing happen under the lock, so a flag raised during binding is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        // Traced through onClick: mboundView1 sends 1 (onBackClicked), mboundView5 sends 2
        // (onSubmitClicked), rootLayout sends 3 (openAreaCodePicker), codeLabel sends 4
        // (onSendCodeClicked), and formLayout sends 5 (onNextClicked).
        if ((dirtyFlags & 0x2L) != 0) {
            // Area-code row -> picker, code label -> send code, voice row -> voice code, last -> submit.
            this.mboundView1.setOnClickListener(mCallback1);
            this.rootLayout.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback2);
            this.codeLabel.setOnClickListener(mCallback4);
            this.formLayout.setOnClickListener(mCallback5);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        taldedor.qiui.com.activity.register.ForgetPasswordActivity.ForgetPasswordActions presenter = this.presenter;



        // A null presenter skips the whole switch, so no tap has any effect until setPresenter
        // supplies one.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Example: a tap on codeLabel arrives through mCallback4 with id 4 and calls
            // onSendCodeClicked; ids outside 1 to 5 match no case.
            switch(sourceId) {
                case 2: {
                    // presenter.onSubmitClicked()
                    presenter.onSubmitClicked();
                    break;
                }
                case 1: {
                    // presenter.onBackClicked()
                    presenter.onBackClicked();
                    break;
                }
                case 5: {
                    // presenter.onNextClicked()
                    presenter.onNextClicked();
                    break;
                }
                case 3: {
                    // presenter.openAreaCodePicker()
                    presenter.openAreaCodePicker();
                    break;
                }
                case 4: {
                    // presenter.onSendCodeClicked()
                    presenter.onSendCodeClicked();
                    break;
                }
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
