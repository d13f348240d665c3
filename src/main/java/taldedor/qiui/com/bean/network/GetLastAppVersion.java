/*
 * Holds one reply as plain mutable state: an outer envelope with data, message, state and
 * timeStamp, and a nested DataBean carrying the details. Values get in only through the setters
 * and come back unchanged through the getters, with no checks or derived values. Both classes
 * implement Serializable, so an instance and its DataBean are written together by Java
 * serialization.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

public class GetLastAppVersion implements Serializable {

    /**
     * Null until setData runs, so callers must check it before reading any DataBean field.
     */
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

    /**
     * Static, so it holds no reference to an outer instance; it must stay Serializable, or writing
     * a GetLastAppVersion with data set throws NotSerializableException.
     */
    public static class DataBean  implements Serializable {

        private long createTime;
        private String message;
        /**
         * Stored as a raw int that reads 0 until set; nothing in this class interprets its value.
         */
        private int mustUpdate;
        private int uid;
        private String versionNum;

        public long getCreateTime() {
            return createTime;
        }

        public String getMessage() {
            return message;
        }

        public int getMustUpdate() {
            return mustUpdate;
        }

        public int getUid() {
            return uid;
        }

        public String getVersionNum() {
            return versionNum;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setMustUpdate(int mustUpdate) {
            this.mustUpdate = mustUpdate;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setVersionNum(String versionNum) {
            this.versionNum = versionNum;
        }
    }
}
