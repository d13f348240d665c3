/*
 * Declares the abstract data binding for the customer service chat layout, holding seven non-null
 * views fixed at construction and a ServiceActionHandler variable.
 * ActivityShopCustomerServiceBindingImpl fills the views from its mapped bindings array and
 * implements setServiceChat, whose stored handler receives the layout's click actions.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityShopCustomerServiceBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backImage;
    @NonNull
    public final android.widget.LinearLayout inputLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messageList;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.ImageView sendImage;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * The subclass's onClick reads this at click time, so replacing it changes which handler
     * receives clicks without reattaching listeners. While it is null, clicks do nothing.
     */
    public taldedor.qiui.com.activity.shopping.chat.ShopCustomerServiceActivity.ServiceActionHandler mServiceChat;

    public ActivityShopCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImage
        , android.widget.LinearLayout inputLayout
        , android.widget.TextView titleText
        , androidx.recyclerview.widget.RecyclerView messageList
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.ImageView sendImage
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.inputLayout = inputLayout;
        this.titleText = titleText;
        this.messageList = messageList;
        this.scrollView = scrollView;
        this.sendImage = sendImage;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Implementations store the handler, set a dirty flag and request a rebind. Null is accepted.
     */
    public abstract void setServiceChat(@Nullable taldedor.qiui.com.activity.shopping.chat.ShopCustomerServiceActivity.ServiceActionHandler ServiceChat);
}
