/*
 * Holds the 16 views of the pre-order screen as final fields, along with a mutable click handler.
 * ActivityPreOrderBindingImpl passes in the views from slots 3 to 18 in parameter order. It
 * implements setPreOrderHandler to store the handler and mark it dirty, and its onClick reads
 * mPreOrderHandler each time to forward address and submit taps.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;
import taldedor.qiui.com.activity.shopping.order.PreOrderActivity;

/**
 * Views of the layout that ActivityPreOrderBindingImpl binds, in the order its constructor receives them.
 */
public abstract class ActivityPreOrderBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView addressText;
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.LinearLayout emptyAddressLayout;
    public final android.widget.LinearLayout linearLayout1;
    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;
    public final android.widget.TextView productCountText;
    public final android.widget.TextView productTotalFeeText;
    public final androidx.recyclerview.widget.RecyclerView merchantRecyclerView;
    public final androidx.core.widget.NestedScrollView contentScrollView;
    public final android.widget.TextView freightFeeText;
    public final android.widget.TextView payFeeText;
    /**
     * The three currency symbol views come from slots 8, 12 and 7.
     */
    public final android.widget.TextView currencySymbolFirst;
    public final android.widget.TextView currencySymbolSecond;
    public final android.widget.TextView currencySymbolThird;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    /**
     * This field is not final and the constructor does not set it, so it stays null until
     * setPreOrderHandler runs. While it is null, the subclass's onClick drops both taps.
     */
    public taldedor.qiui.com.activity.shopping.order.PreOrderActivity.ClickHandler mPreOrderHandler;

    /**
     * Most parameters are TextViews, so only argument order maps each slot to its field. For
     * example, addressText receives slot 6, and slot 9 goes to emptyAddressLayout.
     */
    public ActivityPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressText
        , android.widget.LinearLayout addressLayout
        , android.widget.LinearLayout emptyAddressLayout
        , android.widget.LinearLayout linearLayout1
        , android.widget.TextView nameText
        , android.widget.TextView phoneText
        , android.widget.TextView productCountText
        , android.widget.TextView productTotalFeeText
        , androidx.recyclerview.widget.RecyclerView merchantRecyclerView
        , androidx.core.widget.NestedScrollView contentScrollView
        , android.widget.TextView freightFeeText
        , android.widget.TextView payFeeText
        , android.widget.TextView currencySymbolFirst
        , android.widget.TextView currencySymbolSecond
        , android.widget.TextView currencySymbolThird
        , taldedor.qiui.com.view.TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.addressLayout = addressLayout;
        this.emptyAddressLayout = emptyAddressLayout;
        this.linearLayout1 = linearLayout1;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.productCountText = productCountText;
        this.productTotalFeeText = productTotalFeeText;
        this.merchantRecyclerView = merchantRecyclerView;
        this.contentScrollView = contentScrollView;
        this.freightFeeText = freightFeeText;
        this.payFeeText = payFeeText;
        this.currencySymbolFirst = currencySymbolFirst;
        this.currencySymbolSecond = currencySymbolSecond;
        this.currencySymbolThird = currencySymbolThird;
        this.titlebar = titlebar;
    }

    /**
     * The subclass calls this from setVariable for variable id 11. It stores the handler, sets
     * dirty bit 0x1 and requests a rebind, but does not reattach any listener.
     */
    public abstract void setPreOrderHandler(taldedor.qiui.com.activity.shopping.order.PreOrderActivity.ClickHandler PreOrderHandler);
}
