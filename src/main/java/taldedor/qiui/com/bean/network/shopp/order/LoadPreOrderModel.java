/*
 * Holds a pre-order response: code and message plus a single DataBean whose OrderInfoVoBean
 * carries the order-wide totals and flags. That bean holds a list of MerchantOrderVoListBean, one
 * per merchant, each with its own fees, contact and shipping fields. Each merchant bean in turn
 * holds a list of OrderInfoListBean product lines. Money amounts are mostly strings while some
 * fees and counts are ints, so readers have to parse or convert before combining them. The classes
 * store and return values only; no total is computed or checked here.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

/**
 * 加载订单详情model
 */

public class LoadPreOrderModel implements Serializable {

    /**
     * Defaults to 0; no value is interpreted in this class.
     */
    private int code;
    /**
     * Starts as "" rather than null on a new instance.
     */
    private String message = "";
    /**
     * A single object rather than a list, unlike the list responses; null until setData is called,
     * so getData().getOrderInfoVo() on a fresh instance throws a NullPointerException.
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
     * Thin wrapper whose only content is orderInfoVo.
     */
    public static class DataBean implements Serializable {

        private OrderInfoVoBean orderInfoVo;

        public OrderInfoVoBean getOrderInfoVo() {
            return orderInfoVo;
        }

        public void setOrderInfoVo(OrderInfoVoBean orderInfoVo) {
            this.orderInfoVo = orderInfoVo;
        }

        /**
         * Order-wide summary whose fields are independent: payFee, for example, is not derived
         * here from proTotalFee, freightFee or couponFee, it is whatever value was set.
         */
        public static class OrderInfoVoBean implements Serializable {

            private int addressId;
            /**
             * couponFee is an int while the other fee fields are strings, so summing them needs a
             * conversion: couponFee 5 together with freightFee "10.00" requires parsing "10.00"
             * first.
             */
            private int couponFee;
            /**
             * currencyCode and isSale start as "" rather than null; the other strings in this bean
             * stay null until set.
             */
            private String currencyCode = "";
            private String freightFee;
            private boolean integralDeductionSwitch;
            private String isSale = "";
            /**
             * One field, two accessor names: isIsUseIntegral and isUseIntegral both read it, and
             * setIsUseIntegral and setUseIntegral both write it, so a value stored through either
             * setter is seen through both getters.
             */
            private boolean isUseIntegral;
            /**
             * Has the same paired accessors as isUseIntegral: isIsVideo and isVideo read it,
             * setIsVideo and setVideo write it.
             */
            private boolean isVideo;
            private int orderProNum;
            private String payFee;
            private String proTotalFee;
            private String userBalance;
            private String userIntegral;
            /**
             * Element type is left open as List<?>, so nothing but null can be added through this
             * reference, and items read back are typed as Object.
             */
            private List<?> cartIdList;
            /**
             * Per-merchant parts of the order; null until set.
             */
            private List<MerchantOrderVoListBean> merchantOrderVoList;

            public int getAddressId() {
                return addressId;
            }

