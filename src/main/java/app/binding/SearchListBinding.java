package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for a search screen with an input, a result list, a refresh wrapper and a title
 * bar. Subclasses supply the views.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitlebarView titleBar;

    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText searchInput, RecyclerView resultList, SmartRefreshLayout refreshLayout, TitlebarView titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

}
