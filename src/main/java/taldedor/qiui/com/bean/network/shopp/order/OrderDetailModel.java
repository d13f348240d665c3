/*
 * Holds a parsed order-detail reply as a tree of mutable, serializable beans. The outer model
 * carries an int code, a message and one DataBean. The DataBean holds order-wide totals, payment,
 * tracking and contact fields, plus a list of MerchantOrderListBean. Each MerchantOrderListBean
 * holds one merchant's address, buyer and delivery data, plus a list of OrderInfoListBean line
 * items. No method computes anything: every getter returns its field as stored, and every setter
 * overwrites it without checks, so callers walk the tree top-down and null-check each level.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a declared serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field here or in any nested class changes that value, and
 * bytes written with the old shape then fail to read back with InvalidClassException. Serializing
 * the whole tree also needs the List objects stored in it to be serializable, because Java
 * serializes a field's value only if its runtime class implements Serializable.
 */
public class OrderDetailModel implements Serializable{

    /**
     * Defaults to 0 when never set. The class gives no meaning to particular values and nothing
     * here compares it against anything.
     */
    private int code;
    /**
     * Starts as an empty string rather than null, so getMessage returns "" until setMessage runs.
     * setMessage(null) still stores null, so the default only covers the never-set case.
     */
    private String message="";
    /**
     * Null until setData is called, so a chain like getData().getOrderNo() needs a null check on
     * getData() first.
     */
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

    /**
     * Static nested class, so it can be created and serialized without an OrderDetailModel
     * instance. It shares no state with the outer object beyond being held by reference in data.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String orderNo;
        /**
         * The money fields here (proTotalPrice through couponPrice, and integralPrice) are
         * Strings, not numbers. They are kept exactly as set, and nothing parses or sums them. An
         * unset one is null, so any arithmetic needs parsing by the caller, with handling for null
         * or non-numeric text.
         */
        private String proTotalPrice;
        private String totalPrice;
        private String payPostage;
        private String payPrice;
        private String couponPrice;
        /**
         * Plain int held as set. An unset status reads 0, which cannot be told apart here from a
         * status explicitly set to 0.
         */
        private int status;
        private String payTime;
        private int useIntegral;
        private int uid;
        private String payType;
        private int merId;
        /**
         * cancelTime and totalPostage start as "", unlike the other Strings in this class. For a
         * fresh DataBean, getCancelTime() returns "" while getPayTime() returns null, so the two
         * groups need different empty checks.
         */
        private String cancelTime="";
        private int totalNum;
        private String totalPostage="";
        private String integralPrice;
        private String img;
        private String tel;
        private String latestStatus;
        private String trackingNumber;
        private String carrierCode;
        private String expressName;
        private String trackInfoDesc;
        /**
         * Primitive boolean, so an unset value reads false; there is no third state for unknown.
         */
        private boolean paid;
        private String createTime;
        private String currencyCode;
        /**
         * Each entry is one merchant's share of the order. The list reference is stored and
         * returned directly, so a change made through the returned list is seen by every holder of
         * this DataBean.
         */
        private List<MerchantOrderListBean> merchantOrderList;

