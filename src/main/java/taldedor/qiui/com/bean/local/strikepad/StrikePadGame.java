/*
 * Holds an OSSTime string, an OSSType string and a list of ListBean entries, each pairing a tim
 * string with an int data value. Each entry gets both values from its only constructor, and
 * setters can change them later; toString renders one entry as JSON-like text.
 */
package taldedor.qiui.com.bean.local.strikepad;

import java.io.Serializable;
import java.util.List;

/**
 * 功能：击打站对象
 */

public class StrikePadGame implements Serializable {

    private String OSSTime;
    private String OSSType;

    public List<ListBean> getList() {
        return list;
    }

    private List<ListBean> list;

    public String getOSSTime() {
        return OSSTime;
    }

    public String getOSSType() {
        return OSSType;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setOSSTime(String OSSTime) {
        this.OSSTime = OSSTime;
    }

    public void setOSSType(String OSSType) {
        this.OSSType = OSSType;
    }

    public static class ListBean implements Serializable {


        private String tim;
        private int data;

        public ListBean(String tim, int data) {

            this.tim = tim;
            this.data = data;
        }

        public int getData() {
            return data;
        }

        public String getTim() {
            return tim;
        }

        public void setData(int data) {
            this.data = data;
        }

        public void setTim(String tim) {
            this.tim = tim;
        }

        /**
         * Inserts tim without quotes, so tim "12" with data 5 gives {"tim":12,"data":5}, and a
         * null tim prints as null.
         */
        @Override
        public String toString() {
            return "{" +
                    "\"tim\":" + tim +
                    ",\"data\":" + data +
                    '}';
        }
    }
}
