/*
 * Concrete binding for the equipment-records screen that turns taps on two RelativeLayouts into
 * tab selections. mapBindings fills nine slots. The constructor hands six views to the base, keeps
 * the root and both rows, and creates one BindingClickListener per row. executeBindings attaches
 * those listeners only after a full invalidation, while onClick reads mViewModel at tap time, so
 * replacing the listener later takes effect without reattaching anything.
 */
package app.binding;

import android.view.View;

import listeners.BindingClickListener;

public class ActivityEquipmentRecordsBindingImpl extends ActivityEquipmentRecordsBinding implements BindingClickListener.ClickHandler {

    /**
     * Id-to-slot map for slots 3 to 8. Slots 0 to 2 are absent from it, and the constructor clears
     * their tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout mboundView1;
    public final android.widget.RelativeLayout mboundView2;
    
    /**
     * Attached to mboundView2; carries id 2.
     */
    public final android.view.View.OnClickListener SecondClickListener;
    /**
     * Attached to mboundView1; carries id 1.
     */
    public final android.view.View.OnClickListener FirstClickListener;

    /**
     * Every bit is set until the constructor's invalidateAll narrows the value to 0x2. Bit 0x1
     * means the handler changed; bit 0x2 means a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131364459, 3);
        sViewsWithIds.put(2131362717, 4);
        sViewsWithIds.put(2131362718, 5);
        sViewsWithIds.put(2131362073, 6);
        sViewsWithIds.put(2131362074, 7);
        sViewsWithIds.put(2131364644, 8);
    }

    public ActivityEquipmentRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    public ActivityEquipmentRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (taldedor.qiui.com.view.TitlebarView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        
        
        
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        
        // The listener number is the onClick case: 1 selects tab 0 and 2 selects tab 1.
        SecondClickListener = new BindingClickListener(this, 2);
        // Both listeners are assigned before invalidateAll, so executeBindings has them ready to
        // attach.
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
        switch (viewId) {
            case 1: {
                // Copied to a local so that a single read decides both the null check and the
                // call; a null listener drops the tap.
                taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity.TabSelectListener handler = mViewModel;
                
                        if (handler != null) {
                            handler.onTabSelected(0);
                        }
                
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity.TabSelectListener handler = mViewModel;
                
                        if (handler != null) {
                            handler.onTabSelected(1);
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
    public void setClickHandler(taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity.TabSelectListener handler) {
        this.mViewModel = handler;
        synchronized(this) {
            // Sets only bit 0x1, which executeBindings does not act on; the listeners already read
            // mViewModel on every tap.
            dirtyFlags |= 0x1L;
        }
        // Tells property-change observers that variable id 11 changed, the same id setVariable
        // accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen under the lock, so a flag raised while bindings run is
            // kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: after invalidateAll the copy is 0x2, so both rows get listeners. After only
        // setClickHandler the copy is 0x1, and 0x1 & 0x2 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.equipment.EquipmentRecordsActivity.TabSelectListener) variable);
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
