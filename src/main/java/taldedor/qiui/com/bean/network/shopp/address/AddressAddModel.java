/*
 * Holds the reply to adding a shipping address: code, message and the saved address. The address
 * carries the recipient's real name and phone, the country, province, city, district, street,
 * detail line, postcode, a district id and whether it is the default. Every address field has a
 * getter and a setter, so the same object can be read or edited.
 */
package taldedor.qiui.com.bean.network.shopp.address;

import java.io.Serializable;

public class AddressAddModel implements Serializable {

    private int code;
    /**
     * Starts empty rather than null until set.
     */
    private String message = "";
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String realName;
        private String phone;
        private String country;
        private String province;
        private String city;
        private String district;
        private String street;
        private String detail;
        /**
         * Kept as a String, so leading zeros in a postcode survive.
         */
        private String postCode;
        /**
         * A String district id, separate from the whole address's int id kept in AddressListModel
         * entries.
         */
        private String districtId;
        /**
         * Its getter is isIsDefault, because the is-prefix for booleans is added to a name that
         * already starts with "is"; callers must use that exact name.
         */
        private boolean isDefault;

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

        public String getDistrictId() {
            return districtId;
        }

        public boolean isIsDefault() {
            return isDefault;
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

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
