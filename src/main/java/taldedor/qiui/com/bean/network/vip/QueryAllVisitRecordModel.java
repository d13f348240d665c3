/*
 * Holds one paged listing of visit records. An envelope with message, state and timeStamp wraps a
 * DataBean that carries paging counters and a list of ListBean entries, and each entry points to a
 * SmallUserBean with profile values. Every type is a plain mutable holder: nothing here computes,
 * checks or links its values, so each getter returns what the matching setter or constructor last
 * stored, or the Java default (null, 0, false) if nothing did. All four classes implement
 * Serializable, so Java serialization can write a filled envelope as one object graph.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope root. data stays null until setData runs, so callers reaching through getData() need a
 * null check first.
 */
public class QueryAllVisitRecordModel implements Serializable {

    private String message;
    private DataBean data;
    private String state;
    /**
     * Held as a long with no unit or range check applied in this class.
     */
    private long timeStamp;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Paging block. Each counter is an independent field, so nothing here keeps pageNum within
     * pages, size equal to the list length, or hasNextPage consistent with isLastPage; whoever
     * fills the bean owns that consistency. It is a static nested class, so it can be created
     * without an enclosing envelope instance.
     */
    public static class DataBean implements Serializable{

        private int nextPage;
        private int prePage;
        private int navigatePages;
        private int total;
        private int endRow;
        private int pages;
        private int pageNum;
        private int startRow;
        private int size;
        private int navigateLastPage;
        private boolean hasPreviousPage;
        private int navigateFirstPage;
        private int pageSize;
        /**
         * The field keeps its "is" prefix, so its accessors are isIsFirstPage and setIsFirstPage,
         * and JavaBeans introspection reports a property named isFirstPage; isLastPage below
         * follows the same pattern.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasNextPage;
        /**
         * Both lists are stored and returned by reference, so changing a list obtained from a
         * getter changes this bean's contents. Either list is null if it was never set, so loops
         * over it must guard against that.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        public int getNextPage() {
            return nextPage;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getTotal() {
            return total;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getPages() {
            return pages;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getSize() {
            return size;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        /**
         * Keeps the caller's list instance as is, so later edits the caller makes to that list
         * show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One visit entry. Its only constructor takes all three values, so the compiler supplies
         * no no-arg constructor and every creation site in Java code must pass smallUser,
         * comeTimes and invisible up front; the setters can still change them afterwards.
         */
        public static class ListBean implements Serializable{

            private SmallUserBean smallUser;
            private int comeTimes;
            /**
             * Stored as an int rather than a boolean, so this class accepts any integer here and
             * gives no meaning to particular values.
             */
            private int invisible;

            /**
             * Assigns the arguments directly with no null or range checks; passing null for
             * smallUser makes getSmallUser() return null.
             */
            public ListBean(SmallUserBean smallUser, int comeTimes, int invisible) {
                this.smallUser = smallUser;
                this.comeTimes = comeTimes;
                this.invisible=invisible;
            }

            public int getComeTimes() {
                return comeTimes;
            }

            public int getInvisible() {
                return invisible;
            }

            public SmallUserBean getSmallUser() {
                return smallUser;
            }

            public void setComeTimes(int comeTimes) {
                this.comeTimes = comeTimes;
            }

            public void setInvisible(int invisible) {
                this.invisible = invisible;
            }

            public void setSmallUser(SmallUserBean smallUser) {

                this.smallUser = smallUser;
            }

            /**
             * Profile values for the user in a visit entry; like the other holders, it only stores
             * what it is given.
             */
            public static class SmallUserBean implements Serializable{

                private int age;
                private int attribute;
                private int country;
                /**
                 * Unlike the int fields this is a long, so values beyond the int range fit; this
                 * class fixes no unit for it.
                 */
                private long createTime;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private int status;
                /**
                 * userId and uid are separate fields with separate accessors; nothing here copies
                 * one into the other or requires them to match.
                 */
                private int userId;
                private String avatar;
                private int  zone;
                private int  uid;
                /**
                 * isVip is an int, not a boolean, so any integer value passes through unchanged.
                 */
                private int  isVip;

                /**
                 * avatar and avatarBackgroundImage are plain strings; this class neither checks
                 * their format nor loads anything from them.
                 */
                private String avatarBackgroundImage;


                public int getAge() {
                    return age;
                }

                public int getAttribute() {
                    return attribute;
                }

                public int getCountry() {
                    return country;
                }

                public long getCreateTime() {
                    return createTime;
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

                public void setCountry(int country) {
                    this.country = country;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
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

                public String getAvatar() {
                    return avatar;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getZone() {
                    return zone;
                }

                public void setZone(int zone) {
                    this.zone = zone;
                }

                public int getIsVip() {
                    return isVip;
                }

                public void setIsVip(int isVip) {
                    this.isVip = isVip;
                }

                public String getAvatarBackgroundImage() {
                    return avatarBackgroundImage;
                }

                public void setAvatarBackgroundImage(String avatarBackgroundImage) {
                    this.avatarBackgroundImage = avatarBackgroundImage;
                }
            }
        }
    }
}
