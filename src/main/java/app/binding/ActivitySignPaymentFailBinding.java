/*
 * Holds the views of a payment-failed layout for Android data binding. A subclass finds the six
 * views, passes them to the constructor and stores them in final fields. The listener typed
 * GooglePaymentFailedActivity.PaymentFailedListener lives in mPresenter and is set only through
 * the abstract setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.vip.paymentresults.GooglePaymentFailedActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySignPaymentFailBinding extends ViewDataBinding {

  public final TextView reasonText;

  public final TextView orderText;

  public final TextView amountText;

  public final TextView dateText;

  public final TextView tipText;

  public final TitlebarView titlebar;

  /**
   * Not final and starts null; the subclass's setPresenter is what writes it.
   */
  public GooglePaymentFailedActivity.PaymentFailedListener mPresenter;

  /**
   * Arguments are stored one to one in the matching fields, so the subclass must pass them in this
   * parameter order.
   */
  public ActivitySignPaymentFailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reasonText, TextView orderText, TextView amountText, TextView dateText,
      TextView tipText, TitlebarView titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reasonText = reasonText;
    this.orderText = orderText;
    this.amountText = amountText;
    this.dateText = dateText;
    this.tipText = tipText;
    this.titlebar = titlebar;
  }

  public abstract void setPresenter(
      GooglePaymentFailedActivity.PaymentFailedListener presenter);

}
