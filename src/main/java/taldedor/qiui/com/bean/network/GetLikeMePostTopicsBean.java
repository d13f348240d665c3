/*
 * Holds one paged reply as plain mutable state: an envelope with data, message, state and
 * timeStamp, whose DataBean carries paging counters and flags plus a list of ListBean entries.
 * Each ListBean holds topic and comment fields together with one LikeUserBean and a list of
 * TopicAtUsersBean records. Data goes in through the setters and comes back unchanged through the
 * getters, and no value is checked, derived or kept consistent with another. Every nested class is
 * static and Serializable, so the whole tree can go through Java serialization in one pass,
 * provided the stored lists are serializable.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure; adding,
 * removing or retyping a field here or in a nested class changes it and makes previously
 * serialized instances fail to load with InvalidClassException.
 */
public class GetLikeMePostTopicsBean implements Serializable {

    /**
     * Null until setData runs; getData then returns null rather than an empty DataBean.
     */
    private DataBean data;
    private String message;
    private String state;
    /**
     * Kept as a long and stored as given, with no unit conversion or range check.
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
     * Static nested, so no hidden outer reference is serialized with it; each paging field is a
     * primitive that reads 0 or false when never set, whereas list and navigatepageNums read null.
     */
    public static class DataBean implements Serializable {

        private int endRow;
        private boolean hasNextPage;

        private boolean hasPreviousPage;
        /**
         * These field names start with is, so their accessors become isIsFirstPage, isIsLastPage,
         * setIsFirstPage and setIsLastPage; anything that pairs a field with its accessor by name
         * must use these doubled forms, and renaming either side breaks the match.
         */
        private boolean isFirstPage;
        private boolean isLastPage;

        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        /**
         * Independent of list: nothing ties total, size or pages to the list length, so a caller
         * that needs the entry count should read the list itself.
         */
        private int total;
        private List<ListBean> list;
        /**
         * Holds boxed Integer elements, so an element can be null, and unboxing such an element
         * into an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean and in anything else holding the same list.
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
         * Returns the raw field; it is not computed from pageNum, so it can disagree with pageNum
         * if the setters were given inconsistent values.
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
         * Keeps the caller's list by reference; a later change to that list by the caller changes
         * this bean's contents too, and passing null is accepted.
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
         * No bounds check against pages: for example setPageNum(5) after setPages(3) stores 5,
         * while hasNextPage, prePage and nextPage stay whatever they were.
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
         * One entry of list; static and Serializable because Java serialization of the outer bean
         * walks into every element, and a single non-serializable element makes the whole write
         * fail.
         */
        public static class ListBean implements Serializable {

            private String commentContent;
            private int commentId;
            /**
             * A single nested object per entry, null when unset, so reading its fields needs a
             * null check.
             */
            private LikeUserBean likeUser;
            private String topicContent;
            /**
             * A separate field from topicContent; neither is computed from the other here, so both
             * must be set if both are read.
             */
            private String topicContentText;
            private int topicId;
            private int uid;
            /**
             * May be null or empty; like the other list fields it is stored and returned by
             * reference with no copy.
             */
            private List<TopicAtUsersBean> topicAtUsers;

            public String getCommentContent() {
                return commentContent;
            }

            public int getCommentId() {
                return commentId;
            }

            public LikeUserBean getLikeUser() {
                return likeUser;
            }

            /**
             * Returns the stored reference, so null here means setTopicAtUsers was never called or
             * was passed null.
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

            public void setLikeUser(LikeUserBean likeUser) {
                this.likeUser = likeUser;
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

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }


            /**
             * Plain value holder of primitives and strings; int fields such as sex, country or
             * status are stored raw, and nothing in this class maps them to meanings or checks
             * their range.
             */
            public static class LikeUserBean  implements Serializable{

                private int age;
                private int attribute;
                private String avatar;
                private String avatarBackgroundImage;
                private int country;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private int status;
                private int toyUnlockLocation;
                /**
                 * Same int type as uid and topicId in the enclosing entry, but nothing here links
                 * them; any match between them must be checked by callers.
                 */
                private int userId;

                public int getAge() {
                    return age;
                }

                public int getAttribute() {
                    return attribute;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getAvatarBackgroundImage() {
                    return avatarBackgroundImage;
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

                public int getToyUnlockLocation() {
                    return toyUnlockLocation;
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

                public void setAvatarBackgroundImage(String avatarBackgroundImage) {
                    this.avatarBackgroundImage = avatarBackgroundImage;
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

                public void setToyUnlockLocation(int toyUnlockLocation) {
                    this.toyUnlockLocation = toyUnlockLocation;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
            /**
             * One element of topicAtUsers; static and Serializable for the same reason as
             * ListBean, since the list's elements are serialized with it.
             */
            public static class TopicAtUsersBean  implements Serializable{

                private int atUserId;
                /**
                 * A long while the id fields are int, so it holds values larger than
                 * Integer.MAX_VALUE without overflow; no unit is fixed by this class.
                 */
                private long createTime;
                private String nickname;
                /**
                 * Stored as given; the list is not sorted by it here, so callers needing that
                 * order must sort it themselves.
                 */
                private int orders;
                private int topicId;
                private int uid;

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
        }
    }
}
