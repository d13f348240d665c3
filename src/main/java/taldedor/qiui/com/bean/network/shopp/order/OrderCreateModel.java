/*
 * Carries the reply to creating an order: code, message, and a DataBean that holds only the new
 * order number as a String.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;

public class OrderCreateModel implements Serializable {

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
         * orderNo is kept as a String, so long or zero-padded values keep their exact form. It is
         * null until set.
         */
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }
}
