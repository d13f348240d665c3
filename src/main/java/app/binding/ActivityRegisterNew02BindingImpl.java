/*
 * Routes clicks on four views of a registration layout to a ButtonHandler. The constructor casts
 * fourteen slots of the bindings array into base fields and three local layouts, creates four
 * BindingClickListener objects with source ids 1 to 4, and calls invalidateAll. The next
 * executeBindings attaches them, and onClick turns each id into one handler call. setHandler, also
 * reached through setVariable(10, …), stores the handler, and onClick reads it on each click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.register.RegisterNewActivity02.ButtonHandler;

import listeners.BindingClickListener;

public class ActivityRegisterNew02BindingImpl extends ActivityRegisterNew02Binding implements BindingClickListener.ClickHandler {
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The keys map to slots 5 to 13. The constructor gives slot 5 to areaCodeText, 6 to phoneText,
    // 7 to 12 to the six code inputs, and 13 to textView2.
    sViewsWithIds.put(2131362077, 5);
    sViewsWithIds.put(2131364329, 6);
    sViewsWithIds.put(2131364602, 7);
    sViewsWithIds.put(2131364603, 8);
    sViewsWithIds.put(2131364604, 9);
    sViewsWithIds.put(2131364605, 10);
    sViewsWithIds.put(2131364606, 11);
    sViewsWithIds.put(2131364607, 12);
    sViewsWithIds.put(2131363687, 13);
  }

  // views
  public final LinearLayout registerFormLayout;
  @NonNull
  public final RelativeLayout registerTopLayout;
  @NonNull
  public final LinearLayout registerBottomLayout;

  // listeners
  @Nullable
  public final android.view.View.OnClickListener mCallback1;
  @Nullable
  public final android.view.View.OnClickListener mCallback5;
  @Nullable
  public final android.view.View.OnClickListener mCallback7;
  @Nullable
  public final android.view.View.OnClickListener mCallback8;

  /**
   * Starts with all bits set; invalidateAll in the constructor replaces it with 0x2.
   */
  public long mDirtyFlags = -1l;

  public ActivityRegisterNew02BindingImpl(
      @NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // Fourteen slots, indices 0 to 13: slots 0 to 4 are read without the map and 5 to 13 come from
    // it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    // Routing follows the ids from the constructor: top layout 1 leads to onBackClick,
    // textView4 2 to onResendClick, linearLayout 3 to onVoiceCodeClick, and bottom layout 4 to
    // onSubmitClick. With no handler, clicks do nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // handler
        ButtonHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onBackClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // handler
        ButtonHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onResendClick();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // handler
        ButtonHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onVoiceCodeClick();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // handler
        ButtonHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
          handler.onSubmitClick();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void setHandler(@Nullable ButtonHandler Handler) {
    this.mHandler = Handler;
    synchronized(this) {
      // executeBindings does not test bit 0x1, so no view is rebound. The new handler applies
      // because onClick reads mHandler on each click.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id, 10, that setVariable accepts.
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a change flagged during binding waits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    if ((dirtyFlags & 0x2L) != 0) {

        // Runs on the first pass and after each invalidateAll. A handler change alone does not
        // reattach these listeners.
        this.registerTopLayout.setOnClickListener(mCallback8);
        this.registerBottomLayout.setOnClickListener(mCallback1);
        this.textView4.setOnClickListener(mCallback5);
        this.linearLayout.setOnClickListener(mCallback7);

    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any flagged change waits for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so this never requests a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false, so the caller can tell the variable was not applied.
      if (10 == variableId) {
        setHandler((ButtonHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public ActivityRegisterNew02BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                             @NonNull Object[] bindings) {
    // Argument order must match the base constructor. For example, slot 2, the fifth argument,
    // becomes textView4, and slot 3, the third, becomes linearLayout; these are the two base views
    // that get listeners.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[13]
        , (LinearLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (EditText) bindings[7]
        , (EditText) bindings[8]
        , (EditText) bindings[9]
        , (EditText) bindings[10]
        , (EditText) bindings[11]
        , (EditText) bindings[12]
        );
    this.registerFormLayout = (LinearLayout) bindings[0];
    // Tags are cleared on views found without the map. The mapped views in slots 5 to 13 are not
    // touched here.
    this.registerFormLayout.setTag(null);
    this.registerTopLayout = (RelativeLayout) bindings[1];
    this.registerTopLayout.setTag(null);
    this.registerBottomLayout = (LinearLayout) bindings[4];
    this.registerBottomLayout.setTag(null);
    this.linearLayout.setTag(null);
    this.textView4.setTag(null);
    // Stores this binding on the root view for later lookup.
    setRootTag(root);
    // listeners
    mCallback1 = new BindingClickListener(this, 4);
    mCallback5 = new BindingClickListener(this, 2);
    mCallback7 = new BindingClickListener(this, 3);
    mCallback8 = new BindingClickListener(this, 1);
    // Sets bit 0x2 so the first executeBindings attaches the four listeners.
    invalidateAll();
  }
}
