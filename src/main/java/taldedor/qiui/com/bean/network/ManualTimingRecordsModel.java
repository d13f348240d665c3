/*
 * Holds a response listing DataBean records, each with seven int or long values: user and toy ids,
 * a timing value, two separate status fields, a creation time and a shockVolt value. The outer
 * class is the same message, state and time-stamp envelope as the other response beans, and
 * nothing derives or checks any value.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

public class ManualTimingRecordsModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Only the seven-argument constructor exists, so each record must be created with all values
     * at once. The setters can change any of them afterwards.
     */
    public static class DataBean implements Serializable {

        private int uid;
        private int toyId;
        /**
         * An int, so values beyond Integer.MAX_VALUE cannot be held. Its unit is not fixed by this
         * class.
         */
        private int timingTime;
        /**
         * status and state are two distinct int fields with no link between them, so reading one
         * says nothing about the other.
         */
        private int status;
        private long createTime;
        /**
         * Stored as a plain int, with no range limits applied here.
         */
        private int shockVolt;
        private int state;

        public DataBean(int uid, int toyId, int timingTime, int status, long createTime, int shockVolt, int state) {
            this.uid = uid;
            this.toyId = toyId;
            this.timingTime = timingTime;
            this.status = status;
            this.createTime = createTime;
            this.shockVolt = shockVolt;
            this.state = state;
        }

        public int getUid() {
            return uid;
        }

        public int getToyId() {
            return toyId;
        }

        public int getTimingTime() {
            return timingTime;
        }

        public int getStatus() {
            return status;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getShockVolt() {
            return shockVolt;
        }

        public int getState() {
            return state;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setToyId(int toyId) {
            this.toyId = toyId;
        }

        public void setTimingTime(int timingTime) {
            this.timingTime = timingTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setShockVolt(int shockVolt) {
            this.shockVolt = shockVolt;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
