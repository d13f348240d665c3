/*
 * Confirms a finished purchase. init shows the order number from the intent, may notify other
 * screens over EventBus, and clears the saved pending purchase. Both the textFirst click and the
 * back key go through returnToCaller. So the caller always receives RESULT_OK with a respond extra
 * of "finish", and never a cancelled result from this screen.
 */
package taldedor.qiui.com.activity.vip.paymentresults;

import app.config.AppConfig;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityPurchaseSucceededBinding;
import app.model.Payload;

import taldedor.qiui.com.R;

public class PurchaseSucceededActivity extends ToyActivityBase
{

    public ActivityPurchaseSucceededBinding binding;

    /**
     * The result is set before finish so that it reaches the caller when this screen closes.
     */
    public void returnToCaller() {
        Intent intent = new Intent();
        intent.putExtra("respond", "finish");
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    public void init() {


        String orderNumber = this.getIntent().getStringExtra("orderNumber");
        this.binding.textThird.setText(orderNumber);

        // Only purchase type "0" posts the GiftMembers_Chat payload on the default EventBus. Other
        // types post nothing.
        if (AppConfig.getPurchaseType().equals("0")) {

            org.greenrobot.eventbus.EventBus.getDefault().post(new Payload("GiftMembers_Chat"));
        }

        if (AppConfig.getPurchaseType().equals("1")) {
        }
        // Reset to the empty string for every purchase type, after the type checks above have read
        // AppConfig.
        AppConfig.setPendingPurchase("");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_succeeded);
        this.binding.setLifecycleOwner(this);
        this.hideSystemUi(0);
        this.init();
        this.bindClickListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.returnToCaller();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onCloseClicked(View view) {
        this.returnToCaller();
    }

    public void bindClickListeners() {
        PurchaseSucceededActivity activity = this;
        this.binding.textFirst.setOnClickListener((view) -> {
            activity.onCloseClicked(view);
        });
    }
}
