/*
 * Connects the four tab TextViews of the timing-lock layout to a TabClickHandler. The constructor
 * takes views from the six-slot array built by mapBindings, creates one BindingClickListener per
 * tab with ids 1 to 4 and calls invalidateAll. The following executeBindings then attaches those
 * listeners. A tap reaches onClick with the listener's id; onClick reads mViewModel at that moment
 * and calls the matching select method, and does nothing when no handler is set.
 */
package app.binding;

import android.view.View;

import listeners.BindingClickListener;

public class ActivityKeyboxTimingLockBindingImpl extends ActivityKeyboxTimingLockBinding implements BindingClickListener.ClickHandler {

    /**
     * Only the ViewPager is found by id, into slot 5; the root and the tabs occupy slots 0 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    public final android.widget.LinearLayout mboundView0;
    
    public final android.view.View.OnClickListener SecondClickListener;
    public final android.view.View.OnClickListener ThirdClickListener;
    public final android.view.View.OnClickListener FirstClickListener;
    public final android.view.View.OnClickListener FourthClickListener;

    /**
     * Starts with every bit set, so bindings count as pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131363347, 5);
    }

    public ActivityKeyboxTimingLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root in slot 0, the tabs in slots 1 to 4 and the ViewPager in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    public ActivityKeyboxTimingLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        
        
        
        // Clears the tags that mapBindings used to find these views; the id-mapped ViewPager is
        // left as it is.
        this.firstText.setTag(null);
        this.fourthText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        
        // Each number is the onClick case that decides which select*Page method runs.
        SecondClickListener = new BindingClickListener(this, 2);
        ThirdClickListener = new BindingClickListener(this, 3);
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
        // There is no default branch, so an id outside 1 to 4 does nothing.
        switch (viewId) {
            // Ids 1 to 4 come from FirstClickListener through FourthClickListener, which
            // executeBindings puts on firstText through fourthText; case 1 is therefore a tap on
            // firstText.
            case 1: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity.TabClickHandler handler = mViewModel;
                
                        if (handler != null) {
                            handler.selectFirstPage();
                        }
                
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity.TabClickHandler listener = mViewModel;
                
                if (listener != null) {
                    listener.selectSecondPage();
                }
                
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity.TabClickHandler listener = mViewModel;
                
                if (listener != null) {
                    listener.selectThirdPage();
                }
                
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity.TabClickHandler listener = mViewModel;
                
                if (listener != null) {
                    listener.selectFourthPage();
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
    public void setClickHandler(taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity.TabClickHandler handler) {
        // Only bit 0x1 is set, and executeBindings ignores it; the new handler takes effect on the
        // next tap, because onClick reads mViewModel then.
        this.mViewModel = handler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 11 matches the id that setVariable accepts for this handler.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so a bit set during the pass
        // survives for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are attached only when 0x2 is set, which happens in invalidateAll, called once
        // by the constructor.
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener passed here, not the view's name, decides which case in onClick
            // runs.
            this.firstText.setOnClickListener(FirstClickListener);
            this.fourthText.setOnClickListener(FourthClickListener);
            this.secondText.setOnClickListener(SecondClickListener);
            this.thirdText.setOnClickListener(ThirdClickListener);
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
                // Overwrites any pending 0x1; nothing is lost, because executeBindings checks only
                // 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Other ids return false; a value that is not a TabClickHandler throws ClassCastException
        // from the cast.
        if (11 == variableId) {
            setClickHandler((taldedor.qiui.com.activity.equipment.keybox.KeyBoxTimingLockActivity.TabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so nothing reacts to field changes.
        return false;
    }
}
