/*
 * Holds one response of a paged query as plain data. An outer envelope with message, state and
 * timeStamp wraps a DataBean, which carries paging counters and a list of ListBean rows. Each row
 * links a master user and an applying user, both by int id and by nested object. Nothing here
 * computes or checks a value: every getter returns the field as stored and every setter overwrites
 * it, so the counters, the list and the ids agree only if whoever fills the object keeps them so.
 * All nested types are static and Serializable, so a whole tree can pass through Java
 * serialization together, and adding or removing fields changes that default serialized form.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Top-level envelope. Until setData is called, getData returns null, so a caller chaining
 * getData().getList() must check both steps for null.
 */
public class QueryApplyMasterDetailRecords implements Serializable {

    private DataBean data;
    private String message;
    /**
     * Kept as free text. No method here compares it, so any test for success happens in the
     * caller, against whatever values the sender uses.
     */
    private String state;
    /**
     * A primitive long, so an absent value reads back as 0 rather than null. The unit is not fixed
     * by this class.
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
     * Paging block whose counters and list are independent fields. size is not derived from
     * list.size(), and pages is not derived from total and pageSize. For example, a page with
     * pageSize 10 holding 3 rows needs size set to 3 by a separate call, or the two disagree.
     */
    public static class DataBean implements Serializable {

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Both flags default to false when unset, so a freshly built DataBean reads as neither
         * first nor last until they are set.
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
        /**
         * Plain ints stored as given. Nothing here keeps prePage below pageNum or nextPage above
         * it, or sets either one on the first or last page.
         */
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Null until setNavigatepageNums is called. Its length is not checked against
         * navigatePages.
         */
        private java.util.List<Integer> navigatepageNums;
        /**
         * Rows of this page. setList stores the reference it is given, so later edits to that
         * list, or to the one returned by getList, show up here.
         */
        private java.util.List<ListBean> list;

        public int getEndRow() {
            return endRow;
        }

        public java.util.List<ListBean> getList() {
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

        public java.util.List<Integer> getNavigatepageNums() {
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
         * The getter has a doubled prefix because the field name itself begins with is.
         * setIsFirstPage uses the same stem, so renaming one without the other leaves the pair
         * mismatched.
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

        public void setList(java.util.List<ListBean> list) {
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
         * Stores the reference as passed. A null argument makes getNavigatepageNums return null.
         */
        public void setNavigatepageNums(java.util.List<Integer> navigatepageNums) {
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
         * One row of the page. Each side appears twice, as an int id and as a nested user object.
         * Nothing ties masterUserId to masterUser.getUserId() or applyUserId to
         * applyUser.getUserId(), so setting one does not update the other.
         */
        public static class ListBean implements Serializable {

            private ApplyUserBean applyUser;
            private int applyUserId;
            private long createTime;
            private MasterUserBean masterUser;
            private int masterUserId;
            /**
             * Plain int with no constants or checks here. 0 is also what an unset field holds, so
             * an unset status cannot be told apart from a status of 0.
             */
            private int status;
            private int toyId;
            private int toyTopicId;
            private int uid;

            /**
             * The only constructor, so Java supplies no no-argument one and every creation in code
             * must pass all nine values. The argument order differs from the field order: uid,
             * toyId, toyTopicId, masterUserId, masterUser, applyUserId, applyUser, status,
             * createTime. Swapping toyId and toyTopicId still compiles because both are int.
             */
            public ListBean(int uid, int toyId, int toyTopicId, int masterUserId, MasterUserBean masterUser, int applyUserId, ApplyUserBean applyUser, int status, long createTime) {
                this.uid = uid;
                this.toyId = toyId;
                this.toyTopicId = toyTopicId;
                this.masterUserId = masterUserId;
                // Object references are stored as given, so masterUser and applyUser may be null
                // even when the matching id is non-zero.
                this.masterUser = masterUser;
                this.applyUserId = applyUserId;
                this.applyUser = applyUser;
                this.status = status;
                this.createTime = createTime;
            }

            public ApplyUserBean getApplyUser() {
                return applyUser;
            }

            public int getApplyUserId() {
                return applyUserId;
            }

            /**
             * Primitive long, so it reads 0 when never given. The unit is not fixed here.
             */
            public long getCreateTime() {
                return createTime;
            }

            public MasterUserBean getMasterUser() {
                return masterUser;
            }

            public int getMasterUserId() {
                return masterUserId;
            }

            public int getStatus() {
                return status;
            }

            public int getToyId() {
                return toyId;
            }

            public int getToyTopicId() {
                return toyTopicId;
            }

            public int getUid() {
                return uid;
            }

            public void setApplyUser(ApplyUserBean applyUser) {
                this.applyUser = applyUser;
            }

            public void setApplyUserId(int applyUserId) {
                this.applyUserId = applyUserId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setMasterUser(MasterUserBean masterUser) {
                this.masterUser = masterUser;
            }

            public void setMasterUserId(int masterUserId) {
                this.masterUserId = masterUserId;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setToyId(int toyId) {
                this.toyId = toyId;
            }

            public void setToyTopicId(int toyTopicId) {
                this.toyTopicId = toyTopicId;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }


            /**
             * Profile for the applying side. It has the same fields as MasterUserBean plus
             * signatureContent, but the two are separate types, so one cannot be assigned where
             * the other is expected.
             */
            public static class ApplyUserBean implements Serializable {

                private int age;
                private int attribute;
                /**
                 * String fields such as avatar, nickName and signatureContent are null, not empty,
                 * when never set.
                 */
                private String avatar;
                /**
                 * country is an int here, while SmallUserInfoModel.DataBean holds country as a
                 * String, so values need a conversion to move between them.
                 */
                private int country;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private String signatureContent;
                /**
                 * This user-level status is separate from ListBean.status. Both are int and both
                 * default to 0.
                 */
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

            /**
             * Profile for the master side. Unlike ApplyUserBean, it has no signatureContent field.
             */
            public static class MasterUserBean implements Serializable {

                private int age;
                private int attribute;
                private String avatar;
                private int country;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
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

                /**
                 * Changing userId here does not change ListBean.masterUserId, so update both when
                 * they must stay in step.
                 */
                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }

        }
    }


}
