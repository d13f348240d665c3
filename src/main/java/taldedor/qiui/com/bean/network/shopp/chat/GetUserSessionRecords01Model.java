/*
 * Holds one page of session entries: a DataBean with the entry list and a page count, where each
 * ListBean has an id, a name and a top flag, all as Strings. Nothing is computed; values pass
 * through getters and setters unchanged.
 */
package taldedor.qiui.com.bean.network.shopp.chat;

import java.io.Serializable;
import java.util.List;

public class GetUserSessionRecords01Model implements Serializable {

    private int code;
    private String message = "";
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * pages is a primitive int, so an unset count reads as 0.
         */
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ListBean implements Serializable {

            private String merId;
            /**
             * topFlag is a String, so compare its value with equals; it is null until set.
             */
            private String topFlag;
            /**
             * merName has a getter but no setter here, so it can only be filled by writing the
             * field directly. A ListBean built only through setters returns null from getMerName.
             */
            private String merName;

            public String getMerName() {
                return merName;
            }

            public String getMerId() {
                return merId;
            }

            public String getTopFlag() {
                return topFlag;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }
        }
    }
}
