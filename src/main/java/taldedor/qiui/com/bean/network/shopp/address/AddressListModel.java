/*
 * Holds a reply listing shipping addresses: code, message, and the addresses as a list placed
 * directly in data with no paging wrapper. Each address has an int id, the default flag, a
 * country, province, city, district, street, detail line and postcode, and the recipient's name
 * and phone. All of these fields have getters and setters.
 */
package taldedor.qiui.com.bean.network.shopp.address;

import java.io.Serializable;
import java.util.List;

public class AddressListModel implements Serializable {

    private int code;
    private String message = "";
    /**
     * A plain list with no page count or next-page flag, unlike the shop's paged lists; it is null
     * until set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * False until set; nothing in this list makes sure that only one address is the default.
         */
        private boolean isDefault;
        /**
         * A numeric address id; an id that is never set reads as 0, which cannot be told apart
         * from a real id of 0.
         */
        private int id;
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
        private String realName;
        private String phone;

        public boolean isIsDefault() {
            return isDefault;
        }

        public int getId() {
            return id;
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

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setId(int id) {
            this.id = id;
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

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
