/*
 * Holds one reply as plain objects. The outer record carries message, state and timeStamp and
 * wraps a DataBean, which in turn holds two WearerUserBean records, one for the controller and one
 * for the wearer. Each level only stores and returns values through paired getters and setters,
 * with no checks, conversion or links between fields, so calls may come in any order and the last
 * set wins. Every class, including the static nested ones, implements Serializable, so the whole
 * graph can go through Java serialization together. Unset numbers read as 0, booleans as false and
 * references as null.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and copies serialized before the change stop reading
 * back.
 */
public class ToyBindingInfoDetailBean implements Serializable {

    /**
     * Null until setData is called, so callers reading nested values must check it first or get a
     * NullPointerException.
     */
    private DataBean data;
    private String message;
    private String state;
    /**
     * A primitive long, so an absent value reads as 0 rather than null, unlike the nested timing
     * values kept as strings.
     */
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
     * Static nested, so it can be created and serialized without an outer instance; it must stay
     * Serializable or serializing the outer object throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * The one timing value held as a long; timingTime, timingTimeMillis and
         * expiredLockDateTime are strings, so any numeric use of them needs parsing by the caller,
         * and parsing a null or non-numeric one throws.
         */
        private long authorityTimingTime;
        /**
         * Typed as WearerUserBean, the same type as wearerUser, so both people share one shape,
         * and a field added to that type appears on both.
         */
        private WearerUserBean controllerUser;
        private int displayDirection;
        private String expiredLockDateTime;
        private int firstLock;
        private int hardcoreCancel;
        private int hardcoreMode;
        /**
         * The only boolean flag here, read through isHardcoreOpen in the bean is-prefix form,
         * while every other flag is an int read through a get-prefixed method.
         */
        private boolean hardcoreOpen;
        /**
         * An int despite the is prefix, so its accessors are getIsOpenElectricFences and
         * setIsOpenElectricFences and the property name keeps the is.
         */
        private int isOpenElectricFences;
        /**
         * The underscore is carried into getReclear_power and setReclear_power, so any code that
         * finds properties by name must use that exact spelling.
         */
        private int reclear_power;
        private int roleFlag;
        /**
         * Separate from WearerUserBean.status; each level keeps its own value and neither updates
         * the other.
         */
        private int status;
        private String timingId;
        private String timingTime;
        /**
         * Stored as text and set on its own, so nothing keeps it consistent with timingTime or
         * authorityTimingTime.
         */
        private String timingTimeMillis;
        private String timingType;
        private String toyName;
        private int toyPublic;
        private int toyRole;
        private String toyUid;
        private int typeId;
        private WearerUserBean wearerUser;

        public long getAuthorityTimingTime() {
            return authorityTimingTime;
        }

        public WearerUserBean getControllerUser() {
            return controllerUser;
        }

        public int getDisplayDirection() {
            return displayDirection;
        }

        public String getExpiredLockDateTime() {
            return expiredLockDateTime;
        }

        public int getFirstLock() {
            return firstLock;
        }

        public int getHardcoreCancel() {
            return hardcoreCancel;
        }

        public int getHardcoreMode() {
            return hardcoreMode;
        }

        public boolean isHardcoreOpen() {
            return hardcoreOpen;
        }

        public int getIsOpenElectricFences() {
            return isOpenElectricFences;
        }

        public int getReclear_power() {
            return reclear_power;
        }

        public int getRoleFlag() {
            return roleFlag;
        }

        public int getStatus() {
            return status;
        }

        public String getTimingId() {
            return timingId;
        }

        public String getTimingTime() {
            return timingTime;
        }

        public String getTimingTimeMillis() {
            return timingTimeMillis;
        }

        public String getTimingType() {
            return timingType;
        }

        public String getToyName() {
            return toyName;
        }

        public int getToyPublic() {
            return toyPublic;
        }

        public int getToyRole() {
            return toyRole;
        }

        public String getToyUid() {
            return toyUid;
        }

        public int getTypeId() {
            return typeId;
        }

        public WearerUserBean getWearerUser() {
            return wearerUser;
        }

        public void setAuthorityTimingTime(long authorityTimingTime) {
            this.authorityTimingTime = authorityTimingTime;
        }

        public void setControllerUser(WearerUserBean controllerUser) {
            this.controllerUser = controllerUser;
        }

        public void setDisplayDirection(int displayDirection) {
            this.displayDirection = displayDirection;
        }

        public void setExpiredLockDateTime(String expiredLockDateTime) {
            this.expiredLockDateTime = expiredLockDateTime;
        }

        public void setFirstLock(int firstLock) {
            this.firstLock = firstLock;
        }

        public void setHardcoreCancel(int hardcoreCancel) {
            this.hardcoreCancel = hardcoreCancel;
        }

        public void setHardcoreMode(int hardcoreMode) {
            this.hardcoreMode = hardcoreMode;
        }

        public void setHardcoreOpen(boolean hardcoreOpen) {
            this.hardcoreOpen = hardcoreOpen;
        }

        public void setIsOpenElectricFences(int isOpenElectricFences) {
            this.isOpenElectricFences = isOpenElectricFences;
        }

        public void setReclear_power(int reclear_power) {
            this.reclear_power = reclear_power;
        }

        public void setRoleFlag(int roleFlag) {
            this.roleFlag = roleFlag;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTimingId(String timingId) {
            this.timingId = timingId;
        }

        public void setTimingTime(String timingTime) {
            this.timingTime = timingTime;
        }

        public void setTimingTimeMillis(String timingTimeMillis) {
            this.timingTimeMillis = timingTimeMillis;
        }

        public void setTimingType(String timingType) {
            this.timingType = timingType;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyPublic(int toyPublic) {
            this.toyPublic = toyPublic;
        }

        public void setToyRole(int toyRole) {
            this.toyRole = toyRole;
        }

        public void setToyUid(String toyUid) {
            this.toyUid = toyUid;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        public void setWearerUser(WearerUserBean wearerUser) {
            this.wearerUser = wearerUser;
        }

        /**
         * One person's profile, used for both controllerUser and wearerUser, so a change to this
         * type changes both fields. Its int fields default to 0, so a 0 cannot be told apart from
         * a value never set.
         */
        public static class WearerUserBean implements Serializable{

            private int age;
            private int attribute;
            private String avatar;
            private int country;
            private int isVip;
            private String nickName;
            private int platformType;
            private int sex;
            private int sexOrientation;
            private int status;
            /**
             * An int, unlike the String toyUid, so it cannot hold ids beyond the int range.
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

            public int getIsVip() {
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

            public void setIsVip(int isVip) {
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

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
