/*
 * Routes taps on four views of the registration layout to the presenter and exposes the two inputs
 * and two image controls. The constructor fills a 7-slot array from layout tags and a two-entry id
 * table, builds four listeners and calls invalidateAll, and executeBindings attaches them once.
 * onClick forwards each listener's id to the presenter held at click time, so changing the
 * presenter needs no re-attach. mDirtyFlags is guarded by the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityRegisterNew05BindingImpl extends ActivityRegisterNew05Binding implements BindingClickListener.ClickHandler {

    /**
     * Sends two resource ids to slots 5 and 6, which the constructor hands over as accountInput
     * and passwordInput; slots 0 to 4 are filled from layout tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363397, 5);
        sViewsWithIds.put(2131363512, 6);
    }

    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener4;
    // views
    public final LinearLayout phoneContainer;
    public final RelativeLayout codeContainer;
    public final LinearLayout passwordContainer;
    /**
     * The -1 start value is replaced by 0x2 in invalidateAll before any binding pass reads it.
     */
    public long mDirtyFlags = -1;

    public ActivityRegisterNew05BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityRegisterNew05BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // accountClear comes from slot 3 and passwordToggle from slot 2; both are dereferenced
        // below, so construction needs them present in the layout.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[2]);
        this.phoneContainer = (LinearLayout) bindings[0];
        this.phoneContainer.setTag(null);
        this.codeContainer = (RelativeLayout) bindings[1];
        this.codeContainer.setTag(null);
        this.passwordContainer = (LinearLayout) bindings[4];
        this.passwordContainer.setTag(null);
        this.accountClear.setTag(null);
        this.passwordToggle.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new BindingClickListener(this, 2);
        clickListener3 = new BindingClickListener(this, 3);
        clickListener1 = new BindingClickListener(this, 1);
        clickListener4 = new BindingClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with 0x2, and nothing is lost because executeBindings
            // ignores 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work even for 0x1 alone, though a pass triggered only by it changes
            // nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the presenter; other ids are refused with false, and a value of the
        // wrong type fails the cast.
        if (10 == variableId) {
            setPresenter((taldedor.qiui.com.activity.register.RegisterNewActivity05.RegisterClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.register.RegisterNewActivity05.RegisterClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No binding depends on bit 0x1. onClick reads mPresenter at click time, so
            // replacing it needs no rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every local field id, 0 or otherwise, reports no change.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps a flag set during the pass for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // codeContainer triggers onBackClick, passwordContainer onNextClick, accountClear
        // showPassword and passwordToggle hidePassword; phoneContainer gets no listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.codeContainer.setOnClickListener(this.clickListener1);
            this.passwordContainer.setOnClickListener(this.clickListener4);
            this.accountClear.setOnClickListener(this.clickListener3);
            this.passwordToggle.setOnClickListener(this.clickListener2);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The local copy means the null test and the call use the same presenter; with
                // none set the tap does nothing, and an unknown id matches no case.
                taldedor.qiui.com.activity.register.RegisterNewActivity05.RegisterClickHandler presenter = this.presenter;
                boolean hasPresenter = false;
                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onBackClick();
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.register.RegisterNewActivity05.RegisterClickHandler presenter = this.presenter;
                boolean hasPresenter = false;
                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.hidePassword();
                }
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.register.RegisterNewActivity05.RegisterClickHandler presenter = this.presenter;
                boolean hasPresenter = false;
                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.showPassword();
                }
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.register.RegisterNewActivity05.RegisterClickHandler presenter = this.presenter;
                boolean hasPresenter = false;
                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onNextClick();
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
