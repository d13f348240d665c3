/*
 * Abstract data-binding holder for a screen with a title bar, a SmartRefreshLayout, a
 * SwipeRefreshLayout and a RecyclerView. It keeps the four views that a subclass constructor
 * passes in as public final fields, and it declares no binding variables.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceNewsBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final taldedor.qiui.com.view.TitlebarView titlebar;
    /**
     * The subclass passes each view already cast from its mapBindings slot, and the local field
     * count goes straight to ViewDataBinding.
     */
    public ActivityDeviceNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefreshLayout
        , TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.titlebar = titlebar;
    }
}
