/*
 * Wraps a single paged result in three layers. The outer envelope carries message, state and
 * timestamp, its DataBean carries page counters plus a list of ListBean records, and each ListBean
 * holds one record's fields. Values go in through setters or the ListBean constructor and come out
 * through getters. No method computes, checks or links values, so page flags such as hasNextPage
 * are stored exactly as supplied and never derived from pageNum or pages. All three classes
 * implement Serializable, and the nested types are static, so a DataBean or ListBean can be built
 * without an enclosing instance.
 */
package taldedor.qiui.com.bean.Im_HuanXin;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the value Java computes changes whenever fields or methods
 * here or in the nested classes change. Instances serialized earlier then fail to deserialize.
 */
public class UserSessionRecordsModel01 implements Serializable {

    /**
     * This holds a single object rather than a list as in UserSessionRecordsModel. It is null
     * until setData is called, so calling getData().getList() on an unset envelope throws
     * NullPointerException.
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
     * This DataBean shares its simple name with UserSessionRecordsModel.DataBean but is an
     * unrelated type with different fields. Code that uses both must qualify each reference with
     * its outer class.
     */
    public static class DataBean implements Serializable {

        /**
         * Page bookkeeping fields are stored independently of one another. Nothing ties endRow,
         * startRow, size, pageNum, pages and total together, so a caller that changes one must
         * update the related ones itself. For example, calling setPageNum(2) on a page that was 1
         * leaves prePage, nextPage and both first and last flags unchanged.
         */
        private int endRow;
        /**
         * The flags are primitive booleans, and the counters below are primitive ints. A page
         * whose setters were never called therefore reports false for every flag and 0 for
         * pageNum, pages and total, never null.
         */
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Because the field is named isFirstPage, its accessors are isIsFirstPage and
         * setIsFirstPage. Under JavaBeans naming both map to a property called isFirstPage.
         * Renaming the getter to isFirstPage() would change that property's name to firstPage.
         */
        private boolean isFirstPage;
        /**
         * Follows the same naming pattern as isFirstPage, giving the accessors isIsLastPage and
         * setIsLastPage.
         */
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
         * Both lists are null until set and are kept by reference, so this object and the caller's
         * list share any later changes.
         */
        private List<ListBean> list;
        /**
         * The list holds Integer objects, so unboxing a null element into an int throws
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
         * Unlike UserSessionRecordsModel.DataBean, none of the String fields here has an
         * initializer. Every String getter returns exactly what the constructor or setter
         * received, including null.
         */
        public static class ListBean implements Serializable {

            private int receiveId;
            private String nickName;
            private String avatar;
            private int isVip;
            private int age;
            private int sex;
            private int sexOrientation;
            private int attribute;
            private int imUid;
            private String content;
            private int type;
            private String unionSessionCode;
            private long createTime;
            private int unReadCount;
            private int giftRank;
            private String topFlag;
            private String presetOfflineDuration;

            private String nowTime;

            private String toUserRefreshTime;

            private String revokeUserId;

            /**
             * This is the only constructor, and it takes all twenty fields in declaration order.
             * Because there is no no-argument constructor, new ListBean() does not compile. Many
             * neighbouring parameters share a type (runs of int and of String), so swapping two of
             * them still compiles but stores values in the wrong fields. Arguments must be passed
             * in exactly this order.
             */
            public ListBean(int receiveId, String nickName, String avatar, int isVip, int age, int sex, int sexOrientation, int attribute, int imUid, String content, int type, String unionSessionCode, long createTime, int unReadCount, int giftRank, String topFlag, String presetOfflineDuration, String nowTime, String toUserRefreshTime, String revokeUserId) {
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
                this.createTime = createTime;
                this.unReadCount = unReadCount;
                this.giftRank = giftRank;
                this.topFlag = topFlag;
                this.presetOfflineDuration = presetOfflineDuration;
                this.nowTime = nowTime;
                this.toUserRefreshTime = toUserRefreshTime;
                this.revokeUserId = revokeUserId;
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

            public int getReceiveId() {
                return receiveId;
            }

            public int getSex() {
                return sex;
            }

            public int getSexOrientation() {
                return sexOrientation;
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

            public void setReceiveId(int receiveId) {
                this.receiveId = receiveId;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setSexOrientation(int sexOrientation) {
                this.sexOrientation = sexOrientation;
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
             * Accessors for the last five fields are declared after the setters for the others.
             * They behave like the rest, storing and returning each value unchanged.
             */
            public String getRevokeUserId() {
                return revokeUserId;
            }

            public void setRevokeUserId(String revokeUserId) {
                this.revokeUserId = revokeUserId;
            }

            public String getToUserRefreshTime() {
                return toUserRefreshTime;
            }

            public void setToUserRefreshTime(String toUserRefreshTime) {
                this.toUserRefreshTime = toUserRefreshTime;
            }

            public String getPresetOfflineDuration() {
                return presetOfflineDuration;
            }

            public void setPresetOfflineDuration(String presetOfflineDuration) {
                this.presetOfflineDuration = presetOfflineDuration;
            }

            public String getTopFlag() {
                return topFlag;
            }

            public void setTopFlag(String topFlag) {
                this.topFlag = topFlag;
            }

            public String getNowTime() {
                return nowTime;
            }

            public void setNowTime(String nowTime) {
                this.nowTime = nowTime;
            }
        }


    }
}
