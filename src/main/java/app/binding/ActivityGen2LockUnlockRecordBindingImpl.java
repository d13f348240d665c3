/*
 * Binds a layout whose root LinearLayout sits in slot 0 and whose three other views are looked up
 * by id into slots 1 to 3, then hands those three to the base constructor. Its dirty flag starts
 * with all bits set, becomes 0x1 through invalidateAll and returns to 0 in executeBindings, and no
 * view is updated along the way.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Like ActivityCommentBindingImpl but without the SwipeRefreshLayout. It has no variables, so a bind
 * pass only clears the dirty state.
 */
public class ActivityGen2LockUnlockRecordBindingImpl extends ActivityGen2LockUnlockRecordBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These are the same view ids as in ActivityCommentBindingImpl, shifted to slots 1 to 3,
        // because only the root in slot 0 is found by tag.
        sViewsWithIds.put(2131364469, 1);
        sViewsWithIds.put(2131364203, 2);
        sViewsWithIds.put(2131363340, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityGen2LockUnlockRecordBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: index 0 for the root plus the three ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    public ActivityGen2LockUnlockRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked. Slot 3 becomes recyclerView, 2 becomes
        // refreshLayout and 1 becomes titleBar, matching the slots the static map assigned.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag the root was found by, now that it is held in a field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and asks for a rebind, so hasPendingBindings reports true
        // until the first executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
