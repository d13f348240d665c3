/*
 * Connects a profile layout to a ProfileFragment.ProfileActions handler through four click
 * listeners. The constructors locate fifteen views with mapBindings, pass twelve of them to the
 * FgMain0402Binding constructor and keep three LinearLayouts here. They then create
 * BindingClickListener objects with source ids 1 to 4. invalidateAll sets flag 0x2,
 * executeBindings attaches the listeners to the avatar and the three layouts, and onClick maps
 * each id to one handler method, reading mHandler at click time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.ProfileFragment;
import taldedor.qiui.com.view.MyViewPager;
import com.google.android.material.appbar.AppBarLayout;
import listeners.BindingClickListener;

public class FgMain0402BindingImpl extends FgMain0402Binding implements BindingClickListener.ClickHandler {
    /**
     * Keys resource ids to slots 5 to 14. Slots 0 to 4 are not keyed here; they hold swipeRefresh,
     * mboundView01, avatarImage, mboundView02 and mboundView03.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362069, 5);
        sViewsWithIds.put(2131362145, 6);
        sViewsWithIds.put(2131364579, 7);
        sViewsWithIds.put(2131363018, 8);
        sViewsWithIds.put(2131363397, 9);
        sViewsWithIds.put(2131364162, 10);
        sViewsWithIds.put(2131363361, 11);
        sViewsWithIds.put(2131362796, 12);
        sViewsWithIds.put(2131362767, 13);
        sViewsWithIds.put(2131364644, 14);
    }

    // bit 0 (0x1L): handler changed, bit 1 (0x2L): full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
    
    public final LinearLayout mboundView01;
    
    public final LinearLayout mboundView02;
    
    public final LinearLayout mboundView03;
    
    public final View.OnClickListener mCallback7;
    
    public final View.OnClickListener mCallback8;
    
    public final View.OnClickListener mCallback5;
    
    public final View.OnClickListener mCallback6;

    public FgMain0402BindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one past the highest mapped index, 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    public FgMain0402BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (ImageView) bindings[2]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (SwipeRefreshLayout) bindings[0]
            , (TextView) bindings[7]
            , (MyViewPager) bindings[14]
            );
        // Views taken from tagged slots have their binding tag reset to null.
        this.avatarImage.setTag(null);
        this.mboundView01 = (LinearLayout) bindings[1];
        this.mboundView01.setTag(null);
        this.mboundView02 = (LinearLayout) bindings[3];
        this.mboundView02.setTag(null);
        this.mboundView03 = (LinearLayout) bindings[4];
        this.mboundView03.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // The field suffixes differ from the source ids: mCallback7 carries 1, mCallback8 carries
        // 2, mCallback5 carries 3 and mCallback6 carries 4.
        mCallback7 = new BindingClickListener(this, 1);
        mCallback8 = new BindingClickListener(this, 2);
        mCallback5 = new BindingClickListener(this, 3);
        mCallback6 = new BindingClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 0x2 alone. A pending 0x1 needs no work, because handler changes are picked
            // up at click time.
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
        // Only id 11 is handled and other ids return false. A value of the wrong type fails the
        // cast with ClassCastException.
        if (11 == variableId) {
            setHandler((ProfileFragment.ProfileActions) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable ProfileFragment.ProfileActions Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; it only keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so flags set during binding survive to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Worked example: tapping avatarImage fires mCallback8 with id 2, so onClick calls
        // openAvatarPreview. mboundView01 leads to openSettings, mboundView02 to startChat and
        // mboundView03 to openFans.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(mCallback8);
            this.mboundView01.setOnClickListener(mCallback7);
            this.mboundView02.setOnClickListener(mCallback5);
            this.mboundView03.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Each case reads mHandler into a local once. With no handler set, or with an id outside 1
        // to 4, the tap does nothing.
        switch(sourceId) {
            case 1: {
                ProfileFragment.ProfileActions handler = mHandler;
                if (handler != null) {
                    handler.openSettings();
                }
                break;
            }
            case 2: {
                ProfileFragment.ProfileActions handler = mHandler;
                if (handler != null) {
                    handler.openAvatarPreview();
                }
                break;
            }
            case 3: {
                ProfileFragment.ProfileActions handler = mHandler;
                if (handler != null) {
                    handler.startChat();
                }
                break;
            }
            case 4: {
                ProfileFragment.ProfileActions handler = mHandler;
                if (handler != null) {
                    handler.openFans();
                }
                break;
            }
        }
    }
}
