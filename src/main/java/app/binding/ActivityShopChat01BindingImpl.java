/*
 * Wires the shop chat layout to a ChatActionHandler. The constructor casts the 31 bindings slots,
 * clears the views' tags, creates ten BindingClickListener objects with source ids 1 to 10 and
 * calls invalidateAll. That sets the full-rebind bit, so the next executeBindings pass attaches
 * the ten listeners to their views. A click reaches onClick with its source id, which reads
 * mPresenter at that moment and dispatches to one handler method. setPresenter only stores the
 * handler and marks bit 0x1, which executeBindings never tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.shopping.chat01.ShopChat01Activity;
import listeners.BindingClickListener;

/**
 * Concrete binding for activity_shop_chat01. The input bar icons switch between the voice, more,
 * emoji and text panels, the send text sends, the shop avatar opens the shop and the product card
 * sends the product, each through the presenter.
 */
public class ActivityShopChat01BindingImpl extends ActivityShopChat01Binding implements BindingClickListener.ClickHandler {

  /**
   * Every view of this layout carries a binding_N tag, so no view is looked up by id.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  // listeners
  @NonNull
  public final View.OnClickListener mCallback1;
  /**
   * Each listener is created once in the constructor and never replaced. Its number is the source
   * id that onClick switches on.
   */
  @NonNull
  public final View.OnClickListener mCallback2;
  @NonNull
  public final View.OnClickListener mCallback3;
  @NonNull
  public final View.OnClickListener mCallback4;
  @NonNull
  public final View.OnClickListener mCallback5;
  @NonNull
  public final View.OnClickListener mCallback6;
  @NonNull
  public final View.OnClickListener mCallback7;
  @NonNull
  public final View.OnClickListener mCallback8;
  @NonNull
  public final View.OnClickListener mCallback9;
  @NonNull
  public final View.OnClickListener mCallback10;
  // the extra panel's "product" and "order" picks
  public final android.widget.TextView mboundView29;
  /**
   * mboundView29 calls onSelectProductClick (id 9) and this view calls onSelectOrderClick (id 10).
   * Both are held here because the base constructor takes only slots 1 to 28.
   */
  public final android.widget.TextView mboundView30;

