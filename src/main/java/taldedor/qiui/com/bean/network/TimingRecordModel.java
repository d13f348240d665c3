/*
 * Carries a network reply about a toy's current timing record. It keeps only the state, the
 * message and the record's numeric uid, and an unfilled uid reads as 0.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Response with a toy's current timing record.
 */
public class TimingRecordModel implements Serializable {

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

        private int uid;

        public int getUid() {
            return uid;
        }
    }
}
