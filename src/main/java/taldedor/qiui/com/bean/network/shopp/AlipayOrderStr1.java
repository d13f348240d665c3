/*
 * Holds a payment-order reply's numeric code, message and state, each readable and settable. The
 * message starts as an empty string, not null, so it can be shown or compared before it is set.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;

public class AlipayOrderStr1 implements Serializable {

    private int code;
    private String message = "";
    private String state;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }
}
