/*
 * Carries a network reply listing a toy's timed shock records as a plain list. Each DataBean is
 * either filled from outside through its no-argument constructor or built in code with the
 * nine-value constructor, which copies eight values into fields. Neither sets status, so it is 0
 * unless a parser fills it.
 */
package taldedor.qiui.com.bean.network.device;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing a toy's timed shock records.
 */
public class GetAllToyElectricTimingRecordsModel implements Serializable {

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

        /**
         * lastTime is the only long; the other times are Strings and must be parsed before any
         * arithmetic with it.
         */
        private long lastTime;
        private String electricMode;
        private String shockVolt;
        private String electricShockTime;
        private String uid;
        private int status;
        private String createTime;
        private String beginElectricTime;
        private String toyId;

        /**
         * Declaring the nine-value constructor removes Java's implicit no-argument one. This
         * constructor keeps new DataBean() available for code that creates an empty record and
         * fills it afterwards.
         */
        public DataBean() {
        }

        public long getLastTime() {
            return lastTime;
        }

        public String getElectricMode() {
            return electricMode;
        }

        public String getShockVolt() {
            return shockVolt;
        }

        public String getElectricShockTime() {
            return electricShockTime;
        }

        public String getUid() {
            return uid;
        }

        public int getStatus() {
            return status;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getBeginElectricTime() {
            return beginElectricTime;
        }

        public String getToyId() {
            return toyId;
        }

        /**
         * A copy of a record with a new remaining time. The seventh value is the shock time once
         * more,
         * as the caller passes it; the record keeps the fifth.
         */
        public DataBean(String uid, String toyId, String electricMode, String shockVolt,
                String electricShockTime,
                String beginElectricTime, String shockTime, String createTime, long lastTime) {
            // The assignment order differs from the parameter order, which does not matter because
            // each value goes to its own field. status is left at 0.
            this.uid = uid;
            this.toyId = toyId;
            this.electricMode = electricMode;
            this.shockVolt = shockVolt;
            this.electricShockTime = electricShockTime;
            this.beginElectricTime = beginElectricTime;
            this.createTime = createTime;
            this.lastTime = lastTime;
        }
    }
}
