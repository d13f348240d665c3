/*
 * Routes clicks from six views of the password-reset layout to a
 * ForgetPasswordTowActivity.ClickHandler. The constructor collects the views into a nine-slot
 * array, creates a BindingClickListener with a fixed id for each and calls invalidateAll. The next
 * executeBindings sets those listeners on the views, and each later click comes back through
 * onClick, which switches on the id and calls the current mViewModel. dirtyFlags, guarded by
 * synchronized(this), uses bit 0x2 for listeners still to attach and bit 0x1 for a handler change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.BindingClickListener;

public class ActivityForgetPasswordTowBindingImpl extends ActivityForgetPasswordTowBinding implements BindingClickListener.ClickHandler {
  /**
   * Puts the two input ids in slots 7 and 8 of the bindings array, the slots the constructor casts
   * to EditText for inputPhone and inputCode.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363513, 7);
    sViewsWithIds.put(2131363514, 8);
  }
  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final RelativeLayout phoneLayout;

  @NonNull
  public final LinearLayout emailLayout;

  // listeners
  @NonNull
  public final OnClickListener clickListener4;

  @NonNull
  public final OnClickListener clickListener5;

  @NonNull
  public final OnClickListener clickListener6;

  @NonNull
  public final OnClickListener clickListener2;

  @NonNull
  public final OnClickListener clickListener3;

  @NonNull
  public final OnClickListener clickListener1;

  public long dirtyFlags = -1L;
  public ActivityForgetPasswordTowBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root
  ) {
    // mapBindings fills a nine-slot array from root; slots 7 and 8 come from sViewsWithIds and the
    // rest from tagged views in the layout.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  public ActivityForgetPasswordTowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Slot order must follow the base constructor's parameters; a view of another type in a slot
    // fails its cast here with ClassCastException.
    super(bindingComponent, root, 0
      , (ImageView) bindings[5]
      , (ImageView) bindings[3]
      , (EditText) bindings[7]
      , (EditText) bindings[8]
      , (ImageView) bindings[4]
      , (ImageView) bindings[2]
      );
    this.formLayout = (LinearLayout) bindings[0];
    this.formLayout.setTag(null);
    this.phoneLayout = (RelativeLayout) bindings[1];
    this.phoneLayout.setTag(null);
    this.emailLayout = (LinearLayout) bindings[6];
    this.emailLayout.setTag(null);
    this.iconLeft.setTag(null);
    this.iconRight.setTag(null);
    this.iconClear.setTag(null);
    this.iconEye.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener4 = new BindingClickListener(this, 4);
    this.clickListener5 = new BindingClickListener(this, 5);
    this.clickListener6 = new BindingClickListener(this, 6);
    this.clickListener2 = new BindingClickListener(this, 2);
    this.clickListener3 = new BindingClickListener(this, 3);
    this.clickListener1 = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 is dropped; nothing is lost because
      // executeBindings does no work for 0x1 alone.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True for either bit, so a handler change alone reports pending bindings even though
      // executeBindings attaches nothing for it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 10 is the handler's variable id, the same id setViewModel passes to notifyPropertyChanged;
    // any other id returns false and the value is ignored.
    if (10 == variableId) {
      setViewModel((taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler ViewModel) {
    // onClick reads this field on each click, so a new handler applies from the next click without
    // waiting for a rebind.
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was built with a field count of 0, so no fields are observed and every change
    // notice returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags under one lock means a setViewModel or invalidateAll that
    // runs during this pass sets bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Example: setViewModel right after construction gives 0x2 | 0x1 = 0x3, and 0x3 & 0x2 is
    // nonzero, so listeners are set; a later setViewModel alone gives 0x1, 0x1 & 0x2 is 0, and
    // nothing is reattached.
    if ((dirtyFlags & 0x2L) != 0) {
      // Routing by id: phoneLayout 1 to onBackClick, iconEye 2 to hideConfirmPasswordVisible,
      // iconRight 3 to showConfirmPasswordVisible, iconClear 4 to hidePasswordVisible, iconLeft 5
      // to showPasswordVisible, emailLayout 6 to submitPasswordReset.
      this.phoneLayout.setOnClickListener(clickListener1);
      this.emailLayout.setOnClickListener(clickListener6);
      this.iconLeft.setOnClickListener(clickListener5);
      this.iconRight.setOnClickListener(clickListener3);
      this.iconClear.setOnClickListener(clickListener4);
      this.iconEye.setOnClickListener(clickListener2);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        // With no handler set, or after it is set to null, the click does nothing; every case
        // below follows the same pattern.
        if (viewModelJavaLangObjectNull) {
          viewModel.onBackClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.hideConfirmPasswordVisible();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.showConfirmPasswordVisible();
        }
        break;
      }
      case 4: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.hidePasswordVisible();
        }
        break;
      }
      case 5: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.showPasswordVisible();
        }
        break;
      }
      case 6: {
        // localize variables for thread safety
        // viewModel
        taldedor.qiui.com.activity.register.ForgetPasswordTowActivity.ClickHandler viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        if (viewModelJavaLangObjectNull) {
          viewModel.submitPasswordReset();
        }
        break;
      }
    }
  }
}
