/*
 * Read-only response whose data holds a captcha picture as Base64 text, which a caller must decode
 * to bytes before showing it.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Response carrying a picture captcha as Base64 text.
 */
public class GetBaseVerificationCode implements Serializable {

    private String state;
    private String message;
    private String data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
