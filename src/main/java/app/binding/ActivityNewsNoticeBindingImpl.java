/*
 * Maps the inflated layout's views into the base class fields, wires two click listeners and
 * forwards taps to the presenter. Construction first resolves views through mapBindings and the id
 * table, then creates the listeners and calls invalidateAll. The 0x2 flag that invalidateAll sets
 * makes the next executeBindings attach the listeners to topLayout and contentLayout. Each tap
 * arrives in onClick with action 1 or 2 and reads mPresenter at that moment, so replacing the
 * presenter needs no rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.chat.NewsNoticeActivity;
import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityNewsNoticeBindingImpl extends ActivityNewsNoticeBinding implements BindingClickListener.ClickHandler {

    /**
     * Slots 3 to 9 come from this table; slots 0 to 2 are the root, contentLayout and topLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_bar_view, 3);
        sViewsWithIds.put(R.id.swip_layout, 4);
        sViewsWithIds.put(R.id.no_data_icon, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.tx_no_data, 7);
        sViewsWithIds.put(R.id.addFansText, 8);
        sViewsWithIds.put(R.id.commentInnerText, 9);
    }

    // views
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * mCallback1 and mCallback2 send actions 1 and 2 to onClick.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag: 0x1 = presenter changed, 0x2 = all views need rebinding
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNewsNoticeBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Size 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    public ActivityNewsNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: for example, slot 6 feeds backImage and slot 1
        // feeds contentLayout. Each cast must match the view at its slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
                , (taldedor.qiui.com.view.TitlebarView) bindings[3]
        );
        this.contentLayout.setTag(null);
        this.topLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        // Runs after both listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit and the all-ones start value are both
            // replaced by exactly 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted; other ids return false and change nothing.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.chat.NewsNoticeActivity.NavigationActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.chat.NewsNoticeActivity.NavigationActions Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            // Only bit 0x1 is set, and executeBindings ignores it. The new presenter still takes
            // effect because onClick reads mPresenter at tap time.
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
        synchronized (this) {
            // Read and cleared under the lock, so a bit set concurrently is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // batched bindings
            this.topLayout.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void onClick(int action, View view) {
        boolean result = false;
        switch(action) {
            case 1: {
                // Action 1 comes from topLayout. The presenter is copied once, and a null one
                // turns the tap into a no-op.
                NewsNoticeActivity.NavigationActions presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openDeviceNews();
                }
                break;
            }
            // Action 2 comes from the listener on contentLayout.
            case 2: {
                NewsNoticeActivity.NavigationActions presenter = mPresenter;
                result = presenter != null;
                if (result) {
                    presenter.openSystemNews();
                }
                break;
            }
        }
    }
}
