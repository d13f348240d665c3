/*
 * Holds typed references to four views of one screen: a RecyclerView, two refresh containers and a
 * TitlebarView. They are final fields set once in the constructor, so callers reach them without
 * lookups. ActivityPokeMeBindingImpl casts them out of its mapped view array and passes them in.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityPokeMeBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TitlebarView titlebar;

    public ActivityPokeMeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , SmartRefreshLayout smartRefresh
            , SwipeRefreshLayout swipeRefresh
            , TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefresh = smartRefresh;
        this.swipeRefresh = swipeRefresh;
        this.titlebar = titlebar;
    }

}
