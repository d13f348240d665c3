package taldedor.qiui.com.bean.network.strikepad;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the stored strength values of the strike pad.
 */
public class GetStorageStrengthModel implements Serializable {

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
