/*
 * Wraps the reply to saving a timed shock: state, message and a data object whose single field is
 * a 4G command string.
 */
package taldedor.qiui.com.bean.network.device.gen3;

import java.io.Serializable;

/**
 * Response to saving a timed shock: the 4G command to send.
 */
public class SaveToyTimingElectricShockModel implements Serializable {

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

        /**
         * The underscore is part of the field's name, and the getter keeps it too.
         */
        private String command_4G;

        public String getCommand_4G() {
            return command_4G;
        }
    }
}
