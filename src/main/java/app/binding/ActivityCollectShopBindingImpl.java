/*
 * Wires two TextViews to click listeners and forwards their clicks to the current handler as tab 0
 * or tab 1. The constructor maps the inflated views and then calls invalidateAll. The first
 * executeBindings that follows attaches the listeners. setHandler only stores the handler and sets
 * a bit, because each click reads mHandler at that moment. dirtyFlags is the state shared between
 * these paths, and it is guarded by the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import listeners.BindingClickListener;

public class ActivityCollectShopBindingImpl extends ActivityCollectShopBinding implements BindingClickListener.ClickHandler {

  /**
   * Maps layout view ids to slots 3 to 7 of the array that mapBindings fills. Slots 0 to 2 hold
   * the root and the two views found by tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131364459, 3);
    sViewsWithIds.put(2131364640, 4);
    sViewsWithIds.put(2131362046, 5);
    sViewsWithIds.put(2131364142, 6);
    sViewsWithIds.put(2131364644, 7);
  }

  public final LinearLayout rootLayout;
  public final View.OnClickListener firstClickListener;
  public final View.OnClickListener secondClickListener;
  /**
   * All bits start set, so hasPendingBindings is true before the first rebind. Bit 0x1 marks a new
   * handler and bit 0x2 marks a full rebind.
   */
  public long dirtyFlags = -1;

  public ActivityCollectShopBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  public ActivityCollectShopBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indices must agree with sViewsWithIds. For example, slot 5 becomes mTextView2 and slot
    // 7 the view pager. A wrong index gives a ClassCastException or the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (taldedor.qiui.com.view.TitlebarView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (taldedor.qiui.com.view.MyViewPager) bindings[7]
        );
    this.mTextView1.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.mTextView3.setTag(null);
    setRootTag(root);
    // listeners
    this.secondClickListener = new BindingClickListener(this, 2);
    // Ids 1 and 2 match the cases in onClick, so the first listener leads to onTabClick(0) and the
    // second to onTabClick(1).
    this.firstClickListener = new BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Only variable id 11 is accepted. Any other id returns false and changes nothing, and a value
   * of the wrong type throws ClassCastException.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      if (11 == variableId) {
          setHandler((taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setHandler(taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler presenter) {
    this.mHandler = presenter;
    synchronized(this) {
        dirtyFlags |= 0x1L;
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
        dirtyFlags = this.dirtyFlags;
        // Flags are copied and cleared under the lock, so a setHandler call that arrives during
        // binding leaves fresh bits for the next pass.
        this.dirtyFlags = 0;
    }
    // Listeners are attached only on a full rebind (0x2). A handler change alone (0x1) skips this
    // branch, since clicks read mHandler directly.
    if ((dirtyFlags & 0x2L) != 0) {
        this.mTextView1.setOnClickListener(firstClickListener);
        this.mTextView3.setOnClickListener(secondClickListener);
    }
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler presenter = mHandler;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mHandler was copied into a local first, so a concurrent setHandler(null) cannot null it
        // between this check and the call. With no handler, the click is ignored.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onTabClick(0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        taldedor.qiui.com.activity.shopping.shop.CollectShopActivity.CollectShopTabHandler presenter = mHandler;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            presenter.onTabClick(1);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
