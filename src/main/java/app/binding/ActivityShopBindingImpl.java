/*
 * Connects the shop screen's views to a ShopActivity.ShopActions handler through data binding. The
 * first constructor lets mapBindings fill a 23-slot array from the root. The second hands eighteen
 * slots to the superclass, keeps the root and four tab layouts, and makes seven click listeners
 * carrying ids 1 to 7. invalidateAll sets bit 1 so that executeBindings attaches those listeners,
 * while setHandler stores the handler, sets bit 0, notifies id 11 and schedules a rebind. A click
 * comes back through onClick with its listener's id and is forwarded to whatever handler is stored
 * at that moment, or dropped if there is none.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.shopping.shop.ShopActivity;
import taldedor.qiui.com.view.MyViewPager;

public class ActivityShopBindingImpl extends ActivityShopBinding implements listeners.BindingClickListener.ClickHandler {

    /**
     * Keyed by view id and valued by slot in the mapBindings array; slots 8 to 22 are filled
     * through it. Each slot's type is fixed by the cast in the second constructor, e.g. slot 11
     * becomes MyViewPager, so moving an entry to another slot means moving that cast too.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363932, 8);
        sViewsWithIds.put(2131363931, 9);
        sViewsWithIds.put(2131363933, 10);
        sViewsWithIds.put(2131364644, 11);
        sViewsWithIds.put(2131361854, 12);
        sViewsWithIds.put(2131361897, 13);
        sViewsWithIds.put(2131361855, 14);
        sViewsWithIds.put(2131361898, 15);
        sViewsWithIds.put(2131364148, 16);
        sViewsWithIds.put(2131364150, 17);
        sViewsWithIds.put(2131361856, 18);
        sViewsWithIds.put(2131362625, 19);
        sViewsWithIds.put(2131361899, 20);
        sViewsWithIds.put(2131361857, 21);
        sViewsWithIds.put(2131361900, 22);
    }
    /**
     * Bit 0 (0x1) marks a new handler and bit 1 (0x2) marks that listeners must be attached, and
     * every read and write here holds the instance lock. The initial -1 sets every bit until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout layoutTab1;
    @NonNull
    public final android.widget.LinearLayout layoutTab2;
    @NonNull
    public final android.widget.LinearLayout layoutTab3;
    @NonNull
    public final android.widget.LinearLayout layoutTab4;
    /**
     * Each listener holds this object and the id in its field name, e.g. mCallback6 carries 6, and
     * onClick switches on that id.
     */
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback6;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback7;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback5;

    public ActivityShopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 23 slots, numbered 0 to 22, for the next constructor to unpack.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    public ActivityShopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each of slots 0 to 22 is used once: eighteen go to the superclass by position, and slots
        // 0, 3, 4, 6 and 7 become the root and the tab layouts below. If a layout puts a different
        // view type in a slot, the cast fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[12], (ImageView) bindings[14], (ImageView) bindings[18],
                (ImageView) bindings[21], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[20],
                (TextView) bindings[22], (ImageView) bindings[1], (ConstraintLayout) bindings[2],
                (ImageView) bindings[19], (TextView) bindings[9], (ImageView) bindings[8], (TextView) bindings[10],
                (ImageView) bindings[16], (LinearLayout) bindings[5], (TextView) bindings[17],
                (MyViewPager) bindings[11]);
        // Tags on the bound views are cleared after mapping, and setRootTag then links root to
        // this binding.
        this.back.setTag(null);
        this.search.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutTab1 = (LinearLayout) bindings[3];
        this.layoutTab1.setTag(null);
        this.layoutTab2 = (LinearLayout) bindings[4];
        this.layoutTab2.setTag(null);
        this.layoutTab3 = (LinearLayout) bindings[6];
        this.layoutTab3.setTag(null);
        this.layoutTab4 = (LinearLayout) bindings[7];
        this.layoutTab4.setTag(null);
        this.shoppingLay.setTag(null);
        setRootTag(root);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback7 = new BindingClickListener(this, 7);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback5 = new BindingClickListener(this, 5);
        // The listeners exist by this point, so the rebind this requests can attach all seven.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 0 is dropped and exactly 0x2 remains;
            // requestRebind then schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so 0x1 left by setHandler alone reports pending work even though
            // executeBindings would attach nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 is accepted, the same id setHandler notifies; any other id returns false and
        // leaves the binding unchanged.
        if (11 == variableId) {
            setHandler((ShopActivity.ShopActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there is nothing to observe and every call
        // reports no change.
        return false;
    }

    @Override
    public void setHandler(@Nullable taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler) {
        // The handler is stored before the flag is set. Clicks read mEventHandler at the moment of
        // the tap, so a new handler takes effect without any listener being reattached.
        this.mEventHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen under one lock, so bits set by a concurrent setHandler
        // or invalidateAll wait for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 leads to work. Routing by id: back 1 goBack, search 2 openSearch, layoutTab1
        // 3 selectTab(0), layoutTab2 4 selectTab(1), shoppingLay 5 and layoutTab3 6 both
        // selectTab(2), layoutTab4 7 openDetail.
        if ((dirtyFlags & 0x2L) != 0) {
            this.back.setOnClickListener(mCallback1);
            this.layoutTab1.setOnClickListener(mCallback3);
            this.layoutTab2.setOnClickListener(mCallback4);
            this.layoutTab3.setOnClickListener(mCallback6);
            this.layoutTab4.setOnClickListener(mCallback7);
            this.search.setOnClickListener(mCallback2);
            this.shoppingLay.setOnClickListener(mCallback5);
        }
    }
    private void onClick_1(android.view.View callbackArg_0) {
        // The handler is read once into a local so that the null check and the call use the same
        // reference; with no handler set, the tap does nothing. onClick_2 to onClick_7 repeat this
        // shape with a different handler call.
        taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler = mEventHandler;
        // Handler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (Handler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            Handler.goBack();
        }
    }
    private void onClick_2(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler = mEventHandler;
        // Handler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (Handler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            Handler.openSearch();
        }
    }
    private void onClick_3(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler = mEventHandler;
        // Handler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (Handler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            Handler.selectTab(0);
        }
    }
    private void onClick_4(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler = mEventHandler;
        // Handler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (Handler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            Handler.selectTab(1);
        }
    }
    private void onClick_5(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler = mEventHandler;
        // Handler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (Handler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            Handler.selectTab(2);
        }
    }
    private void onClick_6(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler = mEventHandler;
        // Handler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (Handler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            Handler.selectTab(2);
        }
    }
    private void onClick_7(android.view.View callbackArg_0) {
        taldedor.qiui.com.activity.shopping.shop.ShopActivity.ShopActions Handler = mEventHandler;
        // Handler != null
        boolean eventHandlerJavaLangObjectNull = false;

        eventHandlerJavaLangObjectNull = (Handler) != (null);
        if (eventHandlerJavaLangObjectNull) {
            Handler.openDetail();
        }
    }
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                this.onClick_1(callbackArg_0);
                break;
            }
            case 2: {
                this.onClick_2(callbackArg_0);
                break;
            }
            case 6: {
                this.onClick_6(callbackArg_0);
                break;
            }
            case 4: {
                this.onClick_4(callbackArg_0);
                break;
            }
            case 7: {
                this.onClick_7(callbackArg_0);
                break;
            }
            case 3: {
                this.onClick_3(callbackArg_0);
                break;
            }
            case 5: {
                this.onClick_5(callbackArg_0);
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): Handler
        flag 1 (0x2L): null
    flag mapping end*/
}
