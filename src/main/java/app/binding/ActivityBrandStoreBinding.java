/*
 * Declares the view handles and the click-handler variable for a brand store screen. A subclass
 * supplies every view through the constructor and implements setListener to store the handler.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.shop.BrandStoreActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBrandStoreBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView backButton;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.TextView titleText;
    public final androidx.recyclerview.widget.RecyclerView itemRecycler;
    public final android.widget.ImageView shareButton;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The subclass's onClick reads this when the click happens, so it can be null until
     * setListener runs. While it is null, clicks do nothing.
     */
    public BrandStoreActivity.BrandStoreClickHandler mListener;
    public ActivityBrandStoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backButton, LinearLayout bottomBar, TextView titleText, RecyclerView itemRecycler
        , ImageView shareButton, SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefreshLayout
    ) {
        // _localFieldCount tells the base class how many observable fields to track; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.bottomBar = bottomBar;
        this.titleText = titleText;
        this.itemRecycler = itemRecycler;
        this.shareButton = shareButton;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Implementations store the handler, mark it changed and request a rebind.
     */
    public abstract void setListener(BrandStoreActivity.BrandStoreClickHandler listener);
}
