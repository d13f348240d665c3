/*
 * Holds one response of a game ranking query. It has the same state, timeStamp and message
 * envelope as the music list model, but data is a plain List of DataBean entries with no paging
 * block. Each DataBean holds a score and ids, a MusicDetailBean, two user summaries and a
 * FatherDetailBean that repeats most of the entry fields. FatherDetailBean has no fatherId or
 * fatherDetail of its own, so that nesting stops after one level. Everything here only stores
 * values, and every nested type implements Serializable so the whole graph can be written with
 * Java serialization.
 */
package taldedor.qiui.com.bean.network.strikepad;

import java.io.Serializable;
import java.util.List;

/**
 * getData returns the entries directly, so this response carries no total count or page numbers,
 * and callers should handle both a null list and an empty one.
 */
public class QueryGameRankingModel implements Serializable {

    private String state;
    private long timeStamp;
    private String message;
    /**
     * List order is kept exactly as set; nothing here sorts by score, so any ranking order comes
     * from whoever filled the list.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One ranking entry. templateCount reuses MusicDetailBean.MusicCountBean, while userDetail
     * uses this class's UserDetailBean and otherUserDetail uses the separate OtherUserDetailBean,
     * which has the same fields. Because of that, the two user summaries cannot be assigned to
     * each other.
     */
    public static class DataBean implements Serializable{

        /**
         * This is the entry's own creation time; MusicDetailBean and FatherDetailBean each keep a
         * separate createTime, so one entry can hold three long values and none is derived from
         * another.
         */
        private long createTime;
        /**
         * Typed as MusicDetailBean.MusicCountBean, the same class that musicDetail.getMusicCount()
         * returns, so both references can point to one instance, and a change made through one is
         * then seen through the other.
         */
        private MusicDetailBean.MusicCountBean templateCount;
        private String templateName;
        private int musicId;
        private QueryGameRankingModel.DataBean.UserDetailBean userDetail;
        private int score;
        private int uid;
        /**
         * Nothing ties this id to the fatherDetail object: either can be set without the other, so
         * fatherId may be non-zero while getFatherDetail() returns null.
         */
        private int fatherId;
        private int userId;
        private MusicDetailBean musicDetail;
        /**
         * A plain String with no format check; FatherDetailBean keeps its own downloadUrl, and
         * neither is derived from the other.
         */
        private String downloadUrl;
        private int isCollection;
        private FatherDetailBean fatherDetail;
        /**
         * An int with no range enforced here; the same-named field in FatherDetailBean is stored
         * separately.
         */
        private int type;
        private int isLike;
        private QueryGameRankingModel.DataBean.OtherUserDetailBean otherUserDetail;

        public long getCreateTime() {
            return createTime;
        }

        public MusicDetailBean.MusicCountBean getTemplateCount() {
            return templateCount;
        }

        public String getTemplateName() {
            return templateName;
        }

        public int getMusicId() {
            return musicId;
        }

        public UserDetailBean getUserDetail() {
            return userDetail;
        }

        public int getScore() {
            return score;
        }

        public int getUid() {
            return uid;
        }

        public int getFatherId() {
            return fatherId;
        }

        public int getUserId() {
            return userId;
        }

