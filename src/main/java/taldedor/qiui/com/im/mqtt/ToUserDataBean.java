/*
 * Bundles the sender and receiver IDs, toyUid, mqttType, a command, battery text and
 * latitude/longitude text into one serializable bean with plain accessors. Every field starts as
 * the empty string, and no value is parsed or checked.
 */
package taldedor.qiui.com.im.mqtt;

import java.io.Serializable;

public class ToUserDataBean implements Serializable {


    /**
     * Each field defaults to "" so an unset field never reads as null unless a setter is given
     * null.
     */
    private String senID = "";
    private String receiverID = "";
    private String toyUid = "";
    private String mqttType = "";
    private String command = "";
    private String battery = "";
    private String latitude = "";
    private String longitude = "";


    public String getBattery() {
        return battery;
    }

    public String getCommand() {
        return command;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMqttType() {
        return mqttType;
    }

    public String getReceiverID() {
        return receiverID;
    }

    public String getSenID() {
        return senID;
    }

    public String getToyUid() {
        return toyUid;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    /**
     * Latitude and longitude are kept as strings; converting them to numbers, and handling the
     * empty default, is left to the reader.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMqttType(String mqttType) {
        this.mqttType = mqttType;
    }

    public void setReceiverID(String receiverID) {
        this.receiverID = receiverID;
    }

    public void setSenID(String senID) {
        this.senID = senID;
    }

    public void setToyUid(String toyUid) {
        this.toyUid = toyUid;
    }
}
