/*
 * Wraps a list of DataBean line items. The outer bean has only the data list and the implicit
 * no-argument constructor, while each DataBean is created with all fourteen values at once and can
 * then be edited through setters. The line items mix int counts with string prices, so no totals
 * or limits are computed here; getters simply return what was stored.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;
import java.util.List;

public class SelectEvaluationBean implements Serializable {


    /**
     * Null until setData runs, and the list reference is kept as passed, so callers of getData
     * must handle null and will see later edits made to the original list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    /**
     * Static and Serializable, so the outer bean's data list can be written out along with it.
     */
    public static class DataBean implements Serializable{
        /**
         * applyRefundNum, deliveryNum, payNum and refundNum are independent ints; nothing keeps,
         * say, refundNum at or below payNum.
         */
        private int applyRefundNum;
        private int attrValueId;
        private int deliveryNum;
        private int id;
        private int merId;
        private int payNum;
        private int productId;
        private int refundNum;
        private String image;
        private String payPrice;
        private String price;
        private String productName;
        /**
         * Kept as a single string; no attributes are parsed out of it.
         */
        private String sku;
        private String currencyCode;

        /**
         * This is the only constructor, so there is no no-argument form. Parameters mostly run
         * alphabetically with currencyCode last, not in field order, and adjacent pairs of the
         * same type, such as payPrice and price or deliveryNum and id, can be swapped without a
         * compile error.
         */
        public DataBean(int applyRefundNum, int attrValueId, int deliveryNum, int id, String image, int merId, int payNum, String payPrice, String price, int productId, String productName, int refundNum, String sku, String currencyCode) {
            this.applyRefundNum = applyRefundNum;
            this.attrValueId = attrValueId;
            this.deliveryNum = deliveryNum;
            this.id = id;
            this.image = image;
            this.merId = merId;
            this.payNum = payNum;
            this.payPrice = payPrice;
            this.price = price;
            this.productId = productId;
            this.productName = productName;
            this.refundNum = refundNum;
            this.sku = sku;
            this.currencyCode = currencyCode;
        }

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

        /**
         * Stored as given; the prices in this bean are not converted when it changes.
         */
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
