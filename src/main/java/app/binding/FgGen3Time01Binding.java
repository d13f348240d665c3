/*
 * Holds references to 24 views and the click handler that FgGen3Time01BindingImpl sends clicks to.
 * The subclass's constructor fetches each view from a 27-slot array built by mapBindings and
 * passes it here. It then clears tags and attaches listeners. mHandler is the only field that can
 * change. setHandler in the subclass writes it, and onClick there reads it at click time, so the
 * handler can be set before or after the views are bound.
 */
package app.binding;

import android.view.View;

/**
 * Views of the layout that FgGen3Time01BindingImpl binds, in the order its constructor receives them.
 */
public abstract class FgGen3Time01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imageView1;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final androidx.core.widget.NestedScrollView labelView;
    public final taldedor.qiui.com.view.control.seekbar.RangeSeekBar seekBar;
    public final android.widget.TextView textView1;
    public final taldedor.qiui.com.view.RotateView wheelView;
    /**
     * The subclass takes tab1 to tab8 from the odd slots 7 to 21 and mark1 to mark8 from the even
     * slots 8 to 22, so each tab and its mark sit in neighbouring slots; for example tab3 is slot
     * 11 and mark3 is slot 12.
     */
    public final android.widget.TextView tab1;
    public final android.widget.TextView tab2;
    public final android.widget.TextView tab3;
    public final android.widget.TextView tab4;
    public final android.widget.TextView tab5;
    public final android.widget.TextView tab6;
    public final android.widget.TextView tab7;
    public final android.widget.TextView tab8;
    /**
     * The subclass attaches no listener to shockSwitch or timingTypeSwitch. onShockClick and
     * onTimingTypeClick are reached through footerLayout (id 2) and headerLayout (id 1).
     */
    public final android.widget.ImageView shockSwitch;
    public final android.widget.ImageView timingTypeSwitch;
    public final android.widget.TextView mark1;
    public final android.widget.TextView mark2;
    public final android.widget.TextView mark3;
    public final android.widget.TextView mark4;
    public final android.widget.TextView mark5;
    public final android.widget.TextView mark6;
    public final android.widget.TextView mark7;
    public final android.widget.TextView mark8;
    /**
     * The subclass's onClick copies this into a local and skips the call when it is null.
     */
    public app.timing2.TimingFragment.ClickHandler mHandler;

    public FgGen3Time01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView1
        , androidx.viewpager.widget.ViewPager viewPager
        , androidx.core.widget.NestedScrollView labelView
        , taldedor.qiui.com.view.control.seekbar.RangeSeekBar seekBar
        , android.widget.TextView textView1
        , taldedor.qiui.com.view.RotateView wheelView
        , android.widget.TextView tab1
        , android.widget.TextView tab2
        , android.widget.TextView tab3
        , android.widget.TextView tab4
        , android.widget.TextView tab5
        , android.widget.TextView tab6
        , android.widget.TextView tab7
        , android.widget.TextView tab8
        , android.widget.ImageView shockSwitch
        , android.widget.ImageView timingTypeSwitch
        , android.widget.TextView mark1
        , android.widget.TextView mark2
        , android.widget.TextView mark3
        , android.widget.TextView mark4
        , android.widget.TextView mark5
        , android.widget.TextView mark6
        , android.widget.TextView mark7
        , android.widget.TextView mark8
    ) {
        // The subclass passes 0 for _localFieldCount, so no observable fields are tracked, and its
        // onFieldChange always returns false.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.viewPager = viewPager;
        this.labelView = labelView;
        this.seekBar = seekBar;
        this.textView1 = textView1;
        this.wheelView = wheelView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
        this.tab7 = tab7;
        this.tab8 = tab8;
        this.shockSwitch = shockSwitch;
        this.timingTypeSwitch = timingTypeSwitch;
        this.mark1 = mark1;
        this.mark2 = mark2;
        this.mark3 = mark3;
        this.mark4 = mark4;
        this.mark5 = mark5;
        this.mark6 = mark6;
        this.mark7 = mark7;
        this.mark8 = mark8;
    }

    /**
     * The subclass stores the value, sets dirty bit 0x1, notifies property 11 and requests a
     * rebind. setVariable with id 11 also routes here.
     */
    public abstract void setHandler(app.timing2.TimingFragment.ClickHandler Handler);
}
