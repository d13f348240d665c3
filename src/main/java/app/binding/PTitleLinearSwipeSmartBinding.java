/*
 * Declares the views of a title-bar layout with a swipe refresh, a second refresh container and a
 * list as final public fields, each set once in the constructor. A subclass picks each view out of
 * its mapped bindings array and passes it here. The parameter order must therefore match the order
 * of that subclass's casts: a swap would put a view in the wrong field or fail a cast at
 * construction.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the layout that PTitleLinearSwipeSmartBindingImpl binds, in the order its constructor receives them.
 */
public abstract class PTitleLinearSwipeSmartBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout loadingView;
    public final android.widget.TextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;
    public final taldedor.qiui.com.view.TitlebarView titlebar;

    /**
     * The first three arguments go unchanged to ViewDataBinding; _localFieldCount is the number of
     * observable fields the binding tracks, and the subclass passes 0.
     */
    public PTitleLinearSwipeSmartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.LinearLayout loadingView
        , android.widget.TextView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , taldedor.qiui.com.view.TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
        this.titlebar = titlebar;
    }
}
