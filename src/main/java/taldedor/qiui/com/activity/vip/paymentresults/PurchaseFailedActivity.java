/*
 * Shows the purchase failure message passed in the intent's errorMessage extra. A click on
 * labelOne and the back key both close the screen through closePage. closePage only calls finish
 * and sets no result, so a caller that started this screen for a result gets the platform's
 * default cancelled result.
 */
package taldedor.qiui.com.activity.vip.paymentresults;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityPurchaseFailedBinding;

import taldedor.qiui.com.R;

public class PurchaseFailedActivity extends ToyActivityBase
{
    public ActivityPurchaseFailedBinding binding;

    public void init() {
        String errorMessage = this.getIntent().getStringExtra("errorMessage");
        // labelTwo shows the extra's text as given, and the screen has no fallback of its own when
        // the extra is missing.
        this.binding.labelTwo.setText(errorMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_failed);
        this.binding.setLifecycleOwner(this);
        this.hideSystemUi(0);
        this.init();
        this.bindClickListeners();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the down event sends every back press through closePage.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            this.closePage();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void onCloseClicked(View view) {
        this.closePage();
    }

    public void closePage() {
        this.finish();
    }

    public void bindClickListeners() {
        PurchaseFailedActivity activity = this;
        this.binding.labelOne.setOnClickListener((view) -> {
            activity.onCloseClicked(view);
        });
    }
}
