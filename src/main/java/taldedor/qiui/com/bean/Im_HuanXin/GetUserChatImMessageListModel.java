/*
 * Holds a list of chat message records inside a status envelope made of message, state and
 * timeStamp. The outer class and DataBean only store and return values, and both implement
 * Serializable without a serialVersionUID, so member changes alter the computed id. DataBean keeps
 * every identifier and code as a String and has no no-arg constructor, so it is built through one
 * of its two constructors and then adjusted with setters.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;
import java.util.List;

public class GetUserChatImMessageListModel  implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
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
     * Has the same eleven fields and types as ImMessageModel, minus its typeMark and merId, but is
     * a separate class, so converting means copying each field by hand.
     */
    public static class DataBean implements Serializable{

        private String content;
        private long createTime;
        private String encryption;
        private long nowTime;
        private long presetRevokeDuration;
        private String receiveId;
        private String status;
        private String successFlag;
        private String type;
        private String uid;
        private String userId;


        /**
         * The parameter order is uid, userId, receiveId, content, type, status, successFlag,
         * encryption, then the three longs, which differs from the field declaration order. The
         * eight String parameters share one type, so misordered arguments compile and land in the
         * wrong fields.
         */
        public DataBean(String uid,String userId,String receiveId,String content,String type,String status,String successFlag,String encryption,long createTime,long presetRevokeDuration,long nowTime) {
            this.uid=uid;
            this.userId=userId;
            this.receiveId=receiveId;
            this.content=content;
            this.type=type;
            this.status=status;
            this.successFlag=successFlag;
            this.encryption=encryption;
            this.createTime=createTime;
            this.presetRevokeDuration=presetRevokeDuration;
            this.nowTime=nowTime;

        }
        /**
         * The getters called here read this object's own fields, which still hold Java defaults
         * while the constructor runs. Every field except type is therefore set to null or 0; for
         * example, new DataBean("1") yields getType() "1", getUid() null and getCreateTime() 0.
         */
        public DataBean(String type) {
            this.uid=getUid();
            this.userId=getUserId();
            this.receiveId=getReceiveId();
            this.content=getContent();
            this.type=type;
            this.status=getStatus();
            this.successFlag=getSuccessFlag();
            this.encryption=getEncryption();
            this.createTime=getCreateTime();
            this.presetRevokeDuration=getPresetRevokeDuration();
            // nowTime is copied from getCreateTime(), which is also 0 at this point, so both time
            // fields read 0 until their setters are called.
            this.nowTime=getCreateTime();
        }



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

        public long getPresetRevokeDuration() {
            return presetRevokeDuration;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public String getStatus() {
            return status;
        }

        public String getSuccessFlag() {
            return successFlag;
        }

        public String getType() {
            return type;
        }

        public String getUid() {
            return uid;
        }

        public String getUserId() {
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

        public void setPresetRevokeDuration(long presetRevokeDuration) {
            this.presetRevokeDuration = presetRevokeDuration;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSuccessFlag(String successFlag) {
            this.successFlag = successFlag;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
