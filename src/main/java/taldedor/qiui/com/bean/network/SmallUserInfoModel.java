/*
 * Holds one response carrying a single user profile. An envelope with message, state and timeStamp
 * wraps one DataBean of profile fields. Getters return stored values and setters overwrite them
 * without checks, and data stays null until setData is called.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

public class SmallUserInfoModel implements Serializable {

    private DataBean data;
    private String message;
    private String state;
    private long timeStamp;

    public DataBean getData() {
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

    public void setData(DataBean data) {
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
     * Profile fields. Most settings are ints, but isVip, vipEndTime and country are Strings, so
     * code reading those must compare text rather than numbers.
     */
    public static class DataBean implements Serializable{

        private int age;
        private int appLanguage;
        private int attribute;
        private String avatar;
        /**
         * country is a String here but an int in the nested user types of the query record
         * classes, so copying between them needs a conversion.
         */
        private String country;
        /**
         * createTime is a long and vipEndTime a String. Comparing the two requires parsing
         * vipEndTime first, which this class does not do.
         */
        private long createTime;
        private int giftRank;
        /**
         * A String rather than a boolean, so an unset value reads as null and any check must
         * handle null before comparing its text.
         */
        private String isVip;
        private String nickName;
        private int platformType;
        private int sex;
        private int sexOrientation;
        /**
         * showLocation, showNearby and toyUnlockLocation are plain ints with no allowed range set
         * here. An unset value reads as 0.
         */
        private int showLocation;
        private int showNearby;
        private int status;
        private int toyUnlockLocation;
        private int userId;
        private int verifyStatus;
        private String vipEndTime;
        private int zone;

        public int getAge() {
            return age;
        }

        public int getAppLanguage() {
            return appLanguage;
        }

        public int getAttribute() {
            return attribute;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCountry() {
            return country;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getGiftRank() {
            return giftRank;
        }

        public String getIsVip() {
            return isVip;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPlatformType() {
            return platformType;
        }

        public int getSex() {
            return sex;
        }

        public int getSexOrientation() {
            return sexOrientation;
        }

        public int getShowLocation() {
            return showLocation;
        }

        public int getShowNearby() {
            return showNearby;
        }

        public int getStatus() {
            return status;
        }

        public int getToyUnlockLocation() {
            return toyUnlockLocation;
        }

        public int getUserId() {
            return userId;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public int getZone() {
            return zone;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAppLanguage(int appLanguage) {
            this.appLanguage = appLanguage;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setGiftRank(int giftRank) {
            this.giftRank = giftRank;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSexOrientation(int sexOrientation) {
            this.sexOrientation = sexOrientation;
        }

        public void setShowLocation(int showLocation) {
            this.showLocation = showLocation;
        }

        public void setShowNearby(int showNearby) {
            this.showNearby = showNearby;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToyUnlockLocation(int toyUnlockLocation) {
            this.toyUnlockLocation = toyUnlockLocation;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        /**
         * Stored as given, with no range check. zone is 0 until set.
         */
        public void setZone(int zone) {
            this.zone = zone;
        }
    }
}
