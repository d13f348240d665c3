/*
 * Carries one page of a leaderboard from a network reply. data holds the ranked entries and
 * currentUserRank. Each entry wraps a SmallUserBean (avatar, user id, nickname, VIP value) with a
 * visitCount. Unlike the other paged replies, this DataBean has no pages or hasNextPage field.
 */
package taldedor.qiui.com.bean.network.community;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the share leaderboard.
 */
public class GetPageInfoShardLeaderboardListModel implements Serializable {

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

        private List<ListBean> list;
        /**
         * An int, so a reply without it reads 0 and cannot be told apart from a rank of 0.
         */
        private int currentUserRank;

        public List<ListBean> getList() {
            return list;
        }

        public int getCurrentUserRank() {
            return currentUserRank;
        }

        public static class ListBean implements Serializable {

            private SmallUserBean smallUser;
            /**
             * Kept per entry as given; the bean does not sort by it, so entries stay in the order
             * received.
             */
            private int visitCount;

            public SmallUserBean getSmallUser() {
                return smallUser;
            }

            public int getVisitCount() {
                return visitCount;
            }

            public static class SmallUserBean implements Serializable {

                private String avatar;
                private int userId;
                private String nickName;
                private int isVip;

                public String getAvatar() {
                    return avatar;
                }

                public int getUserId() {
                    return userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getIsVip() {
                    return isVip;
                }
            }
        }
    }
}
