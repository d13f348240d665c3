/*
 * Holds the fixed payment environments as shared constants: the Stripe PaymentSheet Google Pay
 * environment and the PayPal environment, both set to production or live.
 */
package app.base2;

import com.paypal.android.corepayments.Environment;
import com.stripe.android.paymentsheet.PaymentSheet;

/**
 * 支付配置环境
 */
public class PaymentEnvironments {

    public static final PaymentSheet.GooglePayConfiguration.Environment googlePayEnvironment =
            PaymentSheet.GooglePayConfiguration.Environment.
                    Production; // 谷歌支付：选择生产环境

    public static final Environment payPalEnvironment =
            Environment.LIVE; // paypal支付选择生产环境
}
