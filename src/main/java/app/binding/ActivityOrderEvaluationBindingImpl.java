/*
 * Sets up the order detail screen. The view constructor maps a 74-slot bindings array, and the
 * second constructor hands 71 views to the base class, keeps three LinearLayouts itself, creates
 * fourteen BindingClickListener objects numbered 1 to 14, and calls invalidateAll. The first
 * executeBindings attaches each listener to one view. A click comes back through onClick with that
 * listener's number, which picks one OrderActionHandler method. setOrderInfo only replaces
 * mOrderInfo and requests a rebind, so a new handler needs no view updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import taldedor.qiui.com.activity.shopping.order.OrderInfoActivity;
import taldedor.qiui.com.view.TitlebarView;

import listeners.BindingClickListener;

/**
 * Binds the order detail layout to an OrderInfoActivity.OrderActionHandler and sends fourteen click
 * listeners to its methods. Every click reads the current mOrderInfo, so the binding keeps no
 * per-order view state.
 */
public class ActivityOrderEvaluationBindingImpl extends ActivityOrderEvaluationBinding implements BindingClickListener.ClickHandler {

  /**
   * Holds 59 entries mapping view ids to slots 15 to 73. Slots 0 to 14 are absent, so mapBindings
   * fills them from binding tags.
   */
  public static final SparseIntArray sViewIds = new SparseIntArray();

  static {
    sViewIds.put(2131364459, 15);
    sViewIds.put(2131363979, 16);
    sViewIds.put(2131363479, 17);
    sViewIds.put(2131363551, 18);
    sViewIds.put(2131364419, 19);
    sViewIds.put(2131364421, 20);
    sViewIds.put(2131364422, 21);
    sViewIds.put(2131363374, 22);
    sViewIds.put(2131363180, 23);
    sViewIds.put(2131363179, 24);
    sViewIds.put(2131363185, 25);
    sViewIds.put(2131363181, 26);
    sViewIds.put(2131363980, 27);
    sViewIds.put(2131362373, 28);
    sViewIds.put(2131363981, 29);
    sViewIds.put(2131362375, 30);
    sViewIds.put(2131362376, 31);
    sViewIds.put(2131362372, 32);
    sViewIds.put(2131363982, 33);
    sViewIds.put(2131363340, 34);
    sViewIds.put(2131363983, 35);
    sViewIds.put(2131363984, 36);
    sViewIds.put(2131363985, 37);
    sViewIds.put(2131363986, 38);
    sViewIds.put(2131363987, 39);
    sViewIds.put(2131363988, 40);
    sViewIds.put(2131363989, 41);
    sViewIds.put(2131363990, 42);
    sViewIds.put(2131363991, 43);
    sViewIds.put(2131363992, 44);
    sViewIds.put(2131363993, 45);
    sViewIds.put(2131362506, 46);
    sViewIds.put(2131363673, 47);
    sViewIds.put(2131363994, 48);
    sViewIds.put(2131363651, 49);
    sViewIds.put(2131363652, 50);
    sViewIds.put(2131363995, 51);
    sViewIds.put(2131363996, 52);
    sViewIds.put(2131363997, 53);
    sViewIds.put(2131363998, 54);
    sViewIds.put(2131364519, 55);
    sViewIds.put(2131364518, 56);
    sViewIds.put(2131363566, 57);
    sViewIds.put(2131363565, 58);
    sViewIds.put(2131363999, 59);
    sViewIds.put(2131364000, 60);
    sViewIds.put(2131363563, 61);
    sViewIds.put(2131363562, 62);
    sViewIds.put(2131362568, 63);
    sViewIds.put(2131362567, 64);
    sViewIds.put(2131364001, 65);
    sViewIds.put(2131364002, 66);
    sViewIds.put(2131362388, 67);
    sViewIds.put(2131362389, 68);
    sViewIds.put(2131362390, 69);
    sViewIds.put(2131364620, 70);
    sViewIds.put(2131362522, 71);
    sViewIds.put(2131362525, 72);
    sViewIds.put(2131362526, 73);
  }
  /* flag mapping
      flag 0 (0x1L): orderInfo
      flag 1 (0x2L): null
    flag mapping end*/
  public long mDirtyFlags = -1L;
  // views
  @NonNull
  public final LinearLayout mLayoutTop;
  /**
   * Slot 3. Its clicks go to callback 3, which calls publishReview.
   */
  @NonNull
  public final LinearLayout mLayoutMiddle;
  /**
   * Slot 4. Its clicks go to callback 4, which calls buyAgain.
   */
  @NonNull
  public final LinearLayout mLayoutBottom;
  // listeners
  public final View.OnClickListener clickListener12;
  public final View.OnClickListener clickListener8;
  public final View.OnClickListener clickListener4;
  public final View.OnClickListener clickListener13;
  public final View.OnClickListener clickListener1;
  public final View.OnClickListener clickListener9;
  public final View.OnClickListener clickListener5;
  public final View.OnClickListener clickListener10;
  public final View.OnClickListener clickListener2;
  public final View.OnClickListener clickListener6;
  public final View.OnClickListener clickListener14;
  public final View.OnClickListener clickListener11;
  public final View.OnClickListener clickListener7;
  public final View.OnClickListener clickListener3;

