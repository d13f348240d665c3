/*
 * Maps this layout into eight slots, passes seven of them to FragmentMain01Binding and keeps the
 * root LinearLayout here. There are no variables or expressions, so the dirty flag only tracks
 * whether the single pass queued by invalidateAll has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FragmentMain01BindingImpl extends FragmentMain01Binding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 0 and 1 are taken by tagged views read in the constructor, so these ids use slots
        // 2 to 7. R.id.linear's slot 3 is the first view passed to the base class.
        sViewsWithIds.put(2131364469, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(2131363142, 4);
        sViewsWithIds.put(2131363143, 5);
        sViewsWithIds.put(2131364201, 6);
        sViewsWithIds.put(2131363340, 7);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public FragmentMain01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    public FragmentMain01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The base class takes views by position, so slots are passed in its parameter order
        // rather than numeric order. For example, slot 7 goes in as a RecyclerView before slot 6
        // as a SmartRefreshLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (LinearLayout) bindings[4],
                (TextView) bindings[5], (RecyclerView) bindings[7], (SmartRefreshLayout) bindings[6],
                (SwipeRefreshLayout) bindings[1], (TitlebarView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyRefreshLayout.setTag(null);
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
        // There are no bindings to apply; clearing the flag is what makes hasPendingBindings
        // report false afterwards.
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
            return variableSet;
    }

}
