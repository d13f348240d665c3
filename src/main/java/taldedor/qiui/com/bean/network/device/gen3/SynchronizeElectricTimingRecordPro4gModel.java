/*
 * Holds the reply for syncing timed records to a 4G device: state, message and a list of entries.
 * Each entry pairs an int command type with a 4G command string. Unlike the older record model, an
 * entry has no shock fields of its own.
 */
package taldedor.qiui.com.bean.network.device.gen3;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing the timed records to synchronise to a 4G device.
 */
public class SynchronizeElectricTimingRecordPro4gModel implements Serializable {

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

        private int cmdType;
        private String command_4G;

        public int getCmdType() {
            return cmdType;
        }

        public String getCommand_4G() {
            return command_4G;
        }
    }
}
