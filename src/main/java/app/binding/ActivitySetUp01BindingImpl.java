/*
 * Connects a settings menu of thirteen clickable rows to a SetUpActivity01.MenuClickHandler. The
 * constructor resolves sixteen view slots, clears the tags of the root scroll view and the rows,
 * and builds one BindingClickListener per row with action numbers 1 to 13. invalidateAll sets flag
 * 0x2, and the next executeBindings pass attaches the listeners. Each click then reaches onClick,
 * which reads mPresenter at that moment and calls the matching menu method, so a presenter
 * replaced through setPresenter takes effect on the next click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.personal.set.SetUpActivity01;
import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivitySetUp01BindingImpl extends ActivitySetUp01Binding implements BindingClickListener.ClickHandler {

    /**
     * Slots 14 and 15 are found by view id: slot 14 is the title bar, and slot 15 is the view with
     * id version_name, which becomes infoText. Every other slot is found by its binding tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flag: 0x1 = presenter changed, 0x2 = all views need rebinding
    public long mDirtyFlags = -1;
    @NonNull
    public final NestedScrollView mboundView0;
    @NonNull
    public final LinearLayout mboundView1;
    @NonNull
    public final LinearLayout mboundView10;
    @NonNull
    public final LinearLayout mboundView11;
    @NonNull
    public final LinearLayout mboundView12;
    @NonNull
    public final LinearLayout mboundView13;
    @NonNull
    public final LinearLayout mboundView2;
    @NonNull
    public final LinearLayout mboundView3;
    @NonNull
    public final LinearLayout mboundView4;
    @NonNull
    public final LinearLayout mboundView5;
    @NonNull
    public final LinearLayout mboundView6;
    @NonNull
    public final LinearLayout mboundView7;
    @NonNull
    public final LinearLayout mboundView8;
    @NonNull
    public final LinearLayout mboundView9;
    /**
     * Each mCallbackN sends action N to onClick, and mboundViewN uses mCallbackN.
     */
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback6;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback10;
    @Nullable
    public final View.OnClickListener mCallback11;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback12;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback13;
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;


    static {
        sViewsWithIds.put(2131364469, 14);
        sViewsWithIds.put(R.id.version_name, 15);
    }

    public ActivitySetUp01BindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Sixteen slots, 0 to 15: slot 0 is the root NestedScrollView, slots 1 to 13 are the menu
        // rows, and slots 14 and 15 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    public ActivitySetUp01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes infoText before titlebar, so slot 15 is passed first and slot
        // 14 second.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[15]
                , (taldedor.qiui.com.view.TitlebarView) bindings[14]
        );
        // The root has its tag cleared like the rows, but executeBindings gives it no click
        // listener.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Records this binding on the root view after all the child tags are cleared.
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 4);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback10 = new BindingClickListener(this, 10);
        mCallback11 = new BindingClickListener(this, 11);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback12 = new BindingClickListener(this, 12);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback13 = new BindingClickListener(this, 13);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback9 = new BindingClickListener(this, 9);
        // Leaves the flags at 0x2, so the first pass attaches all thirteen listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. This changes nothing on
            // screen, because 0x1 alone makes executeBindings attach nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports work while any bit is set, including 0x1 after setPresenter, even though
            // that pass changes no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is handled; any other id returns false. An object of the wrong type makes the
        // cast throw.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.personal.set.SetUpActivity01.MenuClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.personal.set.SetUpActivity01.MenuClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Raises only 0x1, so the next pass leaves the listeners as they are; each click reads
            // mPresenter again.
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
        // Snapshot and reset happen under the lock, so bits set while this pass runs wait for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor leaves 0x2, and a setPresenter before the pass makes 0x3. Since
        // 0x3 & 0x2 is nonzero, every row gets its listener. A later setPresenter alone gives 0x1,
        // and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // batched bindings
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }

    @Override
    public final void onClick(int action, View view) {
        boolean result = false;
        switch(action) {
            case 1: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openAccountSecurity();
                }
                break;
            }
            case 2: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openHelpFeedback();
                }
                break;
            }
            case 3: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openSwitchLanguage();
                }
                break;
            }
            case 4: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openAboutUs();
                }
                break;
            }
            case 5: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openPrivacySettings();
                }
                break;
            }
            case 6: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openNotice();
                }
                break;
            }
            case 7: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openMyToys();
                }
                break;
            }
            case 8: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openPaymentAmount();
                }
                break;
            }
            case 9: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.shareApp();
                }
                break;
            }
            case 10: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openShopChat();
                }
                break;
            }
            case 11: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.onLogOutClick();
                }
                break;
            }
            case 12: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.showCouponDialog();
                }
                break;
            }
            case 13: {
                SetUpActivity01.MenuClickHandler presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    // Action 13 is the last row, mboundView13. The root mboundView0 never sends an
                    // action.
                    presenter.openSwitchAccount();
                }
                break;
            }
        }
    }
}
