/*
 * Finds the title bar and web view in an inflated layout and hands them to the base binding.
 * Nothing is data-bound, so the only state is a dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings just resets it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.R;

public class ActivityGetLocationAmapH5BindingImpl extends ActivityGetLocationAmapH5Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.webView, 2);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public ActivityGetLocationAmapH5BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, and slots 1 and 2
        // are the views whose ids viewIds maps there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, viewIds));
    }
    public ActivityGetLocationAmapH5BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (taldedor.qiui.com.view.TitlebarView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the same binding can be found again from that
        // view.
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
        // Reports true for any variable id yet stores nothing, so no value ever reaches the views.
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
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
