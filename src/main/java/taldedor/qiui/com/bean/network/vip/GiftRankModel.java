/*
 * Mirrors a gift-ranking response: state and message wrap a DataBean, which holds the caller's own
 * fan figure and rank plus a paged RankListBean whose entries each wrap one SmallUserBean. No
 * setters or constructors exist, so every field keeps Java's default (null, 0 or false) until a
 * reflective deserializer fills it. Callers must therefore check getData, getRankList, getList and
 * getSmallUser for null before going deeper.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * Response with the gift ranking of a topic or toy.
 */
public class GiftRankModel implements Serializable {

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

        private RankListBean rankList;
        private String fansSum;
        private String myFans;
        /**
         * An int, so a missing rank reads as 0 instead of null, unlike the String figures beside
         * it.
         */
        private int myRank;

        public RankListBean getRankList() {
            return rankList;
        }

        public String getFansSum() {
            return fansSum;
        }

        public String getMyFans() {
            return myFans;
        }

        public int getMyRank() {
            return myRank;
        }

        public static class RankListBean implements Serializable {

            private List<ListBean> list;
            /**
             * The total count arrives as a String while pages is an int, so parse total before
             * doing arithmetic with it.
             */
            private String total;
            private int pages;
            /**
             * An absent field reads as false, which looks the same as being on the last page.
             */
            private boolean hasNextPage;

            public List<ListBean> getList() {
                return list;
            }

            public String getTotal() {
                return total;
            }

            public int getPages() {
                return pages;
            }

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public static class ListBean implements Serializable {

                private SmallUserBean smallUser;

                public SmallUserBean getSmallUser() {
                    return smallUser;
                }

                public static class SmallUserBean implements Serializable {

                    private String avatar;
                    private String userId;
                    private String nickName;
                    /**
                     * A String and not a boolean, so compare its text instead of treating it as
                     * true or false.
                     */
                    private String isVip;
                    private String giftRank;

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public String getNickName() {
                        return nickName;
                    }

                    public String getIsVip() {
                        return isVip;
                    }

                    public String getGiftRank() {
                        return giftRank;
                    }
                }
            }
        }
    }
}
