/*
 * Holds one response envelope around a list of DataBean records: a message, a state string and a
 * long timestamp. The class has plain getters and setters and no logic. Both the outer class and
 * DataBean implement Serializable, so an instance and its nested list can go through Java
 * serialization together, provided the list implementation is also serializable. Nothing is
 * computed or validated. Each setter stores its argument as given, and each getter returns the
 * stored value or reference.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding or
 * removing fields here or in DataBean changes that value, and instances serialized before the
 * change can no longer be read back.
 */
public class UserSessionRecordsModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * The list is null until setData is called, so callers iterating getData() must handle null as
     * well as an empty list. It is kept by reference, so later changes to the caller's list also
     * show up here.
     */
    private List<DataBean> data;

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

    /**
     * DataBean is a static nested type, so it is created without an outer instance. Its simple
     * name is also used by UserSessionRecordsModel01.DataBean, which is a different type, so code
     * that imports both must qualify which one it means.
     */
    public static class DataBean implements Serializable{

        private int age;
        private int attribute;
        /**
         * Most String fields start as empty strings, so a record that never sets them returns ""
         * rather than null from its getters. A setter given null still stores null.
         */
        private String avatar="";
        private String content="";
        private long createTime;
        private int giftRank;
        private int imUid;
        private int isVip;
        private String nickName="";
        private int receiveId;
        private int sex;
        private int sexOrientation;
        private int type;
        private int unReadCount;
        private String unionSessionCode="";
        /**
         * Unlike its String neighbours, topFlag has no initializer, so getTopFlag returns null
         * until it is set.
         */
        private String topFlag;
        private String presetOfflineDuration="";
        private String nowTime="";
        private String toUserRefreshTime="";
        private String revokeUserId="";

        public String getRevokeUserId() {
            return revokeUserId;
        }

        public void setRevokeUserId(String revokeUserId) {
            this.revokeUserId = revokeUserId;
        }

        public String getPresetOfflineDuration() {
            return presetOfflineDuration;
        }

        public void setPresetOfflineDuration(String presetOfflineDuration) {
            this.presetOfflineDuration = presetOfflineDuration;
        }

        public String getNowTime() {
            return nowTime;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public String getToUserRefreshTime() {
            return toUserRefreshTime;
        }

        public void setToUserRefreshTime(String toUserRefreshTime) {
            this.toUserRefreshTime = toUserRefreshTime;
        }

        public String getTopFlag() {
            return topFlag;
        }

        public void setTopFlag(String topFlag) {
            this.topFlag = topFlag;
        }

        public int getAge() {
            return age;
        }

        public int getAttribute() {
            return attribute;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getGiftRank() {
            return giftRank;
        }

        public int getImUid() {
            return imUid;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getNickName() {
            return nickName;
        }

        public int getReceiveId() {
            return receiveId;
        }

        public int getSex() {
            return sex;
        }

        public int getSexOrientation() {
            return sexOrientation;
        }

        public int getType() {
            return type;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public String getUnionSessionCode() {
            return unionSessionCode;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGiftRank(int giftRank) {
            this.giftRank = giftRank;
        }

        public void setImUid(int imUid) {
            this.imUid = imUid;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSexOrientation(int sexOrientation) {
            this.sexOrientation = sexOrientation;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }

        public void setUnionSessionCode(String unionSessionCode) {
            this.unionSessionCode = unionSessionCode;
        }
    }
}
