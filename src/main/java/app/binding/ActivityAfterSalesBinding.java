/*
 * Declares the after-sales screen's binding contract: eighteen final view references set once by
 * the constructor, plus a mutable eventHandler that click callbacks read. Subclasses supply
 * setEventHandler, which in ActivityAfterSalesBindingImpl both stores the handler and marks the
 * binding dirty.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.order.AfterSalesActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityAfterSalesBinding extends ViewDataBinding {

    /**
     * Public and non-final; writing it directly skips the dirty flag and notifyPropertyChanged
     * that setEventHandler performs, yet clicks still reach it because
     * ActivityAfterSalesBindingImpl reads this field at click time. Null means clicks do nothing.
     */
    public AfterSalesActivity.AfterSalesClickHandler eventHandler;

    public final LinearLayout contentLayout;

    public final LinearLayout footerLayout;

    public final TextView countText;

    public final EditText nameInput;

    public final EditText remarkInput;

    public final RecyclerView itemList;

    public final TextView amountText;

    public final ImageView arrowIcon;

    public final NestedScrollView scrollView;

    public final TextView priceText;

    public final LinearLayout headerLayout;

    public final TextView emptyText;

    public final TextView noteText;

    public final TextView timeText;

    public final TextView statusText;

    public final TextView titleText;

    public final TitlebarView titleBar;

    public final ImageView icon;

    /**
     * Argument order has to line up with the casts in ActivityAfterSalesBindingImpl, where, for
     * instance, slot 3 becomes contentLayout and slot 1 becomes emptyText; several parameters
     * share a type, so a swap would still compile.
     */
    public ActivityAfterSalesBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout contentLayout,
                             LinearLayout footerLayout,
                             TextView countText,
                             EditText nameInput,
                             EditText remarkInput,
                             RecyclerView itemList,
                             TextView amountText,
                             ImageView arrowIcon,
                             NestedScrollView scrollView,
                             TextView priceText,
                             LinearLayout headerLayout,
                             TextView emptyText,
                             TextView noteText,
                             TextView timeText,
                             TextView statusText,
                             TextView titleText,
                             TitlebarView titleBar,
                             ImageView icon) {
        // _localFieldCount is the number of observable fields ViewDataBinding tracks;
        // ActivityAfterSalesBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.countText = countText;
        this.nameInput = nameInput;
        this.remarkInput = remarkInput;
        this.itemList = itemList;
        this.amountText = amountText;
        this.arrowIcon = arrowIcon;
        this.scrollView = scrollView;
        this.priceText = priceText;
        this.headerLayout = headerLayout;
        this.emptyText = emptyText;
        this.noteText = noteText;
        this.timeText = timeText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.icon = icon;
    }

    /**
     * Implementations must store the handler in eventHandler so the click callbacks can find it.
     */
    public abstract void setEventHandler(AfterSalesActivity.AfterSalesClickHandler eventHandler);

}
