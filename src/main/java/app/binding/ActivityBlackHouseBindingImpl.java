/*
 * Binds the same list layout without variables or listeners. The constructor maps five views,
 * passes four of them to the base class and marks the binding dirty. executeBindings only clears
 * that mark.
 */
package app.binding;

import android.view.View;

public class ActivityBlackHouseBindingImpl extends ActivityBlackHouseBinding {

    /**
     * Maps four view ids to slots 1 to 4, which become the title bar, the title text, the refresh
     * layout and the recycler list.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131364469, 1);
        sViewsWithIds.put(2131362352, 2);
        sViewsWithIds.put(2131364201, 3);
        sViewsWithIds.put(2131363340, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivityBlackHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, indexes 0 to 4, are used, and slot 0 is the root linear layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    public ActivityBlackHouseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer for mDirtyFlags has already run when this line executes, so
        // invalidateAll leaves the flags at 0x1.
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
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No view depends on data, so the only work is clearing the dirty bits. After that,
     * hasPendingBindings reports false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
