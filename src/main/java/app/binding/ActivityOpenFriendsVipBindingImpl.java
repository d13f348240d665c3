package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.vip.OpenFriendsVipActivity;
import listeners.BindingClickListener;

/**
 * Concrete binding for activity_open_friends_vip. The coloured pay button calls the presenter; the
 * other views are filled by the activity.
 */
public class ActivityOpenFriendsVipBindingImpl extends ActivityOpenFriendsVipBinding implements BindingClickListener.ClickHandler {

  /**
   * Every view of this layout carries a binding_N tag, so no view is looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // listeners
  @NonNull
  public final View.OnClickListener mCallback1;

  public ActivityOpenFriendsVipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 20 are the views tagged binding_1 to binding_20.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  public ActivityOpenFriendsVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
        , (taldedor.qiui.com.view.TitlebarView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    this.textFirst.setTag(null);
    this.imageFirst.setTag(null);
    this.textSecond.setTag(null);
    this.recyclerList.setTag(null);
    this.scrollContainer.setTag(null);
    this.refreshLayout.setTag(null);
    this.titlebar.setTag(null);
    this.textThird.setTag(null);
    this.imageSecond.setTag(null);
    this.textFourth.setTag(null);
    this.textFifth.setTag(null);
    this.imageThird.setTag(null);
    this.textSixth.setTag(null);
    this.textSeventh.setTag(null);
    this.imageFourth.setTag(null);
    this.textEighth.setTag(null);
    this.textNinth.setTag(null);
    this.imageFifth.setTag(null);
    this.textTenth.setTag(null);
    this.textEleventh.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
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
      setPresenter((OpenFriendsVipActivity.FriendsPayHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable OpenFriendsVipActivity.FriendsPayHandler value) {
    this.mPresenter = value;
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
      this.textThird.setOnClickListener(mCallback1);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once so the null check and the call see the same handler; with none set, clicks are ignored.
    OpenFriendsVipActivity.FriendsPayHandler handler = mPresenter;
    if (handler == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        handler.onPayClick();
        break;
      }
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mPresenter
      flag 1 (0x2L): null
  flag mapping end*/
}
