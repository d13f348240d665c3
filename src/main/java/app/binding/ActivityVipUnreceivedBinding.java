/*
 * Declares the views of a record list page (a list, a search box, a pull-to-refresh container and
 * a title bar) plus a click handler for record actions. Subclasses hand the views to the
 * constructor, which stores them as final fields, and decide how setEventHandler stores the
 * handler and triggers a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.personal.set.VipUnreceivedActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityVipUnreceivedBinding extends ViewDataBinding {

    /**
     * Stays null until a subclass's setEventHandler assigns it, so readers have to check it before
     * calling it.
     */
    public VipUnreceivedActivity.RecordClickHandler eventHandler;

    public final RecyclerView listView;

    public final EditText searchInput;

    public final SmartRefreshLayout refreshLayout;

    public final TitlebarView titleBar;

    public ActivityVipUnreceivedBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RecyclerView listView,
                                EditText searchInput,
                                SmartRefreshLayout refreshLayout,
                                TitlebarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.searchInput = searchInput;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setEventHandler(VipUnreceivedActivity.RecordClickHandler eventHandler);

}
