/*
 * Holds four views for data binding: a RecyclerView, a SmartRefreshLayout, a SwipeRefreshLayout
 * and a TitlebarView. A subclass finds them and passes them to the constructor, which stores each
 * in a final field. It declares no variable and no setter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySpotMeBinding extends ViewDataBinding {

    public final RecyclerView listView;

    public final SmartRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeLayout;

    public final TitlebarView titleBar;

    /**
     * Parameters are stored one to one, so the subclass must keep this order when it passes views.
     */
    public ActivitySpotMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView listView,
                               SmartRefreshLayout refreshLayout,
                               SwipeRefreshLayout swipeLayout,
                               TitlebarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        this.swipeLayout = swipeLayout;
        this.titleBar = titleBar;
    }

}
