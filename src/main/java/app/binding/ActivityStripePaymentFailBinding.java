/*
 * Declares the payment failure layout's message text and title bar, plus a presenter slot that a
 * subclass fills through setPresenter.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.stripe.StripePaymentFailActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityStripePaymentFailBinding extends ViewDataBinding {

    public final TextView textMessage;

    public final TitlebarView titlebar;
    /**
     * Starts null and is written only through the subclass's setPresenter.
     * ActivityStripePaymentFailBindingImpl reads it when a click arrives.
     */
    public StripePaymentFailActivity.FailActionHandler presenter;

    public ActivityStripePaymentFailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView textMessage, TitlebarView titlebar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textMessage = textMessage;
        this.titlebar = titlebar;
    }

    public abstract void setPresenter(StripePaymentFailActivity.FailActionHandler presenter);
}
