/*
 * Mutable request object for one shipping address: recipient name and phone, a country-to-street
 * hierarchy, free detail text, a postcode, a default flag, a district id and a numeric id. Callers
 * fill it through the setters before it is sent. The class itself validates nothing, so empty or
 * null fields reach the server as they are.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

/**
 * Request body of the shop's add/edit address call; Gson writes it as the JSON the server takes.
 */
public class AddressAddBean implements Serializable {

    private String realName;
    private String phone;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String detail;
    private String postCode;
    /**
     * Serialisers that read fields write this under the key isDefault, and the accessors follow
     * the same name as getIsDefault and setIsDefault.
     */
    private boolean isDefault;
    /**
     * Kept as text, separate from the int id below.
     */
    private String districtId;
    /**
     * An int reads 0 until setId is called, so a body built without setId carries id 0.
     */
    private int id;

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getDetail() {
        return detail;
    }

    public String getPostCode() {
        return postCode;
    }

    public boolean getIsDefault() {
        return isDefault;
    }

    public String getDistrictId() {
        return districtId;
    }

    public int getId() {
        return id;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
