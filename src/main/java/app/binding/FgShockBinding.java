/*
 * Declares the abstract binding for a layout with two side panels, two header rows, four tab
 * labels, a NestedScrollView and a MyViewPager. It has no bound variables. It only exposes final,
 * @NonNull view references that a concrete subclass supplies once through the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.MyViewPager;

public abstract class FgShockBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout leftPanel;
    @NonNull
    public final LinearLayout rightPanel;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final MyViewPager viewPager;
    @NonNull
    public final RelativeLayout headerFirst;
    @NonNull
    public final RelativeLayout headerSecond;
    @NonNull
    public final TextView tabFirst;
    @NonNull
    public final TextView tabSecond;
    @NonNull
    public final TextView tabThird;
    @NonNull
    public final TextView tabFourth;

    /**
     * The parameters are grouped by type and do not follow the field order, so a caller must
     * follow this parameter order. The four TextViews, and each pair of ImageView, LinearLayout
     * and RelativeLayout, can be swapped without a compile error.
     */
    public FgShockBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView leftIcon
            , ImageView rightIcon
            , LinearLayout leftPanel
            , LinearLayout rightPanel
            , MyViewPager viewPager
            , NestedScrollView scrollView
            , RelativeLayout headerFirst
            , RelativeLayout headerSecond
            , TextView tabFirst
            , TextView tabSecond
            , TextView tabThird
            , TextView tabFourth
    ) {
        // The local field count tells ViewDataBinding how many observable fields to watch;
        // FgShockBindingImpl passes 0 because nothing here is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
        this.headerFirst = headerFirst;
        this.headerSecond = headerSecond;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
    }

}
