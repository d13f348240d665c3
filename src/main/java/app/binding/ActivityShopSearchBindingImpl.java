/*
 * Concrete binding for the shop search layout: it collects the inflated views into an array, hands
 * them to ActivityShopSearchBinding, and turns clicks on the back icon and the search button into
 * calls on the current SearchActions. All state is one dirtyFlags word guarded by
 * synchronized(this). invalidateAll and setActions set bits and request a rebind, and
 * executeBindings takes and clears them, attaching the two click listeners only when the 0x2 bit
 * is present. Each click reads mHandler at that moment, so changing the handler needs no rewiring
 * of listeners.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.shop.ShopSearchActivity;

import androidx.databinding.DataBindingComponent;

public class ActivityShopSearchBindingImpl extends ActivityShopSearchBinding implements listeners.BindingClickListener.ClickHandler {

    /**
     * Maps a view id to its slot in the array that mapBindings fills. Slots 4 to 11 are found by
     * id here, and slots 0 to 3 are the views whose tags the constructor clears.
     */
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(taldedor.qiui.com.R.id.constraint, 4);
        viewIdMap.put(2131363932, 5);
        viewIdMap.put(2131363931, 6);
        viewIdMap.put(2131363142, 7);
        viewIdMap.put(2131363143, 8);
        viewIdMap.put(2131364296, 9);
        viewIdMap.put(2131364201, 10);
        viewIdMap.put(2131363340, 11);
    }
    // 0x1: handler changed, 0x2: click listeners need binding
    public long dirtyFlags = -1L;
    public final android.widget.LinearLayout container;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.view.View.OnClickListener clickCallbackSearch;
    public final android.view.View.OnClickListener clickCallbackBack;

    public ActivityShopSearchBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // The array has 12 slots, one for each index from 0 to 11 that the three-argument
        // constructor reads.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 12, null, viewIdMap));
    }

    /**
     * Source id 1 comes from the back icon's listener and 2 from the search button's. The handler
     * is copied to a local so the null check and the call see the same object. With no handler
     * set, the click is dropped.
     */
    @Override
    public final void onClick(int sourceViewId, View callbackArg_0) {
        switch(sourceViewId) {
        case 1: {
            final ShopSearchActivity.SearchActions handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.goBack();
            }
            break;
        }
        case 2: {
            final ShopSearchActivity.SearchActions handler = mHandler;
            boolean handlerJavaLangObjectNull = (handler != null);
            if (handlerJavaLangObjectNull) {
                handler.requestList();
            }
            break;
        }
        }
    }

    public ActivityShopSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            );
        this.backIcon.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[3];
        this.scrollContainer.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // listeners
        clickCallbackSearch = new listeners.BindingClickListener(this, 2);
        clickCallbackBack = new listeners.BindingClickListener(this, 1);
        // Sets the 0x2 bit so the first executeBindings attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 from setActions is replaced.
            // executeBindings acts only on 0x2, so no work is lost.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 11 is recognised. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setActions((taldedor.qiui.com.activity.shopping.shop.ShopSearchActivity.SearchActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActions(taldedor.qiui.com.activity.shopping.shop.ShopSearchActivity.SearchActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 11 are notified before the rebind is requested.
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
            // Copy and clear under the lock so that bits set while binding is under way are kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached once per invalidate. setActions sets only 0x1, so it never
        // reaches this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIcon.setOnClickListener(clickCallbackBack);
            this.searchButton.setOnClickListener(clickCallbackSearch);
        }
    }
}
