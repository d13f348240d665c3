package taldedor.qiui.com.activity.shopping.stripe;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityStripePaymentFailBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Shows why a Stripe payment failed (the "reason" extra). Retry and close both leave the page;
 * the paying screen was already closed, so retrying starts again from the order.
 */
public class StripePaymentFailActivity extends ToyActivityBase {

    public ActivityStripePaymentFailBinding binding;

    public class FailActionHandler {
        public void onRetryClick() {
            finish();
        }

        public void onCloseClick() {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stripe_payment_fail);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new FailActionHandler());
        String reason = getIntent().getStringExtra("reason");
        binding.textMessage.setText(reason != null ? reason : "");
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
