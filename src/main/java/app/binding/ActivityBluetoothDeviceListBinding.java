/*
 * Declares the device list binding: a content layout, a recycler view, a swipe refresh layout and
 * the title bar, each final and assigned once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityBluetoothDeviceListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final TitlebarView titlebar;

    /**
     * Here the recycler view comes before the content layout, unlike the field order, so callers
     * must pass the views in this parameter sequence.
     */
    public ActivityBluetoothDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RecyclerView recyclerView
            , LinearLayout contentLayout
            , SwipeRefreshLayout swipeRefresh
            , TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.swipeRefresh = swipeRefresh;
        this.titlebar = titlebar;
    }

}
