/*
 * Concrete binding for the SKU layout: it gathers 27 views into a bindings array, passes 26 of
 * them to ActivityShopSkuBinding, and routes clicks on five views to the ActionHandler held in
 * mListener. Slots 6 to 26 are found by id through VIEW_IDS. Slots 0 to 5 belong to the root and
 * the five clickable views, whose tags the constructor clears. A single mDirtyFlags word, guarded
 * by synchronized(this), records pending work: invalidateAll and setListener set bits and request
 * a rebind, and executeBindings takes and clears them, wiring listeners only when 0x2 is set. Each
 * click reads mListener at that moment, so replacing the handler needs no rewiring.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import listeners.BindingClickListener;
import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.util.view.TextViewFlowLayout;

import taldedor.qiui.com.R;

public class ActivityShopSkuBindingImpl extends ActivityShopSkuBinding implements BindingClickListener.ClickHandler {
  // view ids mapped to their index in the bindings array
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();

  static {
    VIEW_IDS.put(2131362396, 6);
    VIEW_IDS.put(2131362928, 7);
    VIEW_IDS.put(2131362929, 8);
    VIEW_IDS.put(2131362506, 9);
    VIEW_IDS.put(2131363677, 10);
    VIEW_IDS.put(2131364267, 11);
    VIEW_IDS.put(2131364188, 12);
    VIEW_IDS.put(2131361999, 13);
    VIEW_IDS.put(2131361985, 14);
    VIEW_IDS.put(R.id.linear, 15);
    VIEW_IDS.put(2131363777, 16);
    VIEW_IDS.put(2131363602, 17);
    VIEW_IDS.put(2131364187, 18);
    VIEW_IDS.put(2131362791, 19);
    VIEW_IDS.put(2131364185, 20);
    VIEW_IDS.put(2131364186, 21);
    VIEW_IDS.put(2131362792, 22);
    VIEW_IDS.put(2131363830, 23);
    VIEW_IDS.put(2131363430, 24);
    VIEW_IDS.put(2131362973, 25);
    VIEW_IDS.put(2131362166, 26);
  }
  // views
  public final LinearLayout mboundView0;
  // listeners
  public final android.view.View.OnClickListener mCallback7;
  /**
   * The field numbers differ from the ids handed to BindingClickListener, which are what onClick
   * switches on: mCallback6 is 1, mCallback8 is 2, mCallback7 is 3, mCallback9 is 4 and
   * mCallback10 is 5.
   */
  public final android.view.View.OnClickListener mCallback10;
  public final android.view.View.OnClickListener mCallback6;
  public final android.view.View.OnClickListener mCallback9;
  public final android.view.View.OnClickListener mCallback8;

  public ActivityShopSkuBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 27 slots: index 0 for the root layout and 1 to 26 for the views passed to the base
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, null, VIEW_IDS));
  }

  public ActivityShopSkuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.LinearLayout) bindings[26]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (TextViewFlowLayout) bindings[19]
        , (TextViewFlowLayout) bindings[22]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[25]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[20]
        , (androidx.core.widget.NestedScrollView) bindings[21]
        , (androidx.core.widget.NestedScrollView) bindings[18]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]);
    // Only the root and the five views that receive click listeners have their tags cleared.
    this.addToCartView.setTag(null);
    this.buyNowView.setTag(null);
    this.orderBackView.setTag(null);
    this.orderPayback.setTag(null);
    this.payBack.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new BindingClickListener(this, 3);
    mCallback10 = new BindingClickListener(this, 5);
    mCallback6 = new BindingClickListener(this, 1);
    mCallback9 = new BindingClickListener(this, 4);
    mCallback8 = new BindingClickListener(this, 2);
    // Sets 0x2 so the first executeBindings attaches all five listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This overwrites rather than ORs, dropping a pending 0x1. executeBindings never reads
        // 0x1, so no work is lost.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Only variable id 11 is accepted. Other ids return false and leave the listener unchanged.
      if (11 == variableId) {
          setListener((taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setListener(taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler Listener) {
      mListener = Listener;
      synchronized(this) {
          // Marks the listener as changed. executeBindings ignores this bit, since clicks read
          // mListener directly.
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
        // Copy and clear under the lock so that a flag set while binding is under way survives for
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Source ids as wired here: orderBackView 1, payBack 2, orderPayback 3, addToCartView 4 and
    // buyNowView 5.
    if ((dirtyFlags & 0x2L) != 0) {
        this.addToCartView.setOnClickListener(mCallback9);
        this.buyNowView.setOnClickListener(mCallback10);
        this.orderBackView.setOnClickListener(mCallback6);
        this.orderPayback.setOnClickListener(mCallback7);
        this.payBack.setOnClickListener(mCallback8);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void onClick(int sourceId , View callbackArg_0) {
    // Ids 1, 2 and 3 all call onBackClick, 4 calls onAddToCartClick and 5 calls onBuyNowClick.
    // Each case first copies mListener to a local, and a null listener turns the click into a
    // no-op.
    switch(sourceId) {
      case 1: {
        taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBackClick();
        }
        break;
      }
      case 2: {
        taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBackClick();
        }
        break;
      }
      case 3: {
        taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBackClick();
        }
        break;
      }
      case 4: {
        taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onAddToCartClick();
        }
        break;
      }
      case 5: {
        taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity.ActionHandler listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onBuyNowClick();
        }
        break;
      }
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
