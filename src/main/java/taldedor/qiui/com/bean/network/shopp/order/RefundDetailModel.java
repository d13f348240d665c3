/*
 * Holds a refund-detail response as a plain serializable value: an int code, a message string and
 * one nested DataBean with the refund record. Nothing is computed or checked. Each getter returns
 * its field as last stored, and each setter stores its argument unchanged, so any parsing of
 * amounts, times or status codes is left to callers.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;

/**
 * 退款详情
 */
public class RefundDetailModel implements Serializable {

    /**
     * Defaults to 0 when never set, and the class gives no meaning to any particular value.
     */
    private int code;
    /**
     * Stays null until setData is called, so a caller must check it before reading any refund
     * field.
     */
    private DataBean data;
    /**
     * Starts as an empty string, so getMessage returns "" rather than null when no message was
     * stored. setMessage(null) still stores null.
     */
    private String message="";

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

    /**
     * Static nested, so it can be created and serialized without an outer instance. It must stay
     * Serializable because the outer class holds it in a field, and serializing the outer object
     * would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Kept as a String here, while OrderInfoListBean in SearchOrderByOrderNoModel holds a
         * field of the same name as an int, so moving a value between the two needs a conversion.
         */
        private String applyRefundNum;
        /**
         * createTime and refundTime are kept as unparsed strings, unlike the long payTime and
         * cancelTime in SearchOrderByOrderNoModel.
         */
        private String createTime;
        private String currencyCode;
        private String image;
        /**
         * merId and productId are Strings here but ints in SearchOrderByOrderNoModel, so comparing
         * ids across these models needs a conversion.
         */
        private String merId;
        private String orderNo;
        private String productId;
        private String productName;
        private int productType;
        /**
         * refundGainIntegral and refundUseIntegral are plain ints with default 0. Nothing here
         * bounds them or ties them to refundPrice.
         */
        private int refundGainIntegral;
        private String refundOrderNo;
        /**
         * Amount held as text, with no rounding or numeric check. It is paired with currencyCode
         * only by sitting in the same object.
         */
        private String refundPrice;
        private String refundReason;
        private String refundReasonWap;
        private String refundReasonWapExplain;
        private String refundReasonWapImg;
        /**
         * Plain int with default 0. No constants are defined for it here, so a value of 0 cannot
         * be told apart from a field that was never set.
         */
        private int refundStatus;
        private String refundTime;
        private int refundUseIntegral;
        private String sku;

        public String getApplyRefundNum() {
            return applyRefundNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCurrencyCode() {
            return currencyCode;
        }

        public String getImage() {
            return image;
        }

        public String getMerId() {
            return merId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public int getRefundGainIntegral() {
            return refundGainIntegral;
        }

        public String getRefundOrderNo() {
            return refundOrderNo;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundReasonWap() {
            return refundReasonWap;
        }

        public String getRefundReasonWapExplain() {
            return refundReasonWapExplain;
        }

        public String getRefundReasonWapImg() {
            return refundReasonWapImg;
        }

        public int getRefundStatus() {
            return refundStatus;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public int getRefundUseIntegral() {
            return refundUseIntegral;
        }

        public String getSku() {
            return sku;
        }

        public void setApplyRefundNum(String applyRefundNum) {
            this.applyRefundNum = applyRefundNum;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setRefundGainIntegral(int refundGainIntegral) {
            this.refundGainIntegral = refundGainIntegral;
        }

        public void setRefundOrderNo(String refundOrderNo) {
            this.refundOrderNo = refundOrderNo;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public void setRefundReasonWap(String refundReasonWap) {
            this.refundReasonWap = refundReasonWap;
        }

        public void setRefundReasonWapExplain(String refundReasonWapExplain) {
            this.refundReasonWapExplain = refundReasonWapExplain;
        }

        public void setRefundReasonWapImg(String refundReasonWapImg) {
            this.refundReasonWapImg = refundReasonWapImg;
        }

        public void setRefundStatus(int refundStatus) {
            this.refundStatus = refundStatus;
        }

        public void setRefundTime(String refundTime) {
            this.refundTime = refundTime;
        }

        public void setRefundUseIntegral(int refundUseIntegral) {
            this.refundUseIntegral = refundUseIntegral;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }
    }
}
