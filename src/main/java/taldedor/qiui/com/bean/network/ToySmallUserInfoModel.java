/*
 * Holds one reply as plain objects. The outer record with message, state and timeStamp wraps a
 * DataBean that stores a toy's ids, times and status plus two nested user records, one
 * ControllerUserBean and one WearerUserBean. Every level just stores and returns values through
 * paired getters and setters with no checks or links between fields, so setting one field never
 * updates another. All classes implement Serializable, so the whole graph serializes together, and
 * unset numbers read as 0 and references as null.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

public class ToySmallUserInfoModel implements Serializable {

    /**
     * Null until setData runs, so nested reads must check it first.
     */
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

    public static class DataBean implements Serializable {

        /**
         * controllerId and controllerUser are set separately, so nothing keeps controllerId equal
         * to controllerUser.userId; the same holds for wearerId and wearerUser.
         */
        private int controllerId;
        private ControllerUserBean controllerUser;
        /**
         * Both times here are longs, whereas ToyBindingInfoDetailBean keeps expiredLockDateTime as
         * a String, so code moving values between the two must convert.
         */
        private long createTime;
        private long expiredLockTime;
        private int roleFlag;
        private int status;
        private String toyName;
        private String toyUid;
        /**
         * An int, so an unset type reads as 0.
         */
        private int typeId;
        private int wearerId;
        private WearerUserBean wearerUser;

        public int getControllerId() {
            return controllerId;
        }

        public ControllerUserBean getControllerUser() {
            return controllerUser;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getExpiredLockTime() {
            return expiredLockTime;
        }

        public int getRoleFlag() {
            return roleFlag;
        }

        public int getStatus() {
            return status;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyUid() {
            return toyUid;
        }

        public int getTypeId() {
            return typeId;
        }

        public int getWearerId() {
            return wearerId;
        }

        public WearerUserBean getWearerUser() {
            return wearerUser;
        }

        public void setControllerId(int controllerId) {
            this.controllerId = controllerId;
        }

        public void setControllerUser(ControllerUserBean controllerUser) {
            this.controllerUser = controllerUser;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExpiredLockTime(long expiredLockTime) {
            this.expiredLockTime = expiredLockTime;
        }

        public void setRoleFlag(int roleFlag) {
            this.roleFlag = roleFlag;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyUid(String toyUid) {
            this.toyUid = toyUid;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setWearerId(int wearerId) {
            this.wearerId = wearerId;
        }

        public void setWearerUser(WearerUserBean wearerUser) {
            this.wearerUser = wearerUser;
        }

        /**
         * Same eight fields as WearerUserBean below but a separate type, so an instance of one
         * cannot be passed to the other's setter and copying needs field-by-field assignment. It
         * also differs from the WearerUserBean nested in ToyBindingInfoDetailBean, which adds
         * country, isVip and platformType and is a different type again.
         */
        public static class ControllerUserBean implements Serializable {

            private int age;
            private int attribute;
            private String avatar;
            private String nickName;
            private int sex;
            private int sexOrientation;
            private int status;
            /**
             * An int, so 0 stands for both an unset id and a real zero id.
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

        /**
         * Kept in line with ControllerUserBean only by hand: a field added to one type is not
         * added to the other.
         */
        public static class WearerUserBean implements Serializable {

            private int age;
            private int attribute;
            private String avatar;
            private String nickName;
            private int sex;
            private int sexOrientation;
            private int status;
            /**
             * Matched against wearerId on DataBean only by callers; the bean itself never compares
             * them.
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
}
