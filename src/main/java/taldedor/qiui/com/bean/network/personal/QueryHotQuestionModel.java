/*
 * Holds a status envelope whose data is a list of DataBean entries, each pairing a question string
 * with an answer string and a creation time. Accessors pass values straight through.
 */
package taldedor.qiui.com.bean.network.personal;

import java.io.Serializable;
import java.util.List;

public class QueryHotQuestionModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * getData returns this same list reference, so changes a caller makes to it show up here. It
     * stays null until setData is called.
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
     * No field is required: unset strings are null and createTime is 0.
     */
    public static class DataBean implements Serializable {

        private String answer;
        private long createTime;
        private String question;

        public String getAnswer() {
            return answer;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getQuestion() {
            return question;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setQuestion(String question) {
            this.question = question;
        }
    }
}
