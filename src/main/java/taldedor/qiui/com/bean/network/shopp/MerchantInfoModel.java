/*
 * Holds an envelope with an int code and a message around a DataBean profile of a merchant. The
 * profile has a name, ids, a rating, images, service contact fields, two boolean flags and a list
 * of SliderProductsBean entries. That list puts product entries two levels below the outer object.
 * All three classes are Serializable, and every accessor passes values through unchanged.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

public class MerchantInfoModel implements Serializable {

    /**
     * The other envelopes use a String state, but the status here is an int, which defaults to 0
     * when not set.
     */
    private int code;
    private DataBean data;
    /**
     * Unlike MerchantProListModel, no default is given, so this is null until set.
     */
    private String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private String name;
        private int id;
        private int typeId;
        private int starLevel;
        private String avatar;
        private String backImage;
        /**
         * The three service fields are separate strings with nothing linking them. This class does
         * not check that they agree.
         */
        private String servicePhone;
        private String serviceType;
        private String serviceLink;
        /**
         * With accessors named isIsSelf and setIsSelf, JavaBeans introspection names the property
         * isSelf, matching the field. Compare MerchantProListModel.ListBean, whose
         * isSelf()/setSelf pair yields the property self.
         */
        private boolean isSelf;
        private boolean isCollect;
        private int categoryId;
        /**
         * getSliderProducts returns this same list reference, not a copy, so a caller's edits
         * affect this object. The list is null until set.
         */
        private List<SliderProductsBean> sliderProducts;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBackImage() {
            return backImage;
        }

        public String getServicePhone() {
            return servicePhone;
        }

        public String getServiceType() {
            return serviceType;
        }

        public String getServiceLink() {
            return serviceLink;
        }

        public boolean isIsSelf() {
            return isSelf;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public List<SliderProductsBean> getSliderProducts() {
            return sliderProducts;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackImage(String backImage) {
            this.backImage = backImage;
        }

        public void setServicePhone(String servicePhone) {
            this.servicePhone = servicePhone;
        }

        public void setServiceType(String serviceType) {
            this.serviceType = serviceType;
        }

        public void setServiceLink(String serviceLink) {
            this.serviceLink = serviceLink;
        }

        public void setIsSelf(boolean isSelf) {
            this.isSelf = isSelf;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setSliderProducts(List<SliderProductsBean> sliderProducts) {
            this.sliderProducts = sliderProducts;
        }

        /**
         * Every field here, price included, is a String. Numeric use needs parsing by the caller,
         * and any text, or null, is accepted.
         */
        public static class SliderProductsBean implements Serializable {

            private String pid;
            private String name;
            private String price;
            /**
             * merId is a String while the enclosing DataBean's id is an int, so matching the two
             * needs a conversion in one direction.
             */
            private String merId;
            private String flatPattern;

            public String getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getMerId() {
                return merId;
            }

            public String getFlatPattern() {
                return flatPattern;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setFlatPattern(String flatPattern) {
                this.flatPattern = flatPattern;
            }
        }
    }
}
