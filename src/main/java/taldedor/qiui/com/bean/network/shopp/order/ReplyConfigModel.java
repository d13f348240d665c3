/*
 * Carries a reply-configuration response: a code, a message and one DataBean that holds goodCount,
 * inCount, poorCount, sumCount, a star value and a replyChance string. The class only stores
 * values. It never checks that sumCount equals the other three counts added together, so counts of
 * 3, 1 and 1 with a sumCount of 4 are kept exactly as given.
 */
package taldedor.qiui.com.bean.network.shopp.order;

import java.io.Serializable;

/**
 * 回复配置
 */
public class ReplyConfigModel implements Serializable {

    private int code;
    /**
     * Null until setData is called, so a caller must check it before reading the counts.
     */
    private DataBean data;
    /**
     * Defaults to an empty string, so getMessage is non-null until setMessage stores null.
     */
    private String message ="";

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

    public static class DataBean implements Serializable{

        private int goodCount;
        private int inCount;
        private int poorCount;
        /**
         * Held as text with no numeric form offered here, so callers parse it themselves.
         */
        private String replyChance;
        /**
         * An int, so a fractional star value cannot be held. It defaults to 0 when never set.
         */
        private int replyStar;
        private int sumCount;

        public int getGoodCount() {
            return goodCount;
        }

        public int getInCount() {
            return inCount;
        }

        public int getPoorCount() {
            return poorCount;
        }

        public String getReplyChance() {
            return replyChance;
        }

        public int getReplyStar() {
            return replyStar;
        }

        public int getSumCount() {
            return sumCount;
        }

        public void setGoodCount(int goodCount) {
            this.goodCount = goodCount;
        }

        public void setInCount(int inCount) {
            this.inCount = inCount;
        }

        public void setPoorCount(int poorCount) {
            this.poorCount = poorCount;
        }

        public void setReplyChance(String replyChance) {
            this.replyChance = replyChance;
        }

        public void setReplyStar(int replyStar) {
            this.replyStar = replyStar;
        }

        public void setSumCount(int sumCount) {
            this.sumCount = sumCount;
        }
    }
}
