/*
 * Wires eight clickable views of the key box settings layout to a KeyBoxSetHandler. The
 * constructor takes views from the slot array built by mapBindings, creates one
 * BindingClickListener per action id and calls invalidateAll, so the next executeBindings attaches
 * those listeners. A tap comes back through onClick with the listener's id, and onClick reads
 * mHandler at that moment. Because of this, setting or replacing the handler later takes effect
 * without reattaching listeners. mDirtyFlags is read and written under synchronized(this) and
 * records what executeBindings still has to do.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.equipment.keybox.KeyBoxSetActivity.KeyBoxSetHandler;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityKeyboxSetBindingImpl extends ActivityKeyboxSetBinding implements BindingClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // These views are found by view id and not by binding tag; the second constructor turns slots
    // 9, 10 and 11 into titlebar, controllerView and wearerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364469, 9);
    sViewsWithIds.put(R.id.line1, 10);
    sViewsWithIds.put(2131363105, 11);
  }

  // views
  @NonNull
  public final LinearLayout rootView;

  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback7;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;
  @Nullable
  public final android.view.View.OnClickListener mCallback6;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback8;

  @NonNull
  public final LinearLayout keyBoxSetItem;
  @NonNull
  public final LinearLayout keyBoxSetItemTwo;
  @NonNull
  public final LinearLayout keyBoxSetItemThree;
  @NonNull
  public final LinearLayout keyBoxSetItemFour;
  @NonNull
  public final LinearLayout keyBoxSetItemFive;
  @NonNull
  public final LinearLayout keyBoxSetItemSix;
  @NonNull
  public final LinearLayout keyBoxSetItemSeven;
  /**
   * Starts at -1 with every bit set, so hasPendingBindings reports true before the first
   * executeBindings; the constructor's invalidateAll then replaces it with 0x2.
   */
  public long mDirtyFlags = -1l;

  public ActivityKeyboxSetBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // 12 is the slot count: the root in slot 0, the eight clickable views in slots 1 to 8, and the
    // three id-mapped views in slots 9 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Routes by the id each listener was built with, not by field suffix. keyBoxSetItem uses
    // mCallback6, built with id 2, which leads to onItemOneClick. publicSwitch uses mCallback4, id
    // 1. With a null handler every click is a no-op.
    switch(sourceId) {
      // Id 1 comes from mCallback4, which executeBindings attaches to publicSwitch.
      case 1: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        // The handler is copied to a local before the check, so a concurrent setHandler(null)
        // between the check and the call cannot cause a NullPointerException.
        if (handlerJavaLangObjectNull) {
          handler.onPublicClick();
        }
        break;
      }
      // Id 2 comes from mCallback6 on keyBoxSetItem, the first settings row.
      case 2: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onTimingClick();
        }
        break;
      }
      // Id 3 comes from mCallback5 on keyBoxSetItemTwo.
      case 3: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onModeClick();
        }
        break;
      }
      // Id 4 comes from mCallback7 on keyBoxSetItemThree.
      case 4: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onRecordsClick();
        }
        break;
      }
      // Id 5 comes from mCallback1 on keyBoxSetItemFour.
      case 5: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onHardcoreClick();
        }
        break;
      }
      // Id 6 comes from mCallback3 on keyBoxSetItemFive.
      case 6: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onRenameClick();
        }
        break;
      }
      // Id 7 comes from mCallback8 on keyBoxSetItemSix.
      case 7: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onUnlockRecordClick();
        }
        break;
      }
      // Id 8 comes from mCallback2 on keyBoxSetItemSeven.
      case 8: {
        // localize variables for thread safety
        // handler
        KeyBoxSetHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onAgreementClick();
        }
        break;
      }
      // The eight listeners built in the constructor use only ids 1 to 8; any other id does
      // nothing.
      default:
        break;
    }
  }

  @Override
  public void setHandler(@Nullable KeyBoxSetHandler Handler) {
    // Bit 0x1 is recorded, but executeBindings acts only on 0x2, so no listener is reattached;
    // onClick picks up the new handler on the next tap.
    this.mHandler = Handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // 11 is the same variable id that setVariable accepts for the handler.
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and cleared together under the lock, so a bit set while bindings run
    // stays set for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only 0x2, set by invalidateAll, attaches listeners; a handler-only 0x1 leaves them as they
    // are.
    if ((dirtyFlags & 0x2L) != 0) {

        // Traced through onClick: keyBoxSetItem calls onTimingClick, Two calls onModeClick, Three
        // calls onRecordsClick, Four calls onHardcoreClick, Five calls onRenameClick, Six calls
        // onUnlockRecordClick, Seven calls onAgreementClick and publicSwitch calls onPublicClick.
        this.keyBoxSetItem.setOnClickListener(mCallback6);
        this.keyBoxSetItemTwo.setOnClickListener(mCallback5);
        this.keyBoxSetItemThree.setOnClickListener(mCallback7);
        this.keyBoxSetItemFour.setOnClickListener(mCallback1);
        this.keyBoxSetItemFive.setOnClickListener(mCallback3);
        this.keyBoxSetItemSix.setOnClickListener(mCallback8);
        this.keyBoxSetItemSeven.setOnClickListener(mCallback2);
        this.publicSwitch.setOnClickListener(mCallback4);

    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including the initial -1 and a handler-only 0x1 that executeBindings
      // would not act on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; this causes no loss, because 0x1
      // triggers no work in executeBindings.
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound here, so a field change never requires a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false and leaves the handler unchanged; a value that is not a
      // KeyBoxSetHandler throws ClassCastException from the cast.
      if (11 == variableId) {
        setHandler((KeyBoxSetHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public ActivityKeyboxSetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                           @NonNull Object[] bindings) {
    // Slot indexes must match sViewsWithIds and the layout. bindings[1] becomes publicSwitch.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[11]
        , (SlideButton) bindings[1]
        , (TitlebarView) bindings[9]
        );
    // Slot 0 is the root LinearLayout, and slots 2 to 8 are the seven settings rows in order.
    this.rootView = (LinearLayout) bindings[0];
    this.rootView.setTag(null);
    this.keyBoxSetItem = (LinearLayout) bindings[2];
    this.keyBoxSetItem.setTag(null);
    this.keyBoxSetItemTwo = (LinearLayout) bindings[3];
    this.keyBoxSetItemTwo.setTag(null);
    this.keyBoxSetItemThree = (LinearLayout) bindings[4];
    this.keyBoxSetItemThree.setTag(null);
    this.keyBoxSetItemFour = (LinearLayout) bindings[5];
    this.keyBoxSetItemFour.setTag(null);
    this.keyBoxSetItemFive = (LinearLayout) bindings[6];
    this.keyBoxSetItemFive.setTag(null);
    this.keyBoxSetItemSix = (LinearLayout) bindings[7];
    this.keyBoxSetItemSix.setTag(null);
    this.keyBoxSetItemSeven = (LinearLayout) bindings[8];
    this.keyBoxSetItemSeven.setTag(null);
    // Relies on the super call having set publicSwitch.
    this.publicSwitch.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 5);
    mCallback5 = new BindingClickListener(this, 3);
    mCallback7 = new BindingClickListener(this, 4);
    mCallback4 = new BindingClickListener(this, 1);
    mCallback6 = new BindingClickListener(this, 2);
    mCallback2 = new BindingClickListener(this, 8);
    mCallback3 = new BindingClickListener(this, 6);
    mCallback8 = new BindingClickListener(this, 7);
    // Sets 0x2 and requests a rebind, so the first executeBindings attaches the listeners created
    // just above.
    invalidateAll();
  }
}