        public MusicDetailBean getMusicDetail() {
            return musicDetail;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public FatherDetailBean getFatherDetail() {
            return fatherDetail;
        }

        public int getType() {
            return type;
        }

        public int getIsLike() {
            return isLike;
        }

        public OtherUserDetailBean getOtherUserDetail() {
            return otherUserDetail;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setTemplateCount(MusicDetailBean.MusicCountBean templateCount) {
            this.templateCount = templateCount;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setMusicId(int musicId) {
            this.musicId = musicId;
        }

        public void setUserDetail(QueryGameRankingModel.DataBean.UserDetailBean userDetail) {
            this.userDetail = userDetail;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setFatherId(int fatherId) {
            this.fatherId = fatherId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setMusicDetail(MusicDetailBean musicDetail) {
            this.musicDetail = musicDetail;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        /**
         * Stores the reference as given; passing null clears it and leaves fatherId unchanged.
         */
        public void setFatherDetail(FatherDetailBean fatherDetail) {
            this.fatherDetail = fatherDetail;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setOtherUserDetail(OtherUserDetailBean otherUserDetail) {
            this.otherUserDetail = otherUserDetail;
        }

        /**
         * User summary with an avatar. FatherDetailBean also uses this type for both of its user
         * summaries, whereas DataBean's otherUserDetail uses OtherUserDetailBean, so code that
         * reads the other user gets a different type depending on the level it reads from.
         */
        public static class UserDetailBean implements Serializable{

            private String nickName;
            private String avatar;
            private int sexOrientation;
            private int age;
            private int sex;
            private int attribute;
            private int userId;
            private int country;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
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

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setCountry(int country) {
                this.country = country;
            }
        }

        /**
         * Music data attached to an entry. FatherDetailBean keeps the same fields in
         * MusicDetailBeanX, a separate class, so a MusicDetailBean cannot be passed to
         * fatherDetail.setMusicDetail without copying it field by field.
         */
        public static class MusicDetailBean implements Serializable{

            private String musicUrl;
            private String musicName;
            private int uploadType;
            private int uid;
            private int musicTime;
            private String musicSinger;
            private long createTime;
            private int musicId;
            private String musicImgUrl;
            /**
             * Separate from DataBean's own isCollection; the two are stored independently and can
             * disagree.
             */
            private int isCollection;
            private MusicCountBean musicCount;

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

            public String getMusicSinger() {
                return musicSinger;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getMusicId() {
                return musicId;
            }

            public String getMusicImgUrl() {
                return musicImgUrl;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public MusicCountBean getMusicCount() {
                return musicCount;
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

            public void setMusicSinger(String musicSinger) {
                this.musicSinger = musicSinger;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setMusicId(int musicId) {
                this.musicId = musicId;
            }

            public void setMusicImgUrl(String musicImgUrl) {
                this.musicImgUrl = musicImgUrl;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public void setMusicCount(MusicCountBean musicCount) {
                this.musicCount = musicCount;
            }

            /**
             * Shared counter type. It is referenced by MusicDetailBean and MusicDetailBeanX as
             * musicCount, and by DataBean and FatherDetailBean as templateCount, so renaming or
             * moving it affects all four holders, and one instance shared between them shows the
             * same counts everywhere.
             */
            public static class MusicCountBean implements Serializable {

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
        }

        /**
         * Record of a related entry with most of DataBean's fields. Compared with DataBean it adds
         * otherUserId, lacks fatherId and fatherDetail, and types both user summaries as
         * UserDetailBean.
         */
        public static class FatherDetailBean implements Serializable {

            private MusicDetailBeanX musicDetail;
            private long createTime;
            private int userId;
            /**
             * This field exists only at this level; DataBean has an otherUserDetail but no
             * otherUserId field.
             */
            private int otherUserId;
            private String downloadUrl;
            private int score;
            private int uid;
            private int musicId;
            private int type;
            private int isCollection;
            private int isLike;
            /**
             * The name resolves to DataBean.UserDetailBean, the nested type of the enclosing
             * class, not OtherUserDetailBean, so it has the same type as userDetail below.
             */
            private UserDetailBean otherUserDetail;
            private UserDetailBean userDetail;
            /**
             * Same counter class as DataBean's templateCount, so a value can be handed over by
             * reference instead of being copied.
             */
            private MusicDetailBean.MusicCountBean templateCount;
            private String templateName;

            public MusicDetailBeanX getMusicDetail() {
                return musicDetail;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getUserId() {
                return userId;
            }

            public int getOtherUserId() {
                return otherUserId;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getScore() {
                return score;
            }

            public int getUid() {
                return uid;
            }

            public int getMusicId() {
                return musicId;
            }

            public int getType() {
                return type;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public int getIsLike() {
                return isLike;
            }

            public UserDetailBean getOtherUserDetail() {
                return otherUserDetail;
            }

            public UserDetailBean getUserDetail() {
                return userDetail;
            }

            public MusicDetailBean.MusicCountBean getTemplateCount() {
                return templateCount;
            }

            public String getTemplateName() {
                return templateName;
            }

            public void setMusicDetail(MusicDetailBeanX musicDetail) {
                this.musicDetail = musicDetail;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setOtherUserId(int otherUserId) {
                this.otherUserId = otherUserId;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setMusicId(int musicId) {
                this.musicId = musicId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setIsCollection(int isCollection) {
                this.isCollection = isCollection;
            }

            public void setIsLike(int isLike) {
                this.isLike = isLike;
            }

            public void setOtherUserDetail(UserDetailBean otherUserDetail) {
                this.otherUserDetail = otherUserDetail;
            }

            public void setUserDetail(UserDetailBean userDetail) {
                this.userDetail = userDetail;
            }

            public void setTemplateCount(MusicDetailBean.MusicCountBean templateCount) {
                this.templateCount = templateCount;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            /**
             * Holds the same fields as MusicDetailBean, but as an unrelated class; its musicCount
             * still uses MusicDetailBean.MusicCountBean, so counts from both music types share one
             * class while the music objects themselves do not.
             */
            public static class MusicDetailBeanX implements Serializable{

                private String musicUrl;
                private String musicName;
                private int uploadType;
                private int uid;
                private int musicTime;
                private String musicSinger;
                private long createTime;
                private int musicId;
                private String musicImgUrl;
                private int isCollection;
                /**
                 * Uses the counter class from the sibling MusicDetailBean because this class
                 * declares no counter type of its own.
                 */
                private MusicDetailBean.MusicCountBean musicCount;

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

                public String getMusicSinger() {
                    return musicSinger;
                }

                public long getCreateTime() {
                    return createTime;
                }

                public int getMusicId() {
                    return musicId;
                }

                public String getMusicImgUrl() {
                    return musicImgUrl;
                }

                public int getIsCollection() {
                    return isCollection;
                }

                public MusicDetailBean.MusicCountBean getMusicCount() {
                    return musicCount;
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

                public void setMusicSinger(String musicSinger) {
                    this.musicSinger = musicSinger;
                }

                public void setCreateTime(long createTime) {
                    this.createTime = createTime;
                }

                public void setMusicId(int musicId) {
                    this.musicId = musicId;
                }

                public void setMusicImgUrl(String musicImgUrl) {
                    this.musicImgUrl = musicImgUrl;
                }

                public void setIsCollection(int isCollection) {
                    this.isCollection = isCollection;
                }

                public void setMusicCount(MusicDetailBean.MusicCountBean musicCount) {
                    this.musicCount = musicCount;
                }
            }
        }

        /**
         * Has the same eight fields as UserDetailBean but is an unrelated class, so converting
         * between them means copying each field, and adding a field to one does not add it to the
         * other.
         */
        public static class OtherUserDetailBean implements Serializable {

            private String nickName;
            private String avatar;
            private int sexOrientation;
            private int age;
            private int sex;
            private int attribute;
            private int userId;
            private int country;

            public String getNickName() {
                return nickName;
            }

            public String getAvatar() {
                return avatar;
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

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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
             * Stored independently of the entry's userId and uid; nothing keeps them in step.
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
