package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;

/**
 * Response carrying a text value: the IM token, or the online status.
 */
public class ImTokenModel implements Serializable {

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
