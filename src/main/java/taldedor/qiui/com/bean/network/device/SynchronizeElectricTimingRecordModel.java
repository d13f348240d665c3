/*
 * Holds a server reply with a state string, a message and a list of timed shock records. Each
 * record carries the record and toy ids, the shock voltage and mode, a duration, a lock command, a
 * last-run time and a status. The outer object only exposes these three parts through getters.
 */
package taldedor.qiui.com.bean.network.device;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing the timed shock records to synchronise to a device.
 */
public class SynchronizeElectricTimingRecordModel implements Serializable {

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

    /**
     * A record has no setters, so once built its values change only through reflection; the
     * no-argument constructor leaves every String null and both ints 0.
     */
    public static class DataBean implements Serializable {

        private String lockCommand;
        private int electricShockTime;
        private int status;
        private String lastTime;
        private String shockModel;
        private String shockVolt;
        private String toyUid;
        private String uid;

        public DataBean() {
        }

        /**
         * The argument order differs from the field declaration order: uid and toyUid come first
         * and status comes last. Because five of the arguments are Strings, swapping two of them
         * still compiles, so callers must keep to this order.
         */
        public DataBean(String uid, String toyUid, String shockVolt, String shockModel,
                int electricShockTime, String lockCommand, String lastTime, int status) {
            this.uid = uid;
            this.toyUid = toyUid;
            this.shockVolt = shockVolt;
            this.shockModel = shockModel;
            this.electricShockTime = electricShockTime;
            this.lockCommand = lockCommand;
            this.lastTime = lastTime;
            this.status = status;
        }

        public String getLockCommand() {
            return lockCommand;
        }

        public int getElectricShockTime() {
            return electricShockTime;
        }

        public int getStatus() {
            return status;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getShockModel() {
            return shockModel;
        }

        public String getShockVolt() {
            return shockVolt;
        }

        public String getToyUid() {
            return toyUid;
        }

        public String getUid() {
            return uid;
        }
    }
}
