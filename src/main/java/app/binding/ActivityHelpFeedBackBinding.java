/*
 * Holds the four views of the help and feedback screen, plus the handler that row clicks are sent
 * to. The constructor first sets up ViewDataBinding and then stores each view once, so the view
 * fields are never reassigned. mPresenter is read when a row is clicked, so setPresenter can
 * replace it at any time.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.activity.personal.set.HelpFeedBackActivity;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the help feedback layout's views. A subclass supplies them and implements setPresenter.
 */
public abstract class ActivityHelpFeedBackBinding extends ViewDataBinding  {

    /**
     * Not final and may be null. While it is null, clicks do nothing.
     */
    public HelpFeedBackActivity.ItemClickHandler mPresenter;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TitlebarView titlebar;

    /**
     * ActivityHelpFeedBackBindingImpl passes bindings slots 11, 9, 10 and 8, in that order.
     */
    public ActivityHelpFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerList
        , EditText inputField
        , SmartRefreshLayout refreshLayout
        , TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.inputField = inputField;
        this.refreshLayout = refreshLayout;
        this.titlebar = titlebar;
    }
    /**
     * Null is allowed.
     */
    public abstract void setPresenter(@Nullable HelpFeedBackActivity.ItemClickHandler Presenter);
}
