/*
 * Declares the abstract data-binding base for this layout: it holds twenty-four view references
 * and the TimingActions callback, with every view set once by the constructor.
 * FragmentGen2LockTiming01BindingImpl maps the layout into a slot array, casts each slot and
 * passes it here, then attaches click listeners that read mActions on every click. Callers supply
 * the callback through setCallback, or through setVariable with id 8.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import app.timing3.RandomTimingFragment;
import listeners.BindingClickListener;

/**
 * Views of the layout that FragmentGen2LockTiming01BindingImpl binds, in the order its constructor receives them.
 */
public abstract class FragmentGen2LockTiming01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView timingTypeSwitch;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final androidx.core.widget.NestedScrollView mPlay;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar;
    public final android.widget.TextView mTimeRight;
    public final taldedor.qiui.com.view.RotateView randomWheel;
    /**
     * Each dayNN and stateNN pair comes from adjacent slots in the Impl, for example day01 from
     * slot 7 and state01 from slot 8, up to day08 from 21 and state08 from 22.
     */
    public final android.widget.TextView day01;
    public final android.widget.TextView day02;
    public final android.widget.TextView day03;
    public final android.widget.TextView day04;
    public final android.widget.TextView day05;
    public final android.widget.TextView day06;
    public final android.widget.TextView day07;
    public final android.widget.TextView day08;
    public final android.widget.ImageView shockSwitch;
    public final android.widget.ImageView imageView1;
    public final android.widget.TextView state01;
    public final android.widget.TextView state02;
    public final android.widget.TextView state03;
    public final android.widget.TextView state04;
    public final android.widget.TextView state05;
    public final android.widget.TextView state06;
    public final android.widget.TextView state07;
    public final android.widget.TextView state08;
    /**
     * Left mutable because setCallback can replace it at any time, and the Impl's onClick copies
     * it into a local on each click and skips the action when it is null.
     */
    public RandomTimingFragment.TimingActions mActions;

    /**
     * Many parameters share a type, so swapping two arguments still compiles and silently binds
     * the wrong view, since position alone decides which field each view lands in.
     */
    public FragmentGen2LockTiming01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView timingTypeSwitch
        , androidx.viewpager.widget.ViewPager viewPager
        , androidx.core.widget.NestedScrollView mPlay
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar rangeSeekBar
        , android.widget.TextView mTimeRight
        , taldedor.qiui.com.view.RotateView randomWheel
        , android.widget.TextView day01
        , android.widget.TextView day02
        , android.widget.TextView day03
        , android.widget.TextView day04
        , android.widget.TextView day05
        , android.widget.TextView day06
        , android.widget.TextView day07
        , android.widget.TextView day08
        , android.widget.ImageView shockSwitch
        , android.widget.ImageView imageView1
        , android.widget.TextView state01
        , android.widget.TextView state02
        , android.widget.TextView state03
        , android.widget.TextView state04
        , android.widget.TextView state05
        , android.widget.TextView state06
        , android.widget.TextView state07
        , android.widget.TextView state08
    ) {
        // The Impl passes a local field count of 0, matching its onFieldChange, which returns
        // false for every id.
        super(_bindingComponent, _root, _localFieldCount);
        this.timingTypeSwitch = timingTypeSwitch;
        this.viewPager = viewPager;
        this.mPlay = mPlay;
        this.rangeSeekBar = rangeSeekBar;
        this.mTimeRight = mTimeRight;
        this.randomWheel = randomWheel;
        this.day01 = day01;
        this.day02 = day02;
        this.day03 = day03;
        this.day04 = day04;
        this.day05 = day05;
        this.day06 = day06;
        this.day07 = day07;
        this.day08 = day08;
        this.shockSwitch = shockSwitch;
        this.imageView1 = imageView1;
        this.state01 = state01;
        this.state02 = state02;
        this.state03 = state03;
        this.state04 = state04;
        this.state05 = state05;
        this.state06 = state06;
        this.state07 = state07;
        this.state08 = state08;
    }

    /**
     * The Impl stores the value in mActions, sets dirty bit 0x1, notifies property id 8 and
     * requests a rebind, and setVariable with id 8 also routes here.
     */
    public abstract void setCallback(RandomTimingFragment.TimingActions Callback);
}
