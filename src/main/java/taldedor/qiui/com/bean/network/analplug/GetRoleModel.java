/*
 * Carries a network reply saying who controls the plug's shock and vibration. data holds two int
 * role codes, shockRole and jitterRole, which are read separately and are each 0 when unfilled.
 */
package taldedor.qiui.com.bean.network.analplug;

import java.io.Serializable;

/**
 * Response with who controls the anal plug's shock and vibration.
 */
public class GetRoleModel implements Serializable {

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

        private int shockRole;
        private int jitterRole;

        public int getShockRole() {
            return shockRole;
        }

        public int getJitterRole() {
            return jitterRole;
        }
    }
}
