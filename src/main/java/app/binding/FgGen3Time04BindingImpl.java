package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.timing2.PlayConditionFragment;
import listeners.BindingClickListener;

/**
 * Concrete binding for fg_gen3_time_04. The day and hour icons pick the timing unit through the
 * handler; the three fields are read by the fragment.
 */
public class FgGen3Time04BindingImpl extends FgGen3Time04Binding implements BindingClickListener.ClickHandler {

  /**
   * Every view of this layout carries a binding_N tag, so no view is looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // listeners
  @NonNull
  public final View.OnClickListener mCallback1;
  @NonNull
  public final View.OnClickListener mCallback2;

  public FgGen3Time04BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 5 are the views tagged binding_1 to binding_5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  public FgGen3Time04BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.EditText) bindings[5]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    this.dayIcon.setTag(null);
    this.hourIcon.setTag(null);
    this.authorityEditText.setTag(null);
    this.dayEditText.setTag(null);
    this.hourEditText.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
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
      setHandler((PlayConditionFragment.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable PlayConditionFragment.ClickHandler value) {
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
    // Listeners are attached once per invalidateAll; each reads the handler at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.dayIcon.setOnClickListener(mCallback1);
      this.hourIcon.setOnClickListener(mCallback2);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once so the null check and the call see the same handler; with none set, clicks are ignored.
    PlayConditionFragment.ClickHandler handler = mHandler;
    if (handler == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        handler.onDayClick();
        break;
      }
      case 2: {
        handler.onHourClick();
        break;
      }
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mHandler
      flag 1 (0x2L): null
  flag mapping end*/
}
