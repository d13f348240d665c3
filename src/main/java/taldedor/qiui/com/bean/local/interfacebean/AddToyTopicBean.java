/*
 * Serializable holder for a topic tied to a toy: identifiers for the toy, user and wearer, media
 * and location fields, a shock level, and two nested beans. PlayConditionBean groups audience
 * filters as integer id lists plus timing and vote values, and TopicImagesBean carries one image
 * URL with an order. The outer bean reaches PlayConditionBean through playCondition and the images
 * through topicImages. Every accessor just reads or writes a field, with no checks. Unset ints
 * read as 0 and unset references as null.
 */
package taldedor.qiui.com.bean.local.interfacebean;

import java.io.Serializable;
import java.util.List;

public class AddToyTopicBean implements Serializable {

    /**
     * Held as a String rather than a boolean or int, so any text, including null, can be stored;
     * nothing here restricts it.
     */
    private String allowVisitorsVoteFlag;
    private String audioUrl;
    private String lat;
    private String localName;
    private String lon;
    private PlayConditionBean playCondition;
    private int referendumTimingType;
    /**
     * Plain int with no bounds check in the setter, so any value, including a negative one, is
     * stored as given.
     */
    private int shockVolt;
    private String topicContent;
    /**
     * toyId and toyUid are separate strings; setting one does not fill the other.
     */
    private String toyId;
    private String toyUid;
    private int type;
    private int userId;
    private int userType;
    private int videoType;
    private String videoUrl;
    private int viewType;

    public int getWearerId() {
        return wearerId;
    }

    public void setWearerId(int wearerId) {
        this.wearerId = wearerId;
    }

    /**
     * Declared after its accessors, which Java allows; it stays 0 until setWearerId is called.
     */
    private int wearerId;
    private List<TopicImagesBean> topicImages;

    /**
     * Static nested class holding audience and timing values. It is attached to the outer bean
     * only through setPlayCondition, and a null playCondition is stored as is.
     */
    public static class PlayConditionBean implements Serializable {

        private List<Integer> ageIds;

        /**
         * Returns the stored list itself, not a copy, as do the other list getters in this class,
         * so changes made through the result alter this condition.
         */
        public List<Integer> getAgeIds() {
            return ageIds;
        }

        public void setAgeIds(List<Integer> ageIds) {
            this.ageIds = ageIds;
        }

        public List<Integer> getAttributeIds() {
            return attributeIds;
        }

        public void setAttributeIds(List<Integer> attributeIds) {
            this.attributeIds = attributeIds;
        }

        public int getAuthorityTiming() {
            return authorityTiming;
        }

        public void setAuthorityTiming(int authorityTiming) {
            this.authorityTiming = authorityTiming;
        }

        public List<Integer> getCountryIds() {
            return countryIds;
        }

        public void setCountryIds(List<Integer> countryIds) {
            this.countryIds = countryIds;
        }


        public List<Integer> getSexOrientationIds() {
            return sexOrientationIds;
        }

        public void setSexOrientationIds(List<Integer> sexOrientationIds) {
            this.sexOrientationIds = sexOrientationIds;
        }

        public List<Integer> getSexIds() {
            return sexIds;
        }

        public void setSexIds(List<Integer> sexIds) {
            this.sexIds = sexIds;
        }

        public int getVoteEndTime() {
            return voteEndTime;
        }

        public void setVoteEndTime(int voteEndTime) {
            this.voteEndTime = voteEndTime;
        }

        public int getVoteLockTime() {
            return voteLockTime;
        }

        public void setVoteLockTime(int voteLockTime) {
            this.voteLockTime = voteLockTime;
        }

        public String getVoteReduceLockTime() {
            return voteReduceLockTime;
        }

        public void setVoteReduceLockTime(String voteReduceLockTime) {
            this.voteReduceLockTime = voteReduceLockTime;
        }

        public String getVisitorsVoteLockTime() {
            return visitorsVoteLockTime;
        }

        public void setVisitorsVoteLockTime(String visitorsVoteLockTime) {
            this.visitorsVoteLockTime = visitorsVoteLockTime;
        }

        public String getVisitorsVoteReduceLockTime() {
            return visitorsVoteReduceLockTime;
        }

        public void setVisitorsVoteReduceLockTime(String visitorsVoteReduceLockTime) {
            this.visitorsVoteReduceLockTime = visitorsVoteReduceLockTime;
        }

        /**
         * authorityTiming, voteEndTime and voteLockTime are ints defaulting to 0, while the three
         * String timing fields below default to null. Code that reads both kinds must handle the
         * two different unset values.
         */
        private int authorityTiming;

        /**
         * Each id list stays null until its setter runs; an empty list and null are stored as
         * distinct values.
         */
        private List<Integer> countryIds;

        private List<Integer> sexOrientationIds;

        private List<Integer> sexIds;

        private List<Integer> attributeIds;

        private int voteEndTime;
        private int voteLockTime;
        /**
         * Held as a String, unlike voteLockTime, so no numeric parsing happens here; the same
         * holds for the two visitor fields that follow.
         */
        private String voteReduceLockTime;
        private String visitorsVoteLockTime;
        private String visitorsVoteReduceLockTime;

    }

    /**
     * Unlike the image class in AddCommunityTopic, its only constructor takes just the URL. As a
     * result orders stays 0 until setOrders is called, and there is no no-argument constructor.
     */
    public static class TopicImagesBean implements Serializable {
        /**
         * orders : 0
         * topicImgUrl : string
         */

        private int orders;
        private String topicImgUrl;

        public TopicImagesBean(String topicImgUrl) {
            this.topicImgUrl = topicImgUrl;
        }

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

    public String getAllowVisitorsVoteFlag() {
        return allowVisitorsVoteFlag;
    }

    public void setAllowVisitorsVoteFlag(String allowVisitorsVoteFlag) {
        this.allowVisitorsVoteFlag = allowVisitorsVoteFlag;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLocalName() {
        return localName;
    }

    public void setLocalName(String localName) {
        this.localName = localName;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public PlayConditionBean getPlayCondition() {
        return playCondition;
    }

    public void setPlayCondition(PlayConditionBean playCondition) {
        this.playCondition = playCondition;
    }

    public int getReferendumTimingType() {
        return referendumTimingType;
    }

    public void setReferendumTimingType(int referendumTimingType) {
        this.referendumTimingType = referendumTimingType;
    }

    public int getShockVolt() {
        return shockVolt;
    }

    public void setShockVolt(int shockVolt) {
        this.shockVolt = shockVolt;
    }

    public String getTopicContent() {
        return topicContent;
    }

    public void setTopicContent(String topicContent) {
        this.topicContent = topicContent;
    }

    public List<TopicImagesBean> getTopicImages() {
        return topicImages;
    }

    /**
     * Stores the given list reference, so later edits by the caller show up in getTopicImages.
     */
    public void setTopicImages(List<TopicImagesBean> topicImages) {
        this.topicImages = topicImages;
    }

    public String getToyId() {
        return toyId;
    }

    public void setToyId(String toyId) {
        this.toyId = toyId;
    }

    public String getToyUid() {
        return toyUid;
    }

    public void setToyUid(String toyUid) {
        this.toyUid = toyUid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
