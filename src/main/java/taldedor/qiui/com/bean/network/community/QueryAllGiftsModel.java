/*
 * Holds a list of gift items in data, alongside message, state and timeStamp, all as mutable
 * Serializable fields. Each DataBean carries flat gift attributes. Nothing is computed or checked:
 * getters return what setters stored, and unset fields stay 0 or null.
 */
package taldedor.qiui.com.bean.network.community;

import java.io.Serializable;
import java.util.List;

public class QueryAllGiftsModel implements Serializable {


    /**
     * Here data is a list, unlike GetTopicCommentPageInfoModel, where it is a single object with
     * paging; it is null until setData is called.
     */
    private List<DataBean> data;
    private String message;
    private String state;
    private long timeStamp;

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the list reference as given, so later changes to that list are visible through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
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

    public static class DataBean implements Serializable {

        private long createTime;
        /**
         * discount, fanIncrement and giftDemand are Strings while giftPriceNow is an int, so any
         * arithmetic mixing them needs parsing first, and parsing throws NumberFormatException on
         * non-numeric text.
         */
        private String discount;
        private String fanIncrement;
        private String giftDemand;
        private int giftId;
        private String giftImg;
        /**
         * The two name fields are set independently, so either one may be null while the other
         * holds text.
         */
        private String giftName_ch;
        private String giftName_en;
        private int giftPriceNow;
        private int giftType;
        /**
         * An int stored separately from the discount String; no code here keeps the two
         * consistent.
         */
        private int isDiscounts;

        public long getCreateTime() {
            return createTime;
        }

        public String getDiscount() {
            return discount;
        }

        public String getFanIncrement() {
            return fanIncrement;
        }

        public String getGiftDemand() {
            return giftDemand;
        }

        public int getGiftId() {
            return giftId;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName_ch() {
            return giftName_ch;
        }

        public String getGiftName_en() {
            return giftName_en;
        }

        public int getGiftPriceNow() {
            return giftPriceNow;
        }

        public int getGiftType() {
            return giftType;
        }

        public int getIsDiscounts() {
            return isDiscounts;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setFanIncrement(String fanIncrement) {
            this.fanIncrement = fanIncrement;
        }

        public void setGiftDemand(String giftDemand) {
            this.giftDemand = giftDemand;
        }

        public void setGiftId(int giftId) {
            this.giftId = giftId;
        }

        public void setGiftImg(String giftImg) {
            this.giftImg = giftImg;
        }

        public void setGiftName_ch(String giftName_ch) {
            this.giftName_ch = giftName_ch;
        }

        public void setGiftName_en(String giftName_en) {
            this.giftName_en = giftName_en;
        }

        public void setGiftPriceNow(int giftPriceNow) {
            this.giftPriceNow = giftPriceNow;
        }

        public void setGiftType(int giftType) {
            this.giftType = giftType;
        }

        public void setIsDiscounts(int isDiscounts) {
            this.isDiscounts = isDiscounts;
        }
    }
}
