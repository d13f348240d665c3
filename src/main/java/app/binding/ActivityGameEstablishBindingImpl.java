/*
 * Connects three clickable views of the game-establish screen to a
 * GameEstablishActivity.ClickHandler held in mCallback. The constructor maps 36 views into the
 * base class, creates three BindingClickListener instances with ids 1 to 3 and calls
 * invalidateAll. executeBindings then sets those listeners on selectMusicButton, playButton and
 * mboundView3. Each click returns through onClick, which reads mCallback at that moment, so
 * setCallback only needs to store the handler and set flag 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.equipment.strikepad.GameEstablishActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.github.mikephil.charting.charts.BarChart;

import listeners.BindingClickListener;

public class ActivityGameEstablishBindingImpl extends ActivityGameEstablishBinding implements BindingClickListener.ClickHandler {

    // ids of views without binding expressions, mapped to their slot in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The 32 entries fill slots 4 to 35; slots 0 to 3 hold the views whose tags the
        // constructor clears with setTag(null).
        viewIdMap.put(2131364469, 4);
        viewIdMap.put(2131363352, 5);
        viewIdMap.put(2131364209, 6);
        viewIdMap.put(2131363374, 7);
        viewIdMap.put(2131362986, 8);
        viewIdMap.put(2131362987, 9);
        viewIdMap.put(2131362988, 10);
        viewIdMap.put(2131362989, 11);
        viewIdMap.put(2131362990, 12);
        viewIdMap.put(2131362991, 13);
        viewIdMap.put(2131362992, 14);
        viewIdMap.put(2131362993, 15);
        viewIdMap.put(2131362994, 16);
        viewIdMap.put(2131362995, 17);
        viewIdMap.put(2131362996, 18);
        viewIdMap.put(2131362997, 19);
        viewIdMap.put(2131362998, 20);
        viewIdMap.put(2131362999, 21);
        viewIdMap.put(2131363000, 22);
        viewIdMap.put(2131363001, 23);
        viewIdMap.put(2131363002, 24);
        viewIdMap.put(2131363003, 25);
        viewIdMap.put(2131363004, 26);
        viewIdMap.put(2131363005, 27);
        viewIdMap.put(2131363006, 28);
        viewIdMap.put(2131363007, 29);
        viewIdMap.put(2131363008, 30);
        viewIdMap.put(2131363009, 31);
        viewIdMap.put(2131363010, 32);
        viewIdMap.put(2131363099, 33);
        viewIdMap.put(2131362825, 34);
        viewIdMap.put(2131362275, 35);
    }

    // listeners
    public final View.OnClickListener mAndroidViewViewOnClickListener;
    public final View.OnClickListener mAndroidViewViewOnClickListener1;
    public final View.OnClickListener mAndroidViewViewOnClickListener2;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView3;
    // 0x1: callback changed, 0x2: click listeners not yet attached
    public long mDirtyFlags = -1L;

    public ActivityGameEstablishBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // 36 is the array length, one more than the highest slot, 35.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, null, ActivityGameEstablishBindingImpl.viewIdMap));
    }

    public ActivityGameEstablishBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Argument order must follow the base constructor's parameters; slots 8 to 33 are the run
        // of TextViews, and a type mismatch fails the cast here.
        super(bindingComponent, root, 0, (BarChart) bindings[35], (ImageView) bindings[34], (ImageView) bindings[2], (TextView) bindings[8], (TextView) bindings[9],
                (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[18], (TextView) bindings[19],
                (TextView) bindings[20], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[23], (TextView) bindings[24],
                (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[29],
                (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[32], (TextView) bindings[33], (EditText) bindings[5],
                (NestedScrollView) bindings[7], (TextView) bindings[6], (TextView) bindings[1], (TitlebarView) bindings[4]);
        this.playButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.selectMusicButton.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mAndroidViewViewOnClickListener2 = new BindingClickListener(this, 3);
        // These ids match onClick. Id 1 goes to selectMusicButton, 2 to playButton and 3 to
        // mboundView3.
        this.mAndroidViewViewOnClickListener = new BindingClickListener(this, 1);
        this.mAndroidViewViewOnClickListener1 = new BindingClickListener(this, 2);
        // Sets only 0x2, so the first executeBindings attaches all three listeners.
        this.invalidateAll();
    }

    @Override
    public final void onClick(int _internalCallbackId, View callbackArg_0) {
        // Cases are listed 3, 1, 2, but Java matches by value, so their order has no effect; an
        // unknown id matches no case and is ignored.
        switch (_internalCallbackId) {
            case 3: {
                // A null callback, before setCallback runs or after it is given null, makes the
                // click do nothing; cases 1 and 2 behave the same.
                GameEstablishActivity.ClickHandler callback = this.mCallback;
                if (callback != null) {
                    callback.onToggleClick();
                }
                break;
            }
            case 1: {
                GameEstablishActivity.ClickHandler callback = this.mCallback;
                if (callback != null) {
                    callback.onSelectMusicClick();
                }
                break;
            }
            case 2: {
                GameEstablishActivity.ClickHandler callback = this.mCallback;
                if (callback != null) {
                    callback.onBackClick();
                }
                break;
            }
        }
    }

    @Override
    public void setCallback(final GameEstablishActivity.ClickHandler Callback) {
        // The handler applies from the next click without a rebind; 11 is the same id setVariable
        // accepts.
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock lets calls that arrive during this pass
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll then setCallback leaves 0x3, and 0x3 & 0x2 is nonzero, so the
        // listeners are set; a later setCallback alone leaves 0x1, which fails this test, so
        // nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.playButton.setOnClickListener(mAndroidViewViewOnClickListener1);
            this.mboundView3.setOnClickListener(mAndroidViewViewOnClickListener2);
            this.selectMusicButton.setOnClickListener(mAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including 0x1 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops a pending 0x1, which executeBindings would ignore anyway.
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Any id other than 11 returns false and the value is not stored.
        if (11 == variableId) {
            setCallback((GameEstablishActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked (a count of 0 is passed to the base), so field changes
        // never trigger a rebind.
        return false;
    }
}
