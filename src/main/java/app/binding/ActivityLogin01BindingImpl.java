/*
 * Wires nine clickable views of the login layout to LoginActivity01.LoginClickHandler. The
 * constructor takes views from the eighteen-slot array built by mapBindings, creates a
 * BindingClickListener for each action id 1 to 9 and calls invalidateAll, so the first
 * executeBindings attaches them. mDirtyFlags is read and written under synchronized(this). Only
 * bit 0x2 causes listener work; a presenter change needs none.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.register.LoginActivity01;
import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

/**
 * Binds the login layout's clickable views to a LoginActivity01.LoginClickHandler. Every click
 * goes through onClick, which forwards it to whichever presenter is set at the moment of the
 * click.
 */
public class ActivityLogin01BindingImpl extends ActivityLogin01Binding implements BindingClickListener.ClickHandler {

    /**
     * Slots 10 to 17 are found by view id; the constructor turns them into dividerView,
     * bottomView, viewPager, formLayout, inputEdit, headerLayout, titleText and submitText.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag: 0x1 = presenter changed, 0x2 = all views need rebinding
    public long mDirtyFlags = -1;
    /**
     * These are views in slots 0 to 9 that have no field in the base class; all of them except the
     * root mboundView0 receive a click listener.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final TextView mboundView3;
    @NonNull
    public final TextView mboundView4;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final TextView mboundView9;
    /**
     * Each callback carries the action id that matches its name. mCallback7 sends action 7 to
     * onClick.
     */
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback7;


    static {
        sViewsWithIds.put(R.id.repeat_show_icon, 10);
        sViewsWithIds.put(R.id.repeat_show_v, 11);
        sViewsWithIds.put(R.id.iv_login_apple, 12);
        sViewsWithIds.put(R.id.iv_login_line, 13);
        sViewsWithIds.put(R.id.tv_login_agree, 14);
        sViewsWithIds.put(R.id.tv_privacy_policy, 15);
        sViewsWithIds.put(R.id.tv_privacy_line, 16);
        sViewsWithIds.put(R.id.tv_login_switch_code, 17);
    }

    public ActivityLogin01BindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 18 is one more than the highest slot used, which is 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    public ActivityLogin01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order here; for example, titleText is slot 16,
        // backIcon slot 7, avatarImage slot 5 and nameText slot 8.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.viewpager.widget.ViewPager) bindings[12]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[17]
        );
        // Tags are cleared only on the three base-class views that get click listeners; the
        // id-mapped views are left as they are.
        this.backIcon.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new BindingClickListener(this, 5);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback9 = new BindingClickListener(this, 9);
        mCallback7 = new BindingClickListener(this, 7);
        // Sets 0x2 and requests a rebind, so the listeners created just above are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: it replaces the initial -1 and drops a pending 0x1, which
            // needs no work anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1 and a presenter-only 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the presenter's variable id, the same one setPresenter passes to
        // notifyPropertyChanged; other ids return false, and a wrong type throws
        // ClassCastException from the cast.
        if (9 == variableId) {
            setPresenter((taldedor.qiui.com.activity.register.LoginActivity01.LoginClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.register.LoginActivity01.LoginClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // A new presenter needs no listener rebinding, because onClick reads mPresenter
            // on each click. Setting null turns every click into a no-op.
            mDirtyFlags |= 0x1L;
        }
        // The rebind requested here finds only 0x1 set and attaches nothing.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared together under the lock, so bits set during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x2 bit from invalidateAll reattaches listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            // batched bindings
            this.backIcon.setOnClickListener(mCallback7);
            this.avatarImage.setOnClickListener(mCallback5);
            this.nameText.setOnClickListener(mCallback8);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onClick(int action, View view) {
        // result holds whether mPresenter was non-null when read; when it is null, the click does
        // nothing.
        boolean result = false;
        // Ids come from the listeners built in the constructor; an id outside 1 to 9 matches no
        // case and has no effect.
        switch(action) {
            case 1: {
                // The presenter is copied to a local, so a concurrent setPresenter(null) between
                // the check and the call cannot cause a NullPointerException.
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onSwitchLanguage();
                }
                break;
            }
            case 2: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onForgotPassword();
                }
                break;
            }
            case 3: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onPasswordTabSelected();
                }
                break;
            }
            case 4: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onCodeTabSelected();
                }
                break;
            }
            case 5: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onSendCode();
                }
                break;
            }
            case 6: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onTogglePassword();
                }
                break;
            }
            case 7: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onTogglePassword();
                }
                break;
            }
            case 8: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onLoginClick();
                }
                break;
            }
            case 9: {
                LoginActivity01.LoginClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onRegister();
                }
                break;
            }
        }
    }
}
