package taldedor.qiui.com.bean.network.community;

import java.io.Serializable;

/**
 * Response of the Bluetooth command decryption for the anal plug: the battery level the toy
 * reports.
 */
public class DecryBluetoothCommandModel01 implements Serializable {

    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int battery;
        private String commentType;

        public int getBattery() {
            return battery;
        }

        public String getCommentType() {
            return commentType;
        }
    }
}
