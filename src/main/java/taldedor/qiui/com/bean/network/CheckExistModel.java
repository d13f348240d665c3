package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Answer to "is this account already registered": data is true when it is.
 */
public class CheckExistModel implements Serializable {

    private String state;
    private String message;
    private boolean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
