/*
 * Wires two text views on the logistics info screen to the presenter's copy and phone callbacks.
 * The constructor maps the layout into a 12-slot array, passes slots 4 to 11 to the base class,
 * keeps slots 0 to 3 itself and calls invalidateAll, which sets dirty bit 0x2. The next
 * executeBindings sees that bit and attaches both BindingClickListener objects. Each click returns
 * through onClick with that listener's source id and goes to whichever presenter is current, so a
 * presenter may be set before or after binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;

public class ActivityLogisticsInfoBindingImpl extends ActivityLogisticsInfoBinding implements BindingClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids, and values are the slots those views take in the array mapBindings
        // fills. Slots 0 to 3 are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364459, 4);
        sViewsWithIds.put(2131363142, 5);
        sViewsWithIds.put(2131363143, 6);
        sViewsWithIds.put(2131364296, 7);
        sViewsWithIds.put(2131363180, 8);
        sViewsWithIds.put(2131363179, 9);
        sViewsWithIds.put(2131363183, 10);
        sViewsWithIds.put(2131363340, 11);
    }

    public final LinearLayout rootLayout;
    // views
    public final NestedScrollView scrollContainer;
    public final TextView statusText;
    public final TextView detailText;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener1;
    /**
     * Starts with all bits set, but invalidateAll in the constructor body overwrites it with 0x2
     * before the binding is used.
     */
    public long mDirtyFlags = -1;

    public ActivityLogisticsInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public ActivityLogisticsInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
                , (taldedor.qiui.com.view.TitlebarView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags on the four views kept by this class are cleared once they are mapped.
        this.rootLayout.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[1];
        this.scrollContainer.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.detailText = (TextView) bindings[3];
        this.detailText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new BindingClickListener(this, 2);
        clickListener1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so any pending presenter bit is dropped. Only bit 0x2
            // makes executeBindings attach the listeners.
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
        // Only variable id 11 is accepted. Any other id returns false and leaves the presenter
        // unchanged. A non-null value of another type throws ClassCastException at the cast.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No view depends on bit 0x1. onClick reads mPresenter on each click, so swapping
            // presenters needs no rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (0 was passed to the base constructor), so no field
        // change asks for a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the lock. A setPresenter that runs after this
            // snapshot keeps its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // statusText carries source 1 (onCopyClick), and detailText carries source 2
            // (onTelClick).
            this.statusText.setOnClickListener(this.clickListener1);
            this.detailText.setOnClickListener(this.clickListener2);
        }
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                // The presenter is read once into a local, so a concurrent setPresenter(null)
                // cannot land between the null check and the call. With no presenter, the click
                // does nothing.
                taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity.ClickHandler presenter = this.presenter;
                boolean hasPresenter = false;
                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onCopyClick();
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity.ClickHandler presenter = this.presenter;
                boolean hasPresenter = false;
                hasPresenter = (presenter) != (null);
                if (hasPresenter) {
                    presenter.onTelClick();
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
