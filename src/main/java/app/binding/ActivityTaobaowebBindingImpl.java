/*
 * Fills the web layout binding. Three views come from the id map into slots 1 to 3, and the root
 * LinearLayout comes from slot 0. Only the root's tag is cleared before the root is tagged with
 * this binding. With no variables or listeners, binding only resets the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ActivityTaobaowebBindingImpl extends ActivityTaobaowebBinding {

    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(2131364469, 1);
        VIEW_IDS.put(2131363589, 2);
        VIEW_IDS.put(2131364703, 3);
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows the flag to 0x1, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityTaobaowebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    public ActivityTaobaowebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[2]
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            , (android.webkit.WebView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Returns true for any id even though no variable is stored, so setVariable never
            // rejects an id here.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a flag, so resetting it is the entire bind.
            dirtyFlags = 0;
        }
    }
}
