/*
 * Carries a user's profile from a network reply. Unlike the other reply beans, it can also be
 * built or changed in code, since every field has a setter. The outer object holds a numeric code
 * beside state and message, and data holds the profile. The profile covers VIP status, avatar and
 * background, relation flags to the viewer, nickname, signature, demographic codes, counters,
 * wallet text and time strings. Setters and getters only copy values and nothing is validated or
 * derived, so whatever is set is read back unchanged.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Serializable with a Serializable static DataBean, so writing the model with ObjectOutputStream
 * also writes its profile.
 */
public class UserInfoDetailModel implements Serializable {

    /**
     * Defaults to 0 when neither a parser nor setCode assigns it, while state stays null in that
     * case.
     */
    private int code;
    /**
     * Starts as an empty string, so getMessage returns non-null until setMessage(null) or any
     * other assignment replaces it.
     */
    private String message = "";
    private String state;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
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

    public void setState(String state) {
        this.state = state;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Held as a String here, while some other beans hold isVip as an int, so compare it as
         * text.
         */
        private String isVip;
        private String vipEndTime;
        private String avatar;
        private String riskLevel;
        /**
         * isBlack, isFollow and isFriend are int flags about this user's relation to the viewer.
         * An unfilled bean reads 0 for each and cannot be told apart from one the server sent with
         * 0.
         */
        private int isBlack;
        private int isFollow;
        private int isFriend;
        /**
         * An int here, while the list beans carry user ids as Strings. Callers must convert
         * between the two, and Integer.parseInt throws on a non-numeric id.
         */
        private int userId;
        private String nickName;
        private String ipAddress;
        private String signatureContent;
        private String avatarBackgroundImage;
        /**
         * presetOfflineDuration, nowTime and toUserRefreshTime are kept as raw text. Nothing here
         * parses them, so any time arithmetic must convert them first.
         */
        private String presetOfflineDuration;
        private String nowTime;
        private String toUserRefreshTime;
        /**
         * Age is text while height, weight and the sex codes are ints. A missing age therefore
         * reads null, but a missing height reads 0.
         */
        private String age;
        private int sex;
        private int sexOrientation;
        private int attribute;
        private int giftRank;
        /**
         * Kept as a String that carries the exact decimal text. Parse it with BigDecimal rather
         * than double so no rounding creeps in.
         */
        private String wallet_money;
        private String country;
        private int height;
        private int weight;
        private String created;
        private String trends;
        /**
         * followNum, fansNum and fromNum are counts copied as given, not computed from any list
         * here.
         */
        private int followNum;
        private int fansNum;
        private int fromNum;
        /**
         * A long, unlike the String created value. This class does not fix its unit.
         */
        private long birthday;

        public String getIsVip() {
            return isVip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public int getIsBlack() {
            return isBlack;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public int getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getIpAddress() {
            return ipAddress;
        }

        public String getSignatureContent() {
            return signatureContent;
        }

        public String getAvatarBackgroundImage() {
            return avatarBackgroundImage;
        }

        public String getPresetOfflineDuration() {
            return presetOfflineDuration;
        }

        public String getNowTime() {
            return nowTime;
        }

        public String getToUserRefreshTime() {
            return toUserRefreshTime;
        }

        public String getAge() {
            return age;
        }

        public int getSex() {
            return sex;
        }

        public int getSexOrientation() {
            return sexOrientation;
        }

        public int getAttribute() {
            return attribute;
        }

        public int getGiftRank() {
            return giftRank;
        }

        public String getWallet_money() {
            return wallet_money;
        }

        public String getCountry() {
            return country;
        }

        public int getHeight() {
            return height;
        }

        public int getWeight() {
            return weight;
        }

        public String getCreated() {
            return created;
        }

        public String getTrends() {
            return trends;
        }

        public int getFollowNum() {
            return followNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public int getFromNum() {
            return fromNum;
        }

        public long getBirthday() {
            return birthday;
        }

        /**
         * Setters assign without checks: setNickName(null) stores null and setSex(-1) stores -1.
         */
        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public void setIsBlack(int isBlack) {
            this.isBlack = isBlack;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setIpAddress(String ipAddress) {
            this.ipAddress = ipAddress;
        }

        public void setSignatureContent(String signatureContent) {
            this.signatureContent = signatureContent;
        }

        public void setAvatarBackgroundImage(String avatarBackgroundImage) {
            this.avatarBackgroundImage = avatarBackgroundImage;
        }

        public void setPresetOfflineDuration(String presetOfflineDuration) {
            this.presetOfflineDuration = presetOfflineDuration;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }

        public void setToUserRefreshTime(String toUserRefreshTime) {
            this.toUserRefreshTime = toUserRefreshTime;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSexOrientation(int sexOrientation) {
            this.sexOrientation = sexOrientation;
        }

        public void setAttribute(int attribute) {
            this.attribute = attribute;
        }

        public void setGiftRank(int giftRank) {
            this.giftRank = giftRank;
        }

        public void setWallet_money(String wallet_money) {
            this.wallet_money = wallet_money;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setTrends(String trends) {
            this.trends = trends;
        }

        public void setFollowNum(int followNum) {
            this.followNum = followNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public void setFromNum(int fromNum) {
            this.fromNum = fromNum;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }
    }
}
