/*
 * Holds a paged reply listing collected merchants: a numeric code, a message, and a data object
 * with the total, the page's merchants (id, name, avatar) and a flag for whether another page
 * follows. The top level and the page object can be filled through setters, while merchant entries
 * have only getters.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

public class CollectMerchantListModel implements Serializable {

    private int code;
    /**
     * Empty rather than null until set, so reading the message before it is filled gives "".
     */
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

        private int total;
        private List<ListBean> list;
        /**
         * Starts false, so a page object built by hand reports no next page until setHasNextPage
         * is called.
         */
        private boolean hasNextPage;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public static class ListBean implements Serializable {
            private String id;
            private String name;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
