/*
 * Holds one page of visit records. The top level wraps message, state and a timestamp around a
 * DataBean that keeps pagination counters and a list of ListBean rows. Each row pairs a visit
 * count and creation time with a SmallUserBean profile. All classes are passive Serializable beans
 * whose setters store values or references unchanged and whose getters return them unchanged, so
 * counters, flags and the row list are never reconciled and nothing is validated. Unset fields
 * read as null, 0 or false.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * 访问记录
 */

public class QueryAllFromRecordsModel implements Serializable {

    /**
     * A single page object; null until setData is called, so getData() needs a null check before
     * the list or counters are read.
     */
    private DataBean data;
    private String message;
    private String state;
    /**
     * A primitive long, so it reads 0 rather than null when never set.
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
     * Paging counters are each set on their own. For example, setList with 20 rows leaves total,
     * size and pages at 0 until their own setters are also called.
     */
    public static class DataBean implements Serializable {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The accessors for this flag and isLastPage are isIsFirstPage/setIsFirstPage and
         * isIsLastPage/setIsLastPage, which give JavaBeans properties named isFirstPage and
         * isLastPage.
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
        private int total;
        /**
         * Null until set; getList returns this same list, so edits through it change this bean.
         */
        private List<ListBean> list;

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
         * Returns the flag as set, not derived from pageNum or pages.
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
         * Keeps the caller's list reference without copying.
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
         * nextPage is stored as given, and no check ties it to pageNum or pages.
         */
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
         * One visit row; smallUser is a separate object that can be null regardless of userId, so
         * code reading the profile must check it first.
         */
        public static class ListBean implements Serializable{

            /**
             * A plain int counter with no lower bound, so 0 or a negative value is stored as
             * given.
             */
            private int comeTimes;
            /**
             * A long, so a value like 3000000000 fits here, although it would overflow an int.
             */
            private long createTime;
            private SmallUserBean smallUser;
            private int userId;

            public int getComeTimes() {
                return comeTimes;
            }

            public long getCreateTime() {
                return createTime;
            }

            public SmallUserBean getSmallUser() {
                return smallUser;
            }

            public int getUserId() {
                return userId;
            }

            public void setComeTimes(int comeTimes) {
                this.comeTimes = comeTimes;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            /**
             * Stores the reference given; passing null clears the profile for this row.
             */
            public void setSmallUser(SmallUserBean smallUser) {
                this.smallUser = smallUser;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Profile on a visit row that shares most field names with the user beans in the other
             * two models. Its isVip is an int, as in GetChargeRecordModel, not a String as in
             * GetDearListModel.
             */
            public static class SmallUserBean implements Serializable{

                private int age;
                private int attribute;
                /**
                 * avatar and avatarBackgroundImage are kept as raw strings with no format check,
                 * and either can be null.
                 */
                private String avatar;
                private String avatarBackgroundImage;
                private int country;
                /**
                 * An int here, so it reads 0 when never set and cannot be null.
                 */
                private int isVip;
                /**
                 * Null when never set, so display code needs a fallback.
                 */
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private int status;
                private int toyUnlockLocation;
                /**
                 * uid and userId are separate ints set independently, and nothing here keeps them
                 * equal.
                 */
                private int uid;
                private int userId;
                /**
                 * zone and country are int codes with no checked range, and each reads 0 if never
                 * set.
                 */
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

                public String getAvatarBackgroundImage() {
                    return avatarBackgroundImage;
                }

                public int getCountry() {
                    return country;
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

                public int getToyUnlockLocation() {
                    return toyUnlockLocation;
                }

                public int getUid() {
                    return uid;
                }

                public int getUserId() {
                    return userId;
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

                public void setAvatarBackgroundImage(String avatarBackgroundImage) {
                    this.avatarBackgroundImage = avatarBackgroundImage;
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

                /**
                 * Stores uid only and leaves userId untouched.
                 */
                public void setUid(int uid) {
                    this.uid = uid;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                /**
                 * Like every setter in this class, it overwrites the field without validation.
                 */
                public void setZone(int zone) {
                    this.zone = zone;
                }
            }
        }
    }
}