            public int getCouponFee() {
                return couponFee;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getFreightFee() {
                return freightFee;
            }

            public boolean isIntegralDeductionSwitch() {
                return integralDeductionSwitch;
            }

            public String getIsSale() {
                return isSale;
            }

            /**
             * Reads the same field as isUseIntegral below.
             */
            public boolean isIsUseIntegral() {
                return isUseIntegral;
            }

            public boolean isIsVideo() {
                return isVideo;
            }

            /**
             * Second name for isIsUseIntegral; both return the isUseIntegral field.
             */
            public boolean isUseIntegral() {
                return isUseIntegral;
            }

            public boolean isVideo() {
                return isVideo;
            }

            public int getOrderProNum() {
                return orderProNum;
            }

            public String getPayFee() {
                return payFee;
            }

            public String getProTotalFee() {
                return proTotalFee;
            }

            public String getUserBalance() {
                return userBalance;
            }

            public String getUserIntegral() {
                return userIntegral;
            }

            public List<?> getCartIdList() {
                return cartIdList;
            }

            public List<MerchantOrderVoListBean> getMerchantOrderVoList() {
                return merchantOrderVoList;
            }

            public void setAddressId(int addressId) {
                this.addressId = addressId;
            }

            public void setCouponFee(int couponFee) {
                this.couponFee = couponFee;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setFreightFee(String freightFee) {
                this.freightFee = freightFee;
            }

            public void setIntegralDeductionSwitch(boolean integralDeductionSwitch) {
                this.integralDeductionSwitch = integralDeductionSwitch;
            }

            public void setIsSale(String isSale) {
                this.isSale = isSale;
            }

            /**
             * Writes the same field as setUseIntegral, so the last call wins:
             * setIsUseIntegral(true) followed by setUseIntegral(false) leaves both getters
             * returning false.
             */
            public void setIsUseIntegral(boolean isUseIntegral) {
                this.isUseIntegral = isUseIntegral;
            }

            public void setIsVideo(boolean isVideo) {
                this.isVideo = isVideo;
            }

            /**
             * Second setter for isUseIntegral, identical in effect to setIsUseIntegral.
             */
            public void setUseIntegral(boolean isUseIntegral) {
                this.isUseIntegral = isUseIntegral;
            }

            /**
             * Second setter for isVideo, identical in effect to setIsVideo.
             */
            public void setVideo(boolean isVideo) {
                this.isVideo = isVideo;
            }

            public void setOrderProNum(int orderProNum) {
                this.orderProNum = orderProNum;
            }

            public void setPayFee(String payFee) {
                this.payFee = payFee;
            }

            public void setProTotalFee(String proTotalFee) {
                this.proTotalFee = proTotalFee;
            }

            public void setUserBalance(String userBalance) {
                this.userBalance = userBalance;
            }

            public void setUserIntegral(String userIntegral) {
                this.userIntegral = userIntegral;
            }

            /**
             * Accepts a list of any element type and stores the reference as given.
             */
            public void setCartIdList(List<?> cartIdList) {
                this.cartIdList = cartIdList;
            }

            public void setMerchantOrderVoList(List<MerchantOrderVoListBean> merchantOrderVoList) {
                this.merchantOrderVoList = merchantOrderVoList;
            }

            /**
             * One merchant's share of the order: fee and integral totals, the realName, userPhone
             * and userAddress text, a shipping type and the product lines in orderInfoList.
             */
            public static class MerchantOrderVoListBean implements Serializable {

                /**
                 * couponFee is an int here as well, while freightFee, integralPrice and
                 * proTotalFee are strings.
                 */
                private int couponFee;
                private String freightFee;
                private String integralPrice;
                private String merAvatar;
                private int merId;
                private String merName;
                private String proTotalFee;
                /**
                 * proTotalNum is stored, not counted: nothing here checks it against the size of
                 * orderInfoList or the sum of its payNum values.
                 */
                private int proTotalNum;
                private String realName;
                /**
                 * shippingType is a bare int; no values are defined or checked in this class.
                 */
                private int shippingType;
                /**
                 * Boolean flag exposed as isTakeTheirSwitch; false on a new instance.
                 */
                private boolean takeTheirSwitch;
                /**
                 * useIntegral is an int at this level, while OrderInfoVoBean has a boolean
                 * isUseIntegral; they are separate fields and neither updates the other.
                 */
                private int useIntegral;
                private String userAddress;
                /**
                 * userCouponId defaults to 0 like every int here, so an unset id and an id of 0
                 * look the same.
                 */
                private int userCouponId;
                private String userPhone;
                /**
                 * Product lines for this merchant; null until setOrderInfoList is called.
                 */
                private List<OrderInfoListBean> orderInfoList;

                public int getCouponFee() {
                    return couponFee;
                }

                public String getFreightFee() {
                    return freightFee;
                }

                public String getIntegralPrice() {
                    return integralPrice;
                }

                public String getMerAvatar() {
                    return merAvatar;
                }

                public int getMerId() {
                    return merId;
                }

                public String getMerName() {
                    return merName;
                }

                public String getProTotalFee() {
                    return proTotalFee;
                }

                public int getProTotalNum() {
                    return proTotalNum;
                }

                public String getRealName() {
                    return realName;
                }

                public int getShippingType() {
                    return shippingType;
                }

                public boolean isTakeTheirSwitch() {
                    return takeTheirSwitch;
                }

                public int getUseIntegral() {
                    return useIntegral;
                }

                public String getUserAddress() {
                    return userAddress;
                }

                public int getUserCouponId() {
                    return userCouponId;
                }

                public String getUserPhone() {
                    return userPhone;
                }

                public List<OrderInfoListBean> getOrderInfoList() {
                    return orderInfoList;
                }

                public void setCouponFee(int couponFee) {
                    this.couponFee = couponFee;
                }

                public void setFreightFee(String freightFee) {
                    this.freightFee = freightFee;
                }

                public void setIntegralPrice(String integralPrice) {
                    this.integralPrice = integralPrice;
                }

                public void setMerAvatar(String merAvatar) {
                    this.merAvatar = merAvatar;
                }

                public void setMerId(int merId) {
                    this.merId = merId;
                }

                public void setMerName(String merName) {
                    this.merName = merName;
                }

                public void setProTotalFee(String proTotalFee) {
                    this.proTotalFee = proTotalFee;
                }

                public void setProTotalNum(int proTotalNum) {
                    this.proTotalNum = proTotalNum;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setShippingType(int shippingType) {
                    this.shippingType = shippingType;
                }

                public void setTakeTheirSwitch(boolean takeTheirSwitch) {
                    this.takeTheirSwitch = takeTheirSwitch;
                }

                public void setUseIntegral(int useIntegral) {
                    this.useIntegral = useIntegral;
                }

                public void setUserAddress(String userAddress) {
                    this.userAddress = userAddress;
                }

                public void setUserCouponId(int userCouponId) {
                    this.userCouponId = userCouponId;
                }

                public void setUserPhone(String userPhone) {
                    this.userPhone = userPhone;
                }

                public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
                    this.orderInfoList = orderInfoList;
                }

                /**
                 * One product line in a merchant's order, with ids, counts and integral fields as
                 * ints and prices, image, sku, volume and weight as strings.
                 */
                public static class OrderInfoListBean implements Serializable {

                    private int attrValueId;
                    /**
                     * brokerage and brokerageTwo are ints, unlike the string price fields, so they
                     * cannot carry a fractional part.
                     */
                    private int brokerage;
                    private int brokerageTwo;
                    /**
                     * couponPrice is text like the other prices in this bean, so any arithmetic on
                     * it needs parsing first.
                     */
                    private String couponPrice;
                    /**
                     * currencyCode, isSale and langType start as "" rather than null; the other
                     * strings in this bean stay null until set.
                     */
                    private String currencyCode = "";
                    private String freightFee;
                    private String image;
                    private String integralPrice;
                    private String isSale = "";
                    private String langType = "";
                    /**
                     * payNum is an int while payPrice and price are strings; nothing here ties one
                     * to another or recomputes any of them.
                     */
                    private int payNum;
                    private String payPrice;
                    private String price;
                    private int productId;
                    private String productName;
                    /**
                     * productType and subBrokerageType are bare ints with no values defined or
                     * checked here.
                     */
                    private int productType;
                    private String sku;
                    private int subBrokerageType;
                    /**
                     * tempId defaults to 0, so an unset id and an id of 0 look the same.
                     */
                    private int tempId;
                    private int useIntegral;
                    /**
                     * volume and weight are strings, so their format and units are whatever the
                     * setter was given.
                     */
                    private String volume;
                    private String weight;

                    public int getAttrValueId() {
                        return attrValueId;
                    }

                    public int getBrokerage() {
                        return brokerage;
                    }

                    public int getBrokerageTwo() {
                        return brokerageTwo;
                    }

                    public String getCouponPrice() {
                        return couponPrice;
                    }

                    public String getCurrencyCode() {
                        return currencyCode;
                    }

                    public String getFreightFee() {
                        return freightFee;
                    }

                    public String getImage() {
                        return image;
                    }

                    public String getIntegralPrice() {
                        return integralPrice;
                    }

                    public String getIsSale() {
                        return isSale;
                    }

                    public String getLangType() {
                        return langType;
                    }

                    public int getPayNum() {
                        return payNum;
                    }

                    public String getPayPrice() {
                        return payPrice;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public int getProductId() {
                        return productId;
                    }

                    public String getProductName() {
                        return productName;
                    }

                    public int getProductType() {
                        return productType;
                    }

                    public String getSku() {
                        return sku;
                    }

                    public int getSubBrokerageType() {
                        return subBrokerageType;
                    }

                    public int getTempId() {
                        return tempId;
                    }

                    public int getUseIntegral() {
                        return useIntegral;
                    }

                    public String getVolume() {
                        return volume;
                    }

                    public String getWeight() {
                        return weight;
                    }

                    public void setAttrValueId(int attrValueId) {
                        this.attrValueId = attrValueId;
                    }

                    public void setBrokerage(int brokerage) {
                        this.brokerage = brokerage;
                    }

                    public void setBrokerageTwo(int brokerageTwo) {
                        this.brokerageTwo = brokerageTwo;
                    }

                    public void setCouponPrice(String couponPrice) {
                        this.couponPrice = couponPrice;
                    }

                    public void setCurrencyCode(String currencyCode) {
                        this.currencyCode = currencyCode;
                    }

                    public void setFreightFee(String freightFee) {
                        this.freightFee = freightFee;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public void setIntegralPrice(String integralPrice) {
                        this.integralPrice = integralPrice;
                    }

                    public void setIsSale(String isSale) {
                        this.isSale = isSale;
                    }

                    public void setLangType(String langType) {
                        this.langType = langType;
                    }

                    public void setPayNum(int payNum) {
                        this.payNum = payNum;
                    }

                    public void setPayPrice(String payPrice) {
                        this.payPrice = payPrice;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setProductId(int productId) {
                        this.productId = productId;
                    }

                    public void setProductName(String productName) {
                        this.productName = productName;
                    }

                    public void setProductType(int productType) {
                        this.productType = productType;
                    }

                    public void setSku(String sku) {
                        this.sku = sku;
                    }

                    public void setSubBrokerageType(int subBrokerageType) {
                        this.subBrokerageType = subBrokerageType;
                    }

                    public void setTempId(int tempId) {
                        this.tempId = tempId;
                    }

                    public void setUseIntegral(int useIntegral) {
                        this.useIntegral = useIntegral;
                    }

                    /**
                     * Stores the string as given, with no parsing or unit check.
                     */
                    public void setVolume(String volume) {
                        this.volume = volume;
                    }

                    public void setWeight(String weight) {
                        this.weight = weight;
                    }
                }
            }
        }
    }
}
