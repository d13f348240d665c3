/*
 * Holds six shipment-tracking strings in a mutable Serializable bean that uses the implicit
 * no-argument constructor. Every field starts null until its setter runs, so readers must handle
 * null for any value not yet filled in.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

public class LogisticsBean implements Serializable {
    private String carrierCode;
    private String expressName;
    private String img;
    private String latestStatus;
    private String tel;
    private String trackingNumber;

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getImg() {
        return img;
    }

    public String getLatestStatus() {
        return latestStatus;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Kept as text rather than an int, so leading zeros or letters in a tracking number survive
     * unchanged.
     */
    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLatestStatus(String latestStatus) {
        this.latestStatus = latestStatus;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
