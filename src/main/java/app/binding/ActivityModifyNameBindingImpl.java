/*
 * Maps five id'd views plus the root of an inflated layout into the base binding's fields, clears
 * their binding tags and schedules a first binding pass. The layout has no variables: setVariable
 * accepts any id without storing it, and executeBindings only clears the dirty flags. The
 * constructors chain: the two-argument one collects the views with mapBindings, then the array
 * constructor casts each slot into place.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

public class ActivityModifyNameBindingImpl extends ActivityModifyNameBinding {

    /**
     * Maps each view id to its slot in the bindings array, e.g. R.id.text fills slot 2, which
     * becomes firstText, and R.id.content fills slot 4, which becomes inputEdit. Slot 0 is left
     * for the root.
     */
    public static final SparseIntArray idViewMap;

    static {
        idViewMap = new SparseIntArray();
        idViewMap.put(2131364459, 1);
        idViewMap.put(R.id.text, 2);
        idViewMap.put(taldedor.qiui.com.R.id.image, 3);
        idViewMap.put(taldedor.qiui.com.R.id.content, 4);
        idViewMap.put(2131363426, 5);
    }

    /**
     * All bits are set at construction. The constructor's invalidateAll then replaces this with
     * 0x1L, so hasPendingBindings stays true until executeBindings resets it to 0.
     */
    public long dirtyFlags = -1L;

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityModifyNameBindingImpl(DataBindingComponent bindingComponent, View root) {

        // The size of 6 is the root slot plus the five mapped ids.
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

        switch (variableId) {

            default: {
                // Every variable id lands here and is reported as accepted; nothing is stored.
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {

        synchronized (this) {

            // No views are bound, so a pass only marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 0x1L;
        }
        // The flag is set before the rebind is requested, so the scheduled pass sees pending work.
        requestRebind();
    }

    public ActivityModifyNameBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {

        // Slots are passed in the order of the base constructor's parameters, not numeric order:
        // slot 4 goes to inputEdit and slot 1 goes to titlebar.
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TitlebarView) bindings[1]
        );

        // Slot 0 holds the root ConstraintLayout. Its tag is cleared because mapBindings no longer
        // needs it, and setRootTag then ties the root view back to this binding.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Must come last, once every field is assigned, because it requests a rebind of this
        // instance.
        invalidateAll();
    }
}
