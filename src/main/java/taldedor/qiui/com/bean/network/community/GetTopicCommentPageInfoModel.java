/*
 * Mutable, Serializable data holders nested four levels deep. The outer object carries data,
 * message, state and timeStamp. DataBean carries paging integers and flags plus a list of ListBean
 * entries. Each ListBean carries a list of CommentDetailSubResBean entries and two user-detail
 * objects, and each sub entry carries two user-detail objects of its own. No method computes,
 * checks or links one field to another, so each value is exactly what the last setter call or the
 * populating code stored. No call order is required, and unset fields keep Java defaults: 0, false
 * or null.
 */
package taldedor.qiui.com.bean.network.community;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's declared
 * members; adding, removing or retyping a field makes bytes serialized from the earlier shape fail
 * to deserialize.
 */
public class GetTopicCommentPageInfoModel implements Serializable {

    /**
     * Null until setData is called, so a chain such as getData().getList() has two levels that can
     * each be null.
     */
    private DataBean data;
    private String message;
    private String state;
    /**
     * Held as a long, so values above Integer.MAX_VALUE fit without overflow; reads 0 when never
     * set.
     */
    private long timeStamp;

    /**
     * Returns the same DataBean instance held here, so changes made through the returned object
     * are visible to every other holder of this model.
     */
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
     * Stores the reference as given, with no copy and no null check; later changes to the passed
     * DataBean show up through getData.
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
     * Paging block whose fields are stored independently: nothing keeps hasNextPage in line with
     * pageNum and pages, or size in line with list.size(), so code that relies on such agreement
     * must check it itself.
     */
    public static class DataBean implements Serializable {
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * Entries of this page, kept in whatever order the assigned list holds; may be null or
         * empty.
         */
        private List<ListBean> list;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * Elements are boxed Integers, so an element can be null, and unboxing a null element into
         * an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;
        private int nextPage;
        /**
         * A freshly built DataBean reads pageNum 0, pages 0, total 0 and hasNextPage false, so it
         * looks like an empty first page until setters run.
         */
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns the live list, so adding or removing entries through it changes this DataBean.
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
         * Returns the live list; changes made through it alter this DataBean's navigation numbers.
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

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        /**
         * The accessor keeps the field name and adds another "is" prefix, giving isIsFirstPage;
         * lookups by accessor name must use that spelling.
         */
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
         * Stores the list reference without copying. List is an interface, so this object
         * serializes only if the concrete list assigned here is itself Serializable.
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

        /**
         * Same rule as setList: the reference is kept, and its concrete type decides whether
         * serialization succeeds.
         */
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
         * One entry of DataBean.list. Unlike CommentDetailSubResBean it has no commentId field,
         * and it is the only level that holds a nested list of entries.
         */
        public static class ListBean implements Serializable {

            private String commentContent;
            /**
             * subCommentCount is a separate int, so nothing here ties it to the size of this list;
             * this list may also be null when subCommentCount is non-zero.
             */
            private List<CommentDetailSubResBean> commentDetailSubRes;
            /**
             * commentUserDetail and replyUserDetail use two distinct classes whose isVip fields
             * differ in type: String in CommentUserDetailBean, int in ReplyUserDetailBean.
             */
            private CommentUserDetailBean commentUserDetail;
            private int commentUserId;
            /**
             * createTime (long) and postTime (String) are stored separately; neither is derived
             * from or checked against the other.
             */
            private long createTime;
            /**
             * Stored as an int, not a boolean, so any integer can be set; no code here limits it
             * to particular values.
             */
            private int isLike;
            private int likeCount;
            private int orders;
            private int parentId;
            private String postTime;
            private ReplyUserDetailBean replyUserDetail;
            private int replyUserId;
            private int subCommentCount;
            private int topicId;
            private int uid;

            public String getCommentContent() {
                return commentContent;
            }

            /**
             * Returns the live nested list; edits through it change this entry.
             */
            public List<CommentDetailSubResBean> getCommentDetailSubRes() {
                return commentDetailSubRes;
            }

