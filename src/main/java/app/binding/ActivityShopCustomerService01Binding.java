/*
 * Declares the abstract data binding for a shop customer service screen, holding seven non-null
 * view references that are fixed at construction and one mutable title-bar action listener. A
 * subclass passes the views to the constructor and must implement setListener.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.chat01.ShopCustomerService01Activity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityShopCustomerService01Binding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Holds the listener last given through setListener. The field is neither final nor
     * initialized, so it stays null until one is set.
     */
    public ShopCustomerService01Activity.TitleBarActions mListener;
    public ActivityShopCustomerService01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , LinearLayout contentLayout
        , TextView titleText
        , RecyclerView recyclerView
        , NestedScrollView scrollView
        , ImageView rightIcon
        , SmartRefreshLayout refreshLayout
        ) {
        // The superclass gets the binding component, root view and local field count first. Each
        // final view field must then be assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.rightIcon = rightIcon;
        this.refreshLayout = refreshLayout;
    }
    /**
     * Implementations store the listener, and null is accepted.
     */
    public abstract void setListener(@Nullable ShopCustomerService01Activity.TitleBarActions Listener);
}
