/*
 * Declares the views of the order search screen and a SearchActionHandler variable named
 * mListener. The constructor stores each view handed to it in a final field, in parameter order.
 * setListener is abstract, so assigning mListener, and any view update that goes with it, falls to
 * a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.shopping.order.SearchOrdersActivity;

public abstract class ActivitySearchOrdersBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backBtn;
    @NonNull
    public final TextView clearIcon;
    @NonNull
    public final LinearLayout resultContainer;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ProgressBar contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    /**
     * Public and not final; nothing in this class assigns it, so it stays null until a subclass or
     * caller sets it.
     */
    public SearchOrdersActivity.SearchActionHandler mListener;
    /**
     * Parameters are stored in the order given. Several share a type, so views passed out of order
     * would still compile.
     */
    public ActivitySearchOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backBtn
        , TextView clearIcon
        , LinearLayout resultContainer
        , TextView resultText
        , RecyclerView recyclerView
        , NestedScrollView scrollView
        , ProgressBar contentLayout
        , TextView emptyText
        , EditText searchInput
        , ImageView searchIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backBtn = backBtn;
        this.clearIcon = clearIcon;
        this.resultContainer = resultContainer;
        this.resultText = resultText;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.contentLayout = contentLayout;
        this.emptyText = emptyText;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
    }
    /**
     * Left abstract; this class neither stores the argument nor schedules a rebind.
     */
    public abstract void setListener(@Nullable SearchOrdersActivity.SearchActionHandler Listener);
}
