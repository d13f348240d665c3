/*
 * Holds a response listing session records: a code, a message and a list of DataBean rows, one per
 * record. Each row carries profile fields, the latest content, several time values and counters.
 * All members are plain accessors over private fields, so values reach the caller exactly as they
 * were set, with no parsing or checks.
 */
package taldedor.qiui.com.bean.network.shopp.chat;

import java.io.Serializable;
import java.util.List;

public class GetUserSessionRecordsModel implements Serializable {

    private int code;
    /**
     * Unlike the other response models here, message has no initializer, so getMessage returns
     * null until setMessage is called.
     */
    private String message;
    /**
     * Null until set; getData returns the stored list reference, not a copy.
     */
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

    /**
     * One session record: twenty fields, each with a getter and a setter and no other logic.
     */
    public static class DataBean implements Serializable {

        private int age;
        private int attribute;
        private String avatar;
        private String content;
        /**
         * The only long field: createTime holds a number, while nowTime and toUserRefreshTime hold
         * strings, so comparing them needs a conversion first.
         */
        private long createTime;
        private int imUid;
        private String invisiStatus;
        /**
         * merId is a String here, whereas the cart model stores merId as an int, so matching
         * records across the two needs a conversion.
         */
        private String merId;
        private String nickName;
        private String nowTime;
        private String presetOfflineDuration;
        /**
         * imUid and receiveId are ints that start at 0, which a caller cannot tell apart from an
         * id that really is 0.
         */
        private int receiveId;
        private String revokeUserId;
        private int sex;
        private int sexOrientation;
        private String toUserRefreshTime;
        /**
         * topFlag is stored as text rather than a boolean, so testing it means comparing strings.
         */
        private String topFlag;
        private int type;
        /**
         * Plain int count with default 0; no range is checked when it is set.
         */
        private int unReadCount;
        private String unionSessionCode;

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

        public int getImUid() {
            return imUid;
        }

        public String getInvisiStatus() {
            return invisiStatus;
        }

        public String getMerId() {
            return merId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getNowTime() {
            return nowTime;
        }

        public String getPresetOfflineDuration() {
            return presetOfflineDuration;
        }

        public int getReceiveId() {
            return receiveId;
        }

        public String getRevokeUserId() {
            return revokeUserId;
        }

        public int getSex() {
            return sex;
        }

        public int getSexOrientation() {
            return sexOrientation;
        }

        public String getToUserRefreshTime() {
            return toUserRefreshTime;
        }

        public String getTopFlag() {
            return topFlag;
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

        public void setImUid(int imUid) {
            this.imUid = imUid;
        }

        public void setInvisiStatus(String invisiStatus) {
            this.invisiStatus = invisiStatus;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public void setPresetOfflineDuration(String presetOfflineDuration) {
            this.presetOfflineDuration = presetOfflineDuration;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }

        public void setRevokeUserId(String revokeUserId) {
            this.revokeUserId = revokeUserId;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSexOrientation(int sexOrientation) {
            this.sexOrientation = sexOrientation;
        }

        public void setToUserRefreshTime(String toUserRefreshTime) {
            this.toUserRefreshTime = toUserRefreshTime;
        }

        public void setTopFlag(String topFlag) {
            this.topFlag = topFlag;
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
