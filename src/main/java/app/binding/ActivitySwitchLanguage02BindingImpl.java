package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.register.SwitchLanguageActivity02;

/**
 * Concrete binding for activity_switch_language02. The layout holds only the language list, so the
 * handler is stored and no view is wired to it.
 */
public class ActivitySwitchLanguage02BindingImpl extends ActivitySwitchLanguage02Binding {

  /**
   * Every view of this layout carries a binding_N tag, so no view is looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public ActivitySwitchLanguage02BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 1 are the views tagged binding_1 to binding_1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  public ActivitySwitchLanguage02BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (11 == variableId) {
      setHandler((SwitchLanguageActivity02.CloseActivityHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable SwitchLanguageActivity02.CloseActivityHandler value) {
    this.mHandler = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
