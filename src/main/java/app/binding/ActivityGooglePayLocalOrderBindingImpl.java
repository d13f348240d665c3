/*
 * Finds a title bar and a text view in an inflated layout and hands them to the base binding.
 * Nothing is data-bound, so the class only tracks a pending-rebind flag that invalidateAll sets to
 * 0x1 and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.view.TitlebarView;

public class ActivityGooglePayLocalOrderBindingImpl extends ActivityGooglePayLocalOrderBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364469, 1);
    sViewsWithIds.put(2131363468, 2);
  }
  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;
  public ActivityGooglePayLocalOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Three slots: slot 0 is the root LinearLayout, and slots 1 and 2 come from the two ids in
    // sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  public ActivityGooglePayLocalOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot 2 is passed first because the base constructor takes the text view before the title
    // bar.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TitlebarView) bindings[1]
      );
    this.rootLayout = (LinearLayout) bindings[0];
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given zero observed fields, so no id produces a change.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
