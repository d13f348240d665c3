/*
 * Declares the bill details binding: a title text, a container layout and a view pager, each
 * captured once by the constructor. It also has a ClickHandler slot that subclasses set through
 * setBillDetails.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBillDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    @NonNull
    public final taldedor.qiui.com.view.MyViewPager viewPager;
    /**
     * This stays null until setBillDetails runs, so click code that reads it has to tolerate null.
     */
    public taldedor.qiui.com.activity.vip.bill.BillDetailsActivity.ClickHandler mBillDetails;

    public ActivityBillDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.RelativeLayout containerLayout
        , taldedor.qiui.com.view.MyViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.containerLayout = containerLayout;
        this.viewPager = viewPager;
    }

    public abstract void setBillDetails(@Nullable taldedor.qiui.com.activity.vip.bill.BillDetailsActivity.ClickHandler BillDetails);
}
