/*
 * Holds the views of one data-binding layout as final fields, set once by the constructor after
 * the base ViewDataBinding is built. It also holds a presenter field that stays null until a
 * subclass's setPresenter assigns it. The subclass maps the layout's views and passes them in
 * parameter order, so each field's view is fixed for the binding's lifetime.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import listeners.BindingClickListener;
import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that ActivityEvaluationBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityEvaluationBinding extends androidx.databinding.ViewDataBinding {
    /**
     * The count texts, tab labels and indicators come in parallel sets of four, each ordered sum
     * or all, then good, middle and poor.
     */
    public final android.widget.TextView sumCountText;
    public final android.widget.TextView goodCountText;
    public final android.widget.TextView middleCountText;
    public final android.widget.TextView poorCountText;
    public final android.widget.TextView tabTextAll;
    public final android.widget.TextView tabTextGood;
    public final android.widget.TextView tabTextMiddle;
    public final android.widget.TextView tabTextPoor;
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    public final android.view.View indicatorAll;
    public final android.view.View indicatorGood;
    public final android.view.View indicatorMiddle;
    public final android.view.View indicatorPoor;
    public final taldedor.qiui.com.view.MyViewPager viewPager;
    /**
     * Not final and not set here. ActivityEvaluationBindingImpl reads it at click time and skips
     * the call while it is null.
     */
    public taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener presenter;

    /**
     * The eight TextView parameters can be swapped without a compile error, so the caller's
     * argument order alone decides which view each field holds.
     */
    public ActivityEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView sumCountText
        , android.widget.TextView goodCountText
        , android.widget.TextView middleCountText
        , android.widget.TextView poorCountText
        , android.widget.TextView tabTextAll
        , android.widget.TextView tabTextGood
        , android.widget.TextView tabTextMiddle
        , android.widget.TextView tabTextPoor
        , taldedor.qiui.com.view.TitlebarView titleBar
        , android.view.View indicatorAll
        , android.view.View indicatorGood
        , android.view.View indicatorMiddle
        , android.view.View indicatorPoor
        , taldedor.qiui.com.view.MyViewPager viewPager
    ) {
        // The implementation passes 0 local fields, so no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.sumCountText = sumCountText;
        this.goodCountText = goodCountText;
        this.middleCountText = middleCountText;
        this.poorCountText = poorCountText;
        this.tabTextAll = tabTextAll;
        this.tabTextGood = tabTextGood;
        this.tabTextMiddle = tabTextMiddle;
        this.tabTextPoor = tabTextPoor;
        this.titleBar = titleBar;
        this.indicatorAll = indicatorAll;
        this.indicatorGood = indicatorGood;
        this.indicatorMiddle = indicatorMiddle;
        this.indicatorPoor = indicatorPoor;
        this.viewPager = viewPager;
    }

    /**
     * ActivityEvaluationBindingImpl's setVariable routes variable id 11 here.
     */
    public abstract void setPresenter(taldedor.qiui.com.activity.shopping.evaluate.EvaluationActivity.TabSelectListener presenter);
}
