/*
 * Holds one page of a list response. The top level carries message, state and a timestamp around a
 * single DataBean. That DataBean stores pagination counters together with the page's ListBean
 * rows, and each row holds two user ids, an intimacy value, times and a SmallUserBean profile. All
 * types are passive: setters store what they receive and getters return the same values and
 * references, so no counter is kept in step with the list and nothing is validated. Unset fields
 * keep Java defaults, so a page never filled in reports pageNum 0 and a null list.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike GetChargeRecordModel, data is one object rather than a list; it stays null unless set, so
 * getData() must be null-checked before paging fields are read.
 */
public class GetDearListModel implements Serializable {

    private DataBean data;
    private String message;
    private String state;
    /**
     * A primitive long, so it cannot be null and reads 0 when never set.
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
     * Paging fields are stored independently: setting list does not update size, total, pages or
     * any flag. For example, a list of 10 rows with size never set reports size 0 until
     * setSize(10) is called.
     */
    public static class DataBean implements Serializable {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The accessors for isFirstPage and isLastPage are isIsFirstPage/setIsFirstPage and
         * isIsLastPage/setIsLastPage. Under JavaBeans naming these expose properties called
         * isFirstPage and isLastPage, so renaming the accessors changes the property names that
         * bean tools see.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * nextPage and prePage are returned exactly as set, with no check against pageNum or
         * pages, and an unset one reads 0.
         */
        private int nextPage;
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Rows of the current page; null until setList is called, and the getter returns this same
         * list rather than a copy.
         */
        private List<ListBean> list;
        /**
         * Elements are boxed Integer, so an element can be null, and unboxing a null element into
         * an int throws NullPointerException.
         */
        private List<Integer> navigatepageNums;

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

        /**
         * Returns the stored list itself, so changes made through it alter this bean.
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
         * Returns the flag as last set; it is not derived from pageNum or pages, so it can
         * disagree with them.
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
         * Stores the caller's reference, so later edits the caller makes to that list show in this
         * page.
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
         * One row of the page; userId and receiveId are separate ints, and the profile in
         * smallUser is a separate object that may be null.
         */
        public static class ListBean implements Serializable {

            private long createTime;
            /**
             * An int, so values past 2147483647 cannot be held, and arithmetic that adds to it
             * wraps to negative numbers instead of failing.
             */
            private int intimaciesValue;
            private int receiveId;
            /**
             * Null unless set, so display code must check it before reading nickName or avatar.
             */
            private SmallUserBean smallUser;
            /**
             * createTime and updateTime are set separately, and nothing ensures updateTime is not
             * earlier than createTime.
             */
            private long updateTime;
            private int userId;

            public long getCreateTime() {
                return createTime;
            }

            public int getIntimaciesValue() {
                return intimaciesValue;
            }

            public int getReceiveId() {
                return receiveId;
            }

            public SmallUserBean getSmallUser() {
                return smallUser;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public int getUserId() {
                return userId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setIntimaciesValue(int intimaciesValue) {
                this.intimaciesValue = intimaciesValue;
            }

            public void setReceiveId(int receiveId) {
                this.receiveId = receiveId;
            }

            public void setSmallUser(SmallUserBean smallUser) {
                this.smallUser = smallUser;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            /**
             * Profile attached to a row. Several fields share names with CreateUserInfoBean in
             * GetChargeRecordModel but not types, so the two cannot be copied field for field
             * without conversion.
             */
            public static class SmallUserBean implements Serializable {

                private int age;
                private int appLanguage;
                private int attribute;
                private String avatar;
                private String avatarBackgroundImage;
                private int country;
                private long createTime;
                private int giftRank;
                /**
                 * isVip is a String here, while CreateUserInfoBean and QueryAllFromRecordsModel's
                 * SmallUserBean hold it as an int. Compare it as text with equals rather than ==;
                 * null means it was never set.
                 */
                private String isVip;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                /**
                 * showLocation and showNearby are int codes with no checked range, and each reads
                 * 0 if never set.
                 */
                private int showLocation;
                private int showNearby;
                /**
                 * Free text kept unchanged; it may be null or empty, and no length limit is
                 * applied here.
                 */
                private String signatureContent;
                private int status;
                private int toyUnlockLocation;
                private int userId;
                /**
                 * verifyStatus, like status, is stored as given and reads 0 if never set, which
                 * cannot be told apart from a real 0.
                 */
                private int verifyStatus;
                /**
                 * vipEndTime is also a String here, whereas CreateUserInfoBean keeps it as a long;
                 * parsing is left to callers and fails on text that is not a number.
                 */
                private String vipEndTime;
                private int zone;

                public int getAge() {
                    return age;
                }

                public int getAppLanguage() {
                    return appLanguage;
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

                public long getCreateTime() {
                    return createTime;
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

                public int getShowLocation() {
                    return showLocation;
                }

                public int getShowNearby() {
                    return showNearby;
                }

                public String getSignatureContent() {
                    return signatureContent;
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

                public int getVerifyStatus() {
                    return verifyStatus;
                }

                public String getVipEndTime() {
                    return vipEndTime;
                }

                public int getZone() {
                    return zone;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setAppLanguage(int appLanguage) {
                    this.appLanguage = appLanguage;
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

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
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

                public void setShowLocation(int showLocation) {
                    this.showLocation = showLocation;
                }

                public void setShowNearby(int showNearby) {
                    this.showNearby = showNearby;
                }

                public void setSignatureContent(String signatureContent) {
                    this.signatureContent = signatureContent;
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

                public void setVerifyStatus(int verifyStatus) {
                    this.verifyStatus = verifyStatus;
                }

                /**
                 * Stores the text as given, with no parsing or format check on set.
                 */
                public void setVipEndTime(String vipEndTime) {
                    this.vipEndTime = vipEndTime;
                }

                public void setZone(int zone) {
                    this.zone = zone;
                }
            }
        }
    }
}
