/*
 * Data binding class for a list layout with no variables or expressions; it only maps the layout's
 * views into fields that screens can reach. The constructor maps the views, stores itself on the
 * root and marks itself dirty. After that, invalidateAll, executeBindings and hasPendingBindings
 * only set, clear and test mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PLoadSwipeRefreshListBindingImpl extends PLoadSwipeRefreshListBinding {

    /**
     * Maps each view id in the layout to its slot in the bindings array, slots 2 to 7. Slot 0 is
     * the root, and slot 1, which the table leaves out, is read as the scroll view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363142, 2);
        sViewsWithIds.put(2131363708, 3);
        sViewsWithIds.put(2131363143, 4);
        sViewsWithIds.put(2131364296, 5);
        sViewsWithIds.put(2131364201, 6);
        sViewsWithIds.put(2131363340, 7);
    }
    // views
    @NonNull
    public final NestedScrollView scrollView;

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public PLoadSwipeRefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the scroll view and the six views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public PLoadSwipeRefreshListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[2],
                (TextView) bindings[4], (RecyclerView) bindings[7], (ProgressBar) bindings[3],
                (SmartRefreshLayout) bindings[6], (SwipeRefreshLayout) bindings[5]);
        this.root.setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        // Clearing the tags frees them after mapping, and setRootTag then stores this binding on
        // the root. invalidateAll comes after every field is set, so the rebind it schedules sees
        // them all.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // There are no variables, so every id is reported as set and nothing is stored.
            return variableSet;
    }

}
