/*
 * Turns taps on three tab containers into onTabClick calls with indices 0, 1 and 2. The
 * constructor resolves twelve view slots, keeps the root and three containers, builds three
 * listeners and calls invalidateAll. The next executeBindings attaches those listeners. A later
 * click enters onClick, which reads mViewModel as last stored by setClickHandler. dirtyFlags,
 * guarded by the instance lock, links these steps.
 */
package app.binding;

import android.view.View;

import taldedor.qiui.com.R;
import listeners.BindingClickListener;

public class ActivityChatSelectProductBindingImpl extends ActivityChatSelectProductBinding implements BindingClickListener.ClickHandler {

    /**
     * Places views with these ids at slots 4 to 11. Slots 0 to 3 are the root and the three tab
     * containers, read in the constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    public final android.widget.RelativeLayout mboundView2;
    public final android.widget.RelativeLayout mboundView3;
    
    public final android.view.View.OnClickListener SecondClickListener;
    public final android.view.View.OnClickListener ThirdClickListener;
    public final android.view.View.OnClickListener FirstClickListener;

    /**
     * Starts with all bits set, so bindings count as pending until the constructor's invalidateAll
     * sets it to 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364459, 4);
        sViewsWithIds.put(2131364348, 5);
        sViewsWithIds.put(2131364629, 6);
        sViewsWithIds.put(R.id.text2, 7);
        sViewsWithIds.put(2131364636, 8);
        sViewsWithIds.put(2131364351, 9);
        sViewsWithIds.put(2131364637, 10);
        sViewsWithIds.put(2131364644, 11);
    }

    public ActivityChatSelectProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public ActivityChatSelectProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 5 is countText, 7 is nameText, 9 is
        // titleText and 4 is titleBar, while slots 6, 8, 10 and 11 fill the remaining views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (taldedor.qiui.com.view.TitlebarView) bindings[4]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (taldedor.qiui.com.view.MyViewPager) bindings[11]
            );
        
        
        
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        
        // The number given to each listener selects the case in onClick. For example,
        // FirstClickListener with 1 leads to onTabClick(0).
        SecondClickListener = new BindingClickListener(this, 2);
        ThirdClickListener = new BindingClickListener(this, 3);
        FirstClickListener = new BindingClickListener(this, 1);

        invalidateAll();
    }

    /**
     * 设置绑定监听的点击事件
     * @param viewId 回调编号
     * @param view view
     */
    @Override
    public final void onClick(int viewId, View view) {
        // Each case passes its id minus one as the tab index. An id outside 1 to 3 matches no case
        // and is ignored.
        switch (viewId) {
            case 1: {
                // Read per click, so a handler set after binding is used at once. A null handler
                // makes the tap do nothing.
                taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity.TabPageHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onTabClick(0);
                        }
                
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity.TabPageHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onTabClick(1);
                        }
                
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity.TabPageHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onTabClick(2);
                        }
                
                break;
            }
        }
    }

    /**
     * 设置点击事件监听
     * @param handler 点击事件
     */
    @Override
    public void setClickHandler(taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity.TabPageHandler handler) {
        this.mViewModel = handler;
        synchronized(this) {
            // Bit 0x1 only marks the change, since executeBindings tests 0x2 alone. The attached
            // listeners look up mViewModel on every click, so they need no re-attaching.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags inside the lock, so a bit set while bindings run survives to
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mboundView1, 2 and 3 get the listeners with ids 1, 2 and 3. The containers therefore map
        // to tabs 0, 1 and 2 in that order.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(FirstClickListener);
            this.mboundView2.setOnClickListener(SecondClickListener);
            this.mboundView3.setOnClickListener(ThirdClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and replaces any other bits. That is enough, because 0x2 alone makes
                // executeBindings attach the listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is handled. A value of another type makes the cast throw ClassCastException,
        // and other ids return false.
        if (11 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.shopping.chat.ChatSelectProductActivity.TabPageHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
