/*
 * Holds a merchant-detail reply: code, message and a data object whose single field is the
 * follower count. Each level has a setter, so a caller can update the count in place without a new
 * reply.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;

public class MerchantDetailModel implements Serializable {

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

        private int followerNum;

        public int getFollowerNum() {
            return followerNum;
        }

        public void setFollowerNum(int followerNum) {
            this.followerNum = followerNum;
        }
    }
}
