/*
 * Keeps final references to eleven views and a mutable click handler, for a subclass to fill in.
 * ActivityCraftsmanBindingImpl resolves the views from its bindings array, passes them to the
 * constructor, and implements setListener to store the handler in mListener. Its onClick reads
 * that field on every click to call the back, search or service method.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.shop.CraftsmanActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of this layout for a subclass that implements setListener.
 */
public abstract class ActivityCraftsmanBinding extends ViewDataBinding {
    /**
     * Null until setListener runs. The Impl's onClick checks for null and ignores the click in
     * that case, so a handler set after binding still receives later clicks.
     */
    public CraftsmanActivity.CraftsmanClickHandler mListener;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TextSwitcher noticeSwitcher;
    /**
     * Arguments are positional, and the Impl takes them from slots that are not in order, such as
     * avatarView from slot 1 and nameText from slot 9. The argument order alone decides which
     * field gets which view.
     */
    public ActivityCraftsmanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarView
        , TextView nameText
        , LinearLayout container
        , TextView emptyText
        , RecyclerView recyclerView
        , TextView titleText
        , ImageView backIcon
        , TextView labelText
        , SmartRefreshLayout refreshLayout
        , SwipeRefreshLayout swipeRefresh
        , TextSwitcher noticeSwitcher
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.container = container;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.backIcon = backIcon;
        this.labelText = labelText;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
        this.noticeSwitcher = noticeSwitcher;
    }
    /**
     * Implementations must accept null, as annotated.
     */
    public abstract void setListener(@Nullable CraftsmanActivity.CraftsmanClickHandler Listener);
}
