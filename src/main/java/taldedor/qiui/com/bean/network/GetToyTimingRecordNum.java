/*
 * Carries a small response: the usual message, state and time-stamp envelope around a DataBean of
 * four int values. Everything is stored as set, with no checks or derived values, and both classes
 * are Serializable.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

public class GetToyTimingRecordNum implements Serializable {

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

    /**
     * Four independent ints that default to 0. A missing data block shows as getData() returning
     * null, while a block with unset values reads as all zeros.
     */
    public static class DataBean implements Serializable{

        private int manualTimingNum;
        private int randomTimingNum;
        /**
         * referendumStatus sits among three counts and is read and written the same way, but this
         * class gives its values no meaning.
         */
        private int referendumStatus;
        private int referendumTimingNum;

        public int getManualTimingNum() {
            return manualTimingNum;
        }

        public int getRandomTimingNum() {
            return randomTimingNum;
        }

        public int getReferendumStatus() {
            return referendumStatus;
        }

        public int getReferendumTimingNum() {
            return referendumTimingNum;
        }

        public void setManualTimingNum(int manualTimingNum) {
            this.manualTimingNum = manualTimingNum;
        }

        public void setRandomTimingNum(int randomTimingNum) {
            this.randomTimingNum = randomTimingNum;
        }

        public void setReferendumStatus(int referendumStatus) {
            this.referendumStatus = referendumStatus;
        }

        public void setReferendumTimingNum(int referendumTimingNum) {
            this.referendumTimingNum = referendumTimingNum;
        }
    }
}
