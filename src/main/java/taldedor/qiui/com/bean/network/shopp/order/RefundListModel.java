/*
 * Holds one page of refund entries. DataBean carries a total count, a page count and the list.
 * Each ListBean describes one refund: its refund and order numbers, an int status, the product
 * image, name and sku, a currency code, a price and a quantity. Price and quantity are strings, so
 * any arithmetic or formatting needs an explicit parse by the caller. Nothing is computed here;
 * every field passes unchanged through its getter and setter.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

public class RefundListModel implements Serializable {

    private int code;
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

        /**
         * total and totalPage are separate ints, and nothing here ties either of them to
         * list.size(). Both read 0 when unset.
         */
        private int total;
        private List<ListBean> list;
        private int totalPage;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public static class ListBean implements Serializable {

            private String refundOrderNo;
            /**
             * refundStatus is an int while the other entry fields are Strings, so it reads 0 when
             * unset rather than null.
             */
            private int refundStatus;
            private String image;
            private String productName;
            private String sku;
            /**
             * currencyCode and refundPrice are separate fields, so showing a price needs both. The
             * price stays text and is not parsed here.
             */
            private String currencyCode;
            private String refundPrice;
            /**
             * applyRefundNum is a String. Integer.parseInt on it throws NumberFormatException when
             * it is null or not a whole number, so guard the parse.
             */
            private String applyRefundNum;
            /**
             * refundOrderNo and orderNo are both Strings, kept exactly as set.
             */
            private String orderNo;

            public String getRefundOrderNo() {
                return refundOrderNo;
            }

            public int getRefundStatus() {
                return refundStatus;
            }

            public String getImage() {
                return image;
            }

            public String getProductName() {
                return productName;
            }

            public String getSku() {
                return sku;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getRefundPrice() {
                return refundPrice;
            }

            public String getApplyRefundNum() {
                return applyRefundNum;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public void setRefundOrderNo(String refundOrderNo) {
                this.refundOrderNo = refundOrderNo;
            }

            public void setRefundStatus(int refundStatus) {
                this.refundStatus = refundStatus;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setRefundPrice(String refundPrice) {
                this.refundPrice = refundPrice;
            }

            public void setApplyRefundNum(String applyRefundNum) {
                this.applyRefundNum = applyRefundNum;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }
        }
    }
}
