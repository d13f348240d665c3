/*
 * Holds the text of one chat message as a MsgBody, through a plain getter and setter.
 */
package taldedor.qiui.com.bean.local;

/**
 * A text chat message.
 */
public class TextMsgBody extends MsgBody {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
