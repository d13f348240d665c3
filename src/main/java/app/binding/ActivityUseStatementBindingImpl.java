/*
 * Binds a scrolling page with no variables: its scroll container, two text views and title bar are
 * handed to ScrollTitleBinding. Construction maps four view slots, clears the container's tag,
 * sets the root tag and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings only clears the flag, after which hasPendingBindings returns false.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityUseStatementBindingImpl extends ScrollTitleBinding {
  /**
   * Keys are view ids looked up by mapBindings; values are slots 1–3, and slot 0, the scroll
   * container, is not listed.
   */
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131364469, 1);
        sViewsWithIds.put(2131364341, 2);
        sViewsWithIds.put(2131363876, 3);
    }
  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 1, and any nonzero
   * value means bindings are pending.
   */
  public long mDirtyFlags = -1L;
  // runtime
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

    public ActivityUseStatementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

  public ActivityUseStatementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.core.widget.NestedScrollView) bindings[0]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (taldedor.qiui.com.view.TitlebarView) bindings[1]
        );
        this.scrollContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
