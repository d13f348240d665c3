/*
 * Links the four tab labels of the timed-lock settings screen to a
 * Gen3TimeLockSetActivity.PageSwitcher. The constructor takes six views from the bindings array,
 * clears the tags of the root and the labels, and builds one BindingClickListener per label,
 * numbered 1 to 4. It then calls invalidateAll, whose 0x2 flag makes the next pass attach those
 * listeners. Each tap comes back through onClick, which calls the matching tab method on the
 * current mLockSet. setLockSet, also reached by setVariable with id 11, only stores the switcher
 * and sets flag 0x1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import listeners.BindingClickListener;

public class ActivityGen3TimeLockSetBindingImpl extends ActivityGen3TimeLockSetBinding implements BindingClickListener.ClickHandler {

    /**
     * Its single entry puts the pager in slot 5; slots 0 to 4 are the root layout and the four
     * labels.
     */
    public static final SparseIntArray sViewIdsWithKeys;
    static {
        sViewIdsWithKeys = new SparseIntArray();
        sViewIdsWithKeys.put(2131363347, 5);
    }
    /**
     * Bit 0x1 marks a new switcher and bit 0x2 a full invalidation; the -1 start is replaced by
     * 0x2 in the constructor.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    // listeners
    public final android.view.View.OnClickListener onClickListenerOne;
    public final android.view.View.OnClickListener onClickListenerFour;
    public final android.view.View.OnClickListener onClickListenerThree;
    public final android.view.View.OnClickListener onClickListenerTwo;

    public ActivityGen3TimeLockSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewIdsWithKeys));
    }
    public ActivityGen3TimeLockSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The labels go in as fourthText, firstText, secondText, thirdText, so slot 4 fills
        // fourthText and slots 1 to 3 fill the others.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.firstText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListenerOne = new BindingClickListener(this, 1);
        onClickListenerFour = new BindingClickListener(this, 4);
        onClickListenerThree = new BindingClickListener(this, 3);
        onClickListenerTwo = new BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending 0x1 bit, which loses nothing because onClick reads
                // mLockSet directly.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted; any other id returns false.
        if (11 == variableId) {
            setLockSet((taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity.PageSwitcher) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLockSet(@Nullable taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity.PageSwitcher LockSet) {
        this.mLockSet = LockSet;
        synchronized(this) {
            // 0x1 alone makes hasPendingBindings true, but executeBindings attaches nothing for
            // it.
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
            // Copying and clearing together under the lock keeps a bit set during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: firstText gets listener 1, so a tap on it reaches onClick case 1 and calls
            // selectFirstTab.
            this.firstText.setOnClickListener(onClickListenerOne);
            this.secondText.setOnClickListener(onClickListenerTwo);
            this.thirdText.setOnClickListener(onClickListenerThree);
            this.fourthText.setOnClickListener(onClickListenerFour);
        }
    }

    @Override
    public final void onClick(int sourceId , android.view.View view) {
        // A number outside 1 to 4 matches no case, and the tap is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // lockSet != null
                boolean lockSetJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity.PageSwitcher lockSet = mLockSet;



                lockSetJavaLangObjectNull = (lockSet) != (null);
                if (lockSetJavaLangObjectNull) {


                    lockSet.selectFirstTab();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // lockSet != null
                boolean lockSetJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity.PageSwitcher lockSet = mLockSet;



                lockSetJavaLangObjectNull = (lockSet) != (null);
                if (lockSetJavaLangObjectNull) {


                    lockSet.selectSecondTab();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // lockSet != null
                boolean lockSetJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity.PageSwitcher lockSet = mLockSet;



                lockSetJavaLangObjectNull = (lockSet) != (null);
                if (lockSetJavaLangObjectNull) {


                    lockSet.selectThirdTab();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // lockSet != null
                boolean lockSetJavaLangObjectNull = false;
                taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity.PageSwitcher lockSet = mLockSet;



                lockSetJavaLangObjectNull = (lockSet) != (null);
                if (lockSetJavaLangObjectNull) {


                    lockSet.selectFourthTab();
                }
                break;
            }
        }
    }
}
