/*
 * Builds the search-orders screen's views from one mapBindings pass and sends clicks on two of
 * them to a SearchOrdersActivity.SearchActionHandler. The constructor fills the component array,
 * hands the views to the superclass by position, clears their binding tags, creates two numbered
 * BindingClickListeners and calls invalidateAll. That sets the full-rebind bit, so the next
 * executeBindings attaches the listeners to backBtn and emptyText. setListener only stores the
 * handler and marks bit 0x1. onClick reads mListener at click time and calls onBack or onSearch.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.order.SearchOrdersActivity;

import listeners.BindingClickListener;

/**
 * Binds two click targets of the search-orders layout to a
 * SearchOrdersActivity.SearchActionHandler. No other view values are bound.
 */
public class ActivitySearchOrdersBindingImpl extends ActivitySearchOrdersBinding implements BindingClickListener.ClickHandler {
    /**
     * Taken from slot 0 of the component array, because the superclass has no field for the root.
     */
    public final LinearLayout rootLayout;
    /**
     * All bits start set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows this to 0x2. Bit 0x1 marks a listener change and 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public static final SparseIntArray viewIndexMap;
    
    static {
        // Keys are view ids and values are slots in the components array. Every slot must stay
        // below the 11 passed to mapBindings.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131362611, 4);
        viewIndexMap.put(2131363932, 5);
        viewIndexMap.put(2131363931, 6);
        viewIndexMap.put(2131363142, 7);
        viewIndexMap.put(2131363708, 8);
        viewIndexMap.put(2131363143, 9);
        viewIndexMap.put(2131363340, 10);
    }
    
    /**
     * Slots 0 to 3 have no id entry and are filled from the views' layout tags, which is why those
     * tags are cleared after capture.
     */
    public ActivitySearchOrdersBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, (ViewDataBinding.IncludedLayouts)null, viewIndexMap));
    }
    
    public ActivitySearchOrdersBindingImpl(DataBindingComponent bindings, View root, Object[] components) {
        // The indices follow the superclass parameter order, not slot order. For example,
        // clearIcon comes from slot 4 and emptyText from slot 2.
        super(bindings, root, 0, (LinearLayout)components[1], (TextView)components[4], (LinearLayout)components[7], (TextView)components[9], (RecyclerView)components[10], (NestedScrollView)components[3], (ProgressBar)components[8], (TextView)components[2], (EditText)components[6], (ImageView)components[5]);
        backBtn.setTag(null);
        rootLayout = (LinearLayout)components[0];
        rootLayout.setTag(null);
        scrollView.setTag(null);
        emptyText.setTag(null);
        setRootTag(root);
        // These numbers come back to onClick as the case id: 1 calls onBack, 2 calls onSearch.
        firstClickListener = new BindingClickListener(this, 1);
        secondClickListener = new BindingClickListener(this, 2);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean success = true;
        // 11 must match the id passed to notifyPropertyChanged in setListener. Any other id leaves
        // the binding unchanged and returns false.
        if (11 == variableId) {
            setListener((SearchOrdersActivity.SearchActionHandler) obj);
        } else {
            success = false;
        }
        return success;
    }
    
    @Override
    public void setListener(SearchOrdersActivity.SearchActionHandler Listener) {
        mListener = Listener;
        synchronized (this) {
            // executeBindings does nothing for 0x1, because the click listeners look up mListener
            // only when a click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock keeps any flag set during the listener attachment below for
            // the next pass.
            this.dirtyFlags = 0L;
        }
        // emptyText gets the listener with id 2, so tapping it calls onSearch, while backBtn's id
        // 1 calls onBack.
        if ((dirtyFlags & 0x2L) != 0L) {
            backBtn.setOnClickListener(firstClickListener);
            emptyText.setOnClickListener(secondClickListener);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops any pending 0x1 bit, and nothing is lost because executeBindings
            // never acts on that bit.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
            return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onClick(final int viewId, View view) {
        boolean handled;
        // An id other than 1 or 2 matches no case and the click does nothing.
        switch(viewId) {
            case 1:
            // mListener is read once per click, so the null test and the call use the same
            // handler. A null handler makes the click a no-op.
            SearchOrdersActivity.SearchActionHandler listener = this.mListener;
            handled = (listener != null);
            if (handled) listener.onBack();
            break;
            case 2:
            listener = this.mListener;
            handled = (listener != null);
            if (handled) listener.onSearch();
            break;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
