/*
 * Holds a response whose data is a flat list of entries, each pairing a uid string with a
 * FriendInfoBean user summary. FriendInfoBean extends QrCodeUtils and overrides getTarget() to
 * return the nickname, so code that works through QrCodeUtils gets the user's display name from an
 * entry. Unlike the other user beans in this package, its userId and status are Strings, and it
 * adds isVip and giftRank. It can only be built through its ten-argument constructor.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

import indexing.QrCodeUtils;

public class MainListModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * A List of entries rather than a single object. It is null until set, and getData() hands
     * back this same list.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<DataBean> getData() {
        return data;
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry: uid is a String and friendInfo starts as null, so readers must check it before
     * calling its getters.
     */
    public static class DataBean implements Serializable{

        private FriendInfoBean friendInfo;
        private String uid;

        public FriendInfoBean getFriendInfo() {
            return friendInfo;
        }

        public String getUid() {
            return uid;
        }

        public void setFriendInfo(FriendInfoBean friendInfo) {
            this.friendInfo = friendInfo;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Serializable here covers only the fields this class declares. Under Java serialization,
         * state inherited from QrCodeUtils is written only if that class is itself Serializable.
         */
        public static class FriendInfoBean extends QrCodeUtils implements Serializable {

            private String userId;
            private String avatar;
            private String nickName;
            private int age;
            private int sex;
            private int sexOrientation;
            private int attribute;
            private String status;
            private int isVip;
            private int giftRank;

            /**
             * As the only constructor, it removes the default no-argument one. Its implicit
             * super() call needs QrCodeUtils to offer an accessible no-argument constructor.
             * Arguments are stored as given, with no null or range checks.
             */
            public FriendInfoBean(String userId, String avatar, String nickName, int age, int sex, int sexOrientation, int attribute, String status, int isVip, int giftRank) {
                this.userId = userId;
                this.avatar = avatar;
                this.nickName = nickName;
                this.age = age;
                this.sex = sex;
                this.sexOrientation = sexOrientation;
                this.attribute = attribute;
                this.status = status;
                this.isVip = isVip;
                this.giftRank = giftRank;
            }

            public String getUserId() {
                return userId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public int getAge() {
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

            public String getStatus() {
                return status;
            }

            public int getIsVip() {
                return isVip;
            }

            public int getGiftRank() {
                return giftRank;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setAge(int age) {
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

            public void setStatus(String status) {
                this.status = status;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public void setGiftRank(int giftRank) {
                this.giftRank = giftRank;
            }

            /**
             * Returns nickName directly, so it is null whenever the nickname was constructed or
             * set as null. Calling setNickName changes what getTarget reports.
             */
            @Override
            public String getTarget() {
                return nickName;
            }
        }
    }
}
