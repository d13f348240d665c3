/*
 * Holds the response of an order search by order number: a code, a message and a list of DataBean
 * orders, each carrying its own list of OrderInfoListBean product lines. Data moves one way, from
 * setters filled by whatever builds the object to getters read by callers, and nothing is derived
 * or validated. Unlike the other response models, message has no default, so getMessage returns
 * null until it is set. Both lists are null rather than empty when never assigned.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

public class SearchOrderByOrderNoModel implements Serializable {

    private int code;
    /**
     * Has no empty-string default, so code that compares or shows it must handle null.
     */
    private String message;
    /**
     * A list, not a single object. An empty list and null are different states, and neither
     * getData nor setData copies the list, so changes made through the returned reference show up
     * in this object.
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

    /**
     * Represents one order. This class and OrderInfoListBean are both Serializable so the whole
     * tree can be serialized, but that also needs the List objects stored in data and
     * orderInfoList to be serializable implementations such as ArrayList.
     */
    public static class DataBean implements Serializable{

        private int cancelStatus;
        /**
         * A primitive long, so an absent time reads as 0 rather than null. Check for 0 before
         * treating it as a real instant.
         */
        private long cancelTime;
        private String carrierCode;
        /**
         * The money fields couponPrice, integralPrice, payPostage, payPrice, proTotalPrice and
         * totalPrice are all Strings. No arithmetic or relation among them is enforced, so a
         * totalPrice of "10.00" with a payPrice of "12.00" is stored as given.
         */
        private String couponPrice;
        private String currencyCode;
        private String expressName;
        /**
         * A numeric id kept separately from orderNo. No link between the two is checked.
         */
        private int id;
        private String img;
        private String integralPrice;
        private String latestStatus;
        /**
         * An int here but a String in RefundDetailModel.DataBean, so comparing merchant ids across
         * the models needs a conversion.
         */
        private int merId;
        private String merName;
        private String orderNo;
        private String payPostage;
        private String payPrice;
        /**
         * payTime (default 0) and paid (default false) are independent. A payTime can be set while
         * paid stays false, because no setter touches any other field.
         */
        private long payTime;
        private boolean paid;
        private String proTotalPrice;
        /**
         * A plain int code. No constants for its values are defined in this class.
         */
        private int status;
        private String tel;
        /**
         * Not recomputed from orderInfoList, so it can disagree with the lines. For example, two
         * lines with payNum 1 each and a totalNum of 3 are kept as is.
         */
        private int totalNum;
        private String totalPrice;
        private String trackInfoDesc;
        private String trackMark;
        private String trackingNumber;
        private int type;
        /**
         * Null until set, so code that iterates it must handle both null and an empty list.
         */
        private List<OrderInfoListBean> orderInfoList;

        public int getCancelStatus() {
            return cancelStatus;
        }

        public long getCancelTime() {
            return cancelTime;
        }

        public String getCarrierCode() {
            return carrierCode;
        }

        public String getCouponPrice() {
            return couponPrice;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getExpressName() {
            return expressName;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getIntegralPrice() {
            return integralPrice;
        }

        public String getLatestStatus() {
            return latestStatus;
        }

        public int getMerId() {
            return merId;
        }

        public String getMerName() {
            return merName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayPostage() {
            return payPostage;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public long getPayTime() {
            return payTime;
        }

        /**
         * Uses the is prefix for a boolean, so tools that follow JavaBeans naming see a property
         * named paid.
         */
        public boolean isPaid() {
            return paid;
        }

        public String getProTotalPrice() {
            return proTotalPrice;
        }

        public int getStatus() {
            return status;
        }

        public String getTel() {
            return tel;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getTrackInfoDesc() {
            return trackInfoDesc;
        }

        public String getTrackMark() {
            return trackMark;
        }

        public String getTrackingNumber() {
            return trackingNumber;
        }

        public int getType() {
            return type;
        }

        /**
         * Returns the stored reference itself, so edits to the result change this order's lines.
         */
        public List<OrderInfoListBean> getOrderInfoList() {
            return orderInfoList;
        }

        public void setCancelStatus(int cancelStatus) {
            this.cancelStatus = cancelStatus;
        }

        public void setCancelTime(long cancelTime) {
            this.cancelTime = cancelTime;
        }

        public void setCarrierCode(String carrierCode) {
            this.carrierCode = carrierCode;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setIntegralPrice(String integralPrice) {
            this.integralPrice = integralPrice;
        }

        public void setLatestStatus(String latestStatus) {
            this.latestStatus = latestStatus;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayPostage(String payPostage) {
            this.payPostage = payPostage;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public void setPaid(boolean paid) {
            this.paid = paid;
        }

        public void setProTotalPrice(String proTotalPrice) {
            this.proTotalPrice = proTotalPrice;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public void setTrackInfoDesc(String trackInfoDesc) {
            this.trackInfoDesc = trackInfoDesc;
        }

        public void setTrackMark(String trackMark) {
            this.trackMark = trackMark;
        }

        public void setTrackingNumber(String trackingNumber) {
            this.trackingNumber = trackingNumber;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setOrderInfoList(List<OrderInfoListBean> orderInfoList) {
            this.orderInfoList = orderInfoList;
        }

        /**
         * One product line inside an order. Being static nested, it is created without a DataBean
         * instance and holds no reference back to its parent order.
         */
        public static class OrderInfoListBean implements Serializable {

            /**
             * An int here, while RefundDetailModel.DataBean stores applyRefundNum as a String.
             */
            private int applyRefundNum;
            private int attrValueId;
            private String currencyCode;
            /**
             * deliveryNum, payNum, refundNum and applyRefundNum are independent ints. No setter
             * keeps refundNum within payNum or rejects negative values.
             */
            private int deliveryNum;
            private int id;
            private String image;
            /**
             * The only field in this type with a non-null default, so getLangType returns "" until
             * setLangType is called.
             */
            private String langType = "";
            private int merId;
            private int payNum;
            /**
             * payPrice and price are separate text amounts. No per-unit or total relation with
             * payNum is computed here.
             */
            private String payPrice;
            private String price;
            /**
             * An int here, but a String in RefundDetailModel.DataBean.
             */
            private int productId;
            private String productName;
            private int refundNum;
            private String sku;

            public int getApplyRefundNum() {
                return applyRefundNum;
            }

            public int getAttrValueId() {
                return attrValueId;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public int getDeliveryNum() {
                return deliveryNum;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getLangType() {
                return langType;
            }

            public int getMerId() {
                return merId;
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

            public int getRefundNum() {
                return refundNum;
            }

            public String getSku() {
                return sku;
            }

            public void setApplyRefundNum(int applyRefundNum) {
                this.applyRefundNum = applyRefundNum;
            }

            public void setAttrValueId(int attrValueId) {
                this.attrValueId = attrValueId;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setDeliveryNum(int deliveryNum) {
                this.deliveryNum = deliveryNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setLangType(String langType) {
                this.langType = langType;
            }

            public void setMerId(int merId) {
                this.merId = merId;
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

            public void setRefundNum(int refundNum) {
                this.refundNum = refundNum;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }
        }
    }
}
