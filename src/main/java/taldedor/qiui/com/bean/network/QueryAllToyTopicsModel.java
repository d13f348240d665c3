/*
 * Models a paginated list of toy topics as nested serializable Java objects. An outer envelope
 * holds message, state and a timestamp, and wraps a DataBean page whose list holds ListBean
 * entries. Each ListBean nests a ToyPlayConditionDetailBean, a UserDetailBean, a WearerUserBean,
 * image entries, vote records and a ToyTopicCountBean. All access goes through getters and setters
 * that store and return values exactly as given, with no validation, copying or derived fields, so
 * nothing here keeps related values consistent with each other. Every class implements
 * Serializable, so a filled-in tree can go through Java serialization as one object graph.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope of the response. Until a setter runs, its object fields read as null and
 * timeStamp reads as 0, so a freshly built instance looks like an empty reply rather than failing.
 */
public class QueryAllToyTopicsModel implements Serializable {

    /**
     * Stays null until setData is called, so a chain such as getData().getList() throws a
     * NullPointerException on an envelope that never received a page; check both levels before
     * walking the list.
     */
    private DataBean data;
    private String   message;
    /**
     * Kept as free-form text. No constants or checks are declared here, so callers compare it by
     * string value, and any string, including null, is accepted by setState.
     */
    private String   state;
    /**
     * A primitive long, so an unset timestamp reads as 0 and cannot be told apart from an explicit
     * zero.
     */
    private long     timeStamp;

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

    /**
     * Stores the given reference without copying, so later changes made through that DataBean
     * object are visible from this envelope too.
     */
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
     * One page of results plus its paging bookkeeping. Each paging number and flag is an
     * independent field: no method computes one from another or checks that they agree, so
     * whatever the setters receive is what the getters report.
     */
    public static class DataBean implements Serializable {

        /**
         * The four flags are set separately from pageNum, pages and the other counters.
         * hasNextPage may therefore be true while isLastPage is also true if the setters were
         * given those values; nothing reconciles them.
         */
        private boolean            hasNextPage;
        private boolean            hasPreviousPage;
        private boolean            isFirstPage;
        private boolean            isLastPage;
        private int                endRow;
        /**
         * Holds the topic entries for this page. getList returns this same reference and setList
         * stores the caller's list as is, so adding or removing through either side changes the
         * list the page holds. For Java serialization to succeed, the concrete List implementation
         * behind it must itself be serializable.
         */
        private List<ListBean>     list;
        private int                navigateFirstPage;
        private int                navigateLastPage;
        private int                navigatePages;
        /**
         * Elements are boxed Integer objects, so a null element is possible. Unboxing such an
         * element into an int throws a NullPointerException.
         */
        private List<Integer>      navigatepageNums;
        private int                nextPage;
        /**
         * A worked case of the independence rule: calling setPageNum(3) on a page whose nextPage
         * is 2 and prePage is 0 leaves those at 2 and 0. Callers that change pageNum must also
         * update nextPage, prePage and the flags themselves.
         */
        private int                pageNum;
        private int                pageSize;
        private int                pages;
        private int                prePage;
        private int                size;
        private int                startRow;
        private int                total;

