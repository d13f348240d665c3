package taldedor.qiui.com.bean.network.analplug;

import java.io.Serializable;

/**
 * Response to setting the anal plug's timer: the encrypted command for the toy.
 */
public class SetTimingJitterModel implements Serializable {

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

        private String timerCommand;

        public String getTimerCommand() {
            return timerCommand;
        }
    }
}
