/*
 * Holds a paged reply of product reviews: code, message, and a data object with the page's reviews
 * and the total page count. Each review holds the writer's nickname, an int star count, its text,
 * its creation time as a string and a list of picture strings. Code, message, data and the page
 * fields have setters; review entries can only be read.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

public class ReplyListModel implements Serializable {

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
         * Total number of pages; compared with the page just loaded, it tells whether more reviews
         * remain.
         */
        private int totalPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /** One review: who wrote it, its stars, text, time and pictures. */
        public static class ListBean implements Serializable {

            private String nickname;
            /**
             * Stars as a plain int; nothing here limits the range.
             */
            private int star;
            private String comment;
            private String createTime;
            /**
             * Null rather than empty when never set, so callers that iterate it need a null check.
             */
            private List<String> pics;

            public String getNickname() {
                return nickname;
            }

            public int getStar() {
                return star;
            }

            public String getComment() {
                return comment;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<String> getPics() {
                return pics;
            }
        }
    }
}