        public int getEndRow() {
            return endRow;
        }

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

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The accessor name doubles the prefix, so under JavaBeans naming the boolean property it
         * exposes is called isFirstPage, matching the field name. isIsLastPage below follows the
         * same pattern.
         */
        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean  isIsLastPage() {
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

        /**
         * Counterpart of isIsFirstPage. It writes the same field, so a bean tool that pairs
         * getters with setters by name sees isFirstPage as one read-write property.
         */
        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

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
         * One topic entry within a page. It carries scalar descriptors, text and media URLs, and
         * references to several nested beans, each of which may be null until its setter runs.
         */
        public static class ListBean implements Serializable {
            private long                          createTime;
            /**
             * Stored as an int rather than a boolean, and any int is accepted. Code reading it has
             * to choose which values it treats as set, because this class defines none.
             */
            private int                           isLike;
            private String                        localName;
            /**
             * The posting time is kept as text here, while createTime is a long. Nothing in this
             * class converts or cross-checks the two, so they can disagree.
             */
            private String                        postTime;
            private int                           recommendFlag;
            private int                           status;
            private int                           topFlag;
            private String                        topicContent;
            private ToyPlayConditionDetailBean    toyPlayConditionDetail;
            private ToyTopicCountBean             toyTopicCount;
            private int                           toyType;
            private int                           type;
            /**
             * uid and userId are separate ints with separate setters, and this class does not link
             * either of them to userDetail.getUserId() or to wearerUser.getUserId().
             */
            private int                           uid;
            /**
             * userDetail and wearerUser use different classes, so an object of one type cannot be
             * stored in the other field even though their shared fields line up.
             */
            private UserDetailBean                userDetail;
            private WearerUserBean                wearerUser;
            private int                           userId;
            private int                           videoType;
            private String                        videoUrl;
            private int                           viewType;
            private int                           voteFlag;
            private String                        voteLastTime;
            private String                        audioUrl;
            /**
             * The names of these two list fields differ from their accessors. toyTopicImages is
             * reached through getTopicImages and setTopicImages, and toyTopicVoteUsers through
             * getToyTopicVoteRecord and setToyTopicVoteRecord. Anything that maps by field name
             * sees different keys from anything that maps by accessor name.
             */
            private List<ToyTopicImagesBean>      toyTopicImages;
            private List<ToyTopicVoteRecordBean>  toyTopicVoteUsers;

            public String getAudioUrl() {
                return audioUrl;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getIsLike() {
                return isLike;
            }

            public String getLocalName() {
                return localName;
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
             * Returns the toyTopicImages field itself, not a copy, so reordering or editing this
             * list changes the entry's own images.
             */
            public List<ToyTopicImagesBean> getTopicImages() {
                return toyTopicImages;
            }

            public ToyPlayConditionDetailBean getToyPlayConditionDetail() {
                return toyPlayConditionDetail;
            }

            public ToyTopicCountBean getToyTopicCount() {
                return toyTopicCount;
            }

            /**
             * Returns the list held in toyTopicVoteUsers. The bean property name this accessor
             * exposes is toyTopicVoteRecord, not the field's name.
             */
            public List<ToyTopicVoteRecordBean> getToyTopicVoteRecord() {
                return toyTopicVoteUsers;
            }

            public int getToyType() {
                return toyType;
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

            public int getVoteFlag() {
                return voteFlag;
            }

            public String getVoteLastTime() {
                return voteLastTime;
            }

            public WearerUserBean getWearerUser() {
                return wearerUser;
            }

            public void setAudioUrl(String audioUrl) {
                this.audioUrl = audioUrl;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public void setLocalName(String localName) {
                this.localName = localName;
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

            public void setTopicImages(List<ToyTopicImagesBean> toyTopicImages) {
                this.toyTopicImages = toyTopicImages;
            }

            public void setToyPlayConditionDetail(ToyPlayConditionDetailBean toyPlayConditionDetail) {
                this.toyPlayConditionDetail = toyPlayConditionDetail;
            }

            public void setToyTopicCount(ToyTopicCountBean toyTopicCount) {
                this.toyTopicCount = toyTopicCount;
            }

            public void setToyTopicVoteRecord(List<ToyTopicVoteRecordBean> toyTopicVoteUsers) {
                this.toyTopicVoteUsers = toyTopicVoteUsers;
            }

            public void setToyType(int toyType) {
                this.toyType = toyType;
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

            public void setVoteFlag(int voteFlag) {
                this.voteFlag = voteFlag;
            }

            public void setVoteLastTime(String voteLastTime) {
                this.voteLastTime = voteLastTime;
            }

            public void setWearerUser(WearerUserBean wearerUser) {
                this.wearerUser = wearerUser;
            }

            /**
             * Settings attached to a topic, mostly as lists of strings. Its uid and createTime are
             * separate copies and are not tied to the enclosing ListBean's uid or createTime.
             */
            public static class ToyPlayConditionDetailBean implements Serializable {
                private List<String> ages;
                private List<String> attributes;
                private int          authorityTiming;
                private List<String> countrys;
                private long         createTime;
                private List<String> sexOrientations;
                private List<String> sexs;
                private int          topicType;
                private int          uid;
                /**
                 * voteEndTime is a long, while voteLockTime and authorityTiming are ints. The
                 * class neither converts between them nor checks that an end time lies after
                 * createTime.
                 */
                private long         voteEndTime;
                private int          voteLockTime;
                private int          voteNumber;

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
            }

            /**
             * Profile data for a user. ToyTopicVoteRecordBean also uses this class for its
             * voteSmallUser field, so adding a field here changes both places.
             */
            public static class UserDetailBean implements Serializable {
                private int    age;
                private int    attribute;
                private String avatar;
                private int    country;
                private int    giftRank;
                /**
                 * Held as a String rather than a boolean, so its possible values are whatever text
                 * was set. A null and an empty string are both possible and are distinct.
                 */
                private String isVip;
                private String nickName;
                private int    platformType;
                private int    sex;
                private int    sexOrientation;
                private int    status;
                private int    userId;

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

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }

            /**
             * One vote on a topic. toyTopicId, voteUserId and the nested voteSmallUser are stored
             * independently, so voteUserId need not equal voteSmallUser.getUserId().
             */
            public static class ToyTopicVoteRecordBean implements Serializable {

                private long           createTime;
                private int            toyTopicId;
                /**
                 * May be null when no user profile was set, so read getVoteSmallUser() with a null
                 * check before reaching into its fields.
                 */
                private UserDetailBean voteSmallUser;
                private int            voteUserId;

                public long getCreateTime() {
                    return createTime;
                }

                public int getToyTopicId() {
                    return toyTopicId;
                }

                public UserDetailBean getVoteSmallUser() {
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

                public void setVoteSmallUser(UserDetailBean voteSmallUser) {
                    this.voteSmallUser = voteSmallUser;
                }

                public void setVoteUserId(int voteUserId) {
                    this.voteUserId = voteUserId;
                }
            }

            /**
             * Has the same fields as UserDetailBean except giftRank and isVip. Because it is a
             * separate class, code that handles a UserDetailBean cannot accept one of these
             * without converting it.
             */
            public static class WearerUserBean implements Serializable {

                private int    age;
                private int    attribute;
                private String avatar;
                private int    country;
                private String nickName;
                private int    platformType;
                private int    sex;
                private int    sexOrientation;
                private int    status;
                private int    userId;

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
             * One image attached to a topic, holding a URL and an int used as its ordering value.
             * Nothing in the class sorts the image list by that value or checks that values are
             * unique.
             */
            public static class ToyTopicImagesBean implements Serializable{
                private String topicImgUrl;
                private int orders;

                /**
                 * Declaring this two-argument constructor stops Java from adding a default
                 * no-argument one, so any code that creates an image entry must supply both the
                 * URL and the order value.
                 */
                public ToyTopicImagesBean(String topicImgUrl, int orders) {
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

                // Renders the image entry as a JSON object
                @Override
                public String toString() {
                    // The URL goes between quotes exactly as stored, so a null URL prints as
                    // "null" in quotes and orders prints as a bare number. For example, a.jpg with
                    // order 2 gives {"topicImgUrl":"a.jpg","orders":2}.
                    return "{" +
                            "\"topicImgUrl\":" + "\"" + topicImgUrl + "\"" +
                            ",\"orders\":" + orders +
                            '}';
                }
            }

            public static class ToyTopicCountBean implements Serializable{
            }
        }
    }
}
