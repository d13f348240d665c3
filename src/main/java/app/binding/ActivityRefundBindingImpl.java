/*
 * Concrete binding for the refund layout that turns taps on its two tab rows into tab-index calls
 * on a presenter. The constructor maps the views, builds two BindingClickListener instances
 * numbered 1 and 2, and invalidates with flag 0x2. The next executeBindings attaches those
 * listeners to the rows. setVariable or setClickHandler stores the presenter, and onClick reads it
 * on every tap, forwarding index 0 or 1 when one is set.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.R;

public class ActivityRefundBindingImpl extends ActivityRefundBinding implements listeners.BindingClickListener.ClickHandler{

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids fill slots 3 to 10. Slots 0 to 2 (the root and both tab rows) are found by tag, and
        // the constructor clears their tags.
        sViewsWithIds.put(2131364459, 3);
        sViewsWithIds.put(2131364348, 4);
        sViewsWithIds.put(2131364292, 5);
        sViewsWithIds.put(2131364629, 6);
        sViewsWithIds.put(R.id.text2, 7);
        sViewsWithIds.put(2131362857, 8);
        sViewsWithIds.put(2131364636, 9);
        sViewsWithIds.put(2131364644, 10);
    }
    // views
    public final android.widget.LinearLayout contentLayout;
    /**
     * The clickable rows around each tab: onClick maps the first to tab index 0 and the second to
     * 1.
     */
    public final android.widget.RelativeLayout firstRow;
    public final android.widget.RelativeLayout secondRow;
    // listeners
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    public ActivityRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eleven slots: three tagged views plus eight id-mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    public ActivityRefundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (taldedor.qiui.com.view.TitlebarView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (taldedor.qiui.com.view.MyViewPager) bindings[10]
            );
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.firstRow = (android.widget.RelativeLayout) bindings[1];
        this.firstRow.setTag(null);
        this.secondRow = (android.widget.RelativeLayout) bindings[2];
        this.secondRow.setTag(null);
        setRootTag(root);
        // listeners
        this.secondClickListener = new listeners.BindingClickListener(this, 2);
        // Listeners are created before invalidateAll, so any binding pass after it finds them set.
        // The numbers 1 and 2 passed here match the cases onClick switches on.
        this.firstClickListener = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the listener-attachment bit. The presenter bit 0x1 stays
                // clear, since a fresh invalidation needs no presenter work.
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
        // Only variable id 11 is accepted, and the value is cast to TabClickHandler, so a value of
        // another type throws ClassCastException. Any other id returns false and changes nothing.
        if (11 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.shopping.order.RefundActivity.TabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(taldedor.qiui.com.activity.shopping.order.RefundActivity.TabClickHandler Presenter) {
        // onClick reads the presenter at click time, so replacing it needs no listener
        // reattachment. The flag set below only schedules a rebind.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 11, the same id setVariable matches. With only 0x1 dirty,
        // the rebind that follows leaves the views untouched.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidation; a presenter change alone (0x1) skips
        // this.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstRow.setOnClickListener(firstClickListener);
            this.secondRow.setOnClickListener(secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Cases 1 and 2 match the numbers given to the two BindingClickListener instances; any
        // other sourceId does nothing.
        switch(sourceId) {
            case 1: {
                // A click that arrives before setClickHandler, or after the presenter is set to null,
                // is dropped.
                taldedor.qiui.com.activity.shopping.order.RefundActivity.TabClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onTabClick(0);
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.shopping.order.RefundActivity.TabClickHandler presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.onTabClick(1);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
