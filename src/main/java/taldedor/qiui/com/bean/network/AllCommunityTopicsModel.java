/*
 * Models one page of community topics as a response wrapper: a message, a state string and a long
 * time stamp around a DataBean, which holds paging counters and the list of topics. Each topic
 * ListBean in turn nests its author in UserDetailBean, its counters in TopicCountBean, and lists
 * of TopicImagesBean, TopicAtUsersBean and HyperlinkBean. Every class here implements
 * Serializable, so the whole tree can go through Java serialization as long as the List instances
 * placed in it are serializable too. No method checks or links values: each setter stores what it
 * is given, and each getter returns it unchanged.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * 功能:获取社区话题列表
 */
public class AllCommunityTopicsModel implements Serializable {

    /**
     * Starts as an empty string, so getMessage returns "" rather than null unless setMessage is
     * given null.
     */
    private String message = "";
    /**
     * Null until setData is called, so callers must check it before reading the page or its list.
     */
    private DataBean data;
    /**
     * A primitive long that reads 0 when never set.
     */
    private long timeStamp;
    /**
     * Kept as a string; nothing here compares or parses it.
     */
    private String state;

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
     * Paging block of the response, made of numeric counters, two lists and four boolean flags,
     * each a plain property. Nothing ties them together, so a DataBean can hold pageNum 3 with
     * isFirstPage true, or a list longer than pageSize; any code that relies on them agreeing has
     * to check that itself.
     */
    public static class DataBean implements Serializable {

        /**
         * The int counters default to 0 and the booleans to false when never set, so on a fresh
         * DataBean getPageNum returns 0 and isHasNextPage returns false.
         */
        private int total;
        private int pages;
        private int pageSize;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int pageNum;
        private int nextPage;
        private int prePage;
        private int size;
        private int startRow;
        private int endRow;
        /**
         * Null until set; its accessors keep the lower-case p, as getNavigatepageNums and
         * setNavigatepageNums, so the derived bean property name matches this field exactly.
         */
        private List<Integer> navigatepageNums;
        /**
         * Holds the topics of this page; it is null until setList, and the getter returns the same
         * list object that was set.
         */
        private List<ListBean> list;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Its getter is isIsFirstPage and its setter setIsFirstPage, so under JavaBeans naming the
         * property is called isFirstPage and matches the field; the same holds for isLastPage.
         * Renaming either accessor changes that derived name.
         */
        private boolean isFirstPage;
        private boolean isLastPage;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns the stored reference, not a copy, so adding or removing items through it changes
         * this DataBean's page.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        /**
         * Returns the stored list of Integer values; reading one into an int unboxes it and throws
         * a NullPointerException if the list holds a null.
         */
        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Paired with setHasNextPage; as with the other flags, the value is whatever was last
         * stored and is never recomputed from pageNum and pages.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        /**
         * Keeps the caller's list itself, so later edits to that list show up here, and passing
         * null makes getList return null.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        /**
         * Accepts any int, including 0 or negative values; no range check against pages is made.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One topic of the page. The long constructor fills almost every field; likeTime is the
         * only one it leaves out, so likeTime stays 0 until setLikeTime is called. Nested objects
         * and lists are stored by reference and may be null. There is no no-arg constructor, since
         * declaring this one removes Java's default.
         */
        public static class ListBean implements Serializable {
            /**
             * Set from the eighteenth constructor argument, not the first, even though it is
             * declared first here.
             */
            private int type; //图片情况
            /**
             * uid and userId are separate ints passed side by side; swapping them at a call site
             * still compiles.
             */
            private int uid;
            private int userId;
            /**
             * Author details; getUserDetail returns whatever was passed in, including null.
             */
            private UserDetailBean userDetail;
            /**
             * The two text fields are independent strings; setting one never updates the other.
             */
            private String topicContent;//文字
            private String topicContentText;//文字
            private int videoType;
            private int viewType;
            /**
             * Counter block for this topic; its fields are public, so code can change the counts
             * without going through this ListBean.
             */
            private TopicCountBean topicCount;
            private int topFlag;
            /**
             * Stored as a string rather than a boolean, and nothing here interprets its value;
             * isCollection below is kept the same way.
             */
            private String isLike;
            private int recommendFlag;
            /**
             * createTime is a long while postTime is a separate string; neither is derived from
             * the other.
             */
            private long createTime;
            private String postTime;
            private String audioUrl;//语音
            private String videoUrl;//视频
            private String isCollection;
            private String localName;//位置
            private List<TopicImagesBean> topicImages;
            private List<TopicAtUsersBean> topicAtUsers;
            /**
             * Taken as given from the constructor; nothing here computes or rounds it.
             */
            private float distance;//距离
            private String templateId;//文单id
            private String score;//分数
            private String musicId;//歌曲Id
            /**
             * The only field the constructor does not set; it reads 0 until setLikeTime is called.
             */
            private long likeTime;//点赞的时间点搓
            /**
             * Null unless the caller supplies a list; getHyperlink returns that same list.
             */
            private List<HyperlinkBean> hyperlink;//超链接

