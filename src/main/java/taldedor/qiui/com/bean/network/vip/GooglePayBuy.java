package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;

/**
 * The purchase JSON that Google Play hands back, read for the order, product and token.
 */
public class GooglePayBuy implements Serializable {

    private String orderId;
    private String productId;
    private String purchaseToken;

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
