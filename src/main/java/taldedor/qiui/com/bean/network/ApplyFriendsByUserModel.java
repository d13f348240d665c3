/*
 * Holds a response envelope of message, state and timeStamp around a list of friend-application
 * records. Each DataBean pairs numeric ids and a status with one FriendInfoBean profile and a list
 * of ApplyUserMessageListBean messages. The types can be built through constructors or filled
 * field by field through setters. No method validates or derives anything: each getter returns
 * exactly what was last stored, and fields never set stay null, 0 or 0L. Every type implements
 * Serializable, so a whole tree can go through Java serialization together.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping fields here or in a nested class therefore stops instances serialized before the change
 * from being read back.
 */
public class ApplyFriendsByUserModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * Null until setData runs. getData returns this same list reference rather than a copy, so a
     * caller that adds to or removes from it changes this object.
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
     * DataBean declares only the seven-argument constructor, so `new DataBean()` does not compile.
     * Callers must pass uid, userId, friendId, friendInfo, status, createTime and
     * applyUserMessageList in that order. Five of these are int, so swapping two of those
     * arguments still compiles and silently stores the wrong ids.
     */
    public static class DataBean implements Serializable{

        private int uid;
        private int userId;
        private int friendId;
        /**
         * May be null if the constructor or setter received null; nothing here checks for it, so
         * callers must null-check before reading the profile.
         */
        private FriendInfoBean friendInfo;
        private int status;
        private long createTime;
        /**
         * Stored by reference from the constructor or setter, so later changes to the passed list
         * show up here.
         */
        private List<ApplyUserMessageListBean> applyUserMessageList;

        public DataBean(int uid, int userId, int friendId, FriendInfoBean friendInfo, int status, long createTime, List<ApplyUserMessageListBean> applyUserMessageList) {
            this.uid = uid;
            this.userId = userId;
            this.friendId = friendId;
            this.friendInfo = friendInfo;
            this.status = status;
            this.createTime = createTime;
            this.applyUserMessageList = applyUserMessageList;
        }

        public List<ApplyUserMessageListBean> getApplyUserMessageList() {
            return applyUserMessageList;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getFriendId() {
            return friendId;
        }

        public FriendInfoBean getFriendInfo() {
            return friendInfo;
        }

        public int getStatus() {
            return status;
        }

        public int getUid() {
            return uid;
        }

        public int getUserId() {
            return userId;
        }

        public void setApplyUserMessageList(List<ApplyUserMessageListBean> applyUserMessageList) {
            this.applyUserMessageList = applyUserMessageList;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFriendId(int friendId) {
            this.friendId = friendId;
        }

        public void setFriendInfo(FriendInfoBean friendInfo) {
            this.friendInfo = friendInfo;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Has both a no-arg and a full constructor. The full constructor's parameter order (uid,
         * userId, receiveId, content, status, createTime) differs from the field declaration
         * order. For example, new ApplyUserMessageListBean(1, 2, 3, "hi", 0, 0L) gives uid 1,
         * userId 2 and receiveId 3.
         */
        public static class ApplyUserMessageListBean implements Serializable {

            private String content;
            private long createTime;
            private int receiveId;
            private int status;
            private int uid;
            private int userId;

            public ApplyUserMessageListBean() {
            }

            public ApplyUserMessageListBean(int uid,int userId,int receiveId,String content,int status,long createTime) {
                this.uid = uid;
                this.userId = userId;
                this.receiveId = receiveId;
                this.content = content;
                this.status = status;
                this.createTime = createTime;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getReceiveId() {
                return receiveId;
            }

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setReceiveId(int receiveId) {
                this.receiveId = receiveId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }

        /**
         * Only the implicit no-arg constructor exists, so instances are filled through setters.
         * userId and status are String here, while DataBean keeps userId and status as int, so
         * comparing them needs an explicit conversion. Integer.parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        public static class FriendInfoBean implements Serializable {

            private int age;
            private int attribute;
            private String avatar;
            private String country;
            private int giftRank;
            /**
             * Held as text rather than boolean. Test it with equals against the expected string,
             * because it is null until setIsVip runs.
             */
            private String isVip;
            private String nickName;
            private int sex;
            private int sexOrientation;
            private String status;
            private String userId;

            public int getAge() {
                return age;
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

            public int getGiftRank() {
                return giftRank;
            }

            public String getIsVip() {
                return isVip;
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

            public String getStatus() {
                return status;
            }

            public String getUserId() {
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

            public void setCountry(String country) {
                this.country = country;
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

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSexOrientation(int sexOrientation) {
                this.sexOrientation = sexOrientation;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }


    }
}