  /**
   * 74 is the slot count: 59 slots mapped by id plus 15 found by tag.
   */
  public ActivityOrderEvaluationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 74, null, sViewIds));
  }

  public ActivityOrderEvaluationBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
    // Each cast must match the base constructor's parameter order; for example, the first argument
    // takes slot 1 and the TitlebarView takes slot 15. A slot moved in sViewIds has to be moved
    // here too.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[11]
        , (TextView) bindings[32]
        , (ConstraintLayout) bindings[28]
        , (TextView) bindings[30]
        , (TextView) bindings[31]
        , (ImageView) bindings[67]
        , (TextView) bindings[68]
        , (TextView) bindings[69]
        , (TextView) bindings[46]
        , (ImageView) bindings[71]
        , (TextView) bindings[72]
        , (TextView) bindings[73]
        , (TextView) bindings[12]
        , (TextView) bindings[64]
        , (LinearLayout) bindings[63]
        , (TextView) bindings[9]
        , (TextView) bindings[24]
        , (ImageView) bindings[23]
        , (TextView) bindings[26]
        , (TextView) bindings[25]
        , (TextView) bindings[7]
        , (RecyclerView) bindings[34]
        , (NestedScrollView) bindings[22]
        , (TextView) bindings[17]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[18]
        , (TextView) bindings[62]
        , (LinearLayout) bindings[61]
        , (TextView) bindings[58]
        , (LinearLayout) bindings[57]
        , (TextView) bindings[14]
        , (TextView) bindings[49]
        , (TextView) bindings[50]
        , (TextView) bindings[47]
        , (TextView) bindings[6]
        , (ImageView) bindings[16]
        , (ImageView) bindings[27]
        , (ImageView) bindings[29]
        , (TextView) bindings[33]
        , (LinearLayout) bindings[35]
        , (TextView) bindings[36]
        , (TextView) bindings[37]
        , (TextView) bindings[38]
        , (TextView) bindings[39]
        , (ImageView) bindings[40]
        , (TextView) bindings[41]
        , (TextView) bindings[42]
        , (TextView) bindings[43]
        , (TextView) bindings[44]
        , (LinearLayout) bindings[45]
        , (LinearLayout) bindings[48]
        , (TextView) bindings[51]
        , (TextView) bindings[52]
        , (TextView) bindings[53]
        , (TextView) bindings[54]
        , (TextView) bindings[59]
        , (TextView) bindings[60]
        , (TextView) bindings[65]
        , (LinearLayout) bindings[66]
        , (TextView) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (TitlebarView) bindings[15]
        , (TextView) bindings[56]
        , (LinearLayout) bindings[55]
        , (TextView) bindings[70]
        , (TextView) bindings[10]
        );
    // Fifteen views lose their binding tags here, matching the fifteen slots, 0 to 14, that
    // mapBindings found by tag.
    this.headerLayout.setTag(null);
    this.refundText.setTag(null);
    this.addressText.setTag(null);
    this.logisticsTimeText.setTag(null);
    this.orderNumberText.setTag(null);
    this.orderStatusText.setTag(null);
    this.payTypeText.setTag(null);
    this.mLayoutTop = (LinearLayout) bindings[0];
    this.mLayoutTop.setTag(null);
    this.mLayoutMiddle = (LinearLayout) bindings[3];
    this.mLayoutMiddle.setTag(null);
    this.mLayoutBottom = (LinearLayout) bindings[4];
    this.mLayoutBottom.setTag(null);
    this.productSubtotalText.setTag(null);
    this.refundStatusText.setTag(null);
    this.tipActionText.setTag(null);
    this.orderTimeText.setTag(null);
    this.productNameText.setTag(null);
    // Stores this binding on the root so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    this.clickListener12 = new BindingClickListener(this, 12);
    this.clickListener8 = new BindingClickListener(this, 8);
    this.clickListener4 = new BindingClickListener(this, 4);
    this.clickListener13 = new BindingClickListener(this, 13);
    this.clickListener1 = new BindingClickListener(this, 1);
    this.clickListener9 = new BindingClickListener(this, 9);
    this.clickListener5 = new BindingClickListener(this, 5);
    this.clickListener10 = new BindingClickListener(this, 10);
    this.clickListener2 = new BindingClickListener(this, 2);
    this.clickListener6 = new BindingClickListener(this, 6);
    this.clickListener14 = new BindingClickListener(this, 14);
    this.clickListener11 = new BindingClickListener(this, 11);
    this.clickListener7 = new BindingClickListener(this, 7);
    this.clickListener3 = new BindingClickListener(this, 3);
    // Called after all fourteen listeners exist, because the binding pass it requests attaches
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is assignment rather than OR, so a pending 0x1 from setOrderInfo is discarded.
        // Nothing is lost, because executeBindings does no work for 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while either bit is set, which includes the window between setOrderInfo and the next
      // binding pass.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 11 sets the handler. Other ids return false and change nothing, and a
    // non-null value of another type throws ClassCastException.
    if (11 == variableId) {
      setOrderInfo((OrderInfoActivity.OrderActionHandler) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderInfo(@Nullable OrderInfoActivity.OrderActionHandler orderInfo) {
    this.mOrderInfo = orderInfo;
    synchronized(this) {
      // Bit 0x1 records the handler change. It does not trigger listener attachment, which depends
      // on bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    // Property id 11 matches the variable id accepted by setVariable.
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
    // The flags are copied and zeroed under the lock, so a setter running during the pass marks
    // work for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs only after a full invalidation; a changed handler alone attaches nothing.
    if ((dirtyFlags & 0x2L) != 0) {
        // Views map to callbacks and handler methods as follows: headerLayout 1 openLogistics;
        // refundText 2 payNow; addressText 13 onExtendClick; logisticsTimeText 5 onDeleteClick;
        // orderNumberText 11 onConfirmClick; orderStatusText 12 publishReviews; payTypeText 9
        // onIgnoreSecond; mLayoutMiddle 3 publishReview; mLayoutBottom 4 buyAgain;
        // productSubtotalText 7 onIgnoreFirst; refundStatusText 8 openHelpCenter; tipActionText 14
        // contactMerchant; orderTimeText 6 onCancelClick; productNameText 10 openLogistics.
        this.headerLayout.setOnClickListener(clickListener1);
        this.refundText.setOnClickListener(clickListener2);
        this.addressText.setOnClickListener(clickListener13);
        this.logisticsTimeText.setOnClickListener(clickListener5);
        this.orderNumberText.setOnClickListener(clickListener11);
        this.orderStatusText.setOnClickListener(clickListener12);
        this.payTypeText.setOnClickListener(clickListener9);
        this.mLayoutMiddle.setOnClickListener(clickListener3);
        this.mLayoutBottom.setOnClickListener(clickListener4);
        this.productSubtotalText.setOnClickListener(clickListener7);
        this.refundStatusText.setOnClickListener(clickListener8);
        this.tipActionText.setOnClickListener(clickListener14);
        this.orderTimeText.setOnClickListener(clickListener6);
        this.productNameText.setOnClickListener(clickListener10);
    }
  }
  // callback impls
  @Override
  public final void onClick(int callbackId, View callbackArg_0) {
    // Each case copies mOrderInfo into a local first, so the null check and the call use the same
    // handler even if setOrderInfo runs in between. With no handler, a click does nothing.
    switch(callbackId) {
      // Ids 1 and 10 both reach openLogistics, so clicks on headerLayout and productNameText have
      // the same effect.
      case 1: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.openLogistics();
        }
        break;
      }
      // Example: a tap on refundText carries id 2 and, with a handler set, calls payNow.
      case 2: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.payNow();
        }
        break;
      }
      case 3: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.publishReview();
        }
        break;
      }
      case 4: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.buyAgain();
        }
        break;
      }
      case 5: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.onDeleteClick();
        }
        break;
      }
      case 6: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.onCancelClick();
        }
        break;
      }
      case 7: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.onIgnoreFirst();
        }
        break;
      }
      case 8: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.openHelpCenter();
        }
        break;
      }
      case 9: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.onIgnoreSecond();
        }
        break;
      }
      case 10: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.openLogistics();
        }
        break;
      }
      case 11: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.onConfirmClick();
        }
        break;
      }
      case 12: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.publishReviews();
        }
        break;
      }
      case 13: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.onExtendClick();
        }
        break;
      }
      case 14: {
        OrderInfoActivity.OrderActionHandler orderInfo = mOrderInfo;
        if (orderInfo != null) {
          orderInfo.contactMerchant();
        }
        break;
      }
      // Ids outside 1 to 14 are ignored.
      default:
        break;
    }
  }
}
