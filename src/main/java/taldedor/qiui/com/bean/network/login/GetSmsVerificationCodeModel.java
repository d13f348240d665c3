/*
 * Holds a status envelope (message, state, timeStamp) around one nested DataBean with an id, an
 * image string and a creation time. Values are stored and returned as given, with no checks.
 */
package taldedor.qiui.com.bean.network.login;

import java.io.Serializable;

public class GetSmsVerificationCodeModel implements Serializable {

    private String message;
    private DataBean data;
    /**
     * Primitive, so it reads 0 until set, and a real zero cannot be told apart from a value that
     * was never assigned.
     */
    private long timeStamp;
    private String state;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getState() {
        return state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Serializable like its outer class, so the whole object can go through Java serialization
     * together. The data field stays null until setData is called.
     */
    public static class DataBean implements Serializable {

        private int codeId;
        private String codeImage;
        private long createTime;

        public int getCodeId() {
            return codeId;
        }

        public String getCodeImage() {
            return codeImage;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCodeId(int codeId) {
            this.codeId = codeId;
        }

        public void setCodeImage(String codeImage) {
            this.codeImage = codeImage;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }
    }
}
