package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;

/**
 * The common response of the shop's API when only the outcome matters: a numeric code (200 on
 * success, 401 when the sign-in has expired) and a message.
 */
public class CurrencyModelShopp implements Serializable {

    private int code;
    private String message;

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
