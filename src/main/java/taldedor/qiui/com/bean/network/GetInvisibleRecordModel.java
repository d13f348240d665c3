/*
 * Holds a response envelope whose data is one page of records. The DataBean stores paging metadata
 * beside the page's ListBean entries, and each entry nests an InvisbleUserInfoBean profile. Every
 * value is stored and returned exactly as set. Nothing derives one paging field from another or
 * checks them against the list contents.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID, the serialization id follows the class shape. Changing any
 * field in this class or its nested classes breaks reading instances serialized earlier.
 */
public class GetInvisibleRecordModel implements Serializable {

    private DataBean data;
    private String message;
    private String state;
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
     * Each paging field is independent. For example, calling setTotal(45) leaves pages, size and
     * the booleans at their old values, and setList does not update size. Code that builds or
     * edits a page must set related fields together.
     */
    public static class DataBean implements Serializable{

        private int endRow;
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
         * All four flags default to false, so an unfilled DataBean reports neither a first nor a
         * last page.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        private List<ListBean> list;
        /**
         * Integer elements are boxed. Assigning a null element to an int unboxes it and throws
         * NullPointerException, so check elements before use.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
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
         * The getter adds "is" to a field already named isFirstPage. JavaBeans introspection
         * therefore sees a property called isFirstPage, and renaming either the field or the
         * accessor changes that property name. The same holds for isIsLastPage.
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

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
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
         * Returns the stored list reference, which is null until setList runs. Its length is not
         * tied to size, startRow or endRow.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One page entry: a createTime, a uid and the nested profile, each set independently.
         */
        public static class ListBean implements Serializable{

            private long createTime;
            /**
             * Null until setInvisbleUserInfo runs; readers must null-check before reading profile
             * fields.
             */
            private InvisbleUserInfoBean invisbleUserInfo;
            private int uid;

            public long getCreateTime() {
                return createTime;
            }

            public InvisbleUserInfoBean getInvisbleUserInfo() {
                return invisbleUserInfo;
            }

            public int getUid() {
                return uid;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setInvisbleUserInfo(InvisbleUserInfoBean invisbleUserInfo) {
                this.invisbleUserInfo = invisbleUserInfo;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * Uses int for country and isVip, unlike the String forms in the other models in this
             * package. Values copied across those models need conversion.
             */
            public static class InvisbleUserInfoBean implements Serializable{

                private int age;
                private int attribute;
                private String avatar;
                private String avatarBackgroundImage;
                private int country;
                /**
                 * An int here, not a String or boolean. It is stored and returned unchanged, with
                 * no range check.
                 */
                private int isVip;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private int status;
                private int toyUnlockLocation;
                private int userId;
                /**
                 * A long that is 0L until set. Nothing here compares it with any clock or with
                 * isVip.
                 */
                private long vipEndTime;
                /**
                 * Stored as given. Like status and platformType, it is a raw int with no
                 * validation in this class.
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
        }
    }
}
