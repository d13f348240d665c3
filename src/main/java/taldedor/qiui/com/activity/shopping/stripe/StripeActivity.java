package taldedor.qiui.com.activity.shopping.stripe;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityStripeBinding;
import app.util.LogUtil;

import taldedor.qiui.com.R;

import util.NavigationUtil;

/**
 * Stand-in for the Stripe card payment screen (payment SDK): it shows the amount and lets the
 * user pick a method, but no payment can be made here, so paying always ends on the failure
 * screen and the caller gets RESULT_CANCELED.
 * Extras (from NavigationUtil): type, chargeId, receiveUserId, amountMoney, currencyCode, toyUid.
 */
public class StripeActivity extends ToyActivityBase {

    public ActivityStripeBinding binding;
    public String type = "";
    public String chargeId = "";
    public String receiveUserId = "";
    public String amountMoney = "";
    public String currencyCode = "";
    public String toyUid = "";
    /** 0 card, 1 bank, 2 and 3 the other methods, as the tabs are laid out. */
    public int selectedTab = 0;

    /** Click targets of the layout. */
    public class PayActionHandler {
        public void onBackClick() {
            setResult(RESULT_CANCELED);
            finish();
        }

        public void onTabChanged(int index) {
            selectTab(index);
        }

        public void onPayClick() {
            pay();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stripe);
        binding.setLifecycleOwner(this);
        binding.setStripeInfo(new PayActionHandler());
        init();
    }

    public void init() {
        type = extra("type");
        chargeId = extra("chargeId");
        receiveUserId = extra("receiveUserId");
        amountMoney = extra("amountMoney");
        currencyCode = extra("currencyCode");
        toyUid = extra("toyUid");
        binding.amountText.setText(currencyCode.toUpperCase() + " " + amountMoney);
        selectTab(0);
    }

    private String extra(String name) {
        String value = getIntent().getStringExtra(name);
        return value != null ? value : "";
    }

    public void selectTab(int index) {
        selectedTab = index;
        binding.selectImage.setVisibility(index == 0 ? View.VISIBLE : View.GONE);
        binding.arrowImage.setVisibility(index == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * No payment service is reachable from this build: the attempt is reported as failed.
     */
    public void pay() {
        LogUtil.logError("Stripe 支付不可用 type=" + type + " chargeId=" + chargeId);
        binding.statusText.setText("Payment unavailable");
        NavigationUtil.openStripePaymentFailure(this, "Payment unavailable");
        setResult(RESULT_CANCELED);
        finish();
    }
}
