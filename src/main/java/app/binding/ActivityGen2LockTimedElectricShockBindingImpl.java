/*
 * Binds the timed shock screen. The constructor maps thirteen slots, keeps three LinearLayout
 * rows, passes the other views to the superclass and builds four BindingClickListeners numbered 1
 * to 4. executeBindings attaches them after a full invalidation sets bit 0x2. onClick turns each
 * number into a call on whatever ClickHandler mViewModel holds at tap time. setClickHandler and
 * invalidateAll change dirtyFlags under a lock and request a rebind.
 */
package app.binding;

import android.view.View;

import listeners.BindingClickListener;

public class ActivityGen2LockTimedElectricShockBindingImpl extends ActivityGen2LockTimedElectricShockBinding implements BindingClickListener.ClickHandler {

    /**
     * Pairs view ids with slots 5 to 12 for mapBindings; slots 0 to 4 are not listed here.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    public final android.widget.LinearLayout mboundView1;
    /**
     * Rows from slots 1 to 3. The superclass does not receive them, so this class keeps them in
     * order to attach the first three listeners.
     */
    public final android.widget.LinearLayout mboundView2;
    public final android.widget.LinearLayout mboundView3;
    
    public final android.view.View.OnClickListener ThirdClickListener;
    public final android.view.View.OnClickListener SecondClickListener;
    public final android.view.View.OnClickListener FirstClickListener;
    public final android.view.View.OnClickListener FourthClickListener;

    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings. Bit 0x1 marks a
     * new handler and bit 0x2 a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364469, 5);
        sViewsWithIds.put(2131362539, 6);
        sViewsWithIds.put(2131362876, 7);
        sViewsWithIds.put(2131363197, 8);
        sViewsWithIds.put(2131363901, 9);
        sViewsWithIds.put(2131362681, 10);
        sViewsWithIds.put(2131363763, 11);
        sViewsWithIds.put(2131362680, 12);
    }

    public ActivityGen2LockTimedElectricShockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    public ActivityGen2LockTimedElectricShockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes firstText, slot 0 the NestedScrollView, and slots 5 to 12 the id-only
        // views. If a view's type changes in the layout, these casts throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (taldedor.qiui.com.view.TitlebarView) bindings[5]
            );
        
        
        
        this.firstText.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        
        // Each number is a onClick case: 1 time picker, 2 shock mode, 3 voltage, 4 submit.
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
        // Numbers other than 1 to 4 match no case and are ignored. Each case reads mViewModel once
        // and skips the call if it is null.
        switch (viewId) {
            case 1: {
                taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity.ClickHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onTimePickerClick();
                        }
                
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity.ClickHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onShockModeClick();
                        }
                
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity.ClickHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onVoltageClick();
                        }
                
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity.ClickHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.onSubmitClick();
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
    public void setClickHandler(taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity.ClickHandler handler) {
        // onClick reads mViewModel at tap time, so the new handler applies from the next tap even
        // though executeBindings ignores bit 0x1.
        this.mViewModel = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The local dirtyFlags hides the field, so the field is reached through this. Reading
            // and clearing under one lock keeps any bit set meanwhile for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // firstText gets the fourth listener, so a tap on it calls onSubmitClick.
            this.firstText.setOnClickListener(FourthClickListener);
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
                // Overwrites a pending 0x1, which executeBindings never tests anyway.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted. Null clears the handler, and a value of another type throws
        // ClassCastException.
        if (8 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.equipment.device.Gen2LockTimedElectricShockActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass is given 0 local fields, so there is nothing to report.
        return false;
    }
}
