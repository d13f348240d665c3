/*
 * Holds the refund screen's two tab headers, each with a text, a count and an indicator view, plus
 * a title bar and a MyViewPager, along with a mutable click presenter. The subclass supplies the
 * views through the constructor. It also implements setClickHandler, which stores the presenter
 * and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.order.RefundActivity;
import taldedor.qiui.com.view.MyViewPager;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityRefundBinding extends ViewDataBinding {

    public final TextView secondTabCountText;

    public final View firstTabIndicator;

    public final TextView firstTabCountText;

    public final TitlebarView titlebar;

    public final TextView secondTabText;

    public final MyViewPager viewPager;

    public final View secondTabIndicator;

    public final TextView firstTabText;
    /**
     * Mutable, unlike the view fields. The subclass's setClickHandler assigns it and its click
     * callback reads it.
     */
    public RefundActivity.TabClickHandler presenter;

    /**
     * Parameters are ordered differently from the field declarations; each is matched to its field
     * by name.
     */
    public ActivityRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView secondTabCountText, TextView firstTabCountText, TextView firstTabText, TextView secondTabText
        , TitlebarView titlebar, View firstTabIndicator, View secondTabIndicator, MyViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondTabCountText = secondTabCountText;
        this.firstTabCountText = firstTabCountText;
        this.firstTabText = firstTabText;
        this.secondTabText = secondTabText;
        this.titlebar = titlebar;
        this.firstTabIndicator = firstTabIndicator;
        this.secondTabIndicator = secondTabIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setClickHandler(RefundActivity.TabClickHandler presenter);
}