        public int getId() {
            return id;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProTotalPrice() {
            return proTotalPrice;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getPayPostage() {
            return payPostage;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public int getStatus() {
            return status;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getUseIntegral() {
            return useIntegral;
        }

        public int getUid() {
            return uid;
        }

        public String getPayType() {
            return payType;
        }

        public int getMerId() {
            return merId;
        }

        public String getCancelTime() {
            return cancelTime;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getTotalPostage() {
            return totalPostage;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        public String getImg() {
            return img;
        }

        public String getTel() {
            return tel;
        }

        public String getLatestStatus() {
            return latestStatus;
        }

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public String getCarrierCode() {
            return carrierCode;
        }

        public String getExpressName() {
            return expressName;
        }

        public String getTrackInfoDesc() {
            return trackInfoDesc;
        }

        public boolean isPaid() {
            return paid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        /**
         * Returns the stored reference itself, which is null until setMerchantOrderList runs.
         * Iterating it without a null check on such an object throws NullPointerException.
         */
        public List<MerchantOrderListBean> getMerchantOrderList() {
            return merchantOrderList;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setProTotalPrice(String proTotalPrice) {
            this.proTotalPrice = proTotalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setPayPostage(String payPostage) {
            this.payPostage = payPostage;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public void setUseIntegral(int useIntegral) {
            this.useIntegral = useIntegral;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public void setCancelTime(String cancelTime) {
            this.cancelTime = cancelTime;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalPostage(String totalPostage) {
            this.totalPostage = totalPostage;
        }

        public void setIntegralPrice(String integralPrice) {
            this.integralPrice = integralPrice;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setLatestStatus(String latestStatus) {
            this.latestStatus = latestStatus;
        }

        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }

        public void setCarrierCode(String carrierCode) {
            this.carrierCode = carrierCode;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setTrackInfoDesc(String trackInfoDesc) {
            this.trackInfoDesc = trackInfoDesc;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        /**
         * Keeps the caller's list, not a copy, so later changes the caller makes to that list show
         * up here. Passing null stores null.
         */
        public void setMerchantOrderList(List<MerchantOrderListBean> merchantOrderList) {
            this.merchantOrderList = merchantOrderList;
        }

        /**
         * Static, so it exists independently of any DataBean. Its merId, totalNum and price fields
         * are separate from DataBean's fields of the same names, and nothing here keeps them in
         * step.
         */
        public static class MerchantOrderListBean implements Serializable{

            private int merId;
            private String merName;
            private String merPhone;
            private String merAvatar;
            private String merProvince;
            private String merCity;
            private String merDistrict;
            private String merAddressDetail;
            /**
             * Coordinates are Strings as set. Nothing here parses or range-checks them, so a
             * caller that needs numbers must convert them and handle null or malformed text.
             */
            private String merLongitude;
            private String merLatitude;
            private String userAddress;
            private String userPhone;
            private String userRemark;
            private int totalNum;
            private String totalPrice;
            private String proTotalPrice;
            private String payPostage;
            private String payPrice;
            private String couponPrice;
            private String integralPrice;
            private int useIntegral;
            private int couponId;
            private int gainIntegral;
            private String realName;
            /**
             * shippingType is an int while deliveryType is a String. Both are stored as set, and
             * neither is read or checked here.
             */
            private int shippingType;
            private String deliveryType;
            private String verifyCode;
            /**
             * Line items for this merchant. An unset list is null, and an empty list and a null
             * list are distinct states the caller must handle separately.
             */
            private List<OrderInfoListBean> orderInfoList;
            /**
             * No "" default here, unlike DataBean.totalPostage, so a fresh MerchantOrderListBean
             * returns null from getTotalPostage.
             */
            private String totalPostage;

            public int getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getMerPhone() {
                return merPhone;
            }

            public String getMerAvatar() {
                return merAvatar;
            }

            public String getMerProvince() {
                return merProvince;
            }

            public String getMerCity() {
                return merCity;
            }

            public String getMerDistrict() {
                return merDistrict;
            }

            public String getMerAddressDetail() {
                return merAddressDetail;
            }

            public String getMerLongitude() {
                return merLongitude;
            }

            public String getMerLatitude() {
                return merLatitude;
            }

            public String getUserAddress() {
                return userAddress;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public String getUserRemark() {
                return userRemark;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public String getTotalPrice() {
                return totalPrice;
            }

            public String getProTotalPrice() {
                return proTotalPrice;
            }

            public String getPayPostage() {
                return payPostage;
            }

            public String getPayPrice() {
                return payPrice;
            }

            public String getCouponPrice() {
                return couponPrice;
            }

            public String getIntegralPrice() {
                return integralPrice;
            }

            public int getUseIntegral() {
                return useIntegral;
            }

            public int getCouponId() {
                return couponId;
            }

            public int getGainIntegral() {
                return gainIntegral;
            }

            public String getRealName() {
                return realName;
            }

            public int getShippingType() {
                return shippingType;
            }

            public String getDeliveryType() {
                return deliveryType;
            }

            public String getVerifyCode() {
                return verifyCode;
            }

            /**
             * Returns the stored reference, possibly null, without copying it.
             */
            public List<OrderInfoListBean> getOrderInfoList() {
                return orderInfoList;
            }

            public String getTotalPostage() {
                return totalPostage;
            }

            public void setMerId(int merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setMerPhone(String merPhone) {
                this.merPhone = merPhone;
            }

            public void setMerAvatar(String merAvatar) {
                this.merAvatar = merAvatar;
            }

            public void setMerProvince(String merProvince) {
                this.merProvince = merProvince;
            }

            public void setMerCity(String merCity) {
                this.merCity = merCity;
            }

            public void setMerDistrict(String merDistrict) {
                this.merDistrict = merDistrict;
            }

            public void setMerAddressDetail(String merAddressDetail) {
                this.merAddressDetail = merAddressDetail;
            }

            public void setMerLongitude(String merLongitude) {
                this.merLongitude = merLongitude;
            }

            public void setMerLatitude(String merLatitude) {
                this.merLatitude = merLatitude;
            }

            public void setUserAddress(String userAddress) {
                this.userAddress = userAddress;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }

            public void setUserRemark(String userRemark) {
                this.userRemark = userRemark;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setTotalPrice(String totalPrice) {
                this.totalPrice = totalPrice;
            }

            public void setProTotalPrice(String proTotalPrice) {
                this.proTotalPrice = proTotalPrice;
            }

            public void setPayPostage(String payPostage) {
                this.payPostage = payPostage;
            }

            public void setPayPrice(String payPrice) {
                this.payPrice = payPrice;
            }

            public void setCouponPrice(String couponPrice) {
                this.couponPrice = couponPrice;
            }

            public void setIntegralPrice(String integralPrice) {
                this.integralPrice = integralPrice;
            }

            public void setUseIntegral(int useIntegral) {
                this.useIntegral = useIntegral;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public void setGainIntegral(int gainIntegral) {
                this.gainIntegral = gainIntegral;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setShippingType(int shippingType) {
                this.shippingType = shippingType;
            }

            public void setDeliveryType(String deliveryType) {
                this.deliveryType = deliveryType;
            }

            public void setVerifyCode(String verifyCode) {
                this.verifyCode = verifyCode;
            }

            /**
             * Stores the given reference. Replacing it discards the previous list entirely rather
             * than merging entries.
             */
            public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
                this.orderInfoList = orderInfoList;
            }

            public void setTotalPostage(String totalPostage) {
                this.totalPostage = totalPostage;
            }

            /**
             * A type distinct from OrderListModel's OrderInfoListBean, even though both declare
             * the same fields. An instance of one cannot be assigned or cast to the other, so code
             * that handles both needs its own field-by-field copying.
             */
            public static class OrderInfoListBean implements Serializable{

                private int id;
                private int productId;
                private String productName;
                private String price;
                private String image;
                /**
                 * payNum, refundNum, applyRefundNum and deliveryNum are independent ints. Nothing
                 * here enforces any relation among them, and a negative value passed to a setter
                 * is kept as given.
                 */
                private int payNum;
                private String payPrice;
                private int merId;
                private int refundNum;
                private int applyRefundNum;
                private int deliveryNum;
                private String sku;
                /**
                 * The only String in this class with a "" default. getLangType returns "" for a
                 * fresh object, while the other String getters return null.
                 */
                private String langType="";
                private int attrValueId;
                private String currencyCode;

                public int getId() {
                    return id;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getPrice() {
                    return price;
                }

                public String getImage() {
                    return image;
                }

                public int getPayNum() {
                    return payNum;
                }

                public String getPayPrice() {
                    return payPrice;
                }

                public int getMerId() {
                    return merId;
                }

                public int getRefundNum() {
                    return refundNum;
                }

                public int getApplyRefundNum() {
                    return applyRefundNum;
                }

                public int getDeliveryNum() {
                    return deliveryNum;
                }

                public String getSku() {
                    return sku;
                }

                public int getAttrValueId() {
                    return attrValueId;
                }

                public String getCurrencyCode() {
                    return currencyCode;
                }

                public String getLangType() {
                    return langType;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setPayNum(int payNum) {
                    this.payNum = payNum;
                }

                public void setPayPrice(String payPrice) {
                    this.payPrice = payPrice;
                }

                public void setMerId(int merId) {
                    this.merId = merId;
                }

                public void setRefundNum(int refundNum) {
                    this.refundNum = refundNum;
                }

                public void setApplyRefundNum(int applyRefundNum) {
                    this.applyRefundNum = applyRefundNum;
                }

                public void setDeliveryNum(int deliveryNum) {
                    this.deliveryNum = deliveryNum;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public void setAttrValueId(int attrValueId) {
                    this.attrValueId = attrValueId;
                }

                public void setCurrencyCode(String currencyCode) {
                    this.currencyCode = currencyCode;
                }

                /**
                 * Accepts null, which replaces the "" default; after setLangType(null),
                 * getLangType returns null.
                 */
                public void setLangType(String langType) {
                    this.langType = langType;
                }


            }
        }
    }
}
