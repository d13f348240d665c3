// Stand-in for the PayPal Android SDK's Environment (com.paypal.android.corepayments; no registry
// here serves that SDK): which PayPal environment a payment would use. Nothing here takes a payment.
package com.paypal.android.corepayments;

public enum Environment {
    LIVE
}
