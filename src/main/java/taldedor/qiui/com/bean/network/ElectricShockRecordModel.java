package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing a toy's shock records, each an encrypted Bluetooth command.
 */
public class ElectricShockRecordModel implements Serializable {

    private String state;
    private String message;
    private List<String> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<String> getData() {
        return data;
    }
}
