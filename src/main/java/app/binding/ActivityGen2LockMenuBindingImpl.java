/*
 * Binds the Gen2 lock menu layout. The constructor fills fifteen binding slots through mapBindings
 * and stores the views in fields here and in the superclass. It also builds ten
 * BindingClickListeners, numbered 1 to 10. A tap reaches onClick with that number, which calls one
 * method on the LockMenuHandler held at that moment, or does nothing while none is set. setHandler
 * and invalidateAll set bits in mDirtyFlags under a lock and request a rebind; executeBindings
 * takes and clears those bits and attaches the listeners when bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.equipment.device.Gen2LockMenuActivity.LockMenuHandler;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

import taldedor.qiui.com.R;

import listeners.BindingClickListener;

public class ActivityGen2LockMenuBindingImpl extends ActivityGen2LockMenuBinding implements BindingClickListener.ClickHandler {
  /**
   * Pairs view ids with binding slots 11 to 14 for mapBindings. The array constructor casts slot
   * 11 to the TitlebarView and slots 12 to 14 to LinearLayouts, and passes all four to the
   * superclass.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364469, 11);
    sViewsWithIds.put(R.id.line1, 12);
    sViewsWithIds.put(2131363105, 13);
    sViewsWithIds.put(2131362691, 14);
  }

  // views
  @NonNull
  public final LinearLayout menuContainer;

  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  /**
   * Each mCallbackN is built with the number N, which is the onClick case it reaches. For example,
   * executeBindings gives mCallback7 to lockUser, so a tap there calls onCancelMasterClick.
   */
  @Nullable
  public final android.view.View.OnClickListener mCallback7;
  @Nullable
  public final android.view.View.OnClickListener mCallback10;
  @Nullable
  public final android.view.View.OnClickListener mCallback3;
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback8;
  @Nullable
  public final android.view.View.OnClickListener mCallback6;
  @Nullable
  public final android.view.View.OnClickListener mCallback9;
  @Nullable
  public final android.view.View.OnClickListener mCallback2;
  @Nullable
  public final android.view.View.OnClickListener mCallback4;

  /**
   * Menu rows cast from slots 2 to 10. They only respond to taps after executeBindings has run
   * with bit 0x2 set.
   */
  @NonNull
  public final LinearLayout lockSetting;
  @NonNull
  public final LinearLayout lockInfo;
  @NonNull
  public final LinearLayout lockPassword;
  @NonNull
  public final LinearLayout lockTimer;
  @NonNull
  public final LinearLayout lockAlarm;
  @NonNull
  public final LinearLayout lockLog;
  @NonNull
  public final LinearLayout lockUser;
  @NonNull
  public final LinearLayout lockFirmware;
  @NonNull
  public final LinearLayout lockReset;
  /**
   * Starts at -1 (every bit set), so hasPendingBindings reports true before the constructor's
   * invalidateAll narrows it to 0x2. Bit 0x1 marks a handler change and bit 0x2 a full rebind.
   */
  public long mDirtyFlags = -1l;

  public ActivityGen2LockMenuBindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // mapBindings fills a 15-slot array (indices 0 to 14) from the root and sViewsWithIds, then
    // hands it to the array constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
  }

  /**
   * sourceId is the number a listener was built with. For example, tapping lockInfo fires
   * mCallback2, so sourceId is 2 and onModifyNameClick runs. Numbers outside 1 to 10 fall to
   * default and do nothing.
   */
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set, the tap is dropped, not queued for later.
        if (handlerJavaLangObjectNull) {
          handler.onPublicToggleClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onModifyNameClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onUnbindClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onTransferClick();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onAgreementClick();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onUnlockRecordClick();
        }
        break;
      }
      case 7: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onCancelMasterClick();
        }
        break;
      }
      case 8: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onUnlockRecordClick();
        }
        break;
      }
      case 9: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onRecordsClick();
        }
        break;
      }
      case 10: {
        // localize variables for thread safety
        // handler
        LockMenuHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onEliminateClick();
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * executeBindings does nothing for bit 0x1 alone. That is enough because onClick reads mHandler
   * at tap time, so a new or null handler applies from the next tap. The 8 sent to
   * notifyPropertyChanged is the same variable id that setVariable routes here.
   */
  @Override
  public void setHandler(@Nullable LockMenuHandler Handler) {
    this.mHandler = Handler;
    // The update is locked so it cannot be lost while executeBindings reads and clears
    // mDirtyFlags.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under one lock takes a snapshot. A bit set after this point stays in
    // mDirtyFlags for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // The listeners are final and read the handler when tapped, so attaching them on a full
    // invalidation is all that is needed.
    if ((dirtyFlags & 0x2L) != 0) {

        this.lockSetting.setOnClickListener(mCallback10);
        this.lockInfo.setOnClickListener(mCallback2);
        this.lockPassword.setOnClickListener(mCallback3);
        this.lockTimer.setOnClickListener(mCallback4);
        this.lockAlarm.setOnClickListener(mCallback5);
        this.lockLog.setOnClickListener(mCallback6);
        this.lockUser.setOnClickListener(mCallback7);
        this.lockFirmware.setOnClickListener(mCallback8);
        this.lockReset.setOnClickListener(mCallback9);
        this.publicSwitch.setOnClickListener(mCallback1);

    }
  }
  /**
   * True while any dirty bit is set, including the starting -1; false after executeBindings has
   * cleared the flags.
   */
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
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops a pending 0x1. No work is lost, since executeBindings
      // acts only on 0x2.
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  /**
   * The superclass is given 0 local fields, so no observable field can report a change.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only variable id 8 is accepted. Its value is cast to LockMenuHandler, so another type throws
   * ClassCastException, while null is passed on and clears the handler. Any other id returns false
   * to show it was not applied.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (8 == variableId) {
        setHandler((LockMenuHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Slot 0 is the container, slot 1 the switch, slots 2 to 10 the menu rows, and slots 11 to 14
   * the id-only views. The superclass receives slots 14, 12, 13, 1 and 11, in that argument order.
   */
  public ActivityGen2LockMenuBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                     @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[13]
        , (SlideButton) bindings[1]
        , (TitlebarView) bindings[11]
        );
    this.menuContainer = (LinearLayout) bindings[0];
    // Clears the view's tag now that the view is held in a field.
    this.menuContainer.setTag(null);
    this.lockSetting = (LinearLayout) bindings[10];
    this.lockSetting.setTag(null);
    this.lockInfo = (LinearLayout) bindings[2];
    this.lockInfo.setTag(null);
    this.lockPassword = (LinearLayout) bindings[3];
    this.lockPassword.setTag(null);
    this.lockTimer = (LinearLayout) bindings[4];
    this.lockTimer.setTag(null);
    this.lockAlarm = (LinearLayout) bindings[5];
    this.lockAlarm.setTag(null);
    this.lockLog = (LinearLayout) bindings[6];
    this.lockLog.setTag(null);
    this.lockUser = (LinearLayout) bindings[7];
    this.lockUser.setTag(null);
    this.lockFirmware = (LinearLayout) bindings[8];
    this.lockFirmware.setTag(null);
    this.lockReset = (LinearLayout) bindings[9];
    this.lockReset.setTag(null);
    // publicSwitch is set by the super call from slot 1, so this line must come after it.
    this.publicSwitch.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view.
    setRootTag(root);
    // listeners
    mCallback5 = new BindingClickListener(this, 5);
    // Creation order has no effect; only the number given to each listener decides its onClick
    // case.
    mCallback3 = new BindingClickListener(this, 3);
    mCallback1 = new BindingClickListener(this, 1);
    mCallback8 = new BindingClickListener(this, 8);
    mCallback6 = new BindingClickListener(this, 6);
    mCallback9 = new BindingClickListener(this, 9);
    mCallback7 = new BindingClickListener(this, 7);
    mCallback10 = new BindingClickListener(this, 10);
    mCallback4 = new BindingClickListener(this, 4);
    mCallback2 = new BindingClickListener(this, 2);
    // Sets bit 0x2 and requests a rebind, so the first executeBindings pass attaches all ten
    // listeners.
    invalidateAll();
  }
}
