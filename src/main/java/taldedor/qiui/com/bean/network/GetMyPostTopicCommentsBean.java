/*
 * Read-only page of comments left on the user's topics. The DataBean gives the page count, a
 * has-next-page flag and the comments. Each comment carries its text, the id of its topic and a
 * small profile of the commenter: avatar, user id, nickname and four int attributes. No setters
 * exist, so a parser fills every field directly.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the comments on the user's topics.
 */
public class GetMyPostTopicCommentsBean implements Serializable {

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
         * Lets a pager stop asking for pages without counting against pages.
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

            /**
             * Null when the JSON lacks the commenter object, so callers must check before reading
             * the avatar or name.
             */
            private CommentSmallUserBean commentSmallUser;
            private String commentContentText;
            /**
             * Text id of the commented topic, which a caller can use to open that topic.
             */
            private String topicId;

            public CommentSmallUserBean getCommentSmallUser() {
                return commentSmallUser;
            }

            public String getCommentContentText() {
                return commentContentText;
            }

            public String getTopicId() {
                return topicId;
            }

            /**
             * Commenter profile nested in each comment. The int fields are codes the server sets,
             * and this class does not interpret them.
             */
            public static class CommentSmallUserBean implements Serializable {

                private String avatar;
                private String userId;
                private String nickName;
                /**
                 * country, sex, attribute and sexOrientation read 0 when the JSON leaves them out.
                 */
                private int country;
                private int sex;
                private int attribute;
                private int sexOrientation;

                public String getAvatar() {
                    return avatar;
                }

                public String getUserId() {
                    return userId;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getCountry() {
                    return country;
                }

                public int getSex() {
                    return sex;
                }

                public int getAttribute() {
                    return attribute;
                }

                public int getSexOrientation() {
                    return sexOrientation;
                }
            }
        }
    }
}
