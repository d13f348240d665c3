/*
 * Shows a failed payment and records it. onCreate binds the layout, then init fills the views from
 * intent extras and AppConfig, then reportFailure stores a summary. sendFailureReport reads the
 * orderId field that init sets, so it must run after init; run earlier, the summary would begin
 * with the text "null". Each view update in init sits in its own try block, so one failing lookup
 * is logged and the other views still fill in.
 */
package taldedor.qiui.com.activity.vip.paymentresults;

import app.config.AppConfig;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.base2.ToyActivityBase;
import app.binding.ActivitySignPaymentFailBinding;

import app.util.LogUtil;
import app.util.MessageResolver;

import taldedor.qiui.com.R;
import taldedor.qiui.com.view.TitlebarView;

public class GooglePaymentFailedActivity extends ToyActivityBase
{
    /**
     * Both are filled from intent extras in init. orderId is read again later by
     * sendFailureReport.
     */
    public String orderId, message;
    public ActivitySignPaymentFailBinding binding;

    public class PaymentFailedListener
    {
    }


    public void onFailureShown()
    {

    }
    public void init()
    {
        orderId = getIntent().getStringExtra("orderId");
        binding.amountText.setText(orderId);

        try
        {
            message = getIntent().getStringExtra("message");

            // The resolved message gets a fixed prefix, so a resolver result of "timeout" would
            // show as "message： timeout".
            String text = "message： " + MessageResolver.resolveNetError(message,this);

            binding.reasonText.setText(text);
        }catch (Exception e)
        {
            LogUtil.logError("错误信息：" + e);
        }

        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                GooglePaymentFailedActivity.this.finish();
            }

            @Override
            public void onRightClick() {

            }
        });

        try
        {

            String title_2 = getString(R.string.title_2);
            binding.dateText.setText(title_2);

        }catch (Exception e)
        {
            LogUtil.logError("设置文本title_2 错误：" + e);
        }

        try
        {


            // Appends the current user id to the order label, so user id 42 gives the label text
            // followed by "  (ID:42)".
            String addID = getString(R.string.Order_ID) + "  (ID:" + AppConfig.getUserId() + ")";
            binding.orderText.setText(addID);


        }catch (Exception e)
        {
            LogUtil.logError("追加ID 错误：" + e);
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_payment_fail);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new PaymentFailedListener());
        hideSystemUi(0);
        init();
        reportFailure();
        onFailureShown();
    }

    public void sendFailureReport()
    {
        // The stored text is the order id, a blank line, then the local order info: order A1 with
        // info B gives A1, two newlines, then B.
        String postStr = orderId + "\n\n" + AppConfig.getLocalOrderInfo();
        AppConfig.setPaymentFailureInfo(postStr);
    }

    public void reportFailure()
    {
        sendFailureReport();
    }
}
