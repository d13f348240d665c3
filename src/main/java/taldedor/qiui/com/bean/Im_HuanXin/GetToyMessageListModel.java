/*
 * Holds a list of toy-related message records inside a status envelope made of message, state and
 * timeStamp. Every getter and setter reads or writes exactly one field, with no checks, conversion
 * or copying, so a list passed to setData is kept as the same reference. All four types implement
 * Serializable and declare no serialVersionUID, so the runtime derives one from each class's
 * members. Adding, removing or retyping a member therefore makes previously serialized instances
 * unreadable.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this object also serializes everything reachable from data. The list implementation
 * and every DataBean in it must be serializable too, or writeObject throws
 * NotSerializableException.
 */
public class GetToyMessageListModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * Stays null until set, and getData returns it unchanged, so callers iterating it must handle
     * null.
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
     * Declared static, so an instance needs no enclosing GetToyMessageListModel and serializing it
     * does not carry one along.
     */
    public static class DataBean implements Serializable{

        private String content;
        private long createTime;
        private String encryption;
        /**
         * These explicit 0 initialisers equal the Java default for long, so a record whose setters
         * are never called reports 0 for both.
         */
        private long presetOfflineDuration=0;
        private long nowTime=0;
        private int receiveId;
        private int revokeUserId;
        private int status;
        private int successFlag;
        /**
         * Starts as the empty string rather than null, so getToUserRefreshTime returns "" until a
         * setter replaces it; passing null to the setter makes it return null.
         */
        private String toUserRefreshTime="";
        private int toyId;
        /**
         * Both nested references stay null unless set, so reading getToyInfoRes().getToyName()
         * needs a null check first.
         */
        private ToyInfoResBean toyInfoRes;
        private ToyMessageContentResBean toyMessageContentRes;
        private int type;
        private String uid;
        private int userId;

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getEncryption() {
            return encryption;
        }

        public long getNowTime() {
            return nowTime;
        }

        public long getPresetOfflineDuration() {
            return presetOfflineDuration;
        }

        public int getReceiveId() {
            return receiveId;
        }

        public int getRevokeUserId() {
            return revokeUserId;
        }

        public int getStatus() {
            return status;
        }

        public int getSuccessFlag() {
            return successFlag;
        }

        public String getToUserRefreshTime() {
            return toUserRefreshTime;
        }

        public int getToyId() {
            return toyId;
        }

        public ToyInfoResBean getToyInfoRes() {
            return toyInfoRes;
        }

        public ToyMessageContentResBean getToyMessageContentRes() {
            return toyMessageContentRes;
        }

        public int getType() {
            return type;
        }

        public String getUid() {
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

        public void setEncryption(String encryption) {
            this.encryption = encryption;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }

        public void setPresetOfflineDuration(long presetOfflineDuration) {
            this.presetOfflineDuration = presetOfflineDuration;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }

        public void setRevokeUserId(int revokeUserId) {
            this.revokeUserId = revokeUserId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSuccessFlag(int successFlag) {
            this.successFlag = successFlag;
        }

        public void setToUserRefreshTime(String toUserRefreshTime) {
            this.toUserRefreshTime = toUserRefreshTime;
        }

        public void setToyId(int toyId) {
            this.toyId = toyId;
        }

        public void setToyInfoRes(ToyInfoResBean toyInfoRes) {
            this.toyInfoRes = toyInfoRes;
        }

        public void setToyMessageContentRes(ToyMessageContentResBean toyMessageContentRes) {
            this.toyMessageContentRes = toyMessageContentRes;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * A different type from the identically named class inside
         * GetToySessionRecordsPagesModel's ListBean. That one holds toyStatus and this one holds
         * operateStatus, so the two are not interchangeable and imports must name the right
         * enclosing class.
         */
        public static class ToyMessageContentResBean implements Serializable {

            private int operateStatus;

            public int getOperateStatus() {
                return operateStatus;
            }

            public void setOperateStatus(int operateStatus) {
                this.operateStatus = operateStatus;
            }
        }

        /**
         * Has the same four fields as the ToyInfoResBean nested in
         * GetToySessionRecordsPagesModel's ListBean, but it is a separate type, so moving data
         * between them means calling each getter and setter by hand.
         */
        public static class ToyInfoResBean implements Serializable{

            private int hardcoreMode;
            private int toyId;
            private String toyName;
            private int typeId;

            public int getHardcoreMode() {
                return hardcoreMode;
            }

            public int getToyId() {
                return toyId;
            }

            public String getToyName() {
                return toyName;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setHardcoreMode(int hardcoreMode) {
                this.hardcoreMode = hardcoreMode;
            }

            public void setToyId(int toyId) {
                this.toyId = toyId;
            }

            public void setToyName(String toyName) {
                this.toyName = toyName;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}
