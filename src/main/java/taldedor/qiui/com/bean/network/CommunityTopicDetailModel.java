/*
 * Holds a response envelope whose data is a single post record rather than a list. The DataBean
 * carries the post's text, media URLs, location, flags and timestamps. It also nests several other
 * types: a PromotionTopicInfo, a TopicCountBean of counters, a UserDetailBean for the author, and
 * lists of HyperlinkBean, TopicAtUsersBean, TopicImagesBean and untyped comment entries. Every
 * class is a plain holder: values go in through setters or, for TopicAtUsersBean, its constructor,
 * and come back unchanged from getters. Nested types are static and Serializable, so the whole
 * tree can be serialized with the outer object.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any field change here or in a nested class changes the
 * computed serialization id and breaks reading older serialized instances.
 */
public class CommunityTopicDetailModel implements Serializable {

    /**
     * One DataBean, not a list; null until setData runs, so getData().getX() calls need a null
     * check first.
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
     * Relies on the implicit no-arg constructor; every field below starts at null, 0, 0.0 or false
     * and changes only through its setter.
     */
    public static class DataBean implements Serializable {

        private String audioUrl;
        /**
         * Two separate time values coexist: createTime as a long and postTime as a String. Nothing
         * here converts one to the other or keeps them consistent.
         */
        private long createTime;
        /**
         * float, while lat and lon are double. A float keeps only about seven significant decimal
         * digits, so mixing it into double arithmetic does not recover lost precision.
         */
        private float distance;
        /**
         * isCollection and isLike are plain ints rather than booleans. Any int is accepted and
         * returned unchanged.
         */
        private int isCollection;
        private int isLike;
        private double lat;
        private String localName;
        private double lon;
        private String musicId;
        private String postTime;
        private PromotionTopicInfo promotionTopicInfo;
        private int recommendFlag;
        /**
         * Kept as a String, so ordering or arithmetic on scores needs parsing first. Parsing null
         * or non-numeric text throws NumberFormatException.
         */
        private String score;
        private String templateId;
        private int topFlag;
        private String topicContent;
        private String topicContentText;
        /**
         * A nested counters object that is null until set. The getter returns the same instance,
         * so updating its counts through its setters changes what this post reports.
         */
        private TopicCountBean topicCount;
        private int type;
        private int uid;
        private UserDetailBean userDetail;
        private int userId;
        private int videoType;
        private String videoUrl;
        private int viewType;
        private List<HyperlinkBean> hyperlink;
        private List<TopicAtUsersBean> topicAtUsers;
        /**
         * Elements are typed as Object, so readers must check each element's runtime type with
         * instanceof before casting. A wrong cast throws ClassCastException.
         */
        private List<Object> topicComments;
        /**
         * The list keeps whatever order it was given. TopicImagesBean.orders is a separate value,
         * and nothing here sorts the list by it.
         */
        private List<TopicImagesBean> topicImages;

        public String getAudioUrl() {
            return audioUrl;
        }

        public long getCreateTime() {
            return createTime;
        }

        public float getDistance() {
            return distance;
        }

        public int getIsCollection() {
            return isCollection;
        }

        public int getIsLike() {
            return isLike;
        }

        public double getLat() {
            return lat;
        }

        public String getLocalName() {
            return localName;
        }

        public double getLon() {
            return lon;
        }

        public String getMusicId() {
            return musicId;
        }

        public String getPostTime() {
            return postTime;
        }

        public PromotionTopicInfo getPromotionTopicInfo() {
            return promotionTopicInfo;
        }

        public int getRecommendFlag() {
            return recommendFlag;
        }

        public String getScore() {
            return score;
        }

        public String getTemplateId() {
            return templateId;
        }

        public int getTopFlag() {
            return topFlag;
        }

        public String getTopicContent() {
            return topicContent;
        }

        public String getTopicContentText() {
            return topicContentText;
        }

        public TopicCountBean getTopicCount() {
            return topicCount;
        }

