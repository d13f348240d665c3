/*
 * Carries a network reply beside state and message. Its data is a plain String rather than a
 * nested bean.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Response carrying an encrypted Bluetooth command.
 */
public class ToBluetoothModel implements Serializable {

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
