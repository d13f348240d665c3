/*
 * Holds a reply with state, message and one data object of three int totals, for likes, comments
 * and votes, read through getters. A count that is never set stays 0, the int default, so a zero
 * count cannot be told apart from an absent one.
 */
package taldedor.qiui.com.bean.network.personal;

import java.io.Serializable;

/**
 * Counts of the likes, comments and votes the user received.
 */
public class GetCommentByUserIdCountAndDetailsModel implements Serializable {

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

        private int likeCount;
        private int commentCount;
        private int voteCount;

        public int getLikeCount() {
            return likeCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public int getVoteCount() {
            return voteCount;
        }
    }
}
