/*
 * Concrete binding for the recharge-details layout. mapBindings finds twenty-three views by id and
 * puts them in slots 1 to 23. The constructor casts them into the parent in the parent's own
 * argument order and keeps slot 0, the root ConstraintLayout, in rootLayout. No variable is bound
 * and executeBindings only clears dirtyFlags, so a rebind changes no view. Every method that
 * touches dirtyFlags holds the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

public class ActivityRechargeDetailsInfoBindingImpl extends ActivityRechargeDetailsInfoBinding {

    public static final SparseIntArray idViewMap;

    static {
        // Each entry maps a view id to a slot. Two ids come from R constants and the rest are
        // numeric literals. Slot 0 has no entry because the root is found by its tag.
        idViewMap = new SparseIntArray();
        idViewMap.put(2131364459, 1);
        idViewMap.put(2131363471, 2);
        idViewMap.put(2131363481, 3);
        idViewMap.put(2131363473, 4);
        idViewMap.put(2131364620, 5);
        idViewMap.put(2131362379, 6);
        idViewMap.put(R.id.line1, 7);
        idViewMap.put(taldedor.qiui.com.R.id.currentState, 8);
        idViewMap.put(2131362516, 9);
        idViewMap.put(2131363562, 10);
        idViewMap.put(2131363564, 11);
        idViewMap.put(2131362345, 12);
        idViewMap.put(2131362347, 13);
        idViewMap.put(2131361941, 14);
        idViewMap.put(2131361942, 15);
        idViewMap.put(2131363560, 16);
        idViewMap.put(2131363561, 17);
        idViewMap.put(2131364520, 18);
        idViewMap.put(2131364521, 19);
        idViewMap.put(2131364621, 20);
        idViewMap.put(2131362147, 21);
        idViewMap.put(2131363478, 22);
        idViewMap.put(2131363477, 23);
    }

    /**
     * -1L sets all 64 bits, so hasPendingBindings is true from creation until invalidateAll in the
     * constructor narrows the value to 0x1.
     */
    public long dirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityRechargeDetailsInfoBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Twenty-four slots: the root plus the twenty-three id-mapped views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 24, null, idViewMap)
        );
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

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

            // Returning inside the synchronized block still releases the lock. The read sees the
            // value last written under the same lock.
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

    public ActivityRechargeDetailsInfoBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {

        // Each cast must match the view type in that slot, or the constructor throws
        // ClassCastException. Slot 7 is the Guideline, slots 2 and 22 are the ImageViews, slot 6
        // is a ConstraintLayout and slot 1 is the title bar.
        super(bindingComponent, root, 0
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (Guideline) bindings[7]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[23]
                , (ImageView) bindings[22]
                , (TextView) bindings[3]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TitlebarView) bindings[1]
                , (TextView) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[5]
                , (TextView) bindings[20]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
}
