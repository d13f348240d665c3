package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;

/**
 * The common response of the shop's API whose data is one string, beside the numeric code and
 * the message.
 */
public class CurrencyDataModelShopp implements Serializable {

    private int code;
    private String data;
    private String message;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
