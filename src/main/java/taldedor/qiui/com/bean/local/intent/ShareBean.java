/*
 * Mutable, serializable holder for a set of share parameters: every field is a String with a
 * default, and each one has a plain getter and setter with no validation or derived values.
 * Because each field starts as either an empty string or a fixed image URL, getters return
 * non-null until a caller passes null to a setter.
 */
package taldedor.qiui.com.bean.local.intent;

import java.io.Serializable;

public class ShareBean implements Serializable {
    private String shareType = "";
    private String title = "";
    private String content = "";
    private String uid = "";
    private String uidUserID = "";
    /**
     * imageUrl and shopImageUrl start with the same default, so a caller that sets only one of
     * them still gets the default from the other.
     */
    private String imageUrl = "https://images.example/image/share.png";
    private String pid = "";


    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPid() {
        return pid;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    private String shopImageUrl = "https://images.example/image/share.png";

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShopImageUrl(String shopImageUrl) {
        this.shopImageUrl = shopImageUrl;
    }


    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    public String getUidUserID() {
        return uidUserID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUidUserID(String uidUserID) {
        this.uidUserID = uidUserID;
    }
}
