/*
 * Carries one page of session records inside a status envelope made of message, state and
 * timeStamp. The envelope wraps a single DataBean that holds page-position numbers and the list of
 * ListBean rows, and each row may reference a ToyMessageContentResBean and a ToyInfoResBean. Every
 * accessor reads or writes one field with no checks, so nothing keeps the paging numbers
 * consistent with each other or with the list. All five types implement Serializable without a
 * serialVersionUID, so any member change alters the computed id and breaks reading earlier
 * serialized data.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike GetToyMessageListModel, data here is a single DataBean, and the rows sit one level deeper
 * in DataBean.list.
 */
public class GetToySessionRecordsPagesModel implements Serializable {

    /**
     * Null until set, so getData().getList() needs a null check at both levels.
     */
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
     * No paging field is derived from another. Setting pageNum to 3 leaves hasNextPage,
     * isLastPage, prePage and nextPage unchanged, so whoever fills the object must set each of
     * them.
     */
    public static class DataBean implements Serializable{

        /**
         * startRow and endRow are stored independently. For example, startRow 11 and endRow 20
         * would describe ten rows, but nothing here checks that span against list.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * These booleans get accessors named isIsFirstPage/setIsFirstPage and
         * isIsLastPage/setIsLastPage. JavaBeans introspection therefore names the properties
         * isFirstPage and isLastPage, matching the fields. A getter named isFirstPage() would
         * instead yield a property called firstPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        private int nextPage;
        private int pageNum;
        private int pageSize;
        /**
         * pages is not computed from total and pageSize. For example, total 45 with pageSize 10
         * gives 5 pages here only if the sender stored 5.
         */
        private int pages;
        private int prePage;
        private int size;
        private int startRow;
        private int total;
        /**
         * Rows of this page. size is a separate field that is not updated when the list changes,
         * so list.size() and getSize() can differ.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integer elements, so unboxing a null element into an int throws
         * NullPointerException.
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
         * Declares only a 23-argument constructor, so the compiler supplies no no-arg constructor
         * and every new ListBean must pass all values. Java deserialization does not need one
         * here, because the nearest non-serializable superclass is Object.
         */
        public static class ListBean implements Serializable{

            /**
             * Declared ahead of the other fields, but it is the 22nd constructor parameter, just
             * before toyInfoRes.
             */
            private String msgCreateUserId;

            public String getMsgCreateUserId() {
                return msgCreateUserId;
            }

            public void setMsgCreateUserId(String msgCreateUserId) {
                this.msgCreateUserId = msgCreateUserId;
            }

            private int receiveId;
            private String nickName;
            private String avatar;
            /**
             * isVip, age, sex, sexOrientation, attribute and imUid are adjacent ints. Swapping
             * their constructor arguments still compiles and stores values in the wrong fields.
             */
            private int isVip;
            private int age;
            private int sex;
            private int sexOrientation;
            private int attribute;
            private int imUid;
            private String content;
            private int type;
            private String unionSessionCode;
            private int revokeUserId;
            private long createTime;
            private ToyMessageContentResBean toyMessageContentRes;
            private int unReadCount;
            private int giftRank;
            private String topFlag;
            private long presetOfflineDuration;
            /**
             * A String here, whereas GetToyMessageListModel.DataBean keeps nowTime as a long.
             * Converting needs explicit parsing, and Long.parseLong throws NumberFormatException
             * on null or non-numeric text.
             */
            private String nowTime;
            /**
             * Has no initialiser, so unlike the other file's DataBean it stays null until set.
             */
            private String toUserRefreshTime;
            private ToyInfoResBean toyInfoRes;


