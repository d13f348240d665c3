package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.shopping.ShoppBindPhoneActivity;
import listeners.BindingClickListener;

/**
 * Concrete binding for activity_shopp_bind_phone. The area code, the SMS and voice code buttons and
 * the submit text each call the handler.
 */
public class ActivityShoppBindPhoneBindingImpl extends ActivityShoppBindPhoneBinding implements BindingClickListener.ClickHandler {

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

  public ActivityShoppBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 16 are the views tagged binding_1 to binding_16.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  public ActivityShoppBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (taldedor.qiui.com.view.TitlebarView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        );
    // The root keeps its layout tag until setRootTag replaces it; the views lose theirs.
    ((View) bindings[0]).setTag(null);
    this.countryCodeInput.setTag(null);
    this.phoneInput.setTag(null);
    this.textView2.setTag(null);
    this.linearLayout.setTag(null);
    this.textView3.setTag(null);
    this.titlebar.setTag(null);
    this.sendButton.setTag(null);
    this.smsCodeInput.setTag(null);
    this.imageView1.setTag(null);
    this.voiceButton.setTag(null);
    this.imageView2.setTag(null);
    this.textView6.setTag(null);
    this.imageView3.setTag(null);
    this.textView7.setTag(null);
    this.linkText.setTag(null);
    this.textView9.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 1);
    mCallback2 = new BindingClickListener(this, 2);
    mCallback3 = new BindingClickListener(this, 3);
    mCallback4 = new BindingClickListener(this, 4);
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
      setHandler((ShoppBindPhoneActivity.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHandler(@Nullable ShoppBindPhoneActivity.ClickHandler value) {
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
      this.countryCodeInput.setOnClickListener(mCallback1);
      this.sendButton.setOnClickListener(mCallback2);
      this.voiceButton.setOnClickListener(mCallback3);
      this.textView9.setOnClickListener(mCallback4);
    }
  }

  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Read once so the null check and the call see the same handler; with none set, clicks are ignored.
    ShoppBindPhoneActivity.ClickHandler handler = mHandler;
    if (handler == null) {
      return;
    }
    switch(sourceId) {
      case 1: {
        handler.onAreaCodeClick();
        break;
      }
      case 2: {
        handler.onSendSmsClick();
        break;
      }
      case 3: {
        handler.onSendVoiceClick();
        break;
      }
      case 4: {
        handler.onTipClick();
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
