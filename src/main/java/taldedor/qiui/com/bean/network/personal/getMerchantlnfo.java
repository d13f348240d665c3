/*
 * Holds a status envelope (state, message, timeStamp) around a single DataBean that carries a
 * profile record: identity and contact strings, counters, relationship and membership flags, and
 * several time values. Every accessor is a plain pass-through, so no field is validated, converted
 * or derived from another. Whatever is set, or left at its default of null, 0 or 0L, is what
 * callers read.
 */
package taldedor.qiui.com.bean.network.personal;

import java.io.Serializable;

public class getMerchantlnfo implements Serializable {

    private String state;
    private String message;
    private DataBean data;
    /**
     * Primitive long, so a missing value reads as 0 rather than null.
     */
    private long timeStamp;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Serializable with no declared serialVersionUID, as with the outer class, so the runtime
     * derives one from the class structure. Adding, removing or retyping a field changes that
     * value, and copies serialized earlier can no longer be read back.
     */
    public static class DataBean implements Serializable {

        /**
         * Stored as int while nowTime and toUserRefreshTime are long. An int holds values only up
         * to 2,147,483,647, so any value set here must fit that range.
         */
        private int created;
        private int attribute;
        private int userId;
        private String avatar;
        private String avatarBackgroundImage;
        /**
         * Age is a String rather than a number, so callers must parse it before comparing. Null
         * and non-numeric text are both accepted.
         */
        private String age;
        /**
         * Kept as a String, which preserves characters such as a leading zero or a plus sign that
         * a numeric type would drop.
         */
        private String phoneNumber;
        private int country;
        private String nickName;
        private int fromNum;
        private int merchantId;
        private int followNum;
        private int fansNum;
        private int trends;
        private int prodNum;
        private int visitNum;
        private int sex;
        /**
         * These four flags are ints, not booleans, so callers compare them against numbers.
         * Nothing here limits them to any set of values.
         */
        private int isFollow;
        private int isFriend;
        private int isBlack;
        private int isVip;
        private int vipLevel;
        /**
         * Declared long while vipEndTime below is int. Comparing the two mixes types, and Java
         * widens the int to long before comparing.
         */
        private long nowTime;
        private int vipEndTime;
        /**
         * An int amount with no fractional part. Any unit or scale is decided outside this class.
         */
        private int wallet_money;
        private long toUserRefreshTime;
        private int sexOrientation;
        private int presetOfflineDuration;

        /**
         * Getters return fields directly and setters store arguments without checks, so the object
         * can hold any combination of values, for example isVip 0 alongside vipLevel 3.
         */
        public int getCreated() {
            return created;
        }

        public int getAttribute() {
            return attribute;
        }

        public int getUserId() {
            return userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAvatarBackgroundImage() {
            return avatarBackgroundImage;
        }

        public String getAge() {
            return age;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public int getCountry() {
            return country;
        }

        public String getNickName() {
            return nickName;
        }

        public int getFromNum() {
            return fromNum;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getTrends() {
            return trends;
        }

        public int getProdNum() {
            return prodNum;
        }

        public int getVisitNum() {
            return visitNum;
        }

        public int getSex() {
            return sex;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public long getNowTime() {
            return nowTime;
        }

        public int getVipEndTime() {
            return vipEndTime;
        }

        public int getWallet_money() {
            return wallet_money;
        }

        public long getToUserRefreshTime() {
            return toUserRefreshTime;
        }

        public int getSexOrientation() {
            return sexOrientation;
        }

        public int getPresetOfflineDuration() {
            return presetOfflineDuration;
        }

        /**
         * Setters replace the stored value outright and give no change notification, so anything
         * already showing these values must read them again.
         */
        public void setCreated(int created) {
            this.created = created;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setAvatarBackgroundImage(String avatarBackgroundImage) {
            this.avatarBackgroundImage = avatarBackgroundImage;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setCountry(int country) {
            this.country = country;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setFromNum(int fromNum) {
            this.fromNum = fromNum;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setTrends(int trends) {
            this.trends = trends;
        }

        public void setProdNum(int prodNum) {
            this.prodNum = prodNum;
        }

        public void setVisitNum(int visitNum) {
            this.visitNum = visitNum;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setVipLevel(int vipLevel) {
            this.vipLevel = vipLevel;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }

        public void setVipEndTime(int vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public void setWallet_money(int wallet_money) {
            this.wallet_money = wallet_money;
        }

        public void setToUserRefreshTime(long toUserRefreshTime) {
            this.toUserRefreshTime = toUserRefreshTime;
        }

        public void setSexOrientation(int sexOrientation) {
            this.sexOrientation = sexOrientation;
        }

        public void setPresetOfflineDuration(int presetOfflineDuration) {
            this.presetOfflineDuration = presetOfflineDuration;
        }
    }
}
