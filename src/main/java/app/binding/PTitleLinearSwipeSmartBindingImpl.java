/*
 * Binds the title-bar list layout with no variables or expressions. The constructor maps the
 * views, passes them to the parent's fields and clears their layout tags. The flag methods only
 * track whether a rebind is pending: invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding with no variables or expressions. It only maps views, clears their tags and tracks the
 * dirty flag.
 */
public class PTitleLinearSwipeSmartBindingImpl extends PTitleLinearSwipeSmartBinding {
    /**
     * Slots 2 to 7 come from this table, and slots 0 and 1 from tagged views.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The values are array slots, not view ids; mapBindings stores the view with each id at
        // its slot, so the constructor's casts of slots 2 to 7 rely on these pairs.
        VIEW_IDS.put(R.id.titlebar, 2);
        VIEW_IDS.put(R.id.layoutTop, 3);
        VIEW_IDS.put(R.id.titleText, 4);
        VIEW_IDS.put(R.id.swipeRefresh, 5);
        VIEW_IDS.put(R.id.refreshLayout, 6);
        VIEW_IDS.put(R.id.recyclerList, 7);
    }

    public long dirtyFlags;
    @NonNull
    public final NestedScrollView scrollContainer;

    public PTitleLinearSwipeSmartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the bindings array length, one more than the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    /**
     * Slot 2 feeds titlebar, 3 loadingView, 4 emptyView, 5 swipeRefresh, 6 refreshLayout and 7
     * recyclerView; slot 0 becomes rootLayout and slot 1 scrollContainer.
     */
    public PTitleLinearSwipeSmartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[7]
            , (SmartRefreshLayout) bindings[6]
            , (SwipeRefreshLayout) bindings[5]
            , (TitlebarView) bindings[2]
            );
        // This is replaced by invalidateAll, which leaves only 0x1 set.
        this.dirtyFlags = -1L;
        // The tagged views carried their layout tags only so that mapBindings could place them;
        // once they are mapped, the tags are cleared.
        this.rootLayout.setTag(null);
        this.scrollContainer = (NestedScrollView) bindings[1];
        this.scrollContainer.setTag(null);
        // Links the root view back to this binding, so the binding can be found from the root
        // later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag, after which hasPendingBindings returns
        // false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
