/*
 * Declares the four tab labels, the pager and the PageSwitcher variable for the timed-lock
 * settings screen. The constructor stores the views given, in its parameter order, and setLockSet
 * is left to ActivityGen3TimeLockSetBindingImpl.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.equipment.gen3lock.Gen3TimeLockSetActivity;

abstract public class ActivityGen3TimeLockSetBinding extends ViewDataBinding {

    // views
    @Nullable
    public final TextView fourthText;
    @Nullable
    public final ViewPager pager;
    @Nullable
    public final TextView firstText;
    @Nullable
    public final TextView secondText;
    @Nullable
    public final TextView thirdText;
    // variables
    @Nullable
    public Gen3TimeLockSetActivity.PageSwitcher mLockSet;

    /**
     * fourthText comes before firstText here, so callers must follow this order, not the field or
     * tab order.
     */
    public ActivityGen3TimeLockSetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView fourthText
            , TextView firstText
            , TextView secondText
            , TextView thirdText
            , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fourthText = fourthText;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.pager = pager;
    }

    public abstract void setLockSet(@Nullable Gen3TimeLockSetActivity.PageSwitcher LockSet);
}
