/*
 * Stores the three view references that a subclass passes in when it is constructed. The fields
 * are final and set once, and the class keeps no observed fields or handlers.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A RecyclerView with both a SmartRefreshLayout and a SwipeRefreshLayout. It declares no
 * variables. Same views as ActivityDeviceNewsBinding, without the titlebar.
 */
public abstract class FragmentSelectMusic01Binding extends androidx.databinding.ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The subclass fills these parameters from bindings slots 3, 2 and 1. The parameter order here
     * must match that call.
     */
    public FragmentSelectMusic01Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
