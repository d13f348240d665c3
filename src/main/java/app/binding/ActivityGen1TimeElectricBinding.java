/*
 * Holds six views of activity_gen1_time_electric, found by id through mapBindings and cast in slot
 * order by the second constructor. The layout has no variables, observed fields or listeners, so
 * nothing is ever bound: executeBindings is empty, hasPendingBindings always reports false and
 * setVariable rejects every id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.R;

/**
 * Binding for activity_gen1_time_electric: the title bar, the add button, the list of timed shocks in its refresh layout, the empty-state swipe layout and the loading view.
 */
public class ActivityGen1TimeElectricBinding extends ViewDataBinding {

    /**
     * Every view of activity_gen1_time_electric is found by its id; slot 0 is the root, which carries the layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers match the indices the constructor casts; a new view needs an entry here, a
        // cast there, and an array length above 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.button_for_add, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.refresh_layout, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
    }

    @NonNull
    public final taldedor.qiui.com.view.TitlebarView titleBar;
    @NonNull
    public final android.view.View buttonForAdd;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.view.View loadingView;

    public ActivityGen1TimeElectricBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array length: slot 0 for the root plus slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    public ActivityGen1TimeElectricBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleBar = (taldedor.qiui.com.view.TitlebarView) bindings[1];
        this.buttonForAdd = (android.view.View) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.swipeRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4];
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5];
        this.loadingView = (android.view.View) bindings[6];
        // No invalidateAll follows, since no binding pass would have work to do.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // Still requests a rebind, but the resulting executeBindings does nothing.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Constant false, because no dirty flags are kept.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no field change is ever handled.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