        public int getType() {
            return type;
        }

        public int getUid() {
            return uid;
        }

        public UserDetailBean getUserDetail() {
            return userDetail;
        }

        public int getUserId() {
            return userId;
        }

        public int getVideoType() {
            return videoType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public int getViewType() {
            return viewType;
        }

        public void setAudioUrl(String audioUrl) {
            this.audioUrl = audioUrl;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public void setIsCollection(int isCollection) {
            this.isCollection = isCollection;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLocalName(String localName) {
            this.localName = localName;
        }

        public void setLon(double lon) {
            this.lon = lon;
        }

        public void setMusicId(String musicId) {
            this.musicId = musicId;
        }

        public void setPostTime(String postTime) {
            this.postTime = postTime;
        }

        public void setPromotionTopicInfo(PromotionTopicInfo promotionTopicInfo) {
            this.promotionTopicInfo = promotionTopicInfo;
        }

        public void setRecommendFlag(int recommendFlag) {
            this.recommendFlag = recommendFlag;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public void setTopFlag(int topFlag) {
            this.topFlag = topFlag;
        }

        public void setTopicContent(String topicContent) {
            this.topicContent = topicContent;
        }

        public void setTopicContentText(String topicContentText) {
            this.topicContentText = topicContentText;
        }

        public void setTopicCount(TopicCountBean topicCount) {
            this.topicCount = topicCount;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserDetail(UserDetailBean userDetail) {
            this.userDetail = userDetail;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setViewType(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Returns the stored list reference; like the other list getters, it can be null and is
         * not copied.
         */
        public List<HyperlinkBean> getHyperlink() {
            return hyperlink;
        }

        public void setHyperlink(List<HyperlinkBean> hyperlink) {
            this.hyperlink = hyperlink;
        }

        public List<TopicAtUsersBean> getTopicAtUsers() {
            return topicAtUsers;
        }

        public void setTopicAtUsers(List<TopicAtUsersBean> topicAtUsers) {
            this.topicAtUsers = topicAtUsers;
        }

        public List<Object> getTopicComments() {
            return topicComments;
        }

        public void setTopicComments(List<Object> topicComments) {
            this.topicComments = topicComments;
        }

        public List<TopicImagesBean> getTopicImages() {
            return topicImages;
        }

        public void setTopicImages(List<TopicImagesBean> topicImages) {
            this.topicImages = topicImages;
        }


        /**
         * All eight fields are Strings, including price and the ids, so no numeric check happens
         * when values are stored. currency is kept apart from price, and nothing ties the two
         * together.
         */
        public static class PromotionTopicInfo implements Serializable {

            private String currency;
            private String merchantId;
            private String nickName;
            /**
             * Any text is accepted. A caller doing money arithmetic must parse it, and new
             * BigDecimal(price) throws NumberFormatException on non-numeric text and
             * NullPointerException on null.
             */
            private String price;
            private String prodName;
            private String prodPicture;
            private String promotionProdId;
            private String topicId;

            public String getCurrency() {
                return currency;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getPrice() {
                return price;
            }

            public String getProdName() {
                return prodName;
            }

            public String getProdPicture() {
                return prodPicture;
            }

            public String getPromotionProdId() {
                return promotionProdId;
            }

            public String getTopicId() {
                return topicId;
            }

            public void setCurrency(String currency) {
                this.currency = currency;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProdName(String prodName) {
                this.prodName = prodName;
            }

            public void setProdPicture(String prodPicture) {
                this.prodPicture = prodPicture;
            }

            public void setPromotionProdId(String promotionProdId) {
                this.promotionProdId = promotionProdId;
            }

            public void setTopicId(String topicId) {
                this.topicId = topicId;
            }
        }


        /**
         * Only the six-argument constructor is declared, so there is no no-arg constructor. For
         * example, new TopicAtUsersBean(5, "ann", 9, 12, 0, 0L) sets uid 5, nickname "ann",
         * topicId 9, atUserId 12 and orders 0. topicId and atUserId are adjacent ints, so swapping
         * them compiles without warning.
         */
        public static class TopicAtUsersBean implements Serializable {

            private int uid;
            private String nickname;
            private int topicId;
            private int atUserId;
            /**
             * Stored as given; neither this class nor DataBean sorts topicAtUsers by it.
             */
            private int orders;
            private long createTime;

            public TopicAtUsersBean(int uid, String nickname, int topicId, int atUserId, int orders, long createTime) {
                this.uid = uid;
                this.nickname = nickname;
                this.topicId = topicId;
                this.atUserId = atUserId;
                this.orders = orders;
                this.createTime = createTime;
            }

            public int getAtUserId() {
                return atUserId;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getNickname() {
                return nickname;
            }

            public int getOrders() {
                return orders;
            }

            public int getTopicId() {
                return topicId;
            }

            public int getUid() {
                return uid;
            }

            public void setAtUserId(int atUserId) {
                this.atUserId = atUserId;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }
        }


        /**
         * These three fields have no access modifier, so they are package-private. Code in the
         * same package can read or write them directly without the getters and setters. uid is a
         * String here, while the other nested types in this file use int for uid.
         */
        public static class HyperlinkBean implements Serializable {

            String linkAddress;
            String linkContent;
            String uid;

            public String getLinkAddress() {
                return linkAddress;
            }

            public String getLinkContent() {
                return linkContent;
            }

            public String getUid() {
                return uid;
            }

            public void setLinkAddress(String linkAddress) {
                this.linkAddress = linkAddress;
            }

            public void setLinkContent(String linkContent) {
                this.linkContent = linkContent;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }
        }


        /**
         * Every counter is an int set only through its setter. Nothing clamps or checks values, so
         * negative counts are stored as given.
         */
        public static class TopicCountBean implements Serializable {

            private int collectionCount;
            private int commentCount;
            private long createTime;
            private int likeCount;
            private int topicId;
            private int uid;
            private int viewCount;

            public int getCollectionCount() {
                return collectionCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public int getTopicId() {
                return topicId;
            }

            public int getUid() {
                return uid;
            }

            public int getViewCount() {
                return viewCount;
            }

            public void setCollectionCount(int collectionCount) {
                this.collectionCount = collectionCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setViewCount(int viewCount) {
                this.viewCount = viewCount;
            }
        }


        /**
         * Pairs an image URL with an orders value. The position of an entry in topicImages and its
         * orders value are independent.
         */
        public static class TopicImagesBean implements Serializable {

            private int orders;
            private String topicImgUrl;

            public int getOrders() {
                return orders;
            }

            public String getTopicImgUrl() {
                return topicImgUrl;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setTopicImgUrl(String topicImgUrl) {
                this.topicImgUrl = topicImgUrl;
            }
        }

        /**
         * country is an int here, whereas FriendInfoBean in the friend-application model stores it
         * as a String. userId is an int here and a String there, so code moving profile data
         * between the two must convert.
         */
        public static class UserDetailBean implements Serializable {

            private int age;
            private int attribute;
            private String avatar;
            private int country;
            private int giftRank;
            private String isVip;
            /**
             * Separate from PromotionTopicInfo.merchantId; nothing here keeps the two values in
             * step.
             */
            private String merchantId;
            private String nickName;
            private int sex;
            private int sexOrientation;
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

            public int getGiftRank() {
                return giftRank;
            }

            public String getIsVip() {
                return isVip;
            }

            public String getMerchantId() {
                return merchantId;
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

            public void setGiftRank(int giftRank) {
                this.giftRank = giftRank;
            }

            public void setIsVip(String isVip) {
                this.isVip = isVip;
            }

            public void setMerchantId(String merchantId) {
                this.merchantId = merchantId;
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

            public void setUserId(int userId) {
                this.userId = userId;
            }
        }
    }
}
