/*
 * Declares a list screen binding that holds a title text, a recycler list, a refresh layout and
 * the title bar, each final and set once by the constructor. It declares no variable setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityBlackHouseBinding extends ViewDataBinding {

    public final TextView textTitle;

    public final RecyclerView recyclerList;

    public final TitlebarView titlebar;

    public final SmartRefreshLayout refreshLayout;

    /**
     * The argument order differs from the field order: the refresh layout comes before the title
     * bar.
     */
    public ActivityBlackHouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textTitle, RecyclerView recyclerList, SmartRefreshLayout refreshLayout
        , TitlebarView titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textTitle = textTitle;
        this.recyclerList = recyclerList;
        this.refreshLayout = refreshLayout;
        this.titlebar = titlebar;
    }
}
