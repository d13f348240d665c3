/*
 * Routes taps on the make-friend filter screen to one ScreenActionHandler: a close action, a VIP
 * screen, a reset action and three groups of tab choices. The constructor maps the layout into a
 * 32-slot array, passes slots 4 to 31 to the base class, keeps the four layouts in slots 0 to 3,
 * clears tags and calls invalidateAll. The first executeBindings then gives seventeen views a
 * BindingClickListener. Each click returns through onClick with the listener's source id, which
 * picks the handler method and its index. The handler is read at click time, so setHandler never
 * changes what is bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.MakeFriendScreenActivity;
import listeners.BindingClickListener;

/**
 * Data Binding-aware generated class to hold a reference to views within the layout.
 *
 */
public class ActivityMakeFriendScreenBindingImpl extends ActivityMakeFriendScreenBinding implements BindingClickListener.ClickHandler {

    /**
     * Keys are view ids, and values are slots 18 to 31 of the bindings array. Slots 0 to 17 are
     * not listed here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(taldedor.qiui.com.R.id.linear, 18);
        sViewsWithIds.put(R.id.titleMatch, 19);
        sViewsWithIds.put(R.id.close, 20);
        sViewsWithIds.put(R.id.nestedScroll, 21);
        sViewsWithIds.put(R.id.txt_basic_information, 22);
        sViewsWithIds.put(R.id.txt_height, 23);
        sViewsWithIds.put(R.id.setting, 24);
        sViewsWithIds.put(R.id.txt_posting_information, 25);
        sViewsWithIds.put(R.id.mTvCloseTop, 26);
        sViewsWithIds.put(R.id.mTvSexAllTop, 27);
        sViewsWithIds.put(R.id.mTvSexMaleTop, 28);
        sViewsWithIds.put(R.id.mTvSexFemaleTop, 29);
        sViewsWithIds.put(R.id.values, 30);
        sViewsWithIds.put(R.id.reset, 31);
    }
    // views
    @NonNull
    public final LinearLayout clearAutoHeightComponent;
    /**
     * Layout slot 2; its listener carries source id 2.
     */
    @NonNull
    public final LinearLayout seekbar1;
    /**
     * Layout slot 0. Its tag is cleared, but it is never given a listener.
     */
    @NonNull
    public final LinearLayout sexLayout;
    /**
     * Layout slot 3; its listener carries source id 3.
     */
    @NonNull
    public final LinearLayout weightLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback43;
    @Nullable
    public final android.view.View.OnClickListener mCallback44;
    @Nullable
    public final android.view.View.OnClickListener mCallback38;
    @Nullable
    public final android.view.View.OnClickListener mCallback47;
    @Nullable
    public final android.view.View.OnClickListener mCallback45;
    @Nullable
    public final android.view.View.OnClickListener mCallback39;
    @Nullable
    public final android.view.View.OnClickListener mCallback40;
    @Nullable
    public final android.view.View.OnClickListener mCallback36;
    @Nullable
    public final android.view.View.OnClickListener mCallback34;
    @Nullable
    public final android.view.View.OnClickListener mCallback42;
    @Nullable
    public final android.view.View.OnClickListener mCallback50;
    @Nullable
    public final android.view.View.OnClickListener mCallback48;
    @Nullable
    public final android.view.View.OnClickListener mCallback41;
    @Nullable
    public final android.view.View.OnClickListener mCallback49;
    @Nullable
    public final android.view.View.OnClickListener mCallback35;
    @Nullable
    public final android.view.View.OnClickListener mCallback37;
    @Nullable
    public final android.view.View.OnClickListener mCallback46;

