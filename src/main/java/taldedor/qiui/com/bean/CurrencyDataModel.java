package taldedor.qiui.com.bean;

import java.io.Serializable;

/**
 * The common response of the app's API whose data is one string (an encrypted command, a status
 * code...), beside state and message.
 */
public class CurrencyDataModel implements Serializable {

    private String data;
    private String message;
    private String state;
    private long timeStamp;

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setData(String data) {
        this.data = data;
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
