/*
 * Carries one page of mention notifications from a network reply. state and message wrap a
 * DataBean with the page count, a hasNextPage flag and the entries. Each entry joins the poster's
 * profile (TopicUserBean), the post text (TopicDetailBean) and every user tagged in it
 * (TopicAtUsersBean), keyed by topicId and uid. All beans are static and Serializable, so Java
 * serialization can write the whole tree. None has a setter, so their fields are filled from
 * outside, by reflection or deserialization.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the comments that mention the user.
 */
public class UserAtComments implements Serializable {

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

            private TopicUserBean topicUser;
            private TopicDetailBean topicDetail;
            /**
             * Each tagged user pairs a display name with an id. The list stays null, not empty,
             * when nothing fills it.
             */
            private List<TopicAtUsersBean> topicAtUsers;
            private String topicId;
            private String uid;

            public TopicUserBean getTopicUser() {
                return topicUser;
            }

            public TopicDetailBean getTopicDetail() {
                return topicDetail;
            }

            public List<TopicAtUsersBean> getTopicAtUsers() {
                return topicAtUsers;
            }

            public String getTopicId() {
                return topicId;
            }

            public String getUid() {
                return uid;
            }

            /**
             * Profile values are plain ints. getSex, getAttribute and getSexOrientation return
             * codes that this class does not interpret, and return 0 when unfilled.
             */
            public static class TopicUserBean implements Serializable {

                private String avatar;
                private String nickName;
                private int country;
                private int sex;
                private int attribute;
                private int sexOrientation;

                public String getAvatar() {
                    return avatar;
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

            public static class TopicDetailBean implements Serializable {

                private String topicContent;

                public String getTopicContent() {
                    return topicContent;
                }
            }

            public static class TopicAtUsersBean implements Serializable {

                /**
                 * Spelled nickname here with a lower-case n, while TopicUserBean uses nickName. A
                 * parser that matches field names needs the reply to use each spelling in its own
                 * place.
                 */
                private String nickname;
                private String atUserId;

                public String getNickname() {
                    return nickname;
                }

                public String getAtUserId() {
                    return atUserId;
                }
            }
        }
    }
}
