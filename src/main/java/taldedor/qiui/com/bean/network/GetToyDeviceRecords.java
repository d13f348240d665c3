/*
 * Holds the parsed body of a paged response: an outer envelope with message, state and a time
 * stamp, then a DataBean with page counters, then a list of ListBean records. Each record links a
 * toy identifier and a type code to two user summaries. The classes only store what they are
 * given, with no logic, validation or computed field, so every counter and flag reads exactly as
 * it was set. All four nested levels implement Serializable, so the whole graph can be written
 * with Java serialization as long as the List instances put into it are serializable too.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level envelope. Its fields start as null or 0 until the setters run, so callers must check
 * getData() for null before reading page data.
 */
public class GetToyDeviceRecords implements Serializable {

    private DataBean data;
    /**
     * Message and state are kept as raw strings. Nothing here reads or compares them, so any
     * success check belongs to the caller.
     */
    private String message;
    private String state;
    /**
     * Kept as a long, so a value beyond the int range is not truncated. Its unit is not fixed by
     * this class.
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
     * Page block of the response. Its counters are independent fields: nothing links, for example,
     * pageNum to nextPage or size to list.size(), so a caller that needs them consistent must
     * check them itself.
     */
    public static class DataBean implements Serializable{

        /**
         * Primitive counters default to 0 and flags to false. A page block whose fields were never
         * set therefore cannot be told apart from one that really holds zeros.
         */
        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * The accessors for this flag and for isLastPage are named isIsFirstPage and
         * setIsFirstPage, so JavaBeans introspection reports a property named isFirstPage, not
         * firstPage. Renaming them changes that property name.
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
         * May be null when never set, so an empty page and a missing list are different states
         * here.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integers, so an element may be null, and unboxing such an element into an
         * int would throw NullPointerException.
         */
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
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

        /**
         * Returns the stored reference itself, not a copy, so adding or removing through the
         * result changes this bean's list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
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

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to that list
         * show up here too.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        /**
         * One record of the page: when it was created, which toy and which two users it involves,
         * and an int type code whose meanings this class does not define.
         */
        public static class ListBean implements Serializable{

            /**
             * A long like the envelope's timeStamp, but the two are separate values and nothing
             * ties one to the other.
             */
            private long createTime;
            /**
             * Both user references start as null and are set independently, so a record may carry
             * one, both or neither.
             */
            private ReceiveUserBean receiveUser;
            private SmallUserBean smallUser;
            /**
             * toyUid is a String while uid is an int, so the two identifiers use different types
             * and cannot be swapped for each other.
             */
            private String toyUid;
            private int type;
            private int uid;

            public long getCreateTime() {
                return createTime;
            }

            public ReceiveUserBean getReceiveUser() {
                return receiveUser;
            }

            public SmallUserBean getSmallUser() {
                return smallUser;
            }

            public String getToyUid() {
                return toyUid;
            }

            public int getType() {
                return type;
            }

            public int getUid() {
                return uid;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setReceiveUser(ReceiveUserBean receiveUser) {
                this.receiveUser = receiveUser;
            }

            public void setSmallUser(SmallUserBean smallUser) {
                this.smallUser = smallUser;
            }

            public void setToyUid(String toyUid) {
                this.toyUid = toyUid;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            /**
             * User summary for the receiveUser side. It carries the same fields as SmallUserBean
             * plus signatureContent, but the two classes share no supertype, so code handling both
             * must treat them separately.
             */
            public static class ReceiveUserBean implements Serializable {

                private int age;
                private int attribute;
                private String avatar;
                private int country;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                /**
                 * The only field that SmallUserBean lacks.
                 */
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
             * User summary for the smallUser side. A ReceiveUserBean cannot be passed where this
             * type is expected, even though their shared fields match.
             */
            public static class SmallUserBean implements Serializable {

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

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }
        }
    }
}
