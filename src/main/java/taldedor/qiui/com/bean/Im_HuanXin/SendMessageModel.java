/*
 * Response of a send-message call: a numeric code, a message, a state text and a list of sent
 * message records. Each DataBean holds sender and receiver ids, the content with its type and
 * encryption marker, delivery status fields and three long time values. Getters and setters only
 * read and write fields; nothing is checked or converted, so every value stays as received.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;
import java.util.List;

public class SendMessageModel implements Serializable {

    private int code;
    /**
     * Starts non-null, so getMessage on a freshly constructed object returns a string rather than
     * null.
     */
    private String message = "";
    private String state;
    /**
     * Null when the response carries no data array, so callers that iterate getData must check it
     * first.
     */
    private List<DataBean> data;

    /**
     * Reads 0 when the response has no code.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message record. Every id and flag is kept as text, and only the three time values are
     * numbers.
     */
    public static class DataBean implements Serializable {

        private String uid;
        private String userId;
        private String receiveId;
        private String content;
        private String type;
        private String status;
        private String successFlag;
        private String encryption;
        /**
         * These three values are long rather than int, so values above 2,147,483,647, such as a
         * millisecond time, fit without overflow.
         */
        private long createTime;
        private long presetRevokeDuration;
        private long nowTime;

        public String getUid() {
            return uid;
        }

        public String getUserId() {
            return userId;
        }

        public String getReceiveId() {
            return receiveId;
        }

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getSuccessFlag() {
            return successFlag;
        }

        public String getEncryption() {
            return encryption;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getPresetRevokeDuration() {
            return presetRevokeDuration;
        }

        public long getNowTime() {
            return nowTime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setReceiveId(String receiveId) {
            this.receiveId = receiveId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setSuccessFlag(String successFlag) {
            this.successFlag = successFlag;
        }

        public void setEncryption(String encryption) {
            this.encryption = encryption;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setPresetRevokeDuration(long presetRevokeDuration) {
            this.presetRevokeDuration = presetRevokeDuration;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }
    }
}
