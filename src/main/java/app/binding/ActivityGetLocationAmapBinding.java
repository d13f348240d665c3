/*
 * Finds the map view and title bar of a location layout and exposes them as final fields. The
 * public constructor maps the view tree into a three-slot array, and the second constructor casts
 * slots 1 and 2 into the fields. With no variables or listeners, rebinding does nothing and no
 * binding is ever pending.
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
 * Binding for activity_get_location_amap: the map and the title bar.
 */
public class ActivityGetLocationAmapBinding extends ViewDataBinding {

    /**
     * Every view of activity_get_location_amap is found by its id; slot 0 is the root, which carries the layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
    }

    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final taldedor.qiui.com.view.TitlebarView titleBar;

    public ActivityGetLocationAmapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length, one above slot 2, the highest slot in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    public ActivityGetLocationAmapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must use the slot its view was mapped to above, or it throws
        // ClassCastException.
        this.mapView = (com.amap.api.maps.MapView) bindings[1];
        this.titleBar = (taldedor.qiui.com.view.TitlebarView) bindings[2];
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
        // No dirty flags are kept, so this only schedules a pass through the empty
        // executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, since nothing is tracked that could become stale.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
