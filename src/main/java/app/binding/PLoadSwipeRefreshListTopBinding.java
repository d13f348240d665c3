/*
 * Holds seven views of a refreshable list layout as final fields, set once by the constructor from
 * the slots its subclass maps. Nothing here binds data, so the fields only give typed access to
 * the views.
 */
package app.binding;

import android.view.View;

/**
 * Views of the layout that PLoadSwipeRefreshListTopBindingImpl binds, in the order its constructor receives them.
 */
public abstract class PLoadSwipeRefreshListTopBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout loadingView;
    /**
     * The subclass passes slot 3 here and slot 6 to recyclerView, so the field order differs from
     * the slot order.
     */
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar progressBar1;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Arguments are stored by position alone, and rootLayout and loadingView are both
     * LinearLayouts, so their types would not catch a swap.
     */
    public PLoadSwipeRefreshListTopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.LinearLayout loadingView
        , android.widget.TextView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ProgressBar progressBar1
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar1 = progressBar1;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
    }
}
