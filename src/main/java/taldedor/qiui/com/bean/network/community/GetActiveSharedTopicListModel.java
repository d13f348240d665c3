/*
 * Carries a network reply listing topics, each a full post, with data as a plain List of ListBean
 * rather than a paged wrapper. Each post joins the author's profile (UserDetailBean), its text in
 * topicContent and topicContentText, tagged users, hyperlinks and images. It also holds optional
 * audio and video URLs, a location name and distance, a like flag, and view, comment and like
 * counts. All nested beans are static Serializable classes with getters only, so values come from
 * whatever fills the fields.
 */
package taldedor.qiui.com.bean.network.community;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing the most shared topics.
 */
public class GetActiveSharedTopicListModel implements Serializable {

    private String state;
    private String message;
    /**
     * Sits directly under data, with no DataBean level as in the paged replies.
     */
    private List<ListBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<ListBean> getData() {
        return data;
    }

    public static class ListBean implements Serializable {

        private UserDetailBean userDetail;
        private int userId;
        /**
         * type, activeStatus, videoType and score are int codes that this class does not read. 0
         * is their unfilled default.
         */
        private int type;
        private String promotionTopicInfo;
        private String postTime;
        private int activeStatus;
        private String topicExplain;
        /**
         * topicContent and topicContentText are separate fields; the bean keeps both and derives
         * neither from the other.
         */
        private String topicContent;
        private List<TopicAtUsersBean> topicAtUsers;
        /**
         * Each link pairs a linkContent with a linkAddress. The list stays null when nothing fills
         * it, so iterate it only after a null check.
         */
        private List<HyperlinkBean> hyperlink;
        private String topicContentText;
        private int score;
        private List<TopicImagesBean> topicImages;
        private String audioUrl;
        private int videoType;
        private String videoUrl;
        private String localName;
        /**
         * An int, so a value that was never filled reads 0.
         */
        private int distance;
        /**
         * A String, not a boolean, so test it by comparing text; a missing value is null.
         */
        private String isLike;
        /**
         * The counts arrive as Strings inside TopicCountBean, so summing or sorting them needs
         * parsing first.
         */
        private TopicCountBean topicCount;
        private int musicId;
        private int uid;

        public UserDetailBean getUserDetail() {
            return userDetail;
        }

        public int getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }

        public String getPromotionTopicInfo() {
            return promotionTopicInfo;
        }

        public String getPostTime() {
            return postTime;
        }

        public int getActiveStatus() {
            return activeStatus;
        }

        public String getTopicExplain() {
            return topicExplain;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public List<TopicAtUsersBean> getTopicAtUsers() {
            return topicAtUsers;
        }

        public List<HyperlinkBean> getHyperlink() {
            return hyperlink;
        }

        public String getTopicContentText() {
            return topicContentText;
        }

        public int getScore() {
            return score;
        }

        public List<TopicImagesBean> getTopicImages() {
            return topicImages;
        }

        public String getAudioUrl() {
            return audioUrl;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getLocalName() {
            return localName;
        }

        public int getDistance() {
            return distance;
        }

        public String getIsLike() {
            return isLike;
        }

        public TopicCountBean getTopicCount() {
            return topicCount;
        }

        public int getMusicId() {
            return musicId;
        }

        public int getUid() {
            return uid;
        }

        public static class UserDetailBean implements Serializable {

            private String avatar;
            private String merchantId;
            /**
             * isVip is an int here and giftRank a String, the reverse of their types in the user
             * profile model, so code shared between the two must convert.
             */
            private int isVip;
            private String giftRank;
            private String nickName;
            private int sex;
            /**
             * Age is text and the sex codes are ints, as in the profile model.
             */
            private String age;
            private int sexOrientation;
            private int attribute;

            public String getAvatar() {
                return avatar;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public int getIsVip() {
                return isVip;
            }

            public String getGiftRank() {
                return giftRank;
            }

            public String getNickName() {
                return nickName;
            }

            public int getSex() {
                return sex;
            }

            public String getAge() {
                return age;
            }

            public int getSexOrientation() {
                return sexOrientation;
            }

            public int getAttribute() {
                return attribute;
            }
        }

        public static class TopicAtUsersBean implements Serializable {

            private String nickname;
            /**
             * Same shape as the mention bean in the comments reply but a distinct class, so an
             * instance of one cannot be used as the other.
             */
            private String atUserId;

            public String getNickname() {
                return nickname;
            }

            public String getAtUserId() {
                return atUserId;
            }
        }

        public static class HyperlinkBean implements Serializable {

            private String linkContent;
            private String linkAddress;

            public String getLinkContent() {
                return linkContent;
            }

            public String getLinkAddress() {
                return linkAddress;
            }
        }

        public static class TopicImagesBean implements Serializable {

            /**
             * One image per bean; the order of topicImages is the only order kept.
             */
            private String topicImgUrl;

            public String getTopicImgUrl() {
                return topicImgUrl;
            }
        }

        public static class TopicCountBean implements Serializable {

            private String viewCount;
            private String commentCount;
            private String likeCount;

            public String getViewCount() {
                return viewCount;
            }

            public String getCommentCount() {
                return commentCount;
            }

            public String getLikeCount() {
                return likeCount;
            }
        }
    }
}
