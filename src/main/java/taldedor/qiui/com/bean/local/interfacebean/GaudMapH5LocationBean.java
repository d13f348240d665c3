package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;

/**
 * The place the map page hands to the app: address, latitude, longitude and the chosen radius.
 */
public class GaudMapH5LocationBean implements Serializable {

    private String address;
    private String lat;
    private String lng;
    private int myRadius;

    public String getAddress() {
        return address;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getMyRadius() {
        return myRadius;
    }
}
