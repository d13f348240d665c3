/*
 * Holds the detail of one toy topic as plain mutable beans: an outer envelope with data, message,
 * state and a long timeStamp, and a DataBean tree beneath it with the topic's settings, counters,
 * comments, images and voters. Nothing here computes or checks a value; each getter returns the
 * stored field as it is and each setter overwrites it, so the objects carry whatever a caller or a
 * reflective mapper puts in. Every class in the tree implements Serializable and every nested one
 * is static, so a whole instance can be written with Java serialization without pulling in an
 * enclosing object. VoteSmallUserBean, declared under ToyTopicVoteUsersBean, is shared by voter
 * entries and by both user slots of a comment.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and a new instance
 * has null data, message and state and a timeStamp of 0. No serialVersionUID is declared either,
 * so the JVM derives one from the class's structure; adding, removing or retyping a field changes
 * that value, and bytes serialized before the change then fail to read with InvalidClassException.
 */
public class ToyTopicDetailModel implements Serializable {

    /**
     * Stays null until setData runs, so a chain such as getData().getToyTopicCount() throws
     * NullPointerException on an envelope that never received data.
     */
    private DataBean data;
    private String message;
    /**
     * Kept as text rather than a number, so a check against it has to use equals; comparing with
     * == only matches the same String instance.
     */
    private String state;
    /**
     * A primitive long, so an unset envelope reports 0 rather than null; a reader cannot tell "not
     * set" apart from an actual zero.
     */
    private long timeStamp;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Static nested, so an instance holds no hidden reference to a ToyTopicDetailModel and can be
     * built, stored or serialized alone; the outer class reaches it only through its data field.
     */
    public static class DataBean implements Serializable {

        private long createTime;
        /**
         * Held as an int rather than a boolean, so the accessors are getIsLike and setIsLike and
         * the bean property is named isLike; any int is accepted, not just 0 and 1.
         */
        private int isLike;
        /**
         * Kept apart from the long createTime above; nothing here derives one from the other or
         * keeps the two consistent.
         */
        private String postTime;
        private int recommendFlag;
        private int status;
        private int topFlag;
        private String topicContent;
        private ToyPlayConditionDetailBean toyPlayConditionDetail;
        private ToyTopicCountBean toyTopicCount;
        private int type;
        /**
         * uid and userId are two independent ints; each has its own setter and nothing here ties
         * them to each other.
         */
        private int uid;
        private int userId;
        /**
         * The plus and reduce counts are stored separately and no net figure is derived; with 5
         * plus votes and 2 reduce votes a caller wanting the difference must compute 5 - 2 = 3
         * itself.
         */
        private int userPlusVoteCount;
        private int userReduceVoteCount;
        private int videoType;
        private int viewType;
        private int voteFlag;
        /**
         * An int, unlike the long voteEndTime in ToyPlayConditionDetailBean, so it holds at most
         * 2,147,483,647; a value needing the long range does not fit here.
         */
        private int voteLastTime;
        /**
         * All three lists start as null, not empty, so a loop over getToyTopicComments() needs a
         * null check before it runs.
         */
        private List<ToyTopicCommentsBean> toyTopicComments;
        /**
         * The element type is Object, so anything can be stored and readers must cast each
         * element; under Java serialization every element must itself be Serializable at runtime
         * or writeObject throws NotSerializableException.
         */
        private List<Object> toyTopicImages;
        private List<ToyTopicVoteUsersBean> toyTopicVoteUsers;

        public long getCreateTime() {
            return createTime;
        }

        public int getIsLike() {
            return isLike;
        }

        public String getPostTime() {
            return postTime;
        }

        public int getRecommendFlag() {
            return recommendFlag;
        }