            public CommentUserDetailBean getCommentUserDetail() {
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

            public ReplyUserDetailBean getReplyUserDetail() {
                return replyUserDetail;
            }

            public int getReplyUserId() {
                return replyUserId;
            }

            public int getSubCommentCount() {
                return subCommentCount;
            }

            public int getTopicId() {
                return topicId;
            }

            public int getUid() {
                return uid;
            }

            public void setCommentContent(String commentContent) {
                this.commentContent = commentContent;
            }

            /**
             * Keeps the caller's list reference, so the caller and this entry share one list
             * afterwards.
             */
            public void setCommentDetailSubRes(List<CommentDetailSubResBean> commentDetailSubRes) {
                this.commentDetailSubRes = commentDetailSubRes;
            }

            /**
             * Keeps the reference, so the same user-detail object can be shared by several
             * entries, and a change to it shows up in each of them.
             */
            public void setCommentUserDetail(CommentUserDetailBean commentUserDetail) {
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

            public void setReplyUserDetail(ReplyUserDetailBean replyUserDetail) {
                this.replyUserDetail = replyUserDetail;
            }

            public void setReplyUserId(int replyUserId) {
                this.replyUserId = replyUserId;
            }

            public void setSubCommentCount(int subCommentCount) {
                this.subCommentCount = subCommentCount;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Nested entry with the same fields as ListBean plus commentId, minus subCommentCount
             * and the nested list, so it cannot hold children of its own. Its user details use the
             * X-suffixed classes, not ListBean's classes.
             */
            public static class CommentDetailSubResBean implements Serializable {

                private String commentContent;
                private int commentId;
                /**
                 * CommentUserDetailBeanX lacks the merchantId and vipLevel fields that
                 * CommentUserDetailBean has, so an instance of one cannot be assigned where the
                 * other is expected.
                 */
                private CommentUserDetailBeanX commentUserDetail;
                private int commentUserId;
                private long createTime;
                private int isLike;
                private int likeCount;
                private int orders;
                private int parentId;
                private String postTime;
                /**
                 * ReplyUserDetailBeanX has the fields of ReplyUserDetailBean except merchantId.
                 */
                private ReplyUserDetailBeanX replyUserDetail;
                private int replyUserId;
                private int topicId;
                private int uid;

                public String getCommentContent() {
                    return commentContent;
                }

                /**
                 * Returns 0 when never set, which cannot be told apart from a stored 0.
                 */
                public int getCommentId() {
                    return commentId;
                }

                public CommentUserDetailBeanX getCommentUserDetail() {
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

                public ReplyUserDetailBeanX getReplyUserDetail() {
                    return replyUserDetail;
                }

                public int getReplyUserId() {
                    return replyUserId;
                }

                public int getTopicId() {
                    return topicId;
                }

                public int getUid() {
                    return uid;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public void setCommentId(int commentId) {
                    this.commentId = commentId;
                }

                public void setCommentUserDetail(CommentUserDetailBeanX commentUserDetail) {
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

                public void setReplyUserDetail(ReplyUserDetailBeanX replyUserDetail) {
                    this.replyUserDetail = replyUserDetail;
                }

                public void setReplyUserId(int replyUserId) {
                    this.replyUserId = replyUserId;
                }

                public void setTopicId(int topicId) {
                    this.topicId = topicId;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                /**
                 * User detail for a nested entry. isVip is a String here, while
                 * ReplyUserDetailBeanX holds it as an int, so code comparing the two must convert
                 * one side first.
                 */
                public static class CommentUserDetailBeanX implements Serializable {

                    private int age;
                    private int attribute;
                    private String avatar;
                    private int country;
                    private int giftRank;
                    private String isVip;
                    private String nickName;
                    private int sex;
                    private int sexOrientation;
                    private int status;
                    private int userId;
                    /**
                     * A long, so large values fit; 0 when never set.
                     */
                    private long vipEndTime;
                    private int zone;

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

                    /**
                     * May return null, so calling equals on the result throws NullPointerException
                     * when nothing was stored.
                     */
                    public String getIsVip() {
                        return isVip;
                    }

                    public String getNickName() {
                        return nickName;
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

                    public long getVipEndTime() {
                        return vipEndTime;
                    }

                    public int getZone() {
                        return zone;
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

                    public void setVipEndTime(long vipEndTime) {
                        this.vipEndTime = vipEndTime;
                    }

                    public void setZone(int zone) {
                        this.zone = zone;
                    }
                }

                /**
                 * Has vipLevel but no giftRank, the reverse of CommentUserDetailBeanX, and its
                 * isVip is a primitive int that reads 0 when never set.
                 */
                public static class ReplyUserDetailBeanX implements Serializable {

                    private int age;
                    private int attribute;
                    private String avatar;
                    private int country;
                    private int isVip;
                    private String nickName;
                    private int sex;
                    private int sexOrientation;
                    private int status;
                    private int userId;
                    private long vipEndTime;
                    private int vipLevel;
                    private int zone;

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

                    /**
                     * An int cannot be null, so an unset value and a stored 0 look the same.
                     */
                    public int getIsVip() {
                        return isVip;
                    }

                    public String getNickName() {
                        return nickName;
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

                    public long getVipEndTime() {
                        return vipEndTime;
                    }

                    public int getVipLevel() {
                        return vipLevel;
                    }

                    public int getZone() {
                        return zone;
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

                    public void setIsVip(int isVip) {
                        this.isVip = isVip;
                    }

                    public void setNickName(String nickName) {
                        this.nickName = nickName;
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

                    public void setVipEndTime(long vipEndTime) {
                        this.vipEndTime = vipEndTime;
                    }

                    public void setVipLevel(int vipLevel) {
                        this.vipLevel = vipLevel;
                    }

                    public void setZone(int zone) {
                        this.zone = zone;
                    }
                }
            }

            /**
             * The same fields as ReplyUserDetailBeanX plus merchantId.
             */
            public static class ReplyUserDetailBean implements Serializable {

                private int age;
                private int attribute;
                private String avatar;
                private int country;
                private int isVip;
                /**
                 * merchantId is a String while userId is an int; the two are stored independently.
                 */
                private String merchantId;
                private String nickName;
                private int sex;
                private int sexOrientation;
                private int status;
                private int userId;
                private long vipEndTime;
                private int vipLevel;
                private int zone;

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

                public int getIsVip() {
                    return isVip;
                }

                public String getMerchantId() {
                    return merchantId;
                }

                public String getNickName() {
                    return nickName;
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

                public long getVipEndTime() {
                    return vipEndTime;
                }

                public int getVipLevel() {
                    return vipLevel;
                }

                public int getZone() {
                    return zone;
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

                public void setIsVip(int isVip) {
                    this.isVip = isVip;
                }

                public void setMerchantId(String merchantId) {
                    this.merchantId = merchantId;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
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

                public void setVipEndTime(long vipEndTime) {
                    this.vipEndTime = vipEndTime;
                }

                public void setVipLevel(int vipLevel) {
                    this.vipLevel = vipLevel;
                }

                public void setZone(int zone) {
                    this.zone = zone;
                }
            }

            /**
             * Has the most fields of the four user-detail classes: giftRank, merchantId, vipLevel
             * and a String isVip. Copying values into CommentUserDetailBeanX drops merchantId and
             * vipLevel.
             */
            public static class CommentUserDetailBean implements Serializable {

                private int age;
                private int attribute;
                private String avatar;
                private int country;
                private int giftRank;
                private String isVip;
                private String merchantId;
                private String nickName;
                private int sex;
                private int sexOrientation;
                private int status;
                private int userId;
                private long vipEndTime;
                private int vipLevel;
                private int zone;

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

                /**
                 * Returns a String, unlike ReplyUserDetailBean.getIsVip, which returns an int.
                 */
                public String getIsVip() {
                    return isVip;
                }

                public String getMerchantId() {
                    return merchantId;
                }

                public String getNickName() {
                    return nickName;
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

                public long getVipEndTime() {
                    return vipEndTime;
                }

                public int getVipLevel() {
                    return vipLevel;
                }

                public int getZone() {
                    return zone;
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

                /**
                 * Takes a String, so an int isVip from ReplyUserDetailBean has to be converted
                 * before it can be passed here.
                 */
                public void setIsVip(String isVip) {
                    this.isVip = isVip;
                }

                public void setMerchantId(String merchantId) {
                    this.merchantId = merchantId;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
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

                public void setVipEndTime(long vipEndTime) {
                    this.vipEndTime = vipEndTime;
                }

                public void setVipLevel(int vipLevel) {
                    this.vipLevel = vipLevel;
                }

                /**
                 * Like each setter in this file, it stores the value with no range check, so
                 * negative or unexpected codes pass through unchanged.
                 */
                public void setZone(int zone) {
                    this.zone = zone;
                }
            }
        }
    }
}
