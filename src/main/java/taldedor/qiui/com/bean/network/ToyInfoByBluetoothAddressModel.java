/*
 * Holds one reply as plain objects: the outer record carries message, state and a long timeStamp
 * and wraps a DataBean with the toy's name, ids, serial number, type and an active flag. Both
 * levels only store and return values through getters and setters, with no checks, and both
 * implement Serializable so they serialize together.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

public class ToyInfoByBluetoothAddressModel implements Serializable {

    private DataBean data;
    private String message;
    private String state;
    private long timeStamp;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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

    public static class DataBean implements Serializable {

        /**
         * An int flag, so an unset value reads as 0.
         */
        private int active;
        private String serialNumber;
        /**
         * Same name as the outer timeStamp but a String rather than a long; moving a value between
         * them needs conversion, and this one is null when unset.
         */
        private String timeStamp;
        private String toyName;
        private String toyUid;
        private int typeId;

        public int getActive() {
            return active;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyUid() {
            return toyUid;
        }

        public int getTypeId() {
            return typeId;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyUid(String toyUid) {
            this.toyUid = toyUid;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }
    }
}
