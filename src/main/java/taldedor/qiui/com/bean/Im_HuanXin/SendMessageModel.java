package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;
import java.util.List;

public class SendMessageModel implements Serializable {

    private int code;
    private String message = "";
    private int state;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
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

    public void setState(int state) {
        this.state = state;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String uid;
        private String userId;
        private String receiveId;
        private String content;
        private String type;
        private String status;
        private String successFlag;
        private String encryption;
        private String createTime;
        private String presetRevokeDuration;
        private String nowTime;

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

        public String getCreateTime() {
            return createTime;
        }

        public String getPresetRevokeDuration() {
            return presetRevokeDuration;
        }

        public String getNowTime() {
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

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setPresetRevokeDuration(String presetRevokeDuration) {
            this.presetRevokeDuration = presetRevokeDuration;
        }

        public void setNowTime(String nowTime) {
            this.nowTime = nowTime;
        }
    }
}
