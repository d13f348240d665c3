/*
 * Binds a product screen layout to a ToyControlFragment.ClickHandler presenter and routes three
 * icon clicks to presenter methods. The constructor locates 30 views, passes most to the
 * FragmentProduct01Binding base and clears their binding tags. It then creates three
 * BindingClickListener objects with source ids 1 to 3 and calls invalidateAll, which schedules
 * executeBindings to attach them. Clicks return through onClick, which reads mPresenter at click
 * time, so setPresenter can change the target without reattaching listeners. mDirtyFlags, changed
 * under synchronized(this), records what the next executeBindings must redo.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;
import app.toy2.ToyControlFragment;

public class FragmentProduct01BindingImpl extends FragmentProduct01Binding implements BindingClickListener.ClickHandler {

    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills. Slots 5 to 29 are
     * found this way; slots 0 to 4 are absent here and are filled from the views' binding tags.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131362415, 5);
        VIEW_IDS.put(2131362421, 6);
        VIEW_IDS.put(2131362416, 7);
        VIEW_IDS.put(2131362422, 8);
        VIEW_IDS.put(2131364164, 9);
        VIEW_IDS.put(2131362420, 10);
        VIEW_IDS.put(2131364177, 11);
        VIEW_IDS.put(2131364694, 12);
        VIEW_IDS.put(2131364688, 13);
        VIEW_IDS.put(2131364695, 14);
        VIEW_IDS.put(2131364689, 15);
        VIEW_IDS.put(2131364696, 16);
        VIEW_IDS.put(2131364430, 17);
        VIEW_IDS.put(2131364431, 18);
        VIEW_IDS.put(2131364432, 19);
        VIEW_IDS.put(2131364433, 20);
        VIEW_IDS.put(2131364440, 21);
        VIEW_IDS.put(2131364441, 22);
        VIEW_IDS.put(2131364445, 23);
        VIEW_IDS.put(2131364446, 24);
        VIEW_IDS.put(R.id.view, 25);
        VIEW_IDS.put(2131363755, 26);
        VIEW_IDS.put(2131363754, 27);
        VIEW_IDS.put(2131364203, 28);
        VIEW_IDS.put(2131363340, 29);
    }
    // views
    public final android.widget.LinearLayout topLayout;
    public final android.widget.LinearLayout bottomLayout;
    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;

    public FragmentProduct01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 30 slots, covering indexes 0 to 29 used below; null means no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, VIEW_IDS));
    }
    public FragmentProduct01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false. The casts follow the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            );
        // Clears the binding tags of the tag-located views so they are not read as binding markers
        // again; setRootTag then lets the binding be found from its root view.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListener = new BindingClickListener(this, 3);
        // Each listener carries the source id that onClick switches on: 3 leads to onInviteClick,
        // 1 to onUnlockClick and 2 to onAuthorityClick.
        mAndroidViewViewOnClickListener2 = new BindingClickListener(this, 1);
        mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 2);
        // Must come after the listeners are created, because the executeBindings it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x2 is left. That is the bit executeBindings
                // checks, and a pending 0x1 bit is dropped without loss because it triggers no
                // work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the lock so the long value is seen consistently with setPresenter and
        // executeBindings. True means a rebind is still owed.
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
            // 4 is the presenter variable id
            if (4 == variableId) {
                // A value of another type throws ClassCastException here instead of returning
                // false. Null is accepted and makes every click a no-op.
                setPresenter((ToyControlFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(ToyControlFragment.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is ignored by executeBindings, so no listener is reattached. The new
            // presenter still takes effect because onClick reads mPresenter on each click.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that variable id 4 changed before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change can ever require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags in one locked step. A setPresenter that lands while
        // bindings run sets a fresh bit and asks for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners. For example, after setPresenter alone
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and nothing is touched.
        if ((dirtyFlags & 0x2L) != 0) {

            // Trace by source id, since the field suffixes do not follow it: firstIcon gets id 2
            // (onAuthorityClick), secondIcon id 3 (onInviteClick) and thirdIcon id 1
            // (onUnlockClick).
            this.firstIcon.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.secondIcon.setOnClickListener(mAndroidViewViewOnClickListener);
            this.thirdIcon.setOnClickListener(mAndroidViewViewOnClickListener2);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter into a local, so the null check and the call see the same
        // object even if setPresenter runs in between. With no presenter the click is ignored, and
        // an id outside 1 to 3 matches no case.
        switch(sourceId) {
            case 1: {
                // presenter
                ToyControlFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onUnlockClick();
                }
                break;
            }
            case 3: {
                // presenter
                ToyControlFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onInviteClick();
                }
                break;
            }
            case 2: {
                // presenter
                ToyControlFragment.ClickHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAuthorityClick();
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
