/*
 * Shows a payment success page for the order number in the extra, with buttons to open that order
 * or close, and a title bar back arrow that closes.
 */
package taldedor.qiui.com.activity.shopping.stripe;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityStripePaymentSuccessBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

import util.NavigationUtil;

/**
 * Shown after a Stripe payment went through, for the order in the "orderNo" extra: view the
 * order or close.
 */
public class StripePaymentSuccessActivity extends ToyActivityBase {

    public ActivityStripePaymentSuccessBinding binding;
    /**
     * Empty when the extra is missing; it is still passed to openOrderInfo.
     */
    public String orderNo = "";

    public class PaymentSuccessHandler {
        public void onViewOrderClick() {
            NavigationUtil.openOrderInfo(StripePaymentSuccessActivity.this, orderNo);
            // Finishing after the order opens keeps back navigation from returning to this page.
            finish();
        }

        public void onCloseClick() {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stripe_payment_success);
        binding.setLifecycleOwner(this);
        binding.setHandler(new PaymentSuccessHandler());
        String value = getIntent().getStringExtra("orderNo");
        orderNo = value != null ? value : "";
        // Only the left title button does something; the right one is ignored.
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
            }
        });
    }
}
