/*
 * Binds the merchant centre layout: it copies the views from a 21-slot array, creates six numbered
 * click listeners and attaches them to six views on a full invalidation. Each tap comes back
 * through onClick, which reads the current handler and calls the method matching the listener's
 * number. setHandler and invalidateAll set separate dirty bits. executeBindings takes and clears
 * the bits under the instance lock and acts only on the full-invalidation bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listeners.BindingClickListener;
import listeners.BindingClickListener.ClickHandler;

public class ActivityMerchantCenterBindingImpl extends ActivityMerchantCenterBinding implements ClickHandler {

    public static final SparseIntArray sViewsWithIds;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 20 come from this map; slots 0 to 6 are not in it, and they are the seven
        // views whose tags the constructor clears afterwards.
        sViewsWithIds.put(2131364296, 7);
        sViewsWithIds.put(2131362069, 8);
        sViewsWithIds.put(2131362145, 9);
        sViewsWithIds.put(2131364579, 10);
        sViewsWithIds.put(2131363018, 11);
        sViewsWithIds.put(2131363397, 12);
        sViewsWithIds.put(2131362279, 13);
        sViewsWithIds.put(2131363439, 14);
        sViewsWithIds.put(2131364162, 15);
        sViewsWithIds.put(2131363361, 16);
        sViewsWithIds.put(2131362796, 17);
        sViewsWithIds.put(2131362767, 18);
        sViewsWithIds.put(2131364644, 19);
        sViewsWithIds.put(2131363459, 20);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout topLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout2;
    // listeners
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback6;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback5;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMerchantCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the bindings array size, because the highest slot used is 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    public ActivityMerchantCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow no field order: for example avatarImage is slot 9, arrowImage slot 2 and
        // headerLayout slot 0.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (taldedor.qiui.com.view.MyViewPager) bindings[19]
            );
        this.titleText.setTag(null);
        this.vipText.setTag(null);
        this.arrowImage.setTag(null);
        // These two LinearLayouts live only in this class because the base class has no field for
        // them; both receive click listeners later.
        this.topLayout = (android.widget.LinearLayout) bindings[3];
        this.topLayout.setTag(null);
        this.bottomLayout2 = (android.widget.LinearLayout) bindings[4];
        this.bottomLayout2.setTag(null);
        this.headerLayout.setTag(null);
        this.cameraImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new BindingClickListener(this, 6);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback1 = new BindingClickListener(this, 1);
        // invalidate after binding and listeners created.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending, handler or full invalidation, even though only 0x2
            // changes any view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 11 is the handler variable and is the same id reported by setHandler; any other id is
        // refused by returning false.
        if (11 == variableId) {
            setHandler((taldedor.qiui.com.activity.personal.center.MerchantCenterActivity.MerchantActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable taldedor.qiui.com.activity.personal.center.MerchantCenterActivity.MerchantActionHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // executeBindings acts only on bit 0x2, so a pass caused by this bit alone just zeroes
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 is discarded; for example setHandler
                // followed by invalidateAll leaves 0x2, and the pass still attaches every
                // listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a setHandler arriving
            // during the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Listeners are attached only on full invalidation. Each reads mHandler at click time,
            // so a handler change needs no rebind.
            // The labels the screen sets carry their handlers: titleText ("chat" / "add friend")
            // runs onChatClick, vipText ("follow" / "following") onFollowClick; topLayout opens
            // the goods, bottomLayout2 the fans.
            this.titleText.setOnClickListener(mCallback3);
            this.vipText.setOnClickListener(mCallback4);
            // Tapping arrowImage reaches case 2 and runs onAvatarClick.
            this.arrowImage.setOnClickListener(mCallback2);
            this.topLayout.setOnClickListener(mCallback6);
            this.bottomLayout2.setOnClickListener(mCallback5);
            this.cameraImage.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        taldedor.qiui.com.activity.personal.center.MerchantCenterActivity.MerchantActionHandler handler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handler = mHandler;
        // mHandler was copied once into a local above, so a concurrent setHandler cannot turn it
        // null between check and call; numbers 1 to 6 match mCallback1 to mCallback6, and any
        // other number matches no case.
        switch(sourceId) { 
            case 2: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                // With no handler set, the tap is ignored.
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onAvatarClick();
                }
                break;
            }
            case 5: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onFansClick();
                }
                break;
            }
            case 6: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onGoodsClick();
                }
                break;
            }
            case 3: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onChatClick();
                }
                break;
            }
            case 4: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onFollowClick();
                }
                break;
            }
            case 1: {
                // handler != null
        
        
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
        
        
        
                    handler.onFollowClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
