/*
 * Carries one page of user search results from a network reply. state and message wrap a DataBean
 * with the page count, a hasNextPage flag and matches made of a user id and nickname. It has the
 * same shape as the fans and follows page model, but the two are separate types and cannot stand
 * in for each other.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of users found by a search.
 */
public class SearchUserModel implements Serializable {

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
         * False by default, so a page that was never filled reads as the last one.
         */
        private boolean hasNextPage;

        public int getPages() {
            return pages;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String userId;
            private String nickName;

            public String getUserId() {
                return userId;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
