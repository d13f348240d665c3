/*
 * Declares the abstract binding for the shop search layout. It holds final references to ten views
 * and a nullable SearchActions variable, and it leaves the setter for that variable to a subclass.
 * The constructor does no lookup: it stores each view it is handed and passes the component, root
 * and local field count to ViewDataBinding, so the caller decides which view fills which slot.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.activity.shopping.shop.ShopSearchActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

abstract public class ActivityShopSearchBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ConstraintLayout searchBar;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final LinearLayout loadingView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final SwipeRefreshLayout emptyRefreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView searchButton;
    // variables
    @Nullable
    public ShopSearchActivity.SearchActions mHandler;

    /**
     * The parameters come in a different order from the field declarations, and each view is
     * stored by parameter name. A subclass must therefore pass views in exactly this order. Views
     * of the same type, such as backIcon and clearIcon, would be swapped without any error.
     */
    public ActivityShopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView backIcon
            , ConstraintLayout searchBar
            , LinearLayout loadingView
            , TextView emptyText
            , RecyclerView recyclerView
            , EditText searchEdit
            , ImageView clearIcon
            , TextView searchButton
            , SmartRefreshLayout refreshLayout
            , SwipeRefreshLayout emptyRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.searchBar = searchBar;
        this.loadingView = loadingView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.clearIcon = clearIcon;
        this.searchButton = searchButton;
        this.refreshLayout = refreshLayout;
        this.emptyRefreshLayout = emptyRefreshLayout;
    }

    /**
     * A subclass stores the actions and requests a rebind. Null is accepted.
     */
    public abstract void setActions(@Nullable ShopSearchActivity.SearchActions Handler);
}