            /**
             * Assigns each of its 25 arguments to the field of the same name and does nothing
             * else: no null checks, no copying of lists or nested beans, and no validation. The
             * argument order differs from the field order, with type in eighteenth place and
             * topicImages and topicAtUsers after it. Many neighbouring arguments share a type,
             * such as uid and userId or videoType and viewType, so a call that mixes two of them
             * up still compiles and silently stores swapped values.
             */
            public ListBean(int uid, int userId, UserDetailBean userDetail, String topicContent, String topicContentText,
                            int videoType, int viewType, TopicCountBean topicCount, int topFlag, String isLike,
                            int recommendFlag, long createTime, String postTime, String audioUrl, String videoUrl,
                            String isCollection, String localName, int type, List<TopicImagesBean> topicImages,
                            List<TopicAtUsersBean> topicAtUsers, float distance, String templateId, String score,
                            String musicId, List<HyperlinkBean> hyperlink) {
                this.uid = uid;
                this.userId = userId;
                this.userDetail = userDetail;
                this.topicContent = topicContent;
                this.topicContentText = topicContentText;
                this.videoType = videoType;
                this.viewType = viewType;
                this.topicCount = topicCount;
                this.topFlag = topFlag;
                this.isLike = isLike;
                this.recommendFlag = recommendFlag;
                this.createTime = createTime;
                this.postTime = postTime;
                this.audioUrl = audioUrl;
                this.videoUrl = videoUrl;
                this.isCollection = isCollection;
                this.localName = localName;
                this.type = type;
                // Lists are kept by reference, so a caller that edits them afterwards edits this
                // topic too.
                this.topicImages = topicImages;
                this.topicAtUsers = topicAtUsers;
                this.distance = distance;
                this.templateId = templateId;
                this.score = score;
                this.musicId = musicId;
                this.hyperlink = hyperlink;
            }

