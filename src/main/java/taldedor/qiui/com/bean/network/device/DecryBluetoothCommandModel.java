package taldedor.qiui.com.bean.network.device;

import java.io.Serializable;

/**
 * Response of the Bluetooth command decryption: the command the toy sent, read by the server,
 * with the battery level it reports. Gson fills it from the decrypted reply.
 */
public class DecryBluetoothCommandModel implements Serializable {

    private DataBean data;
    private String message;
    private String state;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public static class DataBean implements Serializable {

        /** Battery level in percent. */
        private int battery;
        /** The command's code, which tells what the toy answered. */
        private String commandCode;

        public int getBattery() {
            return battery;
        }

        public String getCommandCode() {
            return commandCode;
        }

        /** The device's position, sent with commands 5 and 27. */
        private String latitude;
        private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
