/*
 * Carries a reply with state, message and one data object of five int flags about a 4G device:
 * whether the master may view it, whether 4G is open, a close flag, whether the master lets the
 * wearer open or close it, and a work status. None of the flags is turned into a boolean here, so
 * callers compare the raw ints.
 */
package taldedor.qiui.com.bean.network.device.gen3;

import java.io.Serializable;

/**
 * Response telling whether a 4G device is in service.
 */
public class Get4GDeviceIsEffectiveModel implements Serializable {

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

        private int allowMasterView;
        private int isOpen4G;
        private int closeFlag;
        private int masterAllowWearerOpenOrCloseFlag;
        private int workStatus;

        public int getAllowMasterView() {
            return allowMasterView;
        }

        public int getIsOpen4G() {
            return isOpen4G;
        }

        public int getCloseFlag() {
            return closeFlag;
        }

        public int getMasterAllowWearerOpenOrCloseFlag() {
            return masterAllowWearerOpenOrCloseFlag;
        }

        public int getWorkStatus() {
            return workStatus;
        }
    }
}
