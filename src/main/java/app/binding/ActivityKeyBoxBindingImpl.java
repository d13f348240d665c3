/*
 * Binds the key box screen by resolving seventeen view slots, attaching a click listener to each
 * of eight views and routing every tap to a method of the presenter held by the base class. Each
 * listener carries a numeric source id and calls back into this binding's onClick, which switches
 * on that id. invalidateAll raises flag 0x2, the only flag executeBindings acts on, and that is
 * when the listeners are attached. Setting the presenter raises 0x1 but needs no rebind, because
 * onClick reads the presenter only when a tap arrives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import listeners.BindingClickListener;

public class ActivityKeyBoxBindingImpl extends ActivityKeyBoxBinding implements BindingClickListener.ClickHandler  {

    /**
     * Keys are view ids searched by mapBindings, and values are slots 9 to 16. Slots 0 to 8 hold
     * views found through their layout tags, which the constructor clears later.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364164, 9);
        sViewsWithIds.put(2131364167, 10);
        sViewsWithIds.put(2131364170, 11);
        sViewsWithIds.put(2131364171, 12);
        sViewsWithIds.put(2131362833, 13);
        sViewsWithIds.put(2131362448, 14);
        sViewsWithIds.put(2131363074, 15);
        sViewsWithIds.put(2131363073, 16);
    }
    // views
    public final android.widget.LinearLayout layoutRoot;
    /**
     * The four clickable rows come from slots 2, 6, 7 and 8, and each gets its own listener in
     * executeBindings.
     */
    public final android.widget.LinearLayout layoutItem1;
    public final android.widget.LinearLayout layoutItem2;
    public final android.widget.LinearLayout layoutItem3;
    public final android.widget.LinearLayout layoutItem4;
    // listeners
    public final android.view.View.OnClickListener onClickItem6;
    /**
     * The number in a listener field's name is not its source id: onClickItem2 carries id 5, which
     * onClick turns into onBackClick.
     */
    public final android.view.View.OnClickListener onClickItem2;
    public final android.view.View.OnClickListener onClickItem4;
    public final android.view.View.OnClickListener onClickItem5;
    public final android.view.View.OnClickListener onClickItem3;
    public final android.view.View.OnClickListener onClickItem1;
    public final android.view.View.OnClickListener onClickItem7;
    public final android.view.View.OnClickListener onClickItem8;

    public ActivityKeyBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the slot array, one above the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    public ActivityKeyBoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base constructor in its parameter order; for example slot 14 becomes
        // textTitle and slot 13 becomes imageBack.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            );
        // The nine views found by tag have their binding tag cleared once they are stored.
        this.textSubtitle.setTag(null);
        this.textCount.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutItem1 = (android.widget.LinearLayout) bindings[2];
        this.layoutItem1.setTag(null);
        this.layoutItem2 = (android.widget.LinearLayout) bindings[6];
        this.layoutItem2.setTag(null);
        this.layoutItem3 = (android.widget.LinearLayout) bindings[7];
        this.layoutItem3.setTag(null);
        this.layoutItem4 = (android.widget.LinearLayout) bindings[8];
        this.layoutItem4.setTag(null);
        this.imageClose.setTag(null);
        this.imageDelete.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickItem6 = new listeners.BindingClickListener(this, 6);
        this.onClickItem2 = new listeners.BindingClickListener(this, 5);
        this.onClickItem4 = new listeners.BindingClickListener(this, 8);
        this.onClickItem5 = new listeners.BindingClickListener(this, 7);
        this.onClickItem3 = new listeners.BindingClickListener(this, 2);
        this.onClickItem1 = new listeners.BindingClickListener(this, 1);
        this.onClickItem7 = new listeners.BindingClickListener(this, 4);
        this.onClickItem8 = new listeners.BindingClickListener(this, 3);
        // This runs last so the first rebind finds every listener field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed: 0x2 alone makes the next executeBindings
                // reattach all eight listeners.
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
        // 11 is the presenter variable's id. Any other id returns false, so the caller knows the
        // value was not taken.
        if (11 == variableId) {
            setPresenter((taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Flag 0x1 is recorded, but executeBindings ignores it. The new presenter takes effect
            // on the next tap because onClick reads the field at that point.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with id 11, the same id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs meanwhile raises
        // its bit again for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each view leads to a source id and then a presenter call: textSubtitle 4 onMapClick,
        // textCount 5 onBackClick, layoutItem1 2 onLockClick, layoutItem2 6 onModeClick,
        // layoutItem3 7 onTaskClick, layoutItem4 8 onTimingLockClick, imageDelete 1
        // onSettingsClick, imageClose 3 onCancelTimingClick.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textSubtitle.setOnClickListener(this.onClickItem7);
            this.textCount.setOnClickListener(this.onClickItem2);
            this.layoutItem1.setOnClickListener(this.onClickItem3);
            this.layoutItem2.setOnClickListener(this.onClickItem6);
            this.layoutItem3.setOnClickListener(this.onClickItem5);
            this.layoutItem4.setOnClickListener(this.onClickItem4);
            this.imageDelete.setOnClickListener(this.onClickItem1);
            this.imageClose.setOnClickListener(this.onClickItem8);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 8 each pick one presenter method, and an unknown id matches no case and
        // does nothing.
        switch(sourceId) {
            case 6: {
                // The field is read once into a local, so the null check and the call use the same
                // reference even if setPresenter runs on another thread.
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                // A tap before any presenter is set, or after it is set to null, is dropped
                // without any call.
                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onModeClick();
                }
                break;
            }
            case 5: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onBackClick();
                }
                break;
            }
            case 8: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onTimingLockClick();
                }
                break;
            }
            case 7: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onTaskClick();
                }
                break;
            }
            case 2: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onLockClick();
                }
                break;
            }
            case 1: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onSettingsClick();
                }
                break;
            }
            case 4: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onMapClick();
                }
                break;
            }
            case 3: {
                taldedor.qiui.com.activity.equipment.keybox.KeyBoxActivity.ClickHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onCancelTimingClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
