/*
 * Stores three views handed in by a subclass constructor as final public fields, so they are fixed
 * once the binding is built.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a list screen's recycler, refresh layout and title bar, with no bound variable.
 */
public abstract class ActivityMyAlbumsBinding extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    /**
     * Views follow the three base arguments in recycler, refresh layout, title bar order; each has
     * a different type, so a swapped argument does not compile.
     */
    public ActivityMyAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , taldedor.qiui.com.view.TitlebarView titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
