/*
 * Connects the customer service chat layout to a ShopCustomerServiceActivity.ServiceActionHandler
 * through data binding. The constructor maps the layout into an eleven-slot array, assigns the
 * views and creates four BindingClickListener objects, each carrying an id. executeBindings
 * attaches them after invalidateAll, and each click returns through onClick with its id, which
 * reads the current mServiceChat and calls the matching method. Dirty flags guarded by
 * synchronized(this) carry pending work from setters to executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.shopping.chat.ShopCustomerServiceActivity;

import listeners.BindingClickListener;

/**
 * Binds the customer service chat layout to a ShopCustomerServiceActivity.ServiceActionHandler. The back
 * image and three row layouts forward their clicks to it.
 */
public class ActivityShopCustomerServiceBindingImpl extends ActivityShopCustomerServiceBinding implements BindingClickListener.ClickHandler {

  /**
   * Maps layout view ids to bindings-array slots 6 to 10, so mapBindings places those views by id
   * rather than by binding tag.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(2131363930, 6);
    sViewIds.put(2131363142, 7);
    sViewIds.put(2131363143, 8);
    sViewIds.put(2131364201, 9);
    sViewIds.put(2131363340, 10);
  }
  /* flag mapping
      flag 0 (0x1L): serviceChat
      flag 1 (0x2L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final android.widget.LinearLayout mRoot;
  @NonNull
  public final android.widget.LinearLayout mboundView2;
  @NonNull
  public final android.widget.LinearLayout mboundView3;
  @NonNull
  public final android.widget.LinearLayout mboundView4;
  // listeners
  public final android.view.View.OnClickListener clickListener4;
  public final android.view.View.OnClickListener clickListener3;
  public final android.view.View.OnClickListener clickListener2;
  public final android.view.View.OnClickListener clickListener1;

  public ActivityShopCustomerServiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds an eleven-slot array, indexes 0 to 10. Slots not listed in sViewIds hold tagged
    // views, whose tags the other constructor clears.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewIds));
  }

  public ActivityShopCustomerServiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Slot order differs from parameter order: backImage is slot 1, inputLayout 7, titleText 8,
    // messageList 10, scrollView 5, sendImage 6 and refreshLayout 9.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
        );
    this.backImage.setTag(null);
    this.mRoot = (android.widget.LinearLayout) bindings[0];
    this.mRoot.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.LinearLayout) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.LinearLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener4 = new BindingClickListener(this, 4);
    this.clickListener3 = new BindingClickListener(this, 3);
    this.clickListener2 = new BindingClickListener(this, 2);
    this.clickListener1 = new BindingClickListener(this, 1);
    // Sets the initial flag so the first executeBindings attaches the click listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x2, the one flag executeBindings tests. It overwrites instead of ORing, so a
        // pending 0x1 is dropped, which loses nothing because 0x1 alone changes no view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 is accepted. Any other id changes nothing and returns false.
    if (11 == variableId) {
      setServiceChat((ShopCustomerServiceActivity.ServiceActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setServiceChat(@Nullable ShopCustomerServiceActivity.ServiceActionHandler serviceChat) {
    this.mServiceChat = serviceChat;
    synchronized(this) {
      // Flag 0x1 only records the change, and executeBindings does nothing for it because onClick
      // reads mServiceChat at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter that runs during binding leaves fresh
      // flags for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // True after invalidateAll, including the constructor's call. A later setServiceChat alone
    // leaves the listeners as they are.
    if ((dirtyFlags & 0x2L) != 0) {
        // Each view is paired with an id. backImage uses 1 (closePage), mboundView2 uses 2
        // (markAllRead), mboundView3 uses 3 (openPage with 0), and mboundView4 uses 4 (openSetting).
        this.backImage.setOnClickListener(clickListener1);
        this.mboundView2.setOnClickListener(clickListener2);
        this.mboundView3.setOnClickListener(clickListener3);
        this.mboundView4.setOnClickListener(clickListener4);
    }
  }
  // callback impls
  @Override
  public final void onClick(int callbackId, android.view.View callbackArg_0) {
    // An unknown id does nothing.
    switch(callbackId) {
      case 4: {
        // localize variables for thread safety
        // serviceChat
        ShopCustomerServiceActivity.ServiceActionHandler serviceChat = mServiceChat;
        // serviceChat != null
        boolean serviceChatJavaLangObjectNull = false;

        serviceChatJavaLangObjectNull = (serviceChat) != (null);
        // When no handler is set, the click is ignored.
        if (serviceChatJavaLangObjectNull) {
            serviceChat.openSetting();
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // serviceChat
        ShopCustomerServiceActivity.ServiceActionHandler serviceChat = mServiceChat;
        // serviceChat != null
        boolean serviceChatJavaLangObjectNull = false;

        serviceChatJavaLangObjectNull = (serviceChat) != (null);
        if (serviceChatJavaLangObjectNull) {
            // This view always passes 0.
            serviceChat.openPage(0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // serviceChat
        ShopCustomerServiceActivity.ServiceActionHandler serviceChat = mServiceChat;
        // serviceChat != null
        boolean serviceChatJavaLangObjectNull = false;

        serviceChatJavaLangObjectNull = (serviceChat) != (null);
        if (serviceChatJavaLangObjectNull) {
            serviceChat.markAllRead();
        }
        break;
      }
      case 1: {
        // localize variables for thread safety
        // serviceChat
        ShopCustomerServiceActivity.ServiceActionHandler serviceChat = mServiceChat;
        // serviceChat != null
        boolean serviceChatJavaLangObjectNull = false;

        serviceChatJavaLangObjectNull = (serviceChat) != (null);
        if (serviceChatJavaLangObjectNull) {
            serviceChat.closePage();
        }
        break;
      }
    }
  }
}
