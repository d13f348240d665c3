/*
 * Binds the address-selection layout with no variables and no listeners: the constructor fills the
 * view slots, clears the tags on the root and scroll view and calls invalidateAll, and
 * executeBindings only clears the dirty flag. hasPendingBindings is therefore true from
 * construction until the first bind pass runs.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAddressSelectBindingImpl extends ActivityAddressSelectBinding {
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 10 come from these view ids; slots 0 and 1 are the tagged root LinearLayout
        // and NestedScrollView.
        sViewsWithIds.put(2131364459, 2);
        sViewsWithIds.put(2131361985, 3);
        sViewsWithIds.put(2131363777, 4);
        sViewsWithIds.put(2131363426, 5);
        sViewsWithIds.put(2131363142, 6);
        sViewsWithIds.put(2131363143, 7);
        sViewsWithIds.put(2131364296, 8);
        sViewsWithIds.put(2131364201, 9);
        sViewsWithIds.put(2131363340, 10);
    }
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout rootLayout;
  @NonNull
  public final androidx.core.widget.NestedScrollView scrollView;
  // runtime
  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound, so the pass consists of resetting the flags, which makes
        // hasPendingBindings return false.
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit, since no variable flag exists here; the -1 initializer is replaced by this
        // value during construction.
        mDirtyFlags = 1;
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

    public ActivityAddressSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10, matching the highest index 10 in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

  public ActivityAddressSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[8]
        , (taldedor.qiui.com.view.TitlebarView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        // Stores this binding as the root view's tag so the binding can be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

}
