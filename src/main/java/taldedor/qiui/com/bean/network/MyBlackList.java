/*
 * Holds a response whose data is a list of user summaries, each with age, sex and orientation
 * codes, avatar, nickname, country, status and an int userId. The fields match
 * GetToyDeviceRecords' SmallUserBean except that platformType is absent, yet the two classes are
 * unrelated types. Values are stored exactly as set, and both the envelope and the entries are
 * Serializable.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

public class MyBlackList implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * Null until set, so an empty list and a missing list are distinct. getData() returns this
     * same reference.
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
     * Every int field defaults to 0 and both Strings to null, so an entry with unset fields reads
     * as userId 0 with no nickname.
     */
    public static class DataBean implements Serializable {

        private int age;
        private int attribute;
        private String avatar;
        private int country;
        private String nickName;
        private int sex;
        private int sexOrientation;
        private int status;
        /**
         * An int here, while MainListModel's FriendInfoBean stores userId as a String, so ids from
         * the two responses need converting before they can be compared.
         */
        private int userId;

        public int getAge() {
            return age;
        }

        public int getAttribute() {
            return attribute;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getCountry() {
            return country;
        }

        public String getNickName() {
            return nickName;
        }

        public int getSex() {
            return sex;
        }

        public int getSexOrientation() {
            return sexOrientation;
        }

        public int getStatus() {
            return status;
        }

        public int getUserId() {
            return userId;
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

        public void setCountry(int country) {
            this.country = country;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setSexOrientation(int sexOrientation) {
            this.sexOrientation = sexOrientation;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
