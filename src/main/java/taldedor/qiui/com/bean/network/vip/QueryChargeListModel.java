/*
 * Holds a response envelope whose data is a list of DataBean charge entries, each a plain mutable
 * record of item type, prices, counts and a coin amount. Nothing is computed or validated here:
 * getters return what the setters stored, or the null and 0 defaults, and both levels implement
 * Serializable so the whole list can be serialized together.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

public class QueryChargeListModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * The list is stored and returned as the same instance and is null until it is set, so callers
     * must guard before iterating.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean  implements Serializable{

        private int itemType;
        /**
         * price, priceNow and priceNowDollar are strings, so this class does no arithmetic or
         * formatting on them and keeps whatever text it is given.
         */
        private String price;
        private String priceNow;
        private String uid;
        private int itemNums;
        /**
         * isDiscount is an int, so any integer passes through; no meaning is attached to
         * particular values here.
         */
        private int isDiscount;
        private int qiuiCoins;
        private String priceNowDollar;

        public int getItemType() {
            return itemType;
        }

        public String getPrice() {
            return price;
        }

        public String getPriceNow() {
            return priceNow;
        }

        public String getUid() {
            return uid;
        }

        public int getItemNums() {
            return itemNums;
        }

        public int getIsDiscount() {
            return isDiscount;
        }

        public int getQiuiCoins() {
            return qiuiCoins;
        }

        public String getPriceNowDollar() {
            return priceNowDollar;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPriceNow(String priceNow) {
            this.priceNow = priceNow;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setItemNums(int itemNums) {
            this.itemNums = itemNums;
        }

        public void setIsDiscount(int isDiscount) {
            this.isDiscount = isDiscount;
        }

        public void setQiuiCoins(int qiuiCoins) {
            this.qiuiCoins = qiuiCoins;
        }

        public void setPriceNowDollar(String priceNowDollar) {
            this.priceNowDollar = priceNowDollar;
        }
    }
}
