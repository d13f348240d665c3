/*
 * Binds the customer-service layout and routes four of its clicks to a TitleBarActions handler.
 * The one-argument constructor has mapBindings fill an eleven-slot array, casts each slot into a
 * field, clears the binding tags and creates four listeners carrying ids 1 to 4. invalidateAll
 * then sets bit 0x2, and the pass that follows attaches the listeners. Each click goes through
 * onClick, which reads mListener at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.chat01.ShopCustomerService01Activity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listeners.BindingClickListener;

/**
 * Binds four click targets of the customer-service layout to a
 * ShopCustomerService01Activity.TitleBarActions.
 */
public class ActivityShopCustomerService01BindingImpl extends ActivityShopCustomerService01Binding implements BindingClickListener.ClickHandler {
    /**
     * These views exist only in this class and come from slots 0, 2, 3 and 4. rootLayout never
     * receives a listener.
     */
    public final LinearLayout rootLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    /**
     * All bits start set until the constructor's invalidateAll sets 0x2, so a pending pass is
     * reported from the start. Bit 0x1 marks a listener change and 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;
    /**
     * Created once and never replaced. The id inside each listener, not the field name, decides
     * which onClick case runs.
     */
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;
    public final View.OnClickListener thirdClickListener;
    public final View.OnClickListener fourthClickListener;
    public static final SparseIntArray viewIndexMap;
    
    static {
        // Maps a view id to a components slot. Slots must stay under the 11 given to mapBindings.
        // Slots 0 to 5 are taken from views the layout tags for binding.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(2131363930, 6);
        viewIndexMap.put(2131363142, 7);
        viewIndexMap.put(2131363143, 8);
        viewIndexMap.put(2131364201, 9);
        viewIndexMap.put(2131363340, 10);
    }
    
    public ActivityShopCustomerService01BindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 11 is the array length and must stay one more than the highest slot, which is 10 in
        // viewIndexMap.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, (ViewDataBinding.IncludedLayouts)null, viewIndexMap));
    }
    
    public ActivityShopCustomerService01BindingImpl(DataBindingComponent bindings, View root, Object[] components) {
        // Arguments are matched by position and cast by slot. A slot holding another view type
        // throws ClassCastException here.
        super(bindings, root, 0, (ImageView)components[1], (LinearLayout)components[7], (TextView)components[8], (RecyclerView)components[10], (NestedScrollView)components[5], (ImageView)components[6], (SmartRefreshLayout)components[9]);
        backIcon.setTag(null);
        rootLayout = (LinearLayout)components[0];
        rootLayout.setTag(null);
        secondLayout = (LinearLayout)components[2];
        secondLayout.setTag(null);
        thirdLayout = (LinearLayout)components[3];
        thirdLayout.setTag(null);
        fourthLayout = (LinearLayout)components[4];
        fourthLayout.setTag(null);
        scrollView.setTag(null);
        // Comes after the tags are cleared, so clearing a tag on root cannot wipe the tag set
        // here.
        setRootTag(root);
        // The field order does not follow the case order: first is case 3, second is 4, third is
        // 1, fourth is 2. After executeBindings, iconView goes back, secondLayout reads all,
        // thirdLayout opens the avatar and fourthLayout opens setup.
        firstClickListener = new BindingClickListener(this, 3);
        secondClickListener = new BindingClickListener(this, 4);
        thirdClickListener = new BindingClickListener(this, 1);
        fourthClickListener = new BindingClickListener(this, 2);
        // Runs only after all four listeners exist. It replaces the initial -1 with 0x2 alone.
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean success = true;
        // Id 11 must equal the id passed to notifyPropertyChanged in setListener. Null clears the
        // listener, and a value of another type throws ClassCastException.
        if (11 == variableId) {
            setListener((ShopCustomerService01Activity.TitleBarActions) obj);
        } else {
            success = false;
        }
        return success;
    }
    
    @Override
    public void setListener(ShopCustomerService01Activity.TitleBarActions Listener) {
        // Written outside the lock. onClick reads this field directly, so the new handler applies
        // on the next click even before any rebind.
        mListener = Listener;
        synchronized (this) {
            // executeBindings never acts on bit 0x1, so this bit only marks a pass as pending.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change made during the pass sets fresh bits
        // rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The listeners are final, so attaching them on the pass after invalidateAll is enough.
        // Passes caused only by setListener skip this block.
        if ((dirtyFlags & 0x2L) != 0L) {
            backIcon.setOnClickListener(thirdClickListener);
            secondLayout.setOnClickListener(fourthClickListener);
            thirdLayout.setOnClickListener(firstClickListener);
            fourthLayout.setOnClickListener(secondClickListener);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because the
            // 0x2 block is the only work a pass does.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (dirtyFlags != 0L) {
            return true;
            }
        }
        return false;
    }
    
    @Override
    public final void onClick(final int viewId, View view) {
        ShopCustomerService01Activity.TitleBarActions listener;
        boolean handled;
        // Ids outside 1 to 4 match no case. While mListener is null, every click does nothing.
        switch(viewId) {
            case 1:
            listener = this.mListener;
            handled = (listener != null);
            if (handled) listener.onBackClick();
            break;
            case 2:
            listener = this.mListener;
            handled = (listener != null);
            if (handled) listener.onReadAllClick();
            break;
            case 3:
            listener = this.mListener;
            handled = (listener != null);
            // Always passes 0 as the argument.
            if (handled) listener.onAvatarClick(0);
            break;
            case 4:
            listener = this.mListener;
            handled = (listener != null);
            if (handled) listener.onSetupClick();
            break;
        }
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no change is ever reported.
        return false;
    }
}
