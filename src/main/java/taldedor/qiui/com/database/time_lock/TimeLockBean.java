package taldedor.qiui.com.database.time_lock;

import java.io.Serializable;

/**
 * A time lock setting saved on this device: the toy's uid and the timing data as JSON.
 */
public class TimeLockBean implements Serializable {

    private String uid;
    private String data;

    public TimeLockBean(String uid, String data) {
        this.uid = uid;
        this.data = data;
    }

    public String getUid() {
        return uid;
    }

    public String getData() {
        return data;
    }
}
