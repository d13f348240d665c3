/*
 * Binds a lock menu screen to a Gen3MenuActivity.MenuClickHandler presenter. The screen has a
 * scroll root, the nine row layouts declared here and four slide buttons. The constructor takes
 * the views from a mapped bindings array and creates thirteen BindingClickListener objects, each
 * carrying an id from 1 to 13 with this class as the handler. executeBindings attaches those
 * listeners to the views when the 0x2 flag set by invalidateAll is pending. A click comes back
 * through onClick, which switches on the id and calls one presenter method, reading mPresenter at
 * click time; setPresenter only stores the presenter and requests a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3MenuActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityGen3LockMenuBindingImpl extends ActivityGen3LockMenuBinding implements BindingClickListener.ClickHandler {

    // ids of views without binding expressions, mapped to their slot in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        // Six ids fill slots 14 to 19 of the 20-slot bindings array, so the constructor can read
        // them by index like the other views.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364469, 14);
        viewIdMap.put(R.id.line1, 15);
        viewIdMap.put(2131363105, 16);
        viewIdMap.put(2131362691, 17);
        viewIdMap.put(2131362828, 18);
        viewIdMap.put(2131363020, 19);
    }

    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    /**
     * Each listener's number is the id onClick receives, and the numbers do not follow view order:
     * for example, slideFirst gets listener 2 and slideSecond gets listener 1.
     */
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    public final View.OnClickListener mAndroidViewViewOnClickListener3;
    public final View.OnClickListener mAndroidViewViewOnClickListener4;
    public final View.OnClickListener mAndroidViewViewOnClickListener5;
    public final View.OnClickListener mAndroidViewViewOnClickListener6;
    public final View.OnClickListener mAndroidViewViewOnClickListener7;
    public final View.OnClickListener mAndroidViewViewOnClickListener8;
    public final View.OnClickListener mAndroidViewViewOnClickListener9;
    public final View.OnClickListener mAndroidViewViewOnClickListener10;
    public final View.OnClickListener mAndroidViewViewOnClickListener11;
    public final View.OnClickListener mAndroidViewViewOnClickListener12;
    public final View.OnClickListener mAndroidViewViewOnClickListener13;
    /**
     * Root scroll view from slot 0.
     */
    public final NestedScrollView mboundView0;
    /**
     * Row layouts read from slots 3 to 11; each one gets exactly one click listener in
     * executeBindings.
     */
    public final LinearLayout menuLayoutBoxCollection;
    public final LinearLayout menuLayoutBoxUnbind;
    public final LinearLayout menuLayoutBaseInformation;
    public final LinearLayout menuLayoutManaged;
    public final LinearLayout menuLayoutTransferAccount;
    public final LinearLayout menuLayoutCreateGuestAccount;
    public final LinearLayout menuLayoutForceDelete;
    public final LinearLayout menuLayoutHardcoreMode;
    public final LinearLayout menuLayoutAbout;
    // 0x1: presenter changed, 0x2: click listeners not yet attached
    public long mDirtyFlags = -1L;

    /**
     * Maps the view tree under root into a 20-slot array, using viewIdMap for the views known only
     * by id, then passes it to the array constructor.
     */
    public ActivityGen3LockMenuBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, ActivityGen3LockMenuBindingImpl.viewIdMap));
    }

    public ActivityGen3LockMenuBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The slot order must match the parameter order of ActivityGen3LockMenuBinding. Slots 1,
        // 2, 12 and 13 are cast to SlideButton, slot 14 to TitlebarView and the rest to
        // LinearLayout, so a wrong index fails with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[17], (LinearLayout) bindings[18], (SlideButton) bindings[12], (SlideButton) bindings[13],
                (LinearLayout) bindings[19], (SlideButton) bindings[2], (LinearLayout) bindings[15], (LinearLayout) bindings[16],
                (SlideButton) bindings[1], (TitlebarView) bindings[14]);
        // Clears the tag of each view the constructor stores; the id-only views from viewIdMap are
        // left as they are.
        this.slideSecond.setTag(null);
        this.slideThird.setTag(null);
        this.slideFirst.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.menuLayoutBoxCollection = (LinearLayout) bindings[10];
        this.menuLayoutBoxCollection.setTag(null);
        this.menuLayoutBoxUnbind = (LinearLayout) bindings[11];
        this.menuLayoutBoxUnbind.setTag(null);
        this.menuLayoutBaseInformation = (LinearLayout) bindings[3];
        this.menuLayoutBaseInformation.setTag(null);
        this.menuLayoutManaged = (LinearLayout) bindings[4];
        this.menuLayoutManaged.setTag(null);
        this.menuLayoutTransferAccount = (LinearLayout) bindings[5];
        this.menuLayoutTransferAccount.setTag(null);
        this.menuLayoutCreateGuestAccount = (LinearLayout) bindings[6];
        this.menuLayoutCreateGuestAccount.setTag(null);
        this.menuLayoutForceDelete = (LinearLayout) bindings[7];
        this.menuLayoutForceDelete.setTag(null);
        this.menuLayoutHardcoreMode = (LinearLayout) bindings[8];
        this.menuLayoutHardcoreMode.setTag(null);
        this.menuLayoutAbout = (LinearLayout) bindings[9];
        this.menuLayoutAbout.setTag(null);
        this.slideFourth.setTag(null);
        // Links root to this binding so the binding can be found again from the root view.
        this.setRootTag(root);
        // listeners
        this.mAndroidViewViewOnClickListener9 = new BindingClickListener(this, 9);
        this.mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 1);
        this.mAndroidViewViewOnClickListener11 = new BindingClickListener(this, 11);
        this.mAndroidViewViewOnClickListener7 = new BindingClickListener(this, 7);
        this.mAndroidViewViewOnClickListener3 = new BindingClickListener(this, 3);
        this.mAndroidViewViewOnClickListener13 = new BindingClickListener(this, 13);
        this.mAndroidViewViewOnClickListener5 = new BindingClickListener(this, 5);
        this.mAndroidViewViewOnClickListener10 = new BindingClickListener(this, 10);
        this.mAndroidViewViewOnClickListener12 = new BindingClickListener(this, 12);
        this.mAndroidViewViewOnClickListener8 = new BindingClickListener(this, 8);
        this.mAndroidViewViewOnClickListener6 = new BindingClickListener(this, 6);
        this.mAndroidViewViewOnClickListener2 = new BindingClickListener(this, 2);
        this.mAndroidViewViewOnClickListener4 = new BindingClickListener(this, 4);
        // This must come after the listener fields are set, because the rebind it requests runs
        // executeBindings, which hands these fields to setOnClickListener; a still-null field
        // would leave its view with no listener.
        this.invalidateAll();
    }

    /**
     * Routes a listener id to one presenter method. Example: a tap on slideFirst fires listener 2,
     * so case 2 calls onAllowMasterViewClick. Ids 6 and 8 both reach onHardcoreModeClick, and any
     * id outside 1 to 13 falls to default and does nothing.
     */
    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        switch (_internalCallbackId) {
            case 13: {
                // Each case copies mPresenter to a local so the null check and the call see the
                // same object even if setPresenter runs in between; with no presenter, the click
                // is dropped.
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onPublicToggleClick();
                }
                break;
            }
            case 12: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onDisplayDirectionClick();
                }
                break;
            }
            case 9: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onUnlockRecordsClick();
                }
                break;
            }
            case 11: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onExitClick();
                }
                break;
            }
            case 7: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onForceUnbindMenuClick();
                }
                break;
            }
            case 6: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onHardcoreModeClick();
                }
                break;
            }
            case 5: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onTransferMenuClick();
                }
                break;
            }
            case 4: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onUnbindMenuClick();
                }
                break;
            }
            case 3: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onModifyNameClick();
                }
                break;
            }
            case 10: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onRecordsClick();
                }
                break;
            }
            case 8: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onHardcoreModeClick();
                }
                break;
            }
            case 2: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onAllowMasterViewClick();
                }
                break;
            }
            case 1: {
                Gen3MenuActivity.MenuClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onFourGToggleClick();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the presenter, marks flag 0x1, notifies observers of property 11 and schedules
     * executeBindings. Attaching listeners is not needed again, because onClick reads mPresenter
     * on every click.
     */
    @Override
    public void setPresenter(final Gen3MenuActivity.MenuClickHandler Presenter) {
        this.mPresenter = Presenter;
        // The flag update is synchronized because executeBindings and hasPendingBindings read and
        // clear mDirtyFlags under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the same variable id that setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Runs the work that the dirty flags ask for. Only flag 0x2 leads to any view change.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock, then works on the snapshot
        // outside it. A flag set during the work stays pending for the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the constructor, the flags are 0x2, so all thirteen listeners are attached on the
        // first pass. A later setPresenter alone leaves 0x1, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            // Listener to view: 2 slideFirst, 1 slideSecond, 12 slideThird, 10 to 11 the box rows,
            // 3 to 9 the remaining rows in declaration order, 13 slideFourth.
            this.slideFirst.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.slideSecond.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.slideThird.setOnClickListener(mAndroidViewViewOnClickListener12);
            this.menuLayoutBoxCollection.setOnClickListener(mAndroidViewViewOnClickListener10);
            this.menuLayoutBoxUnbind.setOnClickListener(mAndroidViewViewOnClickListener11);
            this.menuLayoutBaseInformation.setOnClickListener(mAndroidViewViewOnClickListener3);
            this.menuLayoutManaged.setOnClickListener(mAndroidViewViewOnClickListener4);
            this.menuLayoutTransferAccount.setOnClickListener(mAndroidViewViewOnClickListener5);
            this.menuLayoutCreateGuestAccount.setOnClickListener(mAndroidViewViewOnClickListener6);
            this.menuLayoutForceDelete.setOnClickListener(mAndroidViewViewOnClickListener7);
            this.menuLayoutHardcoreMode.setOnClickListener(mAndroidViewViewOnClickListener8);
            this.menuLayoutAbout.setOnClickListener(mAndroidViewViewOnClickListener9);
            this.slideFourth.setOnClickListener(mAndroidViewViewOnClickListener13);
        }
    }

    /**
     * True while any flag bit is set. The field starts at -1, all bits set, so this reports true
     * until the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the flags with 0x2 instead of adding it, so a pending 0x1 is dropped. No view work
     * is lost, since executeBindings acts only on 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    /**
     * Accepts only variable id 11 and forwards it to setPresenter; any other id returns false and
     * leaves the state unchanged. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setPresenter((Gen3MenuActivity.MenuClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked here (0 local fields are passed to super), so a field
     * change never needs a rebind.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
