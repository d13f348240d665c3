/*
 * Carries a network reply listing a user's bound toys. data is a List of DataBean directly, not a
 * paged wrapper. Each entry gives the toy's uid, name, type id, hardcore mode value and Bluetooth
 * address.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing the toys bound to a user.
 */
public class UserBindingToyDevicesBean implements Serializable {

    private String state;
    private String message;
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int hardcoreMode;
        private int typeId;
        private String toyName;
        private String toyUid;
        /**
         * Held as text exactly as the reply sent it; nothing here checks its format.
         */
        private String bluetoothAddress;

        public int getHardcoreMode() {
            return hardcoreMode;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyUid() {
            return toyUid;
        }

        public String getBluetoothAddress() {
            return bluetoothAddress;
        }
    }
}
