/*
 * Serializable holder for the fields of a community topic: text content, media URLs, location text
 * and several int flags, plus a list of mentioned user ids and a list of images built from the
 * nested TopicImagesBean. Accessors only copy values in and out, and no method checks or combines
 * fields. Unset int fields read as 0, and unset objects and lists read as null.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;
import java.util.List;

public class AddCommunityTopic implements Serializable {
    /**
     * audioUrl : string
     * createTime : 0
     * lat : string
     * localName : string
     * lon : string
     * recommendFlag : 0
     * status : 0
     * topFlag : 0
     * topicContent : string
     * topicImages
     * uid : 0
     * userId : 0
     * videoType : 0
     * videoUrl : string
     * viewType : 0
     */

    private String audioUrl;
    /**
     * Held as an int, so any time value stored here must fit in 32 bits; it reads 0 when never
     * set.
     */
    private int createTime;
    /**
     * lat and lon are kept as text, not numbers; nothing here parses or range-checks them.
     */
    private String lat;
    private String localName;
    private String lon;
    private int recommendFlag;
    private int status;
    private int topFlag;
    private String topicContent;
    private int uid;
    private int userId;
    private int videoType;
    private String videoUrl;
    private int viewType;
    /**
     * Not listed in the field comment above; it holds integer user ids and stays null until
     * setAtUserIds is called.
     */
    private List<Integer> atUserIds;

    /**
     * Returns the stored list itself, so adding to or clearing the result changes this bean's
     * images.
     */
    public List<TopicImagesBean> getTopicImages() {
        return topicImages;
    }

    public void setTopicImages(List<TopicImagesBean> topicImages) {
        this.topicImages = topicImages;
    }

    private List<TopicImagesBean> topicImages;

    /**
     * Static nested class, so images are created without an enclosing topic. The only constructor
     * takes both values, so every instance starts with an order and a URL, and a no-argument new
     * TopicImagesBean() does not compile.
     */
    public static class TopicImagesBean implements Serializable {
        public TopicImagesBean(int orders, String topicImgUrl) {
            this.orders = orders;
            this.topicImgUrl = topicImgUrl;
        }

        /**
         * orders : 0
         * topicImgUrl : string
         */

        private int orders;
        private String topicImgUrl;

        public int getOrders() {
            return orders;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public String getTopicImgUrl() {
            return topicImgUrl;
        }

        public void setTopicImgUrl(String topicImgUrl) {
            this.topicImgUrl = topicImgUrl;
        }

    }

    public List<Integer> getAtUserIds() {
        return atUserIds;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public int getCreateTime() {
        return createTime;
    }

    public String getLat() {
        return lat;
    }

    public String getLocalName() {
        return localName;
    }

    public String getLon() {
        return lon;
    }

    public int getRecommendFlag() {
        return recommendFlag;
    }

    public int getStatus() {
        return status;
    }

    public int getTopFlag() {
        return topFlag;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public int getUid() {
        return uid;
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

    /**
     * Stores the caller's list reference as given, including null, so later changes to that list
     * show through getAtUserIds.
     */
    public void setAtUserIds(List<Integer> atUserIds) {
        this.atUserIds = atUserIds;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setRecommendFlag(int recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public void setUid(int uid) {
        this.uid = uid;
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
}