            /**
             * Assigns each argument to the field of the same name, with no validation or copying.
             * The toyMessageContentRes and toyInfoRes objects are shared with the caller, so later
             * changes through either reference show up in both places.
             */
            public ListBean(int receiveId, String nickName, String avatar, int isVip, int age, int sex, int sexOrientation, int attribute, int imUid, String content, int type, String unionSessionCode, int revokeUserId, long createTime, ToyMessageContentResBean toyMessageContentRes, int unReadCount, int giftRank, String topFlag, long presetOfflineDuration, String nowTime, String toUserRefreshTime, String msgCreateUserId, ToyInfoResBean toyInfoRes) {
                this.receiveId = receiveId;
                this.nickName = nickName;
                this.avatar = avatar;
                this.isVip = isVip;
                this.age = age;
                this.sex = sex;
                this.sexOrientation = sexOrientation;
                this.attribute = attribute;
                this.imUid = imUid;
                this.content = content;
                this.type = type;
                this.unionSessionCode = unionSessionCode;
                this.revokeUserId = revokeUserId;
                this.createTime = createTime;
                this.toyMessageContentRes = toyMessageContentRes;
                this.unReadCount = unReadCount;
                this.giftRank = giftRank;
                this.topFlag = topFlag;
                this.presetOfflineDuration = presetOfflineDuration;
                this.nowTime = nowTime;
                this.toUserRefreshTime = toUserRefreshTime;
                this.msgCreateUserId = msgCreateUserId;
                this.toyInfoRes = toyInfoRes;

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

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getGiftRank() {
                return giftRank;
            }

            public int getImUid() {
                return imUid;
            }

            public int getIsVip() {
                return isVip;
            }



            public String getNickName() {
                return nickName;
            }

            public String getNowTime() {
                return nowTime;
            }

            public long getPresetOfflineDuration() {
                return presetOfflineDuration;
            }

            public int getReceiveId() {
                return receiveId;
            }

            public int getRevokeUserId() {
                return revokeUserId;
            }

            public int getSex() {
                return sex;
            }

            public int getSexOrientation() {
                return sexOrientation;
            }

            public String getToUserRefreshTime() {
                return toUserRefreshTime;
            }

            public String getTopFlag() {
                return topFlag;
            }



            public int getType() {
                return type;
            }

            public int getUnReadCount() {
                return unReadCount;
            }

            public String getUnionSessionCode() {
                return unionSessionCode;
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

            public void setContent(String content) {
                this.content = content;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGiftRank(int giftRank) {
                this.giftRank = giftRank;
            }

            public void setImUid(int imUid) {
                this.imUid = imUid;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }



            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
            }

            public void setPresetOfflineDuration(long presetOfflineDuration) {
                this.presetOfflineDuration = presetOfflineDuration;
            }

            public void setReceiveId(int receiveId) {
                this.receiveId = receiveId;
            }

            public void setRevokeUserId(int revokeUserId) {
                this.revokeUserId = revokeUserId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSexOrientation(int sexOrientation) {
                this.sexOrientation = sexOrientation;
            }

            public void setToUserRefreshTime(String toUserRefreshTime) {
                this.toUserRefreshTime = toUserRefreshTime;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }


            public void setType(int type) {
                this.type = type;
            }


            public void setUnReadCount(int unReadCount) {
                this.unReadCount = unReadCount;
            }

            public void setUnionSessionCode(String unionSessionCode) {
                this.unionSessionCode = unionSessionCode;
            }

            /**
             * These accessors hand back the stored nested object itself, so changes made through
             * the returned reference appear in this row.
             */
            public ToyMessageContentResBean getToyMessageContentRes() {
                return toyMessageContentRes;
            }

            public void setToyMessageContentRes(ToyMessageContentResBean toyMessageContentRes) {
                this.toyMessageContentRes = toyMessageContentRes;
            }

            public ToyInfoResBean getToyInfoRes() {
                return toyInfoRes;
            }

            public void setToyInfoRes(ToyInfoResBean toyInfoRes) {
                this.toyInfoRes = toyInfoRes;
            }

            /**
             * Differs from GetToyMessageListModel's ToyMessageContentResBean: this one carries
             * toyStatus instead of operateStatus, and a value of one type cannot be passed where
             * the other is expected.
             */
            public static class ToyMessageContentResBean implements Serializable {
                private int toyStatus;

                public int getToyStatus() {
                    return toyStatus;
                }

                public void setToyStatus(int toyStatus) {
                    this.toyStatus = toyStatus;
                }
            }

            /**
             * Field-for-field identical to GetToyMessageListModel.DataBean.ToyInfoResBean yet a
             * distinct class, so an instance cannot be assigned across without copying each field.
             */
            public static class ToyInfoResBean implements Serializable{

                private int hardcoreMode;
                private int toyId;
                private String toyName;
                private int typeId;

                public int getHardcoreMode() {
                    return hardcoreMode;
                }

                public int getToyId() {
                    return toyId;
                }

                public String getToyName() {
                    return toyName;
                }

                public int getTypeId() {
                    return typeId;
                }

                public void setHardcoreMode(int hardcoreMode) {
                    this.hardcoreMode = hardcoreMode;
                }

                public void setToyId(int toyId) {
                    this.toyId = toyId;
                }

                public void setToyName(String toyName) {
                    this.toyName = toyName;
                }

                public void setTypeId(int typeId) {
                    this.typeId = typeId;
                }
            }
        }
    }
}
