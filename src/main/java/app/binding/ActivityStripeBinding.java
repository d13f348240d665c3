/*
 * A subclass hands over each view through the constructor once the layout is mapped, and stores
 * the handler through setStripeInfo, the only abstract method here. The fields are then read
 * directly by the subclass and by callers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the Stripe payment screen's views and the bound PayActionHandler.
 */
public abstract class ActivityStripeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final android.widget.TextView cardText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.ImageView cardImage;
    @NonNull
    public final android.widget.ImageView bankImage;
    @NonNull
    public final android.widget.ImageView selectImage;
    @NonNull
    public final android.widget.ImageView arrowImage;
    @NonNull
    public final android.widget.LinearLayout cardLayout;
    @NonNull
    public final android.widget.LinearLayout bankLayout;
    @NonNull
    public final android.widget.LinearLayout payLayout;
    @NonNull
    public final android.widget.LinearLayout confirmLayout;
    @NonNull
    public final android.widget.TextView submitText;
    /**
     * Not final and not written by this class, so it stays null until setStripeInfo runs.
     * ActivityStripeBindingImpl reads it in onClick at click time, so it can be replaced at any
     * point.
     */
    public taldedor.qiui.com.activity.shopping.stripe.StripeActivity.PayActionHandler mStripeInfo;

    /**
     * _localFieldCount goes straight to ViewDataBinding as the number of observable fields. The
     * views are stored in parameter order and are not checked for null.
     */
    public ActivityStripeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountText
        , android.widget.TextView cardText
        , android.widget.TextView statusText
        , android.widget.ImageView cardImage
        , android.widget.ImageView bankImage
        , android.widget.ImageView selectImage
        , android.widget.ImageView arrowImage
        , android.widget.LinearLayout cardLayout
        , android.widget.LinearLayout bankLayout
        , android.widget.LinearLayout payLayout
        , android.widget.LinearLayout confirmLayout
        , android.widget.TextView submitText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.cardText = cardText;
        this.statusText = statusText;
        this.cardImage = cardImage;
        this.bankImage = bankImage;
        this.selectImage = selectImage;
        this.arrowImage = arrowImage;
        this.cardLayout = cardLayout;
        this.bankLayout = bankLayout;
        this.payLayout = payLayout;
        this.confirmLayout = confirmLayout;
        this.submitText = submitText;
    }

    /**
     * Null is allowed; in ActivityStripeBindingImpl a null handler makes every click do nothing.
     */
    public abstract void setStripeInfo(@Nullable taldedor.qiui.com.activity.shopping.stripe.StripeActivity.PayActionHandler StripeInfo);
}