    /**
     * The array has 32 slots: 0 to 17 are outside the id table, and 18 to 31 come from
     * sViewsWithIds.
     */
    public ActivityMakeFriendScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, null, sViewsWithIds));
    }
    public ActivityMakeFriendScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives slots 4 to 31 in its own parameter order. Swapping two
        // entries of the same type would bind a view to the wrong field without any error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[30]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (taldedor.qiui.com.view.control.seekbar.RangeSeekBar) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            );
        // Each view that is later wired for clicks has its tag cleared after mapping, and so does
        // sexLayout.
        this.firstTabOne.setTag(null);
        this.firstTabTwo.setTag(null);
        this.firstTabThree.setTag(null);
        this.firstTabFour.setTag(null);
        this.firstTabFive.setTag(null);
        // The four layouts in slots 0 to 3 are stored in this class rather than the base class.
        this.sexLayout = (android.widget.LinearLayout) bindings[0];
        this.sexLayout.setTag(null);
        // clearAutoHeightComponent is layout slot 1, and its listener carries source id 1.
        this.clearAutoHeightComponent = (android.widget.LinearLayout) bindings[1];
        this.clearAutoHeightComponent.setTag(null);
        this.seekbar1 = (android.widget.LinearLayout) bindings[2];
        this.seekbar1.setTag(null);
        this.weightLayout = (android.widget.LinearLayout) bindings[3];
        this.weightLayout.setTag(null);
        this.secondTabOne.setTag(null);
        this.secondTabTwo.setTag(null);
        this.secondTabThree.setTag(null);
        this.secondTabFour.setTag(null);
        this.secondTabFive.setTag(null);
        this.thirdTabOne.setTag(null);
        this.thirdTabTwo.setTag(null);
        this.thirdTabThree.setTag(null);
        this.thirdTabFour.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new BindingClickListener(this, 10);
        mCallback45 = new BindingClickListener(this, 8);
        mCallback39 = new BindingClickListener(this, 2);
        mCallback49 = new BindingClickListener(this, 12);
        mCallback43 = new BindingClickListener(this, 6);
        mCallback40 = new BindingClickListener(this, 3);
        mCallback34 = new BindingClickListener(this, 1);
        mCallback42 = new BindingClickListener(this, 5);
        mCallback48 = new BindingClickListener(this, 11);
        mCallback44 = new BindingClickListener(this, 7);
        mCallback38 = new BindingClickListener(this, 17);
        mCallback46 = new BindingClickListener(this, 9);
        mCallback41 = new BindingClickListener(this, 4);
        mCallback37 = new BindingClickListener(this, 16);
        mCallback36 = new BindingClickListener(this, 15);
        mCallback50 = new BindingClickListener(this, 13);
        mCallback35 = new BindingClickListener(this, 14);

        // Replaces the initial all-ones flags with 0x2, so the first executeBindings attaches
        // every listener.
        invalidateAll();
    }

    /**
     * True from construction until the first executeBindings, and again after setHandler or
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending handler bit 0x1 is dropped. That loses
            // nothing, since executeBindings acts only on 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 11 is the id of the callback variable
        if (11 == variableId) {
            // Any other id returns false and leaves mCallback as it was. A non-null value of
            // another type throws ClassCastException here, while null is stored and turns every
            // click into a no-op.
            setHandler((MakeFriendScreenActivity.ScreenActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MakeFriendScreenActivity.ScreenActionHandler Callback) {
        // mCallback is declared in the base binding. onClick reads it again on each tap.
        this.mCallback = Callback;
        synchronized(this) {
            // executeBindings ignores bit 0x1, so the rebind this triggers attaches nothing new.
            // Only the stored field changes click behaviour.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 11 changed.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered (0 was passed to the base constructor), so this never
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock. A setHandler that runs after this
            // snapshot keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only after invalidateAll. firstTabOne to firstTabFive pick first-group
        // indexes 0 to 4. secondTabOne to secondTabFive pick second-group indexes 0 to
        // 4. thirdTabOne to thirdTabFour pick third-group
        // indexes 0 to 3. clearAutoHeightComponent calls onCloseClick, seekbar1 calls
        // openVipScreen, and weightLayout calls onResetClick.
        if ((dirtyFlags & 0x2L) != 0) {
                // For example, firstTabOne gets mCallback41, which carries source 4, and onClick
                // case 4 calls onFirstTabSelected(0).
                this.firstTabOne.setOnClickListener(mCallback41);
                this.firstTabTwo.setOnClickListener(mCallback42);
                this.firstTabThree.setOnClickListener(mCallback43);
                this.firstTabFour.setOnClickListener(mCallback44);
                this.firstTabFive.setOnClickListener(mCallback45);
                this.clearAutoHeightComponent.setOnClickListener(mCallback34);
                this.seekbar1.setOnClickListener(mCallback39);
                this.weightLayout.setOnClickListener(mCallback40);
                this.secondTabOne.setOnClickListener(mCallback46);
                this.secondTabTwo.setOnClickListener(mCallback47);
                this.secondTabThree.setOnClickListener(mCallback48);
                this.secondTabFour.setOnClickListener(mCallback49);
                this.secondTabFive.setOnClickListener(mCallback50);
                this.thirdTabOne.setOnClickListener(mCallback35);
                this.thirdTabTwo.setOnClickListener(mCallback36);
                this.thirdTabThree.setOnClickListener(mCallback37);
                // mCallback38 carries source 17, so a tap on thirdTabFour calls
                // onThirdTabSelected(3).
                this.thirdTabFour.setOnClickListener(mCallback38);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        MakeFriendScreenActivity.ScreenActionHandler callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        // The callback is copied to a local, so a concurrent setHandler(null) cannot slip between
        // the check and the call. A null callback or an unknown id makes the click a no-op, and
        // the clicked view is unused.
        switch(sourceId) {
            // Source 1 is carried only by mCallback34, the listener on clearAutoHeightComponent.
            case 1: {
                // callback.onCloseClick()
                callbackJavaLangObjectNull = (callback) != (null);
                // Every case checks the same local snapshot. A handler removed after the snapshot
                // still receives this one click.
                if (callbackJavaLangObjectNull) {


                    callback.onCloseClick();
                }
                break;
            }
            // Source 2 is carried only by mCallback39, the listener on seekbar1.
            case 2: {
                // callback.openVipScreen()
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.openVipScreen();
                }
                break;
            }
            // Source 3 is carried only by mCallback40, the listener on weightLayout.
            case 3: {
                // callback.onResetClick()
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onResetClick();
                }
                break;
            }
            // Sources 4 to 8 pass sourceId minus 4 as the index. For example, source 6 comes from
            // mCallback43 on firstTabThree and gives index 2.
            case 4: {
                // callback.onFirstTabSelected(0)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onFirstTabSelected(0);
                }
                break;
            }
            case 5: {
                // callback.onFirstTabSelected(1)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onFirstTabSelected(1);
                }
                break;
            }
            case 6: {
                // callback.onFirstTabSelected(2)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onFirstTabSelected(2);
                }
                break;
            }
            case 7: {
                // callback.onFirstTabSelected(3)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onFirstTabSelected(3);
                }
                break;
            }
            case 8: {
                // callback.onFirstTabSelected(4)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onFirstTabSelected(4);
                }
                break;
            }
            // Sources 9 to 13 pass sourceId minus 9 as the index. For example, source 11 comes
            // from mCallback48 on secondTabThree and gives index 2.
            case 9: {
                // callback.onSecondTabSelected(0)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onSecondTabSelected(0);
                }
                break;
            }
            case 10: {
                // callback.onSecondTabSelected(1)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onSecondTabSelected(1);
                }
                break;
            }
            case 11: {
                // callback.onSecondTabSelected(2)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onSecondTabSelected(2);
                }
                break;
            }
            case 12: {
                // callback.onSecondTabSelected(3)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onSecondTabSelected(3);
                }
                break;
            }
            case 13: {
                // callback.onSecondTabSelected(4)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onSecondTabSelected(4);
                }
                break;
            }
            // Sources 14 to 17 pass sourceId minus 14 as the index. For example, source 16 comes
            // from mCallback37 on thirdTabThree and gives index 2.
            case 14: {
                // callback.onThirdTabSelected(0)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onThirdTabSelected(0);
                }
                break;
            }
            case 15: {
                // callback.onThirdTabSelected(1)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onThirdTabSelected(1);
                }
                break;
            }
            case 16: {
                // callback.onThirdTabSelected(2)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onThirdTabSelected(2);
                }
                break;
            }
            case 17: {
                // callback.onThirdTabSelected(3)
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {


                    callback.onThirdTabSelected(3);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
