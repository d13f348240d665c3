/*
 * Declares the view references for the logistics info screen and a presenter slot that click
 * handling reads. A subclass fills every view field from its mapped layout slots and implements
 * setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.order.LogisticsInfoActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityLogisticsInfoBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;
    public final TextView companyText;
    public final TextView numberText;
    public final ImageView statusIcon;
    public final TextView timeText;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TitlebarView titleBar;
    /**
     * This field is not final, so setPresenter can replace it at any time. It may stay null, and
     * clicks are then ignored.
     */
    public LogisticsInfoActivity.ClickHandler presenter;

    public ActivityLogisticsInfoBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout headerLayout
        , TextView companyText
        , TextView numberText
        , ImageView statusIcon
        , TextView timeText
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TitlebarView titleBar
    ) {
        // The base constructor receives the root view and the count of observed fields before the
        // view references are stored.
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.companyText = companyText;
        this.numberText = numberText;
        this.statusIcon = statusIcon;
        this.timeText = timeText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    /**
     * Implementations store the handler and mark the binding dirty. Null is accepted.
     */
    public abstract void setPresenter(LogisticsInfoActivity.ClickHandler Presenter);
}
