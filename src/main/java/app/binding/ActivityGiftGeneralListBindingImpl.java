/*
 * Wires the gift list screen's clickable views to a ClickHandler. Four BindingClickListener
 * objects each carry a number, and onClick maps that number to a handler call, reading mViewModel
 * at tap time. The listeners are attached to views only in executeBindings when bit 0x2 is set,
 * which invalidateAll does; setClickHandler stores the handler and sets only bit 0x1.
 */
package app.binding;

import android.view.View;

import listeners.BindingClickListener;

import taldedor.qiui.com.R;

public class ActivityGiftGeneralListBindingImpl extends ActivityGiftGeneralListBinding implements BindingClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    public final android.widget.RelativeLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    
    public final android.view.View.OnClickListener ThirdClickListener;
    public final android.view.View.OnClickListener SecondClickListener;
    public final android.view.View.OnClickListener FirstClickListener;
    public final android.view.View.OnClickListener FourthClickListener;

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364469, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(2131364644, 7);
    }

    public ActivityGiftGeneralListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: slots 5 to 7 come from the ids in sViewsWithIds, while slots 0 to 4 are
        // filled without an id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public ActivityGiftGeneralListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (taldedor.qiui.com.view.MyViewPager) bindings[7]
            );
        
        
        
        this.titleText.setTag(null);
        this.firstText.setTag(null);
        // The root and the two LinearLayouts are kept in this subclass only, so executeBindings
        // can give them listeners.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        
        // Listener numbers match onClick: 1 back, 2 popup, 3 tab 0, 4 tab 1.
        ThirdClickListener = new BindingClickListener(this, 3);
        SecondClickListener = new BindingClickListener(this, 2);
        FirstClickListener = new BindingClickListener(this, 1);
        FourthClickListener = new BindingClickListener(this, 4);

        invalidateAll();
    }

    /**
     * 设置绑定监听的点击事件
     * @param viewId 回调编号
     * @param view view
     */
    @Override
    public final void onClick(int viewId, View view) {
        // Each case copies mViewModel to a local and skips the call when it is null, so taps
        // before setClickHandler, or after it is set to null, do nothing. Numbers other than 1 to
        // 4 are ignored.
        switch (viewId) {
            case 1: {
                taldedor.qiui.com.activity.vip.GiftGeneralListActivity.ClickHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onBackClicked();
                        }
                
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.vip.GiftGeneralListActivity.ClickHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onPopupClicked();
                        }
                
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.vip.GiftGeneralListActivity.ClickHandler viewModel = mViewModel;
                
                if (viewModel != null) {
                    viewModel.onTabSelected(0);
                }
                
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.vip.GiftGeneralListActivity.ClickHandler viewModel = mViewModel;
                
                if (viewModel != null) {
                    viewModel.onTabSelected(1);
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
    public void setClickHandler(taldedor.qiui.com.activity.vip.GiftGeneralListActivity.ClickHandler handler) {
        this.mViewModel = handler;
        synchronized(this) {
            // executeBindings never tests bit 0x1; the new handler still takes effect because
            // onClick reads mViewModel on every tap.
            dirtyFlags |= 0x1L;
        }
        // 11 is the same variable id that setVariable routes here, so observers of that id are
        // told it changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A flag set during the view work below
        // then counts as a new pending rebind.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2, so all four listeners are attached. After
        // only setClickHandler the flags are 0x1, and 0x1 & 0x2 is 0, so nothing is reassigned.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstText.setOnClickListener(ThirdClickListener);
            this.titleText.setOnClickListener(FourthClickListener);
            this.mboundView1.setOnClickListener(FirstClickListener);
            this.mboundView2.setOnClickListener(SecondClickListener);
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
                // Assigns rather than ORs, so any pending 0x1 is dropped; nothing is lost, since
                // bit 0x1 drives no view work.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. The cast throws ClassCastException if the value is not a
        // ClickHandler, and null passes through as a cleared handler.
        if (11 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.vip.GiftGeneralListActivity.ClickHandler) variable);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
