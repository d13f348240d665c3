package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.personal.set.AccountSecurityActivity01;

/**
 * Concrete binding for activity_account_security01: the title bar, and one row per action of the
 * handler (binding_2 to binding_10, in the order of onClick's cases).
 */
public class ActivityAccountSecurity01BindingImpl extends ActivityAccountSecurity01Binding implements BindingClickListener.ClickHandler {

  /** The action rows, binding_2 first. */
  public final View[] rows = new View[9];

  /**
   * Every view of this layout carries a binding_N tag, so no view is looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  public ActivityAccountSecurity01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 1 are the views tagged binding_1 to binding_1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  public ActivityAccountSecurity01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (taldedor.qiui.com.view.TitlebarView) bindings[1]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    this.titlebar.setTag(null);
    for (int i = 0; i < rows.length; i++) {
      rows[i] = (View) bindings[i + 2];
      rows[i].setTag(null);
    }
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
      setHandler((AccountSecurityActivity01.SettingsClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable AccountSecurityActivity01.SettingsClickHandler value) {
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
    if ((dirtyFlags & 0x2L) != 0) {
      for (int i = 0; i < rows.length; i++) {
        rows[i].setOnClickListener(new BindingClickListener(this, i + 2));
      }
    }
  }

  @Override
  public final void onClick(int sourceId, View view) {
    AccountSecurityActivity01.SettingsClickHandler handler = mHandler;
    if (handler == null) {
      return;
    }
    switch (sourceId) {
      case 2: handler.openMyInformation(); break;
      case 3: handler.pickAvatar(); break;
      case 4: handler.showBackgroundPicker(); break;
      case 5: handler.showSignatureEditor(); break;
      case 6: handler.openModifyName(); break;
      case 7: handler.openPasswordChange(); break;
      case 8: handler.openReplacePhone(); break;
      case 9: handler.openAccountSecurity(); break;
      case 10: handler.openOrderPage(); break;
      default: break;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
