/*
 * Maps eleven id'd views and a root LinearLayout into the base binding, clears the root's tag and
 * schedules one binding pass. The layout has no variables. setVariable accepts any id without
 * storing it, and executeBindings only clears the dirty flag that hasPendingBindings reads.
 */
package app.binding;

import android.view.View;

public class ActivityMyToysInfoBindingImpl extends ActivityMyToysInfoBinding {

    /**
     * Created in its declaration, which runs before the static block below. Static initializers
     * run in textual order, so the map exists when the puts run.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    // views
    public final android.widget.LinearLayout mboundView0;


    /**
     * All bits are set at construction. The constructor's invalidateAll narrows it to 0x1L.
     */
    public long dirtyFlags = -1L;

    static {
        // Slot 1 becomes titleBar. Slots 2 to 11 hold the remaining text and icon views, assigned
        // in the constructor below.
        sViewsWithIds.put(2131364469, 1);
        sViewsWithIds.put(2131364688, 2);
        sViewsWithIds.put(2131364695, 3);
        sViewsWithIds.put(2131364689, 4);
        sViewsWithIds.put(2131364696, 5);
        sViewsWithIds.put(2131364177, 6);
        sViewsWithIds.put(2131364174, 7);
        sViewsWithIds.put(2131362415, 8);
        sViewsWithIds.put(2131362421, 9);
        sViewsWithIds.put(2131362416, 10);
        sViewsWithIds.put(2131362422, 11);
    }

    public ActivityMyToysInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    public ActivityMyToysInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's parameter order. For example, slot 8 becomes
        // firstText, slot 10 becomes fourthText and slot 2 becomes fifthText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        
        
        
        // Slot 0 is the root. It is the only view whose tag is cleared, since every other slot
        // came from the id map.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are set because it requests a rebind of this instance.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only clears the flag.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set under the lock before requestRebind, so the pending state is visible when
                // the scheduled pass runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as accepted; no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
