/*
 * Binds a layout with no expressions, variables or observed fields. It copies the views from a
 * five-slot bindings array into typed fields and keeps one dirty flag, so each binding pass only
 * clears that flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import taldedor.qiui.com.view.TitlebarView;

public class ActivityMeetBindingImpl extends ActivityMeetBinding {

    // ids of views without binding expressions, mapped to their slot in the bindings array
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 come from this id map; slot 0 holds the root LinearLayout.
        viewIdMap.put(2131364469, 1);
        viewIdMap.put(2131363975, 2);
        viewIdMap.put(2131364710, 3);
        viewIdMap.put(2131364644, 4);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityMeetBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ActivityMeetBindingImpl.viewIdMap));
    }

    public ActivityMeetBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot order differs from parameter order: slot 2 is firstTab, 1 titleBar, 4 viewPager and
        // 3 secondTab.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TitlebarView) bindings[1], (ViewPager) bindings[4], (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Replaces the initial all-ones flags with 0x1 and schedules a pass, so hasPendingBindings
        // stays true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that executeBindings and invalidateAll write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
