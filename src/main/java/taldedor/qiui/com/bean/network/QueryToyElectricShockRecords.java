/*
 * Holds one response of a paged query for toy records. An envelope with message, state and
 * timeStamp wraps a DataBean of paging counters and a list of ListBean rows. Each row carries
 * three pairs of int fields named for confinement, crawl and free modes, a coordinate pair with a
 * location name, several user ids, and an optional nested UnlockUserBean profile. The classes only
 * store and return values: no getter derives anything and no setter validates, so every relation
 * between fields is up to the code that fills them. All nested types are static and Serializable.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Same envelope shape as QueryApplyMasterDetailRecords, but a separate type with its own DataBean,
 * so the two are not interchangeable.
 */
public class QueryToyElectricShockRecords implements Serializable {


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
     * Same paging fields as QueryApplyMasterDetailRecords.DataBean, and as there, total, pages,
     * size and list are set independently. For example, a last page holding 2 of 22 rows at
     * pageSize 10 needs size 2, total 22 and pages 3, each set by hand.
     */
    public static class DataBean implements Serializable {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        private boolean isLastPage;
        /**
         * Reference stored as passed, and null until setList is called.
         */
        private List<ListBean> list;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private List<Integer> navigatepageNums;
        private int nextPage;
        /**
         * Nothing ties pageNum to pages. A pageNum of 5 with pages set to 3 is stored without
         * complaint.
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
         * One record row. Unlike the ListBean in QueryApplyMasterDetailRecords, it declares no
         * constructor, so Java supplies a public no-argument one and fields are filled only
         * through setters.
         */
        public static class ListBean implements Serializable {

            /**
             * Each mode has a count and a time as a pair of ints. Nothing here sums them or checks
             * one against the other, and all start at 0.
             */
            private int confinementElectricNumber;
            private int confinementModeTime;
            private int controllerId;
            private int crawlElectricNumber;
            private int crawlModeTime;
            /**
             * createTime is a long while postTime is a String. No conversion between them happens
             * in this class, so comparing them needs parsing by the caller.
             */
            private long createTime;
            private int freeElectricNumber;
            private int freeModeTime;
            /**
             * Coordinates are primitive doubles, so a row without a position reads back 0.0, 0.0
             * rather than null. Of the three location fields, only locationName can be null.
             */
            private double lat;
            private String locationName;
            private double lon;
            private String postTime;
            private int status;
            /**
             * uid, userId, wearerId and controllerId are four separate ints with no checks linking
             * them. unlockUser.getUserId() is not tied to any of them either.
             */
            private int uid;
            /**
             * Null unless setUnlockUser is called, so check the result of getUnlockUser before
             * use.
             */
            private UnlockUserBean unlockUser;
            private int userId;
            private int wearerId;

            public int getConfinementElectricNumber() {
                return confinementElectricNumber;
            }

            public int getConfinementModeTime() {
                return confinementModeTime;
            }

            public int getControllerId() {
                return controllerId;
            }

            public int getCrawlElectricNumber() {
                return crawlElectricNumber;
            }

            public int getCrawlModeTime() {
                return crawlModeTime;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getFreeElectricNumber() {
                return freeElectricNumber;
            }

            public int getFreeModeTime() {
                return freeModeTime;
            }

            public double getLat() {
                return lat;
            }

            public String getLocationName() {
                return locationName;
            }

            public double getLon() {
                return lon;
            }

            public String getPostTime() {
                return postTime;
            }

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public UnlockUserBean getUnlockUser() {
                return unlockUser;
            }

            public int getUserId() {
                return userId;
            }

            public int getWearerId() {
                return wearerId;
            }

            public void setConfinementElectricNumber(int confinementElectricNumber) {
                this.confinementElectricNumber = confinementElectricNumber;
            }

            public void setConfinementModeTime(int confinementModeTime) {
                this.confinementModeTime = confinementModeTime;
            }

            public void setControllerId(int controllerId) {
                this.controllerId = controllerId;
            }

            public void setCrawlElectricNumber(int crawlElectricNumber) {
                this.crawlElectricNumber = crawlElectricNumber;
            }

            public void setCrawlModeTime(int crawlModeTime) {
                this.crawlModeTime = crawlModeTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setFreeElectricNumber(int freeElectricNumber) {
                this.freeElectricNumber = freeElectricNumber;
            }

            public void setFreeModeTime(int freeModeTime) {
                this.freeModeTime = freeModeTime;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public void setLocationName(String locationName) {
                this.locationName = locationName;
            }

            public void setLon(double lon) {
                this.lon = lon;
            }

            public void setPostTime(String postTime) {
                this.postTime = postTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUnlockUser(UnlockUserBean unlockUser) {
                this.unlockUser = unlockUser;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setWearerId(int wearerId) {
                this.wearerId = wearerId;
            }

            /**
             * Profile nested in a row. Compared with the user types in
             * QueryApplyMasterDetailRecords, it has signatureContent but no platformType.
             */
            public static class UnlockUserBean implements Serializable {
                private int age;
                private int attribute;
                private String avatar;
                /**
                 * country is an int here but a String in SmallUserInfoModel.DataBean.
                 */
                private int country;
                private String nickName;
                private int sex;
                private int sexOrientation;
                private String signatureContent;
                private int status;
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

                public int getCountry() {
                    return country;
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

                public String getSignatureContent() {
                    return signatureContent;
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

                /**
                 * Setting userId here does not change the row's userId, wearerId or controllerId.
                 */
                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
