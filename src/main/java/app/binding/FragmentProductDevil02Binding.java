/*
 * Holds a RecyclerView and a SmartRefreshLayout that a subclass constructor passes in once. It
 * declares no binding variables or setters, so its subclass only maps views and clears dirty
 * flags.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subclasses pass views by position: the RecyclerView first, then the SmartRefreshLayout that
 * wraps it.
 */
public abstract class FragmentProductDevil02Binding extends ViewDataBinding {
    /**
     * Final, so each view reference is fixed for the binding's lifetime.
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public FragmentProductDevil02Binding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
