/*
 * Has the same shape as StrikePadGame, with OSSTime and OSSType strings and a list of entries,
 * except that each ListBean here also carries an int number, and its only constructor sets all
 * three values.
 */
package taldedor.qiui.com.bean.local.strikepad;

import java.io.Serializable;
import java.util.List;

public class StrikePadGameRecordBean implements Serializable {

    private String OSSTime;
    private String OSSType;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Declared after its getter; it is null until setList, and the getter hands back the same list
     * that was set.
     */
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

    /**
     * Has no toString of its own, so unlike StrikePadGame.ListBean it prints in Object's default
     * form of class name and hash code.
     */
    public static class ListBean implements Serializable {


        private String tim;
        private int data;
        private int number;

        public ListBean(String tim, int data, int number) {

            this.tim = tim;
            this.data = data;
            this.number = number;
        }

        public int getData() {
            return data;
        }

        public int getNumber() {
            return number;
        }

        public String getTim() {
            return tim;
        }

        public void setData(int data) {
            this.data = data;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setTim(String tim) {
            this.tim = tim;
        }
    }
}
