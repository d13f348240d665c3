package taldedor.qiui.com.bean;

import java.io.Serializable;

/**
 * The common response of the app's API when only the outcome matters: state ("success",
 * "authFailed", ...) and a message. Fields the JSON lacks read null.
 */
public class CurrencyModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
