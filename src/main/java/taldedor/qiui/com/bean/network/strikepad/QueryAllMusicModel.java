/*
 * Holds one response of a paged music list: a status envelope (state, timeStamp, message) wraps a
 * DataBean, which carries paging counters and a List of ListBean entries, and each entry nests a
 * MusicCountBean and a UserDetailBean. All the classes only store fields through getters and
 * setters, so no field is validated, derived or kept consistent with another, and total, pages,
 * size and list.size() can disagree if they are set that way. Every nested type implements
 * Serializable because Java serialization writes the whole object graph, and a member that is not
 * serializable makes writing the outer object fail with NotSerializableException. Unset references
 * read back as null and unset numbers as 0.
 */
package taldedor.qiui.com.bean.network.strikepad;

import java.io.Serializable;
import java.util.List;

/**
 * Callers reach the music entries through getData().getList(), and either step returns null when
 * it was never set, so each needs a null check before use.
 */
public class QueryAllMusicModel implements Serializable {

    private String state;
    /**
     * Stored as a long, so values beyond the int limit of 2147483647 fit without overflow.
     */
    private long timeStamp;
    private String message;
    /**
     * A single paged result object rather than a list, unlike QueryGameRankingModel, whose data is
     * a List of entries.
     */
    private DataBean data;

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block. Nothing here computes one counter from another, so changing pageNum does not
     * update startRow, endRow, prePage, nextPage or the page flags; code that edits one counter
     * must set the related ones itself.
     */
    public static class DataBean implements Serializable {

        private int total;
        private int pageNum;
        private int pageSize;
        private int size;
        private int startRow;
        private int endRow;
        private int pages;
        private int prePage;
        private int nextPage;
        /**
         * The field name already begins with "is", so its accessors become isIsFirstPage and
         * setIsFirstPage, and isLastPage follows the same pattern. Code that maps values by field
         * name or by accessor name must use whichever form it relies on.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private boolean hasPreviousPage;
        private boolean hasNextPage;
        private int navigatePages;
        private int navigateFirstPage;
        private int navigateLastPage;
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getEndRow() {
            return endRow;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getNextPage() {
            return nextPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        /**
         * Stores the given list itself rather than a copy, so later changes the caller makes to
         * that list show through getList. Whatever List is passed must also be serializable, or
         * serializing the model fails.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One music entry. Declaring the full constructor below removes Java's implicit
         * no-argument constructor, so code that creates a ListBean with new must supply all
         * fourteen values.
         */
        public static class ListBean implements Serializable {

            private String musicUrl;
            private String musicName;
            private int uploadType;
            /**
             * Kept apart from userId, and UserDetailBean has its own userId as well; nothing links
             * the three, so they can hold different values.
             */
            private int uid;
            private int musicTime;
            private int userId;
            private String musicSinger;
            private long createTime;
            private int musicId;
            private MusicCountBean musicCount;
            private UserDetailBean userDetail;
            /**
             * Held as an int, not a boolean like the page flags, so any integer is accepted; the
             * same holds for isLike.
             */
            private int isCollection;
            private String musicImgUrl;
            private int isLike;

            /**
             * The parameters come in a different order from the field declarations (uid,
             * uploadType and userId first, then the two URLs before the name and singer), so
             * arguments must follow this list. musicUrl and musicImgUrl are both Strings, so
             * swapping them still compiles without error. The nested beans are stored by
             * reference, not copied.
             */
            public ListBean(int uid, int uploadType, int userId, String musicUrl, String musicImgUrl,
                            String musicName, String musicSinger, int musicTime, long createTime, int musicId,
                            QueryAllMusicModel.DataBean.ListBean.UserDetailBean userDetail,
                            QueryAllMusicModel.DataBean.ListBean.MusicCountBean musicCount,
                            int isCollection, int isLike) {
                this.uid = uid;
                this.uploadType = uploadType;
                this.userId = userId;
                this.musicUrl = musicUrl;
                this.musicImgUrl = musicImgUrl;
                this.musicName = musicName;
                this.musicSinger = musicSinger;
                this.musicTime = musicTime;
                this.createTime = createTime;
                this.musicId = musicId;
                this.userDetail = userDetail;
                this.musicCount = musicCount;
                this.isCollection = isCollection;
                this.isLike = isLike;
            }

            public String getMusicUrl() {
                return musicUrl;
            }

            public String getMusicName() {
                return musicName;
            }

            public int getUploadType() {
                return uploadType;
            }

            public int getUid() {
                return uid;
            }

            public int getMusicTime() {
                return musicTime;
            }

            public int getUserId() {
                return userId;
            }

            public String getMusicSinger() {
                return musicSinger;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getMusicId() {
                return musicId;
            }

            public MusicCountBean getMusicCount() {
                return musicCount;
            }

            public UserDetailBean getUserDetail() {
                return userDetail;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public String getMusicImgUrl() {
                return musicImgUrl;
            }

            public int getIsLike() {
                return isLike;
            }

            public void setMusicUrl(String musicUrl) {
                this.musicUrl = musicUrl;
            }

            public void setMusicName(String musicName) {
                this.musicName = musicName;
            }

            public void setUploadType(int uploadType) {
                this.uploadType = uploadType;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setMusicTime(int musicTime) {
                this.musicTime = musicTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setMusicSinger(String musicSinger) {
                this.musicSinger = musicSinger;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setMusicId(int musicId) {
                this.musicId = musicId;
            }

            public void setMusicCount(MusicCountBean musicCount) {
                this.musicCount = musicCount;
            }

            public void setUserDetail(UserDetailBean userDetail) {
                this.userDetail = userDetail;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public void setMusicImgUrl(String musicImgUrl) {
                this.musicImgUrl = musicImgUrl;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            /**
             * Three independent counters with no bounds check, so a negative value is stored as
             * given. This is a different type from the ranking model's MusicCountBean despite the
             * identical fields, so counts move between the two only by copying each field.
             */
            public static class MusicCountBean implements Serializable{

                private int collectionCount;
                private int useCount;
                private int likeCount;

                public int getCollectionCount() {
                    return collectionCount;
                }

                public int getUseCount() {
                    return useCount;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public void setCollectionCount(int collectionCount) {
                    this.collectionCount = collectionCount;
                }

                public void setUseCount(int useCount) {
                    this.useCount = useCount;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }
            }

            /**
             * User summary attached to an entry; unlike the ranking model's UserDetailBean it has
             * no avatar field.
             */
            public static class UserDetailBean implements Serializable{

                private String nickName;
                private int sexOrientation;
                private int age;
                private int sex;
                private int attribute;
                private int userId;
                private int country;

                public String getNickName() {
                    return nickName;
                }

                public int getSexOrientation() {
                    return sexOrientation;
                }

                public int getAge() {
                    return age;
                }

                public int getSex() {
                    return sex;
                }

                public int getAttribute() {
                    return attribute;
                }

                public int getUserId() {
                    return userId;
                }

                public int getCountry() {
                    return country;
                }

                public void setNickName(String nickName) {
                    this.nickName = nickName;
                }

                public void setSexOrientation(int sexOrientation) {
                    this.sexOrientation = sexOrientation;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setSex(int sex) {
                    this.sex = sex;
                }

                public void setAttribute(int attribute) {
                    this.attribute = attribute;
                }

                /**
                 * Not synchronised with the entry's own userId or uid; setting one leaves the
                 * others unchanged.
                 */
                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setCountry(int country) {
                    this.country = country;
                }
            }
        }
    }
}
