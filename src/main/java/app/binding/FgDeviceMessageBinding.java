/*
 * Declares the abstract data-binding class for a layout with a root linear layout, a text view, an
 * edit text, a recycler view, a progress bar and two refresh containers, all fixed at
 * construction. Subclasses supply the views and implement setListState to keep a
 * DeviceMessageFragment.ClearSearchHandler in mListState.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.message.DeviceMessageFragment;

public abstract class FgDeviceMessageBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView emptyText;
    public final android.widget.EditText searchEdit;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.ProgressBar loadingBar;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set through setListState; FgDeviceMessageBindingImpl reads it at each click and skips the
     * call while it is null.
     */
    public DeviceMessageFragment.ClearSearchHandler mListState;
    public FgDeviceMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.TextView emptyText
        , android.widget.EditText searchEdit
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ProgressBar loadingBar
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.emptyText = emptyText;
        this.searchEdit = searchEdit;
        this.recyclerView = recyclerView;
        this.loadingBar = loadingBar;
        this.refreshLayout = refreshLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public abstract void setListState(@Nullable DeviceMessageFragment.ClearSearchHandler ListState);
}
