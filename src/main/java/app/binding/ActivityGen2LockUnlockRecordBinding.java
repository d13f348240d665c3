/*
 * Declares the typed view references for a screen made of a title bar, a refresh layout and a
 * recycler view. The Impl subclass casts them out of its bindings array and passes them to this
 * constructor, which only stores them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGen2LockUnlockRecordBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitlebarView titleBar;

    public ActivityGen2LockUnlockRecordBinding(Object bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TitlebarView titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }
}
