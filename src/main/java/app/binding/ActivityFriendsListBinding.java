/*
 * Holds the four views of a friends-list layout, a search field, a RecyclerView, a
 * SmartRefreshLayout and a TitlebarView, as final references set once by a subclass constructor.
 * It declares no bound variable or setter, so it only gives typed access to those views.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFriendsListBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitlebarView titlebar;

    public ActivityFriendsListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchEdit, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitlebarView titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titlebar = titlebar;
    }

}
