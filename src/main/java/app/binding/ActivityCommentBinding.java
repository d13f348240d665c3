/*
 * Declares the abstract binding that holds a layout's list, two refresh containers and title bar.
 * It has no variables, so it only stores the views a subclass passes in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TitlebarView titleBar;

    /**
     * The views arrive by position in this order, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ActivityCommentBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , SwipeRefreshLayout swipeRefreshLayout
        , TitlebarView titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titleBar = titleBar;
    }
}
