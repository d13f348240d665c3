/*
 * Read-only response: state, message and a DataBean with the page count, a has-next-page flag and
 * the topics, each one a text with a list of image addresses. With no setters or constructors, the
 * values come from a parser that fills the fields directly.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the topics in the "black house", with the page count.
 */
public class AllBlackHouseTopicsModel implements Serializable {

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

        private int pages;
        private List<ListBean> list;
        /**
         * Lets a pager stop asking for more pages without comparing its page number against pages.
         */
        private boolean hasNextPage;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public static class ListBean implements Serializable {

            private String content;
            /**
             * Null when the JSON omits the list, so callers must check before iterating.
             */
            private List<String> imagesUrl;

            public String getContent() {
                return content;
            }

            public List<String> getImagesUrl() {
                return imagesUrl;
            }
        }
    }
}
