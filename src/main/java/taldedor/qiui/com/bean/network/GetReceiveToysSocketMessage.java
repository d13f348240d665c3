/*
 * Holds one paged reply as plain mutable state: an envelope with data, message, state and
 * timeStamp whose DataBean carries paging counters, flags and a list of ListBean entries. Each
 * ListBean names one item by toyName, toyUid and typeId and holds a list of ToySocketDetailsBean
 * records, each of which points to one SendUserBean. Values are stored and returned unchanged by
 * the accessors, and no field is validated or derived from another. Every class is a static nested
 * Serializable type, so the full tree is written and read by Java serialization in one pass,
 * provided the stored lists are serializable.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape; changing any field of
 * this or a nested class makes older serialized data fail to load with InvalidClassException.
 */
public class GetReceiveToysSocketMessage implements Serializable {

    /**
     * Null until setData runs; nothing replaces it with an empty DataBean.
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
     * Static and Serializable, so it is serialized with the envelope without dragging an outer
     * instance along; primitives default to 0 or false and the two list fields to null when unset.
     */
    public static class DataBean implements Serializable{

        private int endRow;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        private boolean isFirstPage;
        /**
         * The is prefix on these fields yields accessors named isIsFirstPage, isIsLastPage,
         * setIsFirstPage and setIsLastPage; anything matching fields to accessors by name depends
         * on that exact spelling.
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
         * Declared as the List interface; serialization succeeds only if the concrete list stored
         * here and each of its elements are Serializable.
         */
        private List<ListBean> list;
        private List<Integer> navigatepageNums;

        public int getEndRow() {
            return endRow;
        }

        /**
         * Hands back the stored reference, so a caller that adds or removes entries changes this
         * bean's list directly.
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

        /**
         * Returned as stored; it is not computed from pageNum, so changing pageNum alone leaves it
         * unchanged.
         */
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

        /**
         * Accepts any int with no link to pages: setPageNum(0), or a value above pages, is stored
         * as is, and the flags and neighbouring page numbers keep their old values.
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
         * One item in list with its own list of detail records; static, so deserialization can
         * create it without an enclosing DataBean instance.
         */
        public static  class ListBean implements Serializable {

            private String toyName;
            /**
             * A String, unlike the int uid fields in ToySocketDetailsBean and SendUserBean, so it
             * cannot be compared with them directly.
             */
            private String toyUid;
            private int typeId;
            /**
             * Null when unset; the list and its elements are kept by reference, not copied.
             */
            private List<ToySocketDetailsBean> toySocketDetails;

            public String getToyName() {
                return toyName;
            }

            public String getToyUid() {
                return toyUid;
            }

            public int getTypeId() {
                return typeId;
            }

            public List<ToySocketDetailsBean> getToySocketDetails() {
                return toySocketDetails;
            }

            public void setToyName(String toyName) {
                this.toyName = toyName;
            }

            public void setToyUid(String toyUid) {
                this.toyUid = toyUid;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public void setToySocketDetails(List<ToySocketDetailsBean> toySocketDetails) {
                this.toySocketDetails = toySocketDetails;
            }

            /**
             * Unlike the other classes in this file it declares a constructor, so Java supplies no
             * no-arg constructor; code that builds it must pass all seven values, while Java
             * deserialization restores its fields without calling any of its constructors.
             */
            public static  class ToySocketDetailsBean implements Serializable {

                private int uid;
                private int transferUid;
                /**
                 * Stored as an opaque String; nothing here parses or checks it.
                 */
                private String pushCode;
                private SendUserBean sendUser;
                /**
                 * An int, so values above Integer.MAX_VALUE cannot be held; no unit is fixed by
                 * this class.
                 */
                private int timingTime;
                private int status;
                /**
                 * A long, unlike the int fields beside it, so values beyond the int range fit
                 * without overflow.
                 */
                private long createTime;

                /**
                 * Copies each argument into the matching field with no null or range checks;
                 * sendUser is kept by reference, so later changes to that object show through
                 * getSendUser.
                 */
                public ToySocketDetailsBean(int uid, int transferUid, String pushCode, SendUserBean sendUser, int timingTime, int status, long createTime) {
                    this.uid = uid;
                    this.transferUid = transferUid;
                    this.pushCode = pushCode;
                    this.sendUser = sendUser;
                    this.timingTime = timingTime;
                    this.status = status;
                    this.createTime = createTime;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public String getPushCode() {
                    return pushCode;
                }

                public SendUserBean getSendUser() {
                    return sendUser;
                }

                public int getStatus() {
                    return status;
                }

                public int getTimingTime() {
                    return timingTime;
                }

                public int getTransferUid() {
                    return transferUid;
                }

                public int getUid() {
                    return uid;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setPushCode(String pushCode) {
                    this.pushCode = pushCode;
                }

                /**
                 * Replaces the sender reference; passing null is accepted, and getSendUser then
                 * returns null.
                 */
                public void setSendUser(SendUserBean sendUser) {
                    this.sendUser = sendUser;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setTimingTime(int timingTime) {
                    this.timingTime = timingTime;
                }

                public void setTransferUid(int transferUid) {
                    this.transferUid = transferUid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }
                /**
                 * Sender details for one record; a separate type from LikeUserBean in
                 * GetLikeMePostTopicsBean, so the two are not interchangeable even though many
                 * fields match. Int codes such as sex, status and platformType are stored raw with
                 * no mapping or range check.
                 */
                public static  class SendUserBean implements Serializable {

                    private int age;
                    private int attribute;
                    private String avatar;
                    private int country;
                    private String nickName;
                    private int platformType;
                    private int sex;
                    private int sexOrientation;
                    private int status;
                    /**
                     * Separate from the uid and transferUid fields of the enclosing record;
                     * nothing here requires them to match.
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
}
