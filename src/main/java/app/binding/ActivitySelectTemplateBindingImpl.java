package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.equipment.strikepad.SelectTemplateActivity;
import listeners.BindingClickListener;

/**
 * Concrete binding for activity_select_template. The two tabs switch the pager and the three hot
 * words fill the search field, each through the handler.
 */
public class ActivitySelectTemplateBindingImpl extends ActivitySelectTemplateBinding implements BindingClickListener.ClickHandler {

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
  @NonNull
  public final View.OnClickListener mCallback3;
  @NonNull
  public final View.OnClickListener mCallback4;
  @NonNull
  public final View.OnClickListener mCallback5;

  public ActivitySelectTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 8 are the views tagged binding_1 to binding_8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  public ActivitySelectTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (taldedor.qiui.com.view.TitlebarView) bindings[8]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    this.hotWordOne.setTag(null);
    this.hotWordTwo.setTag(null);
    this.hotWordThree.setTag(null);
    this.viewPager.setTag(null);
    this.searchEdit.setTag(null);
    this.mineTab.setTag(null);
    this.popularTab.setTag(null);
    this.titleBar.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback5 = new BindingClickListener(this, 5);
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
      setHandler((SelectTemplateActivity.TemplateClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable SelectTemplateActivity.TemplateClickListener value) {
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
      this.mineTab.setOnClickListener(mCallback1);
      this.popularTab.setOnClickListener(mCallback2);
      this.hotWordOne.setOnClickListener(mCallback3);
      this.hotWordTwo.setOnClickListener(mCallback4);
      this.hotWordThree.setOnClickListener(mCallback5);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once so the null check and the call see the same handler; with none set, clicks are ignored.
    SelectTemplateActivity.TemplateClickListener handler = mHandler;
    if (handler == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        handler.switchToMine();
        break;
      }
      case 2: {
        handler.switchToRecommend();
        break;
      }
      case 3: {
        handler.fillHotWordOne();
        break;
      }
      case 4: {
        handler.fillHotWordTwo();
        break;
      }
      case 5: {
        handler.fillHotWordThree();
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
