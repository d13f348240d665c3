/*
 * Holds counts per order status. data is a list of DataBean pairs, each an int orderStatus with
 * its int quantity. Nothing here maps a status to its count, so finding one means scanning the
 * list for the matching orderStatus.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;
import java.util.List;

public class OrderStatusCategoryCountsModel implements Serializable {

    private int code;
    private String message = "";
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
         * Both fields are primitive ints, so a missing status or quantity reads as 0 and cannot be
         * told apart from a real 0.
         */
        private int orderStatus;
        private int quantity;

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
