/*
 * Wraps the map screen's layout. The constructor takes eleven views from the array that
 * mapBindings fills using sViewsWithIds. It then builds six BindingClickListener callbacks
 * numbered 1 to 6 and calls invalidateAll. That sets bit 0x2, so the first executeBindings
 * attaches each callback to its view. After that, a click comes back through onClick with its
 * number, which picks the method to call on the current ClickHandler. setClickHandler stores the
 * handler and requests a rebind, but the handler is only read at click time, so it may be set
 * before or after the first binding pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.map.gaudmap.GaudMapActivity;
import listeners.BindingClickListener;
import taldedor.qiui.com.R;

/**
 * Binding for activity_gaudmap: the map, the search box and its tips list, the fence state and controls, with the activity's click handler.
 */
public class ActivityGaudmapBinding extends ViewDataBinding implements BindingClickListener.ClickHandler {

    /**
     * Every view of activity_gaudmap is found by its id; slot 0 is the root, which carries the layout tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each slot number here is the index the constructor reads from bindings, so R.id.upload
        // at 10 becomes the upload field. Adding a view needs a slot here, a matching cast in the
        // constructor, and an array length above the highest slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.search_edit_text, 2);
        sViewsWithIds.put(R.id.fence_status_layout, 3);
        sViewsWithIds.put(R.id.fence_status_text, 4);
        sViewsWithIds.put(R.id.fence_control_layout, 5);
        sViewsWithIds.put(R.id.device_location_button, 6);
        sViewsWithIds.put(R.id.tips_recycler_view, 7);
        sViewsWithIds.put(R.id.back_button, 8);
        sViewsWithIds.put(R.id.location_text, 9);
        sViewsWithIds.put(R.id.upload, 10);
        sViewsWithIds.put(R.id.search_button, 11);
    }

    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final android.widget.EditText searchEditText;
    @NonNull
    public final android.widget.LinearLayout fenceStatusLayout;
    @NonNull
    public final android.widget.TextView fenceStatusText;
    @NonNull
    public final android.widget.LinearLayout fenceControlLayout;
    @NonNull
    public final android.view.View deviceLocationButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView tipsRecyclerView;
    @NonNull
    public final android.view.View backButton;
    @NonNull
    public final android.widget.TextView locationText;
    @NonNull
    public final android.view.View upload;
    @NonNull
    public final android.view.View searchButton;
    /**
     * Null until setClickHandler runs, and onClick does nothing while it is null.
     */
    @Nullable
    public GaudMapActivity.ClickHandler mClickHandler;
    /**
     * Callbacks 1 to 6 go to backButton, locationText, upload, deviceLocationButton,
     * fenceControlLayout and searchButton in that order, and onClick switches on that number.
     */
    @NonNull
    public final View.OnClickListener mCallback1;
    @NonNull
    public final View.OnClickListener mCallback2;
    @NonNull
    public final View.OnClickListener mCallback3;
    @NonNull
    public final View.OnClickListener mCallback4;
    @NonNull
    public final View.OnClickListener mCallback5;
    @NonNull
    public final View.OnClickListener mCallback6;
    /**
     * 0x1: the handler changed; 0x2: a full pass, which attaches the click listeners.
     */
    public long mDirtyFlags = -1;

    public ActivityGaudmapBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array length: slot 0 for the root plus slots 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public ActivityGaudmapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mapView = (com.amap.api.maps.MapView) bindings[1];
        this.searchEditText = (android.widget.EditText) bindings[2];
        this.fenceStatusLayout = (android.widget.LinearLayout) bindings[3];
        this.fenceStatusText = (android.widget.TextView) bindings[4];
        this.fenceControlLayout = (android.widget.LinearLayout) bindings[5];
        this.deviceLocationButton = (android.view.View) bindings[6];
        this.tipsRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[7];
        this.backButton = (android.view.View) bindings[8];
        this.locationText = (android.widget.TextView) bindings[9];
        this.upload = (android.view.View) bindings[10];
        this.searchButton = (android.view.View) bindings[11];
        setRootTag(root);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback4 = new BindingClickListener(this, 4);
        this.mCallback5 = new BindingClickListener(this, 5);
        this.mCallback6 = new BindingClickListener(this, 6);
        // Runs after all six callbacks are assigned, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone still makes the next
            // pass attach every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has one variable, the click handler.
        if (variable == null || variable instanceof GaudMapActivity.ClickHandler) {
            // The variable id is not checked: any null or ClickHandler is stored and reported as
            // set, and anything else returns false.
            setClickHandler((GaudMapActivity.ClickHandler) variable);
            return true;
        }
        return false;
    }

    public void setClickHandler(@Nullable GaudMapActivity.ClickHandler handler) {
        this.mClickHandler = handler;
        synchronized (this) {
            // executeBindings tests only 0x2, so a pass carrying just 0x1 attaches nothing. The
            // new handler still takes effect because onClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a flag set while this pass runs stays pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor the flags are 0x2, so the first pass attaches all six
        // listeners; a later setClickHandler leaves only 0x1, and the pass skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            this.locationText.setOnClickListener(mCallback2);
            this.upload.setOnClickListener(mCallback3);
            this.deviceLocationButton.setOnClickListener(mCallback4);
            this.fenceControlLayout.setOnClickListener(mCallback5);
            this.searchButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Read once into a local so one click uses a single handler even if setClickHandler runs
        // at the same time.
        GaudMapActivity.ClickHandler handler = this.mClickHandler;
        if (handler == null) {
            return;
        }
        // Numbers outside 1 to 6 match no case and do nothing.
        switch (sourceId) {
            case 1:
                handler.onBack();
                break;
            case 2:
                handler.openLocationPage();
                break;
            case 3:
                handler.onUpload();
                break;
            case 4:
                handler.onLocateCurrent();
                break;
            case 5:
                handler.onToggleFence();
                break;
            case 6:
                handler.openSearchRecord();
                break;
        }
    }
}
