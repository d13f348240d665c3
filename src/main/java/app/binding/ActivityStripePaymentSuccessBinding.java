/*
 * Holds the title bar view and the payment success handler for the layout, and leaves binding the
 * handler to the subclass, which must implement setHandler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.stripe.StripePaymentSuccessActivity;
import taldedor.qiui.com.view.TitlebarView;

abstract public class ActivityStripePaymentSuccessBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TitlebarView titlebar;
    // variables
    @Nullable
    public StripePaymentSuccessActivity.PaymentSuccessHandler mHandler;

    public ActivityStripePaymentSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TitlebarView titlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titlebar = titlebar;
    }

    public abstract void setHandler(@Nullable StripePaymentSuccessActivity.PaymentSuccessHandler Handler);
}
