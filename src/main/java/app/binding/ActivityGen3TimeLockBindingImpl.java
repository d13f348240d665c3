/*
 * Connects the timed-lock screen to a Gen3TimeLockActivity.ActionHandler presenter. The
 * constructor takes views from a 16-slot bindings array, creates the click listeners and calls
 * invalidateAll. Its 0x2 flag makes executeBindings attach the listeners to the title text, the
 * three section layouts and textAction. setPresenter, also reached through setVariable with id 11,
 * stores the presenter and sets 0x1. Because onClick reads the presenter when a click arrives,
 * changing it needs no re-attachment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockActivity;
import listeners.BindingClickListener;

/**
 * Binds the timed-lock layout to a Gen3TimeLockActivity.ActionHandler. All five click listeners
 * call back into this object, and the number each one carries picks the case in
 * onClick.
 */
public class ActivityGen3TimeLockBindingImpl extends ActivityGen3TimeLockBinding implements BindingClickListener.ClickHandler{

    /**
     * Maps layout ids to slots 6 to 15; slots 0 to 5 are the views set up directly in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364459, 6);
        sViewsWithIds.put(2131363374, 7);
        sViewsWithIds.put(2131362448, 8);
        sViewsWithIds.put(2131363714, 9);
        sViewsWithIds.put(2131363111, 10);
        sViewsWithIds.put(2131363341, 11);
        sViewsWithIds.put(2131363113, 12);
        sViewsWithIds.put(2131363342, 13);
        sViewsWithIds.put(2131363115, 14);
        sViewsWithIds.put(2131363343, 15);
    }
    // views
    public final android.widget.LinearLayout layoutRoot;
    public final android.widget.TextView textTitle2;
    public final android.widget.LinearLayout layoutSection1;
    public final android.widget.LinearLayout layoutSection2;
    public final android.widget.LinearLayout layoutSection3;
    // listeners
    public final android.view.View.OnClickListener onClickSection3;
    public final android.view.View.OnClickListener onClickSection1;
    public final android.view.View.OnClickListener onClickSection2;
    public final android.view.View.OnClickListener onClickTitle;
    /**
     * Despite its name, onClickRoot is attached to textAction, not layoutRoot; it carries 2, which
     * onClick routes to onCancelTimingClick.
     */
    public final android.view.View.OnClickListener onClickRoot;

    public ActivityGen3TimeLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 16 covers slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    public ActivityGen3TimeLockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map by position in the ActivityGen3TimeLockBinding constructor: slot 8 becomes
        // textTitle and slot 2 textAction, the one inherited view whose tag is cleared below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (taldedor.qiui.com.view.TitlebarView) bindings[6]
            );
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textTitle2 = (android.widget.TextView) bindings[1];
        this.textTitle2.setTag(null);
        this.layoutSection1 = (android.widget.LinearLayout) bindings[3];
        this.layoutSection1.setTag(null);
        this.layoutSection2 = (android.widget.LinearLayout) bindings[4];
        this.layoutSection2.setTag(null);
        this.layoutSection3 = (android.widget.LinearLayout) bindings[5];
        this.layoutSection3.setTag(null);
        this.textAction.setTag(null);
        setRootTag(root);
        // listeners
        this.onClickSection3 = new listeners.BindingClickListener(this, 5);
        this.onClickSection1 = new listeners.BindingClickListener(this, 3);
        this.onClickSection2 = new listeners.BindingClickListener(this, 4);
        this.onClickTitle = new listeners.BindingClickListener(this, 1);
        this.onClickRoot = new listeners.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits instead of ORing; 0x2 alone makes the next pass
                // attach all five listeners.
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
        // Any id other than 11 returns false, so the caller knows the value was not taken.
        if (11 == variableId) {
            setPresenter((Gen3TimeLockActivity.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(Gen3TimeLockActivity.ActionHandler presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 only marks the presenter as changed for hasPendingBindings; executeBindings
            // ignores it.
            mDirtyFlags |= 0x1L;
        }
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
            // Copying and clearing under one lock keeps a bit set mid-pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction mDirtyFlags is 0x2, so the first pass attaches the
        // listeners; after only setPresenter it is 0x1, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textTitle2.setOnClickListener(this.onClickTitle);
            this.layoutSection1.setOnClickListener(this.onClickSection1);
            this.layoutSection2.setOnClickListener(this.onClickSection2);
            this.layoutSection3.setOnClickListener(this.onClickSection3);
            this.textAction.setOnClickListener(this.onClickRoot);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Example: a tap on layoutSection2 arrives with 4 and calls onManualExpandClick; the cases
        // are listed out of numeric order.
        switch(sourceId) {
            case 4: {
                // Copying the field into a local keeps the null check and the call on one
                // presenter if setPresenter runs between them.
                Gen3TimeLockActivity.ActionHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onManualExpandClick();
                }
                break;
            }
            case 2: {
                Gen3TimeLockActivity.ActionHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onCancelTimingClick();
                }
                break;
            }
            case 3: {
                Gen3TimeLockActivity.ActionHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onRandomExpandClick();
                }
                break;
            }
            case 1: {
                Gen3TimeLockActivity.ActionHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onSetTimingClick();
                }
                break;
            }
            case 5: {
                Gen3TimeLockActivity.ActionHandler presenter = this.presenter;
                // presenter != null
                boolean androidxDatabindingViewDataBindingSafeUnboxPresenter = false;



                androidxDatabindingViewDataBindingSafeUnboxPresenter = (presenter) != (null);
                if (androidxDatabindingViewDataBindingSafeUnboxPresenter) {



                    presenter.onPostExpandClick();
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
