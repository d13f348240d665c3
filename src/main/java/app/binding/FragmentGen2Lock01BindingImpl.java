/*
 * Connects five clickable views of one layout to a presenter. The constructor resolves views from
 * a fourteen-slot array and creates five click listeners, each tagged with a source id, and the
 * first binding pass attaches them. Each click comes back through onClick, which reads the
 * presenter at that moment and calls the matching action, so a presenter set later still receives
 * clicks. Flag writes happen under the object's lock, and executeBindings snapshots the flags
 * before acting.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import listeners.BindingClickListener;
import app.timing3.TimingRecordFragment;

public class FragmentGen2Lock01BindingImpl extends FragmentGen2Lock01Binding  implements BindingClickListener.ClickHandler {

    /**
     * Maps view ids to slots 6 to 13. Slots 0 to 5 are absent here; they are the root and the
     * views whose tags the constructor clears.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(2131362448, 6);
        VIEW_IDS.put(2131363714, 7);
        VIEW_IDS.put(2131363111, 8);
        VIEW_IDS.put(2131363341, 9);
        VIEW_IDS.put(2131363113, 10);
        VIEW_IDS.put(2131363342, 11);
        VIEW_IDS.put(2131363115, 12);
        VIEW_IDS.put(2131363343, 13);
    }
    // views
    public final android.widget.TextView layoutTitle;
    public final android.widget.LinearLayout tabOne;
    public final android.widget.LinearLayout tabTwo;
    public final android.widget.LinearLayout tabThree;
    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    /**
     * Source ids do not follow the field suffixes: the plain listener carries 1, suffix 1 carries
     * 5, suffix 2 carries 3, suffix 3 carries 4 and suffix 4 carries 2.
     */
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    public final View.OnClickListener mAndroidViewViewOnClickListener3;
    public final View.OnClickListener mAndroidViewViewOnClickListener4;

    public FragmentGen2Lock01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indexes 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, VIEW_IDS));
    }
    public FragmentGen2Lock01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives ten views, including the NestedScrollView in slot 0 and the
        // TextView in slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Slots 1, 3, 4 and 5 are kept in this class as the click targets that executeBindings
        // wires.
        this.layoutTitle = (android.widget.TextView) bindings[1];
        this.layoutTitle.setTag(null);
        this.tabOne = (android.widget.LinearLayout) bindings[3];
        this.tabOne.setTag(null);
        this.tabTwo = (android.widget.LinearLayout) bindings[4];
        this.tabTwo.setTag(null);
        this.tabThree = (android.widget.LinearLayout) bindings[5];
        this.tabThree.setTag(null);
        this.scrollContainer.setTag(null);
        this.textThird.setTag(null);
        setRootTag(root);
        // listeners
        mAndroidViewViewOnClickListener3 = new BindingClickListener(this, 4);
        mAndroidViewViewOnClickListener2 = new BindingClickListener(this, 3);
        mAndroidViewViewOnClickListener4 = new BindingClickListener(this, 2);
        mAndroidViewViewOnClickListener = new BindingClickListener(this, 1);
        mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 sets bit 1, the bit executeBindings checks before attaching
                // listeners, and leaves bit 0 clear.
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
        // Only id 8 is handled. The cast throws ClassCastException for a value of another type,
        // null clears the presenter, and any other id returns false.
        boolean variableSet = true;
            // 8 is the presenter variable id
            if (8 == variableId) {
                setPresenter((TimingRecordFragment.TimingActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(TimingRecordFragment.TimingActionHandler Presenter) {
        // Bit 0 records the change, notifyPropertyChanged(8) informs observers of this binding,
        // and requestRebind schedules a pass. That pass attaches nothing unless bit 1 is also set,
        // because clicks read the presenter directly.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags inside one lock means a change made during this pass sets
        // a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked wiring: layoutTitle gets id 1 (onLockClick), tabOne id 3 (toggleRandomSection),
        // tabTwo id 4 (toggleManualSection), tabThree id 5 (toggleReferendumSection) and textThird
        // id 2 (onAddClick).
        if ((dirtyFlags & 0x2L) != 0) {

            this.layoutTitle.setOnClickListener(mAndroidViewViewOnClickListener);
            this.tabOne.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.tabTwo.setOnClickListener(mAndroidViewViewOnClickListener3);
            this.tabThree.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.textThird.setOnClickListener(mAndroidViewViewOnClickListener4);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mPresenter once into a local and calls it only when non-null, so a click
        // before setPresenter, or after a null was set, does nothing. An id outside 1 to 5 matches
        // no case.
        switch(sourceId) {
            case 4: {
                // presenter
                TimingRecordFragment.TimingActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleManualSection();
                }
                break;
            }
            case 3: {
                // presenter
                TimingRecordFragment.TimingActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleRandomSection();
                }
                break;
            }
            case 2: {
                // presenter
                TimingRecordFragment.TimingActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onAddClick();
                }
                break;
            }
            case 1: {
                // presenter
                TimingRecordFragment.TimingActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onLockClick();
                }
                break;
            }
            case 5: {
                // presenter
                TimingRecordFragment.TimingActionHandler presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.toggleReferendumSection();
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
