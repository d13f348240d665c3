package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.order.RefundActivity;
import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.TitlebarView;

/**
 * View holder for RefundActivity. Views are fixed at construction, and the presenter is set
 * afterwards.
 */
public abstract class RefundActivityBinding extends ViewDataBinding {

    public final TextView textTitle;

    public final View viewDividerOne;

    public final TextView textSubtitle;

    public final TitlebarView titlebar;

    public final TextView textStatus;

    /**
     * Must be a MyViewPager; the parameter type rules out a plain ViewPager.
     */
    public final MyViewPager viewPager;

    public final View viewDividerTwo;

    public final TextView textAmount;
    public RefundActivity.TabClickHandler presenter;

    /**
     * Four TextView arguments lead the list. Their order, not their names, decides which field
     * each view lands in.
     */
    public RefundActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle, TextView textSubtitle, TextView textAmount, TextView textStatus
        , TitlebarView titlebar, View viewDividerOne, View viewDividerTwo, MyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textAmount = textAmount;
        this.textStatus = textStatus;
        this.titlebar = titlebar;
        this.viewDividerOne = viewDividerOne;
        this.viewDividerTwo = viewDividerTwo;
        this.viewPager = viewPager;
    }

    public abstract void setPresenter(RefundActivity.TabClickHandler presenter);
}
