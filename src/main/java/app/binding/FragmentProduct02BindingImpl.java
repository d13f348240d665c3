/*
 * Binds the timing-lock layout. It collects 20 views, 16 into the FragmentProduct02Binding fields
 * and four LinearLayouts of its own, and routes clicks on three of those layouts and on closeImage
 * to a TimingLockFragment.TimingLockActions handler. The constructor maps views, clears their
 * binding tags, builds four BindingClickListener objects with source ids 1 to 4 and calls
 * invalidateAll. The executeBindings that follows attaches the listeners. onClick reads mHandler
 * when each click happens, and mDirtyFlags, changed under synchronized(this), tracks pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.toy2.TimingLockFragment;
import listeners.BindingClickListener;

public class FragmentProduct02BindingImpl extends FragmentProduct02Binding implements BindingClickListener.ClickHandler {
    /**
     * Maps view ids to bindings-array slots 5 to 19. Slots 0 to 4 are not listed and are filled
     * from binding tags by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363345, 5);
        sViewsWithIds.put(2131364430, 6);
        sViewsWithIds.put(2131364431, 7);
        sViewsWithIds.put(2131364432, 8);
        sViewsWithIds.put(2131364433, 9);
        sViewsWithIds.put(2131364440, 10);
        sViewsWithIds.put(2131364441, 11);
        sViewsWithIds.put(2131363206, 12);
        sViewsWithIds.put(2131363204, 13);
        sViewsWithIds.put(2131363761, 14);
        sViewsWithIds.put(2131363759, 15);
        sViewsWithIds.put(2131363836, 16);
        sViewsWithIds.put(2131363835, 17);
        sViewsWithIds.put(2131363202, 18);
        sViewsWithIds.put(2131363200, 19);
    }
    /**
     * mboundView01 (slot 0) never gets a click listener; mboundView02 to mboundView04 (slots 2 to
     * 4) do.
     */
    @NonNull
    public final LinearLayout mboundView01;
    @NonNull
    public final LinearLayout mboundView02;
    @NonNull
    public final LinearLayout mboundView03;
    @NonNull
    public final LinearLayout mboundView04;

    public FragmentProduct02BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover the highest index used, 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    public FragmentProduct02BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. Slot 1 becomes
        // closeImage, the only tag-located view kept in the base class.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[19]
            , (ViewPager) bindings[18]
            , (ImageView) bindings[13]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[15]
            , (TextView) bindings[14]
            , (ImageView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            );
        // The tag-located views are slots 0 and 2 to 4 here, plus closeImage in slot 1. Each has
        // its tag cleared so it is not treated as a binding marker again.
        this.mboundView01 = (LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView02 = (LinearLayout) bindings[2];
        this.mboundView02.setTag(null);
        this.mboundView03 = (LinearLayout) bindings[3];
        this.mboundView03.setTag(null);
        this.mboundView04 = (LinearLayout) bindings[4];
        this.mboundView04.setTag(null);
        this.closeImage.setTag(null);
        setRootTag(root);
        // Source ids as dispatched in onClick: 1 leads to onPrimaryClick, while 2, 3 and 4 lead to
        // onFirstTabClick, onSecondTabClick and onThirdTabClick.
        mCallback12 = new BindingClickListener(this, 3);
        mCallback10 = new BindingClickListener(this, 1);
        mCallback11 = new BindingClickListener(this, 2);
        mCallback13 = new BindingClickListener(this, 4);
        // Must run after the listeners exist, because the rebind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites all bits with 0x2, the only bit executeBindings acts on.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is the handler. Any other id returns false, and an object of the wrong
        // type throws ClassCastException.
        if (12 == variableId) {
            setHandler((TimingLockFragment.TimingLockActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable TimingLockFragment.TimingLockActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 causes no view work in executeBindings; the new handler is picked up because
            // onClick reads mHandler on every click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so bits set while bindings run survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The constructor leaves dirtyFlags at 0x2, so the first pass attaches all four listeners.
        // A later setHandler alone yields 0x1 and attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView02.setOnClickListener(mCallback11);
            this.mboundView03.setOnClickListener(mCallback12);
            this.mboundView04.setOnClickListener(mCallback13);
            this.closeImage.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case copies mHandler to a local before the null check, so the check and the call
        // use the same reference. Unknown ids match no case and have no effect.
        switch(sourceId) {
            case 1: {
                TimingLockFragment.TimingLockActions handler = mHandler;
                if (handler != null) {
                    handler.onPrimaryClick();
                }
                break;
            }
            case 2: {
                TimingLockFragment.TimingLockActions handler = mHandler;
                if (handler != null) {
                    handler.onFirstTabClick();
                }
                break;
            }
            case 3: {
                TimingLockFragment.TimingLockActions handler = mHandler;
                if (handler != null) {
                    handler.onSecondTabClick();
                }
                break;
            }
            case 4: {
                TimingLockFragment.TimingLockActions handler = mHandler;
                if (handler != null) {
                    handler.onThirdTabClick();
                }
                break;
            }
        }
    }

    /**
     * Created in the constructor and attached in executeBindings. The numeric suffixes do not
     * follow the source ids: mCallback10 carries id 1 and mCallback12 carries id 3.
     */
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback13;
    // bit 0 (0x1L): handler changed, bit 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
