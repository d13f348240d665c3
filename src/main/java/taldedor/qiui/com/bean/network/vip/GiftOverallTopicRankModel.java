/*
 * Holds a ranking reply four levels deep. DataBean pairs a RankInfoBean with a separate int
 * myRank. RankInfoBean holds the ranked list and a hasNextPage flag, and each ListBean pairs a
 * SmallUserBean with an int total. Only getters exist, so values stay null, 0 or false unless
 * written directly. Reading a nickname means walking data, rankInfo, list and smallUser, and any
 * of them may be null.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the overall gift ranking of topics.
 */
public class GiftOverallTopicRankModel implements Serializable {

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

        private RankInfoBean rankInfo;
        /**
         * myRank is a primitive int, so an absent rank reads 0 rather than null.
         */
        private int myRank;

        public RankInfoBean getRankInfo() {
            return rankInfo;
        }

        public int getMyRank() {
            return myRank;
        }

        public static class RankInfoBean implements Serializable {

            private List<ListBean> list;
            private boolean hasNextPage;

            public List<ListBean> getList() {
                return list;
            }

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public static class ListBean implements Serializable {

                private SmallUserBean smallUser;
                private int total;

                public SmallUserBean getSmallUser() {
                    return smallUser;
                }

                public int getTotal() {
                    return total;
                }

                public static class SmallUserBean implements Serializable {

                    private String avatar;
                    private int userId;
                    private String nickName;
                    /**
                     * isVip is an int, not a boolean, so it must be compared with a number before
                     * it can serve as a condition.
                     */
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
}
