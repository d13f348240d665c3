/*
 * Holds final references to the twenty-two views of a timing layout, plus one mutable
 * RandomTimingFragment.ActionHandler. FragmentKeyboxTiming01BindingImpl finds the views with
 * mapBindings, casts each array slot and passes them to the constructor, which only stores them.
 * setClickHandler is left abstract, so the subclass decides how a new handler is stored and
 * announced.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import app.ui.RandomTimingFragment;
import listeners.BindingClickListener;
import taldedor.qiui.com.view.RotateView;

/**
 * Views of the layout that FragmentKeyboxTiming01BindingImpl binds, in the order its constructor receives them.
 */
public abstract class FragmentKeyboxTiming01Binding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView modeIcon;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView tab1;
    /**
     * In the shown subclass this is slot 4 of the bindings array, cast to RotateView, so that slot
     * must hold that view type.
     */
    public final taldedor.qiui.com.view.RotateView slotPicker;
    public final android.widget.TextView tab2;
    public final android.widget.TextView tab3;
    public final android.widget.TextView tab4;
    public final android.widget.TextView tab5;
    public final android.widget.TextView tab6;
    public final android.widget.TextView tab7;
    public final android.widget.TextView tab8;
    public final android.widget.TextView indicator1;
    public final android.widget.ImageView imageView1;
    public final android.widget.TextView indicator2;
    public final android.widget.TextView indicator3;
    public final android.widget.TextView indicator4;
    public final android.widget.TextView indicator5;
    public final android.widget.TextView indicator6;
    public final android.widget.TextView indicator7;
    public final android.widget.TextView indicator8;
    public final android.widget.TextView textView9;
    /**
     * Not final, unlike the views: the subclass's setClickHandler overwrites it, and its onClick
     * reads it when a click happens, so it may be null until a handler is set.
     */
    public RandomTimingFragment.ActionHandler handler;

    /**
     * Arguments are bound by position only. Fourteen of them are TextViews and two are ImageViews,
     * so swapping two of the same type still compiles but binds the wrong view to a name.
     */
    public FragmentKeyboxTiming01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView modeIcon
        , androidx.viewpager.widget.ViewPager viewPager
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView tab1
        , taldedor.qiui.com.view.RotateView slotPicker
        , android.widget.TextView tab2
        , android.widget.TextView tab3
        , android.widget.TextView tab4
        , android.widget.TextView tab5
        , android.widget.TextView tab6
        , android.widget.TextView tab7
        , android.widget.TextView tab8
        , android.widget.TextView indicator1
        , android.widget.ImageView imageView1
        , android.widget.TextView indicator2
        , android.widget.TextView indicator3
        , android.widget.TextView indicator4
        , android.widget.TextView indicator5
        , android.widget.TextView indicator6
        , android.widget.TextView indicator7
        , android.widget.TextView indicator8
        , android.widget.TextView textView9
    ) {
        // _localFieldCount goes straight to ViewDataBinding. The shown subclass passes 0, matching
        // its onFieldChange, which never asks for a rebind.
        super(_bindingComponent, _root, _localFieldCount);
        this.modeIcon = modeIcon;
        this.viewPager = viewPager;
        this.scrollView = scrollView;
        this.tab1 = tab1;
        this.slotPicker = slotPicker;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.tab6 = tab6;
        this.tab7 = tab7;
        this.tab8 = tab8;
        this.indicator1 = indicator1;
        this.imageView1 = imageView1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.indicator6 = indicator6;
        this.indicator7 = indicator7;
        this.indicator8 = indicator8;
        this.textView9 = textView9;
    }

    /**
     * The shown implementation stores the handler, sets dirty bit 0x1 under the lock, notifies
     * variable id 11 and requests a rebind.
     */
    public abstract void setClickHandler(RandomTimingFragment.ActionHandler ClickHandler);
}
