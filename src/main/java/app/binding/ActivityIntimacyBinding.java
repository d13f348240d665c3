/*
 * Holds the seven views of the intimacy list screen as final fields, each set once after
 * ViewDataBinding is set up. The constructor's parameter order must match the casts that
 * ActivityIntimacyBindingImpl passes. containerLayout is the root from slot 0, and its tag is
 * cleared only after this constructor returns.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the intimacy list layout that ActivityIntimacyBindingImpl binds, in the order its constructor
 * receives them.
 */
public abstract class ActivityIntimacyBinding extends androidx.databinding.ViewDataBinding {
    public final LinearLayout containerLayout;
    public final LinearLayout loadingLayout;
    public final TextView noDataText;
    public final RecyclerView dearListView;
    public final SmartRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TitlebarView titleBar;

    /**
     * containerLayout and loadingLayout have the same type, so swapping them would compile.
     * ActivityIntimacyBindingImpl passes slot 0 first, then slot 3.
     */
    public ActivityIntimacyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout containerLayout
        , LinearLayout loadingLayout
        , TextView noDataText
        , RecyclerView dearListView
        , SmartRefreshLayout refreshLayout
        , SwipeRefreshLayout swipeRefresh
        , TitlebarView titleBar
    ) {
        // ActivityIntimacyBindingImpl passes 0 for _localFieldCount because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.loadingLayout = loadingLayout;
        this.noDataText = noDataText;
        this.dearListView = dearListView;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = swipeRefresh;
        this.titleBar = titleBar;
    }
}