            public String getAudioUrl() {
                return audioUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public float getDistance() {
                return distance;
            }

            public List<HyperlinkBean> getHyperlink() {
                return hyperlink;
            }

            public String getIsCollection() {
                return isCollection;
            }

            public String getIsLike() {
                return isLike;
            }

            public long getLikeTime() {
                return likeTime;
            }

            public String getLocalName() {
                return localName;
            }

            public String getMusicId() {
                return musicId;
            }

            public String getPostTime() {
                return postTime;
            }

            public int getRecommendFlag() {
                return recommendFlag;
            }

            public String getScore() {
                return score;
            }

            public String getTemplateId() {
                return templateId;
            }

            public int getTopFlag() {
                return topFlag;
            }

            /**
             * Returns the stored mention list as is; it may be null, and its order is whatever the
             * caller put in, not sorted by orders.
             */
            public List<TopicAtUsersBean> getTopicAtUsers() {
                return topicAtUsers;
            }

            public String getTopicContent() {
                return topicContent;
            }

            public String getTopicContentText() {
                return topicContentText;
            }

            /**
             * Returns the shared TopicCountBean, so changing its public likeCount through this
             * reference changes the count seen by every holder of this ListBean.
             */
            public TopicCountBean getTopicCount() {
                return topicCount;
            }

            /**
             * Returns the stored image list unsorted; each item keeps its orders value, but
             * nothing here uses it to order the list.
             */
            public List<TopicImagesBean> getTopicImages() {
                return topicImages;
            }

            public int getType() {
                return type;
            }

            public int getUid() {
                return uid;
            }

            public UserDetailBean getUserDetail() {
                return userDetail;
            }

            public int getUserId() {
                return userId;
            }

            public int getVideoType() {
                return videoType;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getViewType() {
                return viewType;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setDistance(float distance) {
                this.distance = distance;
            }

            public void setHyperlink(List<HyperlinkBean> hyperlink) {
                this.hyperlink = hyperlink;
            }

            public void setIsCollection(String isCollection) {
                this.isCollection = isCollection;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public void setLikeTime(long likeTime) {
                this.likeTime = likeTime;
            }

            public void setLocalName(String localName) {
                this.localName = localName;
            }

            public void setMusicId(String musicId) {
                this.musicId = musicId;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setRecommendFlag(int recommendFlag) {
                this.recommendFlag = recommendFlag;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public void setTemplateId(String templateId) {
                this.templateId = templateId;
            }

            public void setTopFlag(int topFlag) {
                this.topFlag = topFlag;
            }

            public void setTopicAtUsers(List<TopicAtUsersBean> topicAtUsers) {
                this.topicAtUsers = topicAtUsers;
            }

            public void setTopicContent(String topicContent) {
                this.topicContent = topicContent;
            }

            public void setTopicContentText(String topicContentText) {
                this.topicContentText = topicContentText;
            }

            public void setTopicCount(TopicCountBean topicCount) {
                this.topicCount = topicCount;
            }

            public void setTopicImages(List<TopicImagesBean> topicImages) {
                this.topicImages = topicImages;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUserDetail(UserDetailBean userDetail) {
                this.userDetail = userDetail;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setVideoType(int videoType) {
                this.videoType = videoType;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public void setViewType(int viewType) {
                this.viewType = viewType;
            }

            /**
             * One mentioned user of a topic, holding a uid, a nickname, a topicId, an atUserId, an
             * orders value and a creation time. The only constructor sets all six values, and
             * setters can replace them; there is no no-arg constructor.
             */
            public static class TopicAtUsersBean implements Serializable {

                private int uid;
                private String nickname;
                private int topicId;
                private int atUserId;
                /**
                 * An int kept as given; nothing in this class sorts by it or checks it for
                 * duplicates.
                 */
                private int orders;
                private long createTime;

                /**
                 * topicId, atUserId and orders are three ints in a row, so swapping two of them at
                 * a call site compiles and stores the wrong values.
                 */
                public TopicAtUsersBean(int uid, String nickname, int topicId, int atUserId, int orders,
                                        long createTime) {
                    this.uid = uid;
                    this.nickname = nickname;
                    this.topicId = topicId;
                    this.atUserId = atUserId;
                    this.orders = orders;
                    this.createTime = createTime;
                }

                public int getAtUserId() {
                    return atUserId;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getOrders() {
                    return orders;
                }

                public int getTopicId() {
                    return topicId;
                }

                public int getUid() {
                    return uid;
                }

                public void setAtUserId(int atUserId) {
                    this.atUserId = atUserId;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public void setOrders(int orders) {
                    this.orders = orders;
                }

                public void setTopicId(int topicId) {
                    this.topicId = topicId;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
            }

            /**
             * One image of a topic: a URL string and an int orders value, both set by the only
             * constructor and changeable through setters.
             */
            public static class TopicImagesBean implements Serializable {

                private String topicImgUrl;
                private int orders;

                public TopicImagesBean(String topicImgUrl, int orders) {
                    this.topicImgUrl = topicImgUrl;
                    this.orders = orders;
                }

                public int getOrders() {
                    return orders;
                }

                public String getTopicImgUrl() {
                    return topicImgUrl;
                }

                public void setOrders(int orders) {
                    this.orders = orders;
                }

                public void setTopicImgUrl(String topicImgUrl) {
                    this.topicImgUrl = topicImgUrl;
                }

                /**
                 * Builds JSON-like text with the URL copied verbatim between quotes and orders as
                 * a bare number, so URL a.png with orders 1 gives
                 * {"topicImgUrl":"a.png","orders":1}, and a null URL prints as null inside the
                 * quotes.
                 */
                @Override
                public String toString() {
                    return "{" +
                            "\"topicImgUrl\":\"" + topicImgUrl + '\"' +
                            ",\"orders\":" + orders +
                            '}';
                }
            }

            /**
             * Counter block of one topic. Unlike the other beans here, its seven fields are
             * public, so they can be read and changed directly as well as through the getters and
             * setters, which add nothing beyond plain access.
             */
            public static class TopicCountBean implements Serializable {

                /**
                 * The four int counts are not checked, so negative or overflowing values are
                 * stored as given; adding 1 to a count at Integer.MAX_VALUE wraps to a negative
                 * number.
                 */
                public int uid;
                public int topicId;
                public int viewCount;
                public int commentCount;
                public int likeCount;
                public int collectionCount;
                public long createTime;

                /**
                 * Assigns its seven arguments in order. The first six are all ints, from uid to
                 * collectionCount, so their order at a call site matters and the compiler cannot
                 * catch a swap.
                 */
                public TopicCountBean(int uid, int topicId, int viewCount, int commentCount, int likeCount,
                                      int collectionCount, long createTime) {
                    this.uid = uid;
                    this.topicId = topicId;
                    this.viewCount = viewCount;
                    this.commentCount = commentCount;
                    this.likeCount = likeCount;
                    this.collectionCount = collectionCount;
                    this.createTime = createTime;
                }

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

                public int getTopicId() {
                    return topicId;
                }

                public int getUid() {
                    return uid;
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

                public void setTopicId(int topicId) {
                    this.topicId = topicId;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setViewCount(int viewCount) {
                    this.viewCount = viewCount;
                }
            }

            /**
             * Author profile attached to a topic: an int userId, avatar and nickName strings, and
             * ten more ints. The only constructor sets all of them, and they are stored without
             * checks.
             */
            public static class UserDetailBean implements Serializable {

                private int userId;
                private String avatar;
                private String nickName;
                /**
                 * Values such as isVip and isFollow are plain ints; nothing here limits them to
                 * particular values.
                 */
                private int country;
                private int age;
                private int sex;
                private int sexOrientation;
                private int attribute;
                private int status;
                private int platformType;
                private int isVip;
                private int isFollow;
                private int giftRank;

                /**
                 * Takes thirteen arguments in field order. After nickName come ten ints in a row,
                 * from country to giftRank, so swapping any two, such as age and sex, compiles and
                 * stores them in the wrong fields.
                 */
                public UserDetailBean(int userId, String avatar, String nickName, int country, int age, int sex,
                                      int sexOrientation, int attribute, int status, int platformType, int isVip,
                                      int isFollow, int giftRank) {
                    this.userId = userId;
                    this.avatar = avatar;
                    this.nickName = nickName;
                    this.country = country;
                    this.age = age;
                    this.sex = sex;
                    this.sexOrientation = sexOrientation;
                    this.attribute = attribute;
                    this.status = status;
                    this.platformType = platformType;
                    this.isVip = isVip;
                    this.isFollow = isFollow;
                    this.giftRank = giftRank;
                }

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

                public int getIsFollow() {
                    return isFollow;
                }

                public int getIsVip() {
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

                public int getStatus() {
                    return status;
                }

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

                public void setIsFollow(int isFollow) {
                    this.isFollow = isFollow;
                }

                public void setIsVip(int isVip) {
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

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }

            /**
             * A link entry with address, content and uid strings. It declares no constructor, so
             * Java supplies a public no-arg one, and every field starts null until its setter is
             * called.
             */
            public static class HyperlinkBean implements Serializable {

                /**
                 * These fields have package access, so other classes in this package can read or
                 * write them directly, bypassing the setters.
                 */
                String linkAddress;
                String linkContent;
                /**
                 * uid is a String here, while ListBean, TopicAtUsersBean and TopicCountBean hold
                 * it as an int.
                 */
                String uid;

                public String getLinkAddress() {
                    return linkAddress;
                }

                public String getLinkContent() {
                    return linkContent;
                }

                public String getUid() {
                    return uid;
                }

                public void setLinkAddress(String linkAddress) {
                    this.linkAddress = linkAddress;
                }

                public void setLinkContent(String linkContent) {
                    this.linkContent = linkContent;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }
        }
    }
}
