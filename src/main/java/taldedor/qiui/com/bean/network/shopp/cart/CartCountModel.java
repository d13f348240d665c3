/*
 * Carries only a reply's int code and message text; code starts at 0 and message at "" until set.
 */
package taldedor.qiui.com.bean.network.shopp.cart;

import java.io.Serializable;

public class CartCountModel implements Serializable {

    private int code;
    private String message = "";

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
