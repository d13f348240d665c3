/*
 * Binds a timing screen layout and turns taps on four of its views into calls on a TimingActions
 * callback. The constructor fills a 27-slot view array through VIEW_INDEXES and passes the typed
 * views to the superclass. It then creates four numbered BindingClickListener objects and calls
 * invalidateAll, which sets dirty bit 0x2 and schedules a rebind. executeBindings takes and clears
 * the dirty flags, and attaches the listeners when bit 0x2 is set. A tap comes back through
 * onClick with the listener's number, and onClick reads mActions at that moment, so setCallback
 * can change the target without attaching the listeners again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import app.timing3.RandomTimingFragment;
import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;

public class FragmentGen2LockTiming01BindingImpl extends FragmentGen2LockTiming01Binding implements BindingClickListener.ClickHandler {

    /**
     * Maps layout resource ids to slots in the bindings array for slots 5 to 26; slots 0 to 4 are
     * not listed here and come from the layout's binding tags.
     */
    public static final android.util.SparseIntArray VIEW_INDEXES;
    static {
        VIEW_INDEXES = new SparseIntArray();
        VIEW_INDEXES.put(2131363898, 5);
        VIEW_INDEXES.put(2131363065, 6);
        VIEW_INDEXES.put(2131364340, 7);
        VIEW_INDEXES.put(2131364620, 8);
        VIEW_INDEXES.put(2131364341, 9);
        VIEW_INDEXES.put(2131364621, 10);
        VIEW_INDEXES.put(2131364342, 11);
        VIEW_INDEXES.put(2131364622, 12);
        VIEW_INDEXES.put(2131364343, 13);
        VIEW_INDEXES.put(2131364623, 14);
        VIEW_INDEXES.put(2131364344, 15);
        VIEW_INDEXES.put(2131364624, 16);
        VIEW_INDEXES.put(2131364345, 17);
        VIEW_INDEXES.put(2131364625, 18);
        VIEW_INDEXES.put(2131364346, 19);
        VIEW_INDEXES.put(2131364626, 20);
        VIEW_INDEXES.put(2131364347, 21);
        VIEW_INDEXES.put(2131364627, 22);
        VIEW_INDEXES.put(2131363347, 23);
        VIEW_INDEXES.put(2131364416, 24);
        VIEW_INDEXES.put(2131364417, 25);
        VIEW_INDEXES.put(2131363763, 26);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2. Bit 0x1
     * is set by setCallback and bit 0x2 by invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept here rather than in the superclass because these views need click listeners:
     * mboundView1 gets mCallback1, mboundView2 gets mCallback2 and mboundView4 gets mCallback4.
     */
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.LinearLayout mboundView2;
    // views
    public final android.widget.TextView mboundView4;
    // listeners
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback2;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback3;

    public FragmentGen2LockTiming01BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the array size, covering slots 0 to 26, the highest slot in VIEW_INDEXES.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, VIEW_INDEXES));
    }

    public FragmentGen2LockTiming01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root NestedScrollView. The local field count is 0 because nothing
        // observable is tracked, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[6]
                , (androidx.viewpager.widget.ViewPager) bindings[23]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[26]
                , (android.widget.TextView) bindings[3]
                , (taldedor.qiui.com.view.RotateView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[21]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[22]
        );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the binding tag the layout set on this view once it has been mapped.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mPlay.setTag(null);
        this.mTimeRight.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback3 = new BindingClickListener(this, 3);
        // Schedules the first executeBindings so the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings never
                // tests 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 alone after setCallback, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the callback's variable id. Any other id returns false to report that this binding
        // has no such variable.
        if (8 == variableId) {
            setCallback((RandomTimingFragment.TimingActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallback(RandomTimingFragment.TimingActions Callback) {
        // The field is written outside the lock, and only the dirty bit is set under it.
        this.mActions = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that variable 8 changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while binding sets new bits
        // and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after the constructor the flags are 0x2 and the listeners are attached.
        // After a later setCallback they are 0x1, and nothing is reattached, because onClick reads
        // the new callback itself.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mTimeRight.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // The cases match the listener numbers: 1 is mboundView1 and calls switchRhythm, 2 is
        // mboundView2 and calls switchTiming, 3 is mTimeRight and calls clearTiming, 4 is
        // mboundView4 and calls switchRhythmAlt.
        switch(sourceId) {
        case 1:
        {
            // A local copy makes the null check and the call use the same reference. While no
            // callback is set, the tap does nothing.
            RandomTimingFragment.TimingActions callback = mActions;
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.switchRhythm();
            }
            break;
        }
        case 2:
        {
            RandomTimingFragment.TimingActions callback = mActions;
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.switchTiming();
            }
            break;
        }
        case 3:
        {
            RandomTimingFragment.TimingActions callback = mActions;
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.clearTiming();
            }
            break;
        }
        case 4:
        {
            RandomTimingFragment.TimingActions callback = mActions;
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.switchRhythmAlt();
            }
            break;
        }
        // Unknown numbers are ignored.
        default:
            break;
        }
    }
}
