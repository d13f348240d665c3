/*
 * Concrete binding for the ranking-list layout. It finds ten views by id and two by their binding
 * tags, passes eleven of them to the parent and keeps the root itself. No variables are bound, so
 * rebinding only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityRankingListBindingImpl extends ActivityRankingListBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 11 come from ids. Slots 0 (the root) and 1 (the SwipeRefreshLayout) have no
        // entry, so mapBindings finds them by tag, which is why both have their tags cleared
        // below.
        sViewsWithIds.put(2131364469, 2);
        sViewsWithIds.put(2131363852, 3);
        sViewsWithIds.put(2131363426, 4);
        sViewsWithIds.put(2131362885, 5);
        sViewsWithIds.put(2131363349, 6);
        sViewsWithIds.put(2131362807, 7);
        sViewsWithIds.put(2131363142, 8);
        sViewsWithIds.put(2131363143, 9);
        sViewsWithIds.put(2131364202, 10);
        sViewsWithIds.put(2131363340, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    /**
     * Starts with every bit set. Field initializers run after the super call and before the
     * constructor body, so invalidateAll then reduces the value to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRankingListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root, the tagged refresh layout and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    public ActivityRankingListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is not slot order. For example, titleText is slot 7, backImage slot 5 and
        // titlebar slot 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (taldedor.qiui.com.view.TitlebarView) bindings[2]
            );
        // This field hides the parent's container. Inside this class it means the root (slot 0),
        // while code typed as the parent reads the LinearLayout from slot 8.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // invalidate after binding and listeners created.
        invalidateAll();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
