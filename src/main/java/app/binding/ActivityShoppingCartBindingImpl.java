/*
 * Concrete binding for the shopping cart layout: it collects 20 views into a bindings array,
 * passes 18 of them to ActivityShoppingCartBinding, and forwards clicks on five views to the
 * ClickHandler held in mViewModel. Slots 7 to 19 are found by id through sViewsWithIds. Slots 0 to
 * 6 are the root and the views whose tags the constructor clears. One mDirtyFlags word, guarded by
 * synchronized(this), tracks pending work: invalidateAll and setClickHandler set bits and request
 * a rebind, and executeBindings takes and clears them, attaching listeners only when 0x2 is set.
 * Each click reads mViewModel at that moment, so a new handler needs no rewiring.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.activity.shopping.ShoppingCartActivity;
import listeners.BindingClickListener;

import taldedor.qiui.com.R;

public class ActivityShoppingCartBindingImpl extends ActivityShoppingCartBinding implements BindingClickListener.ClickHandler {

    /**
     * Thirteen entries map view ids to slots 7 to 19. mapBindings is sized to 20 to hold them plus
     * the seven lower slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364464, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(2131363244, 9);
        sViewsWithIds.put(2131362396, 10);
        sViewsWithIds.put(2131363142, 11);
        sViewsWithIds.put(2131363143, 12);
        sViewsWithIds.put(2131364296, 13);
        sViewsWithIds.put(2131364201, 14);
        sViewsWithIds.put(2131363340, 15);
        sViewsWithIds.put(2131362167, 16);
        sViewsWithIds.put(2131364059, 17);
        sViewsWithIds.put(2131362506, 18);
        sViewsWithIds.put(2131363673, 19);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout clContainer;
    /**
     * Slot 3. Like clContainer in slot 0, it is kept only in this subclass, not in the base
     * binding, and its tag is cleared in the constructor.
     */
    public final androidx.core.widget.NestedScrollView nsvContent;
    // listeners
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback5;

    public ActivityShoppingCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    public ActivityShoppingCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[5]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
        );
        // Tags are cleared only on the seven views in slots 0 to 6, the ones not reached through
        // the id map.
        this.editBottomLayout.setTag(null);
        this.sixthText.setTag(null);
        this.firstIcon.setTag(null);
        this.clContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clContainer.setTag(null);
        this.nsvContent = (androidx.core.widget.NestedScrollView) bindings[3];
        this.nsvContent.setTag(null);
        this.fourthText.setTag(null);
        this.allCheckLayout.setTag(null);
        setRootTag(root);
        // Routing by source id: editBottomLayout 1 onBackClick, fourthText 2 toggleEditMode, firstIcon 3
        // toggleSelectAll, allCheckLayout 4 onDeleteClick, sixthText 5 onCheckoutClick.
        mCallback2 = new BindingClickListener(this, 2);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback5 = new BindingClickListener(this, 5);
        // Sets 0x2 so the first executeBindings attaches all five listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is accepted. Any other id returns false and leaves the handler
        // unchanged.
        if (11 == variableId) {
            setClickHandler((ShoppingCartActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(ShoppingCartActivity.ClickHandler ClickHandler) {
        this.mViewModel = ClickHandler;
        synchronized (this) {
            // Bit 0x1 marks the handler change, but executeBindings acts only on 0x2, because
            // clicks read mViewModel directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no fields are observed. Every id falls
        // to default and is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock so that flags set while binding is under way are kept
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.editBottomLayout.setOnClickListener(mCallback1);
            this.sixthText.setOnClickListener(mCallback5);
            this.firstIcon.setOnClickListener(mCallback3);
            this.fourthText.setOnClickListener(mCallback2);
            this.allCheckLayout.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 included, reports pending work until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment replaces any pending 0x1. Nothing in executeBindings depends on
            // that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // callback impls
    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNotNull = false;
        // localize variables for thread safety
        ShoppingCartActivity.ClickHandler clickHandler = mViewModel;

        // clickHandler is read once before the switch, so the null check and the call use the same
        // object. With no handler the click does nothing, and an id outside 1 to 5 matches no
        // case.
        switch (sourceId) {
            case 1: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.toggleEditMode();
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.toggleSelectAll();
                }
                break;
            }
            case 4: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onDeleteClick();
                }
                break;
            }
            case 5: {
                clickHandlerJavaLangObjectNotNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNotNull) {
                    clickHandler.onCheckoutClick();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