        public int getStatus() {
            return status;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public String getTopicContent() {
            return topicContent;
        }

        /**
         * The accessor pair is named with a Bean suffix while the field is not, so tools going by
         * getter and setter names see a property called toyPlayConditionDetailBean, and
         * field-based tools see toyPlayConditionDetail; renaming either side changes which name
         * each kind of tool expects.
         */
        public ToyPlayConditionDetailBean getToyPlayConditionDetailBean() {
            return toyPlayConditionDetail;
        }

        public ToyTopicCountBean getToyTopicCount() {
            return toyTopicCount;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public int getUserId() {
            return userId;
        }

        public int getUserPlusVoteCount() {
            return userPlusVoteCount;
        }

        public int getUserReduceVoteCount() {
            return userReduceVoteCount;
        }

        public int getVideoType() {
            return videoType;
        }

        public int getViewType() {
            return viewType;
        }

        public int getVoteFlag() {
            return voteFlag;
        }

        public int getVoteLastTime() {
            return voteLastTime;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing comments through the
         * returned list changes this DataBean.
         */
        public List<ToyTopicCommentsBean> getToyTopicComments() {
            return toyTopicComments;
        }

        public List<Object> getToyTopicImages() {
            return toyTopicImages;
        }

        public List<ToyTopicVoteUsersBean> getToyTopicVoteUsers() {
            return toyTopicVoteUsers;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public void setRecommendFlag(int recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public void setToyPlayConditionDetailBean(ToyPlayConditionDetailBean toyPlayConditionDetail) {
            this.toyPlayConditionDetail = toyPlayConditionDetail;
        }

        public void setToyTopicCount(ToyTopicCountBean toyTopicCount) {
            this.toyTopicCount = toyTopicCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserPlusVoteCount(int userPlusVoteCount) {
            this.userPlusVoteCount = userPlusVoteCount;
        }

        public void setUserReduceVoteCount(int userReduceVoteCount) {
            this.userReduceVoteCount = userReduceVoteCount;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        public void setVoteFlag(int voteFlag) {
            this.voteFlag = voteFlag;
        }

        public void setVoteLastTime(int voteLastTime) {
            this.voteLastTime = voteLastTime;
        }

        /**
         * Stores the caller's list reference without copying; later changes the caller makes to
         * that list appear here, and null is accepted.
         */
        public void setToyTopicComments(List<ToyTopicCommentsBean> toyTopicComments) {
            this.toyTopicComments = toyTopicComments;
        }

        public void setToyTopicImages(List<Object> toyTopicImages) {
            this.toyTopicImages = toyTopicImages;
        }

        public void setToyTopicVoteUsers(List<ToyTopicVoteUsersBean> toyTopicVoteUsers) {
            this.toyTopicVoteUsers = toyTopicVoteUsers;
        }

        /**
         * Holds a topic's play conditions: several int and long vote settings alongside five
         * String lists. Static and Serializable like its siblings, so it serializes as part of a
         * DataBean or alone.
         */
        public static class ToyPlayConditionDetailBean implements Serializable {

            private int authorityTiming;
            private long createTime;
            private int topicType;
            private int uid;
            /**
             * voteEndTime is a long while the lock times and voteNumber below are ints, so the two
             * kinds of value cover different ranges.
             */
            private long voteEndTime;
            private int voteLockTime;
            private int voteNumber;
            private int voteReduceLockTime;
            /**
             * Each of the five lists is null until set; null and an empty list are distinct states
             * here, and nothing turns one into the other.
             */
            private List<String> ages;
            private List<String> attributes;
            private List<String> countrys;
            private List<String> sexOrientations;
            private List<String> sexs;

            /**
             * Returns the live list, so edits a caller makes through it land in this bean.
             */
            public List<String> getAges() {
                return ages;
            }

            public List<String> getAttributes() {
                return attributes;
            }

            public int getAuthorityTiming() {
                return authorityTiming;
            }

            public List<String> getCountrys() {
                return countrys;
            }

            public long getCreateTime() {
                return createTime;
            }

            public List<String> getSexOrientations() {
                return sexOrientations;
            }

            public List<String> getSexs() {
                return sexs;
            }

            public int getTopicType() {
                return topicType;
            }

            public int getUid() {
                return uid;
            }

            public long getVoteEndTime() {
                return voteEndTime;
            }

            public int getVoteLockTime() {
                return voteLockTime;
            }

            public int getVoteNumber() {
                return voteNumber;
            }

            public int getVoteReduceLockTime() {
                return voteReduceLockTime;
            }

            public void setAges(List<String> ages) {
                this.ages = ages;
            }

            public void setAttributes(List<String> attributes) {
                this.attributes = attributes;
            }

            public void setAuthorityTiming(int authorityTiming) {
                this.authorityTiming = authorityTiming;
            }

            public void setCountrys(List<String> countrys) {
                this.countrys = countrys;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setSexOrientations(List<String> sexOrientations) {
                this.sexOrientations = sexOrientations;
            }

            public void setSexs(List<String> sexs) {
                this.sexs = sexs;
            }

            public void setTopicType(int topicType) {
                this.topicType = topicType;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setVoteEndTime(long voteEndTime) {
                this.voteEndTime = voteEndTime;
            }

            public void setVoteLockTime(int voteLockTime) {
                this.voteLockTime = voteLockTime;
            }

            public void setVoteNumber(int voteNumber) {
                this.voteNumber = voteNumber;
            }

            public void setVoteReduceLockTime(int voteReduceLockTime) {
                this.voteReduceLockTime = voteReduceLockTime;
            }
        }

        /**
         * Groups a topic's counters with its toyTopicId. Nothing here increments them; a change is
         * always a read followed by a set, e.g. setLikeCount(getLikeCount() + 1) moves 7 to 8, and
         * two callers doing this at once can overwrite each other.
         */
        public static class ToyTopicCountBean implements Serializable {

            private int collectionCount;
            private int commentCount;
            private long createTime;
            private int likeCount;
            /**
             * DataBean has no topic id field of its own, so this counter bean and the voter and
             * comment entries are where a topic id appears in this tree.
             */
            private int toyTopicId;
            private int viewCount;

            public int getCollectionCount() {
                return collectionCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getToyTopicId() {
                return toyTopicId;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setCollectionCount(int collectionCount) {
                this.collectionCount = collectionCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setToyTopicId(int toyTopicId) {
                this.toyTopicId = toyTopicId;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }
        }

        /**
         * One voter entry: the voter's id and profile, the topic voted on and a creation time.
         * Without equals or hashCode, two entries with identical fields are different keys in a
         * set or map.
         */
        public static class ToyTopicVoteUsersBean implements Serializable {

            private long createTime;
            private int toyTopicId;
            private VoteSmallUserBean voteSmallUser;
            /**
             * Set separately from voteSmallUser.getUserId(); nothing keeps the two ids equal.
             */
            private int voteUserId;

            public long getCreateTime() {
                return createTime;
            }

            public int getToyTopicId() {
                return toyTopicId;
            }

            public VoteSmallUserBean getVoteSmallUser() {
                return voteSmallUser;
            }

            public int getVoteUserId() {
                return voteUserId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setToyTopicId(int toyTopicId) {
                this.toyTopicId = toyTopicId;
            }

            public void setVoteSmallUser(VoteSmallUserBean voteSmallUser) {
                this.voteSmallUser = voteSmallUser;
            }

            public void setVoteUserId(int voteUserId) {
                this.voteUserId = voteUserId;
            }

            /**
             * Also used as the type of both user slots in ToyTopicCommentsBean, which names it
             * through the qualified form ToyTopicVoteUsersBean.VoteSmallUserBean; moving or
             * renaming it means updating those references too.
             */
            public static class VoteSmallUserBean implements Serializable {

                private int age;
                private int attribute;
                private String avatar;
                /**
                 * Stored as an int code, whereas ToyPlayConditionDetailBean keeps its countrys as
                 * Strings; no conversion between the two forms happens here.
                 */
                private int country;
                private int giftRank;
                /**
                 * A String, unlike the int codes around it, so it defaults to null and is compared
                 * as text.
                 */
                private String isVip;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private String signatureContent;
                private int status;
                private int userId;

                /**
                 * A plain int getter; an unset profile reports 0, the same as an explicit zero.
                 */
                public int getAge() {
                    return age;
                }

                public int getAttribute() {
                    return attribute;
                }

                public String getAvatar() {
                    return avatar;
                }

                public int getCountry() {
                    return country;
                }

                public int getGiftRank() {
                    return giftRank;
                }

                public String getIsVip() {
                    return isVip;
                }

                public String getNickName() {
                    return nickName;
                }

                public int getPlatformType() {
                    return platformType;
                }

                public int getSex() {
                    return sex;
                }

                public int getSexOrientation() {
                    return sexOrientation;
                }

                public String getSignatureContent() {
                    return signatureContent;
                }

                public int getStatus() {
                    return status;
                }

                /**
                 * Returns the profile's own userId, which can differ from the ids held by the
                 * entry that contains this profile.
                 */
                public int getUserId() {
                    return userId;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setAttribute(int attribute) {
                    this.attribute = attribute;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public void setCountry(int country) {
                    this.country = country;
                }

                public void setGiftRank(int giftRank) {
                    this.giftRank = giftRank;
                }

                public void setIsVip(String isVip) {
                    this.isVip = isVip;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setPlatformType(int platformType) {
                    this.platformType = platformType;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setSexOrientation(int sexOrientation) {
                    this.sexOrientation = sexOrientation;
                }

                public void setSignatureContent(String signatureContent) {
                    this.signatureContent = signatureContent;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }

        /**
         * One comment on a topic, holding the author's and the replied-to user's ids beside their
         * profiles, plus its text, like data and position fields. Both profile fields reuse the
         * voter profile type, so a change to VoteSmallUserBean reshapes comments as well.
         */
        public static class ToyTopicCommentsBean implements Serializable {

            private String commentContent;
            private ToyTopicVoteUsersBean.VoteSmallUserBean commentUserDetail;
            private int commentUserId;
            private long createTime;
            private int isLike;
            private int likeCount;
            /**
             * orders and parentId are only stored; nothing here sorts by orders or links a comment
             * to its parent, and the toyTopicComments list keeps whatever order it was set with.
             */
            private int orders;
            private int parentId;
            private String postTime;
            /**
             * Null until set; a comment that is not a reply has no profile here unless a caller
             * stores one.
             */
            private ToyTopicVoteUsersBean.VoteSmallUserBean replyUserDetail;
            private int replyUserId;
            private int toyTopicId;
            private int uid;
            /**
             * Untyped elements like toyTopicImages, so every reader casts each item and every item
             * must be Serializable for the graph to serialize.
             */
            private List<Object> toyCommentDetailSubRes;

            public String getCommentContent() {
                return commentContent;
            }

            public ToyTopicVoteUsersBean.VoteSmallUserBean getCommentUserDetail() {
                return commentUserDetail;
            }

            public int getCommentUserId() {
                return commentUserId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsLike() {
                return isLike;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getOrders() {
                return orders;
            }

            public int getParentId() {
                return parentId;
            }

            public String getPostTime() {
                return postTime;
            }

            public ToyTopicVoteUsersBean.VoteSmallUserBean getReplyUserDetail() {
                return replyUserDetail;
            }

            public int getReplyUserId() {
                return replyUserId;
            }

            public int getToyTopicId() {
                return toyTopicId;
            }

            public int getUid() {
                return uid;
            }

            /**
             * Hands back the stored list reference, so changes made through it reach this comment.
             */
            public List<Object> getToyCommentDetailSubRes() {
                return toyCommentDetailSubRes;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            public void setCommentUserDetail(ToyTopicVoteUsersBean.VoteSmallUserBean commentUserDetail) {
                this.commentUserDetail = commentUserDetail;
            }

            public void setCommentUserId(int commentUserId) {
                this.commentUserId = commentUserId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setParentId(int parentId) {
                this.parentId = parentId;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setReplyUserDetail(ToyTopicVoteUsersBean.VoteSmallUserBean replyUserDetail) {
                this.replyUserDetail = replyUserDetail;
            }

            public void setReplyUserId(int replyUserId) {
                this.replyUserId = replyUserId;
            }

            public void setToyTopicId(int toyTopicId) {
                this.toyTopicId = toyTopicId;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Stores the given list as is, without copying or null checks, replacing any earlier
             * list.
             */
            public void setToyCommentDetailSubRes(List<Object> toyCommentDetailSubRes) {
                this.toyCommentDetailSubRes = toyCommentDetailSubRes;
            }
        }
    }
}
