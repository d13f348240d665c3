/*
 * Abstract binding for a layout with two clickable panels, a count TextView, four tab TextViews, a
 * title TextView, a swipe-refresh container and a custom pager. It also holds two nullable
 * variables: a balance model and a click handler. The constructor stores each view once after the
 * superclass setup. Subclasses supply setHandler and decide how each variable reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.vip.MyGoldCoinActivity;
import taldedor.qiui.com.bean.network.vip.QueryBalanceModel;
import taldedor.qiui.com.manager.MySwipeRefreshLayout;
import taldedor.qiui.com.view.MyViewPager;

/**
 * All view fields are final and non-null once constructed. The variables mBalance and mHandler may
 * be replaced and may be null.
 */
abstract public class ActivityMyGoldCoinBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView countText;
    @NonNull
    public final LinearLayout firstPanel;
    @NonNull
    public final LinearLayout secondPanel;
    @NonNull
    public final MySwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView tabFirst;
    @NonNull
    public final TextView tabFourth;
    @NonNull
    public final TextView tabSecond;
    @NonNull
    public final TextView tabThird;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final MyViewPager viewPager;
    // variables
    @Nullable
    public QueryBalanceModel mBalance;
    @Nullable
    public MyGoldCoinActivity.ClickHandler mHandler;

    /**
     * Parameters are positional and several share a type (six TextViews and two LinearLayouts), so
     * the caller must pass them in exactly this order.
     */
    public ActivityMyGoldCoinBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , LinearLayout firstPanel
            , TextView countText
            , LinearLayout secondPanel
            , MySwipeRefreshLayout refreshLayout
            , TextView tabFirst
            , TextView tabSecond
            , TextView tabThird
            , TextView tabFourth
            , MyViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.firstPanel = firstPanel;
        this.countText = countText;
        this.secondPanel = secondPanel;
        this.refreshLayout = refreshLayout;
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
        this.viewPager = viewPager;
    }

    /**
     * Implementations store the handler and schedule a rebind. A null handler is allowed and means
     * clicks do nothing.
     */
    public abstract void setHandler(@Nullable MyGoldCoinActivity.ClickHandler Handler);
}
