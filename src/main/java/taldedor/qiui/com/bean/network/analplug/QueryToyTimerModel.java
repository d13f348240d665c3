/*
 * Carries a network reply listing a toy's timers as a plain list. Each timer has a type, model,
 * level, int uid, a timerTime as long, a continueTime string and a timerCommand string.
 */
package taldedor.qiui.com.bean.network.analplug;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing the anal plug's timers.
 */
public class QueryToyTimerModel implements Serializable {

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

        private int timerType;
        private int uid;
        private int timerModel;
        private String continueTime;
        /**
         * A long beside the String continueTime, so the two need different handling when combined.
         * An unfilled timerTime reads 0.
         */
        private long timerTime;
        private String timerCommand;
        private int timerLevel;

        public int getTimerType() {
            return timerType;
        }

        public int getUid() {
            return uid;
        }

        public int getTimerModel() {
            return timerModel;
        }

        public String getContinueTime() {
            return continueTime;
        }

        public long getTimerTime() {
            return timerTime;
        }

        public String getTimerCommand() {
            return timerCommand;
        }

        public int getTimerLevel() {
            return timerLevel;
        }
    }
}
