/*
 * Holds a status envelope around a DataBean that describes a payment order: a success flag, an
 * order number, type and channel strings, and a request string. Fields are only stored and
 * returned.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;

public class AlipayOrderStr implements Serializable {

    /**
     * Null until setData runs, so calling getData().getOrderNo() on a fresh object throws
     * NullPointerException.
     */
    private DataBean data;
    private long timeStamp;
    /**
     * Initialised to "", so getMessage returns an empty string instead of null when nothing has
     * set it. setMessage(null) still makes it null.
     */
    private String message = "";
    private String state;

    public DataBean getData() {
        return data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public static class DataBean implements Serializable {

        /**
         * The boolean getter is named isStatus, so JavaBeans-style tools see the property as
         * status.
         */
        private boolean status;
        private String orderNo;
        private String payType;
        private String payChannel;
        /**
         * Returned exactly as set. This class neither builds nor checks the string.
         */
        private String alipayRequest;

        public boolean isStatus() {
            return status;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayChannel() {
            return payChannel;
        }

        public String getAlipayRequest() {
            return alipayRequest;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public void setPayChannel(String payChannel) {
            this.payChannel = payChannel;
        }

        public void setAlipayRequest(String alipayRequest) {
            this.alipayRequest = alipayRequest;
        }
    }
}
