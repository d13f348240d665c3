/*
 * Binds the image layout with no variables or listeners. The constructor maps six view slots,
 * hands the pager, icons and labels to the base class, and keeps the root LinearLayout. Rebinding
 * only sets and clears one dirty bit, so executeBindings changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.view.MyViewPager;

public class ActivityImageBindingImpl extends ActivityImageBinding {

    public static final SparseIntArray idViewMap;

    static {
        // Slots 1 to 5 are found by view id; slot 0 is the root, assigned in the constructor.
        idViewMap = new SparseIntArray();
        idViewMap.put(2131361870, 1);
        idViewMap.put(2131362312, 2);
        idViewMap.put(2131363037, 3);
        idViewMap.put(2131364505, 4);
        idViewMap.put(2131362629, 5);
    }

    public long dirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public ActivityImageBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Six slots cover indexes 0 to 5, as used by idViewMap and the three-argument constructor.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, null, idViewMap)
        );
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Every id, known or not, returns true and nothing is stored.
        switch (variableId) {

            default: {
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {

        synchronized (this) {

            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            // Reports pending work only until executeBindings zeroes the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ActivityImageBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {

        // Slot 1 is the pager, 2 the first icon, 5 the second icon, 3 the first text and 4 the
        // second text; these must agree with idViewMap, or a cast fails during construction.
        super(bindingComponent, root, 0
                , (MyViewPager) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Replaces the initial -1 flags with 0x1, so one rebind pass is requested and it only
        // clears the flag.
        invalidateAll();
    }
}
