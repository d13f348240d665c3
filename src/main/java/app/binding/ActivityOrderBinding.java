/*
 * Abstract base for the order screen binding. It holds seven views passed in by the subclass and
 * the OrderActivity.ClickHandler that the subclass's click callbacks call.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.activity.shopping.order.OrderActivity;

public abstract class ActivityOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final LinearLayout topContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Not marked nullable, but ActivityOrderBindingImpl null-checks it on every click and ignores
     * the click while it is null.
     */
    public OrderActivity.ClickHandler mListener;
    /**
     * Views are positional: ActivityOrderBindingImpl passes bindings slots 6, 1, 3, 7, 5, 4 and 8,
     * in that order.
     */
    public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , LinearLayout topContainer
        , TextView titleText
        , RecyclerView recyclerView
        , TextView emptyText
        , ImageView rightIcon
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.topContainer = topContainer;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.rightIcon = rightIcon;
        this.viewPager = viewPager;
    }
    /**
     * ActivityOrderBindingImpl implements this by storing the listener in mListener and requesting
     * a rebind.
     */
    public abstract void setListener(@Nullable OrderActivity.ClickHandler Listener);
}
