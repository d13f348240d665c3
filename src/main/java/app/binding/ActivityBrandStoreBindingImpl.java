/*
 * Connects the brand store layout's back and share buttons to a BrandStoreClickHandler. The
 * constructor fills the view fields from a slot array, creates two click listeners and calls
 * invalidateAll. The next executeBindings attaches those listeners. A later click reaches onClick,
 * which reads mListener at that moment and calls onBackClick or onSearchClick. mDirtyFlags is the
 * state shared by setListener, invalidateAll and executeBindings, always read and written under
 * the instance lock.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.activity.shopping.shop.BrandStoreActivity;

import listeners.BindingClickListener;

/**
 * Also dispatches clicks: both button callbacks call back into onClick with their source
 * id.
 */
public class ActivityBrandStoreBindingImpl extends ActivityBrandStoreBinding implements listeners.BindingClickListener.ClickHandler {
    /**
     * Places the views with these R ids at slots 4 to 8 of the bindings array. Slots 0 to 3 are
     * read directly in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(taldedor.qiui.com.R.id.back_button, 4);
        sViewsWithIds.put(taldedor.qiui.com.R.id.title_text, 5);
        sViewsWithIds.put(taldedor.qiui.com.R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(taldedor.qiui.com.R.id.refresh_layout, 7);
        sViewsWithIds.put(taldedor.qiui.com.R.id.item_recycler, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final androidx.core.widget.NestedScrollView mboundView3;
    // listeners
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;

    public ActivityBrandStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8, the highest index in sViewsWithIds being 8.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    public ActivityBrandStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            );
        this.backButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.core.widget.NestedScrollView) bindings[3];
        this.mboundView3.setTag(null);
        this.shareButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 2);
        // executeBindings puts id 1 on the back button and id 2 on the share button. onClick
        // switches on these same numbers, so changing one means changing the matching case.
        mCallback3 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            // Only variable id 11 is handled. A value that is not a BrandStoreClickHandler makes
            // the cast throw ClassCastException, and any other id returns false.
            setListener((taldedor.qiui.com.activity.shopping.shop.BrandStoreActivity.BrandStoreClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(taldedor.qiui.com.activity.shopping.shop.BrandStoreActivity.BrandStoreClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings does not test it. The listeners already
            // attached read mListener on each click, so a new handler takes effect without
            // re-attaching them.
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
        synchronized(this) {
            // Takes and clears the flags inside the lock, so a bit set while this pass runs is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is present, for example on the first pass after the
        // constructor's invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
        this.backButton.setOnClickListener(mCallback3);
        this.shareButton.setOnClickListener(mCallback2);
        }
    }

    // dispatches clicks from mCallback3 (id 1) and mCallback2 (id 2)
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // For example, a tap on shareButton arrives with id 2 and calls onSearchClick. An id other
        // than 1 or 2 does nothing, and so does a null mListener.
        if (sourceId != 1) {
            if (sourceId == 2) {
                BrandStoreActivity.BrandStoreClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onSearchClick();
                }
            }
        } else {
            BrandStoreActivity.BrandStoreClickHandler listener = this.mListener;
            if (listener != null) {
                listener.onBackClick();
            }
        }
    }

    // bit 0 (0x1L): listener changed, bit 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
