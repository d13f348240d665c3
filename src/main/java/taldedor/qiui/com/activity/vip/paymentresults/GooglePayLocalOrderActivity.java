/*
 * Shows a screen for an order still awaiting confirmation. The title shows the order info saved in
 * AppConfig, or a localized pending-orders string when that info is empty. The title bar's left
 * button closes the screen.
 */
package taldedor.qiui.com.activity.vip.paymentresults;

import app.config.AppConfig;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivityGooglePayLocalOrderBinding;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

public class GooglePayLocalOrderActivity extends ToyActivityBase
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ActivityGooglePayLocalOrderBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_google_pay_local_order);
        binding.setLifecycleOwner(this);
        hideSystemUi(0);


        String str = AppConfig.getLocalOrderInfo();
        // Any non-empty saved string is shown as it is. Only an empty string falls back to the
        // localized text.
        if (str.length() > 0)
        {
            binding.titleText.setText(str);
        }else {
            binding.titleText.setText(getString(R.string.Pending_orders));//等待订单生效
        }


        binding.titleBar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                GooglePayLocalOrderActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }



}
