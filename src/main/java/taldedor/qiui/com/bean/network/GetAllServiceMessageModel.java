/*
 * Read-only page of customer service chat history: state, message and a DataBean holding the total
 * count and the entries on this page. Each entry has an int chat type, a member code and the
 * content text.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the customer service chat history.
 */
public class GetAllServiceMessageModel implements Serializable {

    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The count across all pages; it may exceed the size of list, which holds only this page.
         */
        private int total;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * An int whose values are set by the server and not interpreted here.
             */
            private int chatType;
            private String memberCodeOp;
            private String chatContent;

            public int getChatType() {
                return chatType;
            }

            public String getMemberCodeOp() {
                return memberCodeOp;
            }

            public String getChatContent() {
                return chatContent;
            }
        }
    }
}
