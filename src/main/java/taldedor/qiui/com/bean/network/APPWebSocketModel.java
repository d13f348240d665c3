/*
 * Carries a receive id, a push code, a toy uid and name, and a user id as plain properties; the
 * fields are declared after their accessors.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

public class APPWebSocketModel implements Serializable {
    public String getPushCode() {
        return pushCode;
    }

    public int getReceiveId() {
        return receiveId;
    }

    public String getToyName() {
        return toyName;
    }

    public String getToyUid() {
        return toyUid;
    }

    public int getUserId() {
        return userId;
    }

    public void setPushCode(String pushCode) {
        this.pushCode = pushCode;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    public void setToyName(String toyName) {
        this.toyName = toyName;
    }

    public void setToyUid(String toyUid) {
        this.toyUid = toyUid;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The two int ids default to 0 when never set, so a stored 0 cannot be told apart from a
     * missing value.
     */
    private int receiveId;
    private String pushCode;
    private String toyUid;
    private String toyName;
    private int userId;
}
