/*
 * Wires the seven row views of the help-and-feedback layout to an ItemClickHandler presenter. The
 * constructor resolves twelve view slots through mapBindings, builds seven BindingClickListener
 * objects keyed by ids 1 to 7, and sets the 0x2 dirty bit; the first executeBindings pass then
 * puts listener k on mboundViewk. Clicks return through onClick, which reads mPresenter at that
 * moment and calls either onItemClick with a row index or onBackClick. setPresenter only marks a
 * bit and requests a rebind, because the listeners never capture the presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.personal.set.HelpFeedBackActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listeners.BindingClickListener;

public class ActivityHelpFeedBackBindingImpl extends ActivityHelpFeedBackBinding implements BindingClickListener.ClickHandler {

    // ids of views without binding expressions, mapped to their slot in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        // Only slots 8 to 11 are looked up by id; slots 0 to 7 are the tagged LinearLayouts
        // assigned in the constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131364469, 8);
        viewIdMap.put(2131363939, 9);
        viewIdMap.put(2131364201, 10);
        viewIdMap.put(2131363340, 11);
    }

    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    public final View.OnClickListener mAndroidViewViewOnClickListener3;
    public final View.OnClickListener mAndroidViewViewOnClickListener4;
    public final View.OnClickListener mAndroidViewViewOnClickListener5;
    public final View.OnClickListener mAndroidViewViewOnClickListener6;
    public final View.OnClickListener mAndroidViewViewOnClickListener7;
    /**
     * Slot 0 is the root; mboundView1 to mboundView7 each receive the listener whose id matches
     * their number.
     */
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;
    public final LinearLayout mboundView2;
    public final LinearLayout mboundView3;
    public final LinearLayout mboundView4;
    public final LinearLayout mboundView5;
    public final LinearLayout mboundView6;
    public final LinearLayout mboundView7;
    // 0x1: presenter changed, 0x2: click listeners not yet attached
    public long mDirtyFlags = -1L;

    public ActivityHelpFeedBackBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // Twelve slots cover indexes 0 to 11, as used by viewIdMap and the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, ActivityHelpFeedBackBindingImpl.viewIdMap));
    }

    public ActivityHelpFeedBackBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 11 is the RecyclerView, 9 the EditText, 10 the SmartRefreshLayout and 8 the
        // TitlebarView. The casts fail during construction if viewIdMap points a slot at a view of
        // another type.
        super(bindingComponent, root, 0, (RecyclerView) bindings[11], (EditText) bindings[9], (SmartRefreshLayout) bindings[10], (TitlebarView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        this.setRootTag(root);
        // listeners
        this.mAndroidViewViewOnClickListener3 = new BindingClickListener(this, 3);
        this.mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 1);
        this.mAndroidViewViewOnClickListener5 = new BindingClickListener(this, 5);
        this.mAndroidViewViewOnClickListener7 = new BindingClickListener(this, 7);
        this.mAndroidViewViewOnClickListener2 = new BindingClickListener(this, 2);
        this.mAndroidViewViewOnClickListener4 = new BindingClickListener(this, 4);
        this.mAndroidViewViewOnClickListener6 = new BindingClickListener(this, 6);
        // Replaces the initial -1 flags with 0x2 once all listeners exist, so the first pass
        // attaches them.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        // Id 1 sends onItemClick(0), 2 sends 1, 3 sends 2, 5 sends 3, and 4 and 6 both send 4; id
        // 7 calls onBackClick, and any other id reaches default and does nothing.
        switch (_internalCallbackId) {
            case 3: {
                // Read once per click, so the null check and the call see the same presenter even
                // if setPresenter runs meanwhile; a null presenter makes the click a no-op.
                HelpFeedBackActivity.ItemClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onItemClick(2);
                }
                break;
            }
            case 1: {
                HelpFeedBackActivity.ItemClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onItemClick(0);
                }
                break;
            }
            case 5: {
                HelpFeedBackActivity.ItemClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onItemClick(3);
                }
                break;
            }
            case 7: {
                HelpFeedBackActivity.ItemClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onBackClick();
                }
                break;
            }
            case 2: {
                HelpFeedBackActivity.ItemClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onItemClick(1);
                }
                break;
            }
            case 4: {
                HelpFeedBackActivity.ItemClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onItemClick(4);
                }
                break;
            }
            case 6: {
                HelpFeedBackActivity.ItemClickHandler presenter = this.mPresenter;
                if (presenter != null) {
                    presenter.onItemClick(4);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void setPresenter(final HelpFeedBackActivity.ItemClickHandler Presenter) {
        // Written outside the lock; onClick picks up the new value on the next click without
        // waiting for executeBindings.
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses property id 11, the same id that setVariable routes to this method.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a bit set concurrently is kept for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 attaches listeners. Example: the constructor leaves 0x2, the first pass
        // attaches all seven listeners, and a later setPresenter leaves 0x1, so this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.mboundView2.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.mboundView3.setOnClickListener(mAndroidViewViewOnClickListener3);
            this.mboundView4.setOnClickListener(mAndroidViewViewOnClickListener4);
            this.mboundView5.setOnClickListener(mAndroidViewViewOnClickListener5);
            this.mboundView6.setOnClickListener(mAndroidViewViewOnClickListener6);
            this.mboundView7.setOnClickListener(mAndroidViewViewOnClickListener7);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is pending, including 0x1, which leads to no view work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, which costs nothing because only 0x2 does work.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any id other than 11 returns false; a value of another type makes the cast throw
        // ClassCastException.
        if (11 == variableId) {
            setPresenter((HelpFeedBackActivity.ItemClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No local fields are observed, so there is never a change to report.
        return false;
    }
}