  /**
   * 31 sizes the array. A shorter length would drop slots 29 and 30, and their casts would index
   * past the end.
   */
  public ActivityShopChat01BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 30 are the views tagged binding_1 to binding_30.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, null, sViewsWithIds));
  }

  /**
   * Takes an already mapped array. Slot i must hold a view of the type cast for it.
   */
  public ActivityShopChat01BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.EditText) bindings[5]
        , (taldedor.qiui.com.view.widget.WrapContentHeightViewPager) bindings[6]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (taldedor.qiui.com.view.widget.IndicatorView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.widget.ProgressBar) bindings[18]
        , (taldedor.qiui.com.view.widget.RecordButton) bindings[19]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[26]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[27]
        , (android.widget.LinearLayout) bindings[28]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    // Clearing each tag after mapping leaves View.setTag free for other code. setRootTag(root)
    // then associates this binding with the root view.
    this.layoutFirst.setTag(null);
    this.imageFirst.setTag(null);
    this.imageSecond.setTag(null);
    this.imageThird.setTag(null);
    this.inputField.setTag(null);
    this.viewPager.setTag(null);
    this.layoutSecond.setTag(null);
    this.imageFourth.setTag(null);
    this.indicator.setTag(null);
    this.layoutThird.setTag(null);
    this.textFirst.setTag(null);
    this.recyclerList.setTag(null);
    this.textSecond.setTag(null);
    this.imageFifth.setTag(null);
    this.imageSixth.setTag(null);
    this.imageSeventh.setTag(null);
    this.textThird.setTag(null);
    this.progressBar.setTag(null);
    this.voiceRecorder.setTag(null);
    this.layoutRelative.setTag(null);
    this.imageEighth.setTag(null);
    this.layoutFourth.setTag(null);
    this.textFourth.setTag(null);
    this.textFifth.setTag(null);
    this.textSixth.setTag(null);
    this.refreshLayout.setTag(null);
    this.swipeRefresh.setTag(null);
    this.layoutFifth.setTag(null);
    // Slots 29 and 30 are read only here, after the base fields are set.
    this.mboundView29 = (android.widget.TextView) bindings[29];
    this.mboundView29.setTag(null);
    this.mboundView30 = (android.widget.TextView) bindings[30];
    this.mboundView30.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback5 = new BindingClickListener(this, 5);
    mCallback6 = new BindingClickListener(this, 6);
    mCallback7 = new BindingClickListener(this, 7);
    mCallback8 = new BindingClickListener(this, 8);
    mCallback9 = new BindingClickListener(this, 9);
    mCallback10 = new BindingClickListener(this, 10);
    // Sets the flags to 0x2 and requests a rebind, so the listeners are attached on the next pass
    // rather than in this constructor.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is an assignment, not an OR, so bit 0x1 is dropped as well. Nothing is lost, because
      // executeBindings tests only 0x2.
      mDirtyFlags = 0x2L;
    }
    // Runs outside the lock and only schedules executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from the constructor's invalidateAll until executeBindings resets the flags, and true
      // again after any setPresenter call.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 11 is the presenter's variable id. A non-null value not of ChatActionHandler type throws
    // ClassCastException. Other ids return false and change nothing.
    if (11 == variableId) {
      setPresenter((ShopChat01Activity.ChatActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable ShopChat01Activity.ChatActionHandler value) {
    // Stored before the flag is set, so a click after this line already sees the new handler
    // without waiting for a rebind.
    this.mPresenter = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Informs property observers of id 11. The rebind that follows finds only bit 0x1 and
    // reattaches nothing.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the base receives a count of 0), so there is never a
    // change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and reset happen under one lock. A setPresenter or invalidateAll that races with this
      // pass sets bits that the next pass will see.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached once per invalidateAll; each reads the handler at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      // After invalidateAll, dirtyFlags is 0x2, the test passes and all ten listeners are set.
      // After only setPresenter it is 0x1, the test fails and nothing is reattached.
      this.imageFifth.setOnClickListener(mCallback1);
      this.imageFirst.setOnClickListener(mCallback2);
      this.imageSixth.setOnClickListener(mCallback3);
      this.imageSecond.setOnClickListener(mCallback4);
      this.imageThird.setOnClickListener(mCallback5);
      this.textSixth.setOnClickListener(mCallback6);
      this.imageFourth.setOnClickListener(mCallback7);
      this.layoutThird.setOnClickListener(mCallback8);
      this.mboundView29.setOnClickListener(mCallback9);
      this.mboundView30.setOnClickListener(mCallback10);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once so the null check and the call see the same handler; with none set, clicks are ignored.
    ShopChat01Activity.ChatActionHandler handler = mPresenter;
    // Because of this early return, clicks before setPresenter, or after setPresenter(null), call
    // nothing.
    if (handler == null) {
      return;
    }
    // Ids outside 1 to 10 match no case and are ignored.
    switch(sourceId) {
      case 1: {
        handler.onVoiceInputClick();
        break;
      }
      case 2: {
        handler.onVoicePanelClick();
        break;
      }
      case 3: {
        handler.onMoreClick();
        break;
      }
      case 4: {
        handler.onEmojiPanelClick();
        break;
      }
      case 5: {
        handler.onTextPanelClick();
        break;
      }
      case 6: {
        handler.onSendTextClick();
        break;
      }
      case 7: {
        handler.onOpenShopClick();
        break;
      }
      case 8: {
        handler.onSendProductClick();
        break;
      }
      // Ids 9 and 10 come from mboundView29 and mboundView30, the two views not held by the base
      // class.
      case 9: {
        handler.onSelectProductClick();
        break;
      }
      case 10: {
        handler.onSelectOrderClick();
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
