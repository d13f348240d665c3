/*
 * Finds the four child views of the layout once, through mapBindings and the id map, and keeps
 * them as final fields. There are no variables, listeners or dirty flags, so invalidateAll,
 * executeBindings and hasPendingBindings keep no state between calls.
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
 * Binding for fragment_user_topics: a list in a load-more refresh layout, an empty-state swipe layout and a loading view.
 */
public class FragmentUserTopicsBinding extends ViewDataBinding {

    /**
     * Every view of fragment_user_topics is found by its id; slot 0 is the root, which carries the layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.empty_refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
    }

    @NonNull
    public final android.view.View loadingView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout emptyRefreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public FragmentUserTopicsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, covering slot 0 and the four mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    public FragmentUserTopicsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type found in that slot, or construction throws
        // ClassCastException.
        this.loadingView = (android.view.View) bindings[1];
        this.emptyRefreshLayout = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4];
        // Slot 0 is not stored in a field, and this constructor clears no view tags.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // With no dirty flags to set, this only schedules a pass that executeBindings leaves
        // empty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is ever bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
