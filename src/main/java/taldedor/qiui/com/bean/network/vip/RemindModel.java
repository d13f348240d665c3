/*
 * Holds a response envelope whose data is a list of DataBean records, each with a nickName,
 * platformType, pushId, userId and one GiftMsgResBean. That gift block in turn nests
 * UserDetailBean and ReceiverDetailBean profiles, a GiftDetailBean and a TopicContentResBean,
 * giving a tree three levels deep under the envelope. All types are mutable holders with no logic:
 * each getter returns what its setter stored or the Java default, and no nested object is created
 * automatically, so any level may be null. Every class implements Serializable, which lets Java
 * serialization write the whole tree.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * Envelope root. message, state and timeStamp describe the response, while data holds the entries.
 */
public class RemindModel implements Serializable {

    private String message;
    private String state;
    private long timeStamp;
    /**
     * Stored and returned as the same list instance, and null until setData runs.
     */
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String getState() {
        return state;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public List<DataBean> getData() {
        return data;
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
     * Replaces the whole list reference; the previous list is neither merged nor copied.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry in the data list. Its userId and the userId fields inside its gift block are
     * separate values, and nothing here keeps them equal.
     */
    public static class DataBean implements Serializable{

        /**
         * Null until set. A chain such as getGiftMsgRes().getGiftDetail().getGiftName_en() needs a
         * null check at each of its two reference steps.
         */
        private GiftMsgResBean giftMsgRes;
        private String nickName;
        /**
         * platformType also appears in UserDetailBean and ReceiverDetailBean as separate values
         * that this class does not sync.
         */
        private int platformType;
        /**
         * pushId is kept as a string while userId is an int; no conversion between them happens
         * here.
         */
        private String pushId;
        private int userId;

        public GiftMsgResBean getGiftMsgRes() {
            return giftMsgRes;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPlatformType() {
            return platformType;
        }

        public String getPushId() {
            return pushId;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Stores the given reference, so later changes made through that object show up when it is
         * read back from this entry.
         */
        public void setGiftMsgRes(GiftMsgResBean giftMsgRes) {
            this.giftMsgRes = giftMsgRes;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPlatformType(int platformType) {
            this.platformType = platformType;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Gift message block. giftId and giftType also appear inside GiftDetailBean, and userId
         * inside UserDetailBean. Each copy is set on its own, so the outer value can differ from
         * the nested one unless the code filling them keeps them aligned.
         */
        public static class GiftMsgResBean implements Serializable{

            /**
             * The four nested references (receiverDetail, giftDetail, userDetail, topicContentRes)
             * start null and stay null until their setters are called.
             */
            private ReceiverDetailBean receiverDetail;
            /**
             * A long, so values beyond the int range fit; the class fixes no unit for it.
             */
            private long createTime;
            private GiftDetailBean giftDetail;
            private int giftId;
            private int giftType;
            private int receiverId;
            private int topicId;
            private int userId;
            private UserDetailBean userDetail;
            private TopicContentResBean topicContentRes;

            public ReceiverDetailBean getReceiverDetail() {
                return receiverDetail;
            }

            public long getCreateTime() {
                return createTime;
            }

            public GiftDetailBean getGiftDetail() {
                return giftDetail;
            }

            public int getGiftId() {
                return giftId;
            }

            public int getGiftType() {
                return giftType;
            }

            public int getReceiverId() {
                return receiverId;
            }

            public int getTopicId() {
                return topicId;
            }

            public int getUserId() {
                return userId;
            }

            /**
             * Touches only receiverDetail; receiverId above is left unchanged.
             */
            public void setReceiverDetail(ReceiverDetailBean receiverDetail) {
                this.receiverDetail = receiverDetail;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setGiftDetail(GiftDetailBean giftDetail) {
                this.giftDetail = giftDetail;
            }

            public void setGiftId(int giftId) {
                this.giftId = giftId;
            }

            public void setGiftType(int giftType) {
                this.giftType = giftType;
            }

            public void setReceiverId(int receiverId) {
                this.receiverId = receiverId;
            }

            public void setTopicId(int topicId) {
                this.topicId = topicId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public UserDetailBean getUserDetail() {
                return userDetail;
            }

            /**
             * Replacing userDetail does not update the userId field above, and setting userId does
             * not change userDetail.
             */
            public void setUserDetail(UserDetailBean userDetail) {
                this.userDetail = userDetail;
            }

            public TopicContentResBean getTopicContentRes() {
                return topicContentRes;
            }

            public void setTopicContentRes(TopicContentResBean topicContentRes) {
                this.topicContentRes = topicContentRes;
            }

            /**
             * Profile of the sending user in a gift message. Its fields match ReceiverDetailBean
             * one for one, but the two are unrelated types with no shared supertype. An instance
             * of one therefore cannot be passed where the other is expected, and a field added to
             * one does not appear in the other.
             */
            public static class UserDetailBean implements Serializable{

                private int age;
                private int attribute;
                private int country;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private int status;
                /**
                 * Held as an int with no range check; ReceiverDetailBean keeps its own separate
                 * copy of the same field.
                 */
                private int toyUnlockLocation;
                private int userId;
                /**
                 * vipEndTime is a long and isVip is a separate int; this class derives neither
                 * from the other, so the two can disagree.
                 */
                private long vipEndTime;
                /**
                 * avatar and avatarBackgroundImage are plain strings that are stored as given,
                 * with no format check.
                 */
                private String avatar;
                private int zone;
                private int isVip;
                private String avatarBackgroundImage;

                public int getAge() {
                    return age;
                }

                public int getAttribute() {
                    return attribute;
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

                public int getToyUnlockLocation() {
                    return toyUnlockLocation;
                }

                public int getUserId() {
                    return userId;
                }

                public long getVipEndTime() {
                    return vipEndTime;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setAttribute(int attribute) {
                    this.attribute = attribute;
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

                public void setToyUnlockLocation(int toyUnlockLocation) {
                    this.toyUnlockLocation = toyUnlockLocation;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setVipEndTime(long vipEndTime) {
                    this.vipEndTime = vipEndTime;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getZone() {
                    return zone;
                }

                public void setZone(int zone) {
                    this.zone = zone;
                }

                public int getIsVip() {
                    return isVip;
                }

                public void setIsVip(int isVip) {
                    this.isVip = isVip;
                }

                public String getAvatarBackgroundImage() {
                    return avatarBackgroundImage;
                }

                public void setAvatarBackgroundImage(String avatarBackgroundImage) {
                    this.avatarBackgroundImage = avatarBackgroundImage;
                }
            }

            /**
             * Profile of the receiving user. It has the same field set as UserDetailBean, so any
             * change to the profile shape must be made in both classes to keep them alike.
             */
            public static class ReceiverDetailBean implements Serializable{

                private int age;
                private int attribute;
                private int country;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private int status;
                private int toyUnlockLocation;
                private int userId;
                private long vipEndTime;
                private String avatar;
                private int zone;
                /**
                 * As in UserDetailBean, isVip and vipEndTime are stored independently here, and
                 * nothing checks one against the other.
                 */
                private int isVip;
                private String avatarBackgroundImage;

                public int getAge() {
                    return age;
                }

                public int getAttribute() {
                    return attribute;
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

                public int getToyUnlockLocation() {
                    return toyUnlockLocation;
                }

                public int getUserId() {
                    return userId;
                }

                public long getVipEndTime() {
                    return vipEndTime;
                }

                public void setAge(int age) {
                    this.age = age;
                }

                public void setAttribute(int attribute) {
                    this.attribute = attribute;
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

                public void setToyUnlockLocation(int toyUnlockLocation) {
                    this.toyUnlockLocation = toyUnlockLocation;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public void setVipEndTime(long vipEndTime) {
                    this.vipEndTime = vipEndTime;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }

                public int getZone() {
                    return zone;
                }

                public void setZone(int zone) {
                    this.zone = zone;
                }

                public int getIsVip() {
                    return isVip;
                }

                public void setIsVip(int isVip) {
                    this.isVip = isVip;
                }

                public String getAvatarBackgroundImage() {
                    return avatarBackgroundImage;
                }

                public void setAvatarBackgroundImage(String avatarBackgroundImage) {
                    this.avatarBackgroundImage = avatarBackgroundImage;
                }
            }

            /**
             * Gift description. Every field is a plain value: prices, counts and flags are ints,
             * and the names and image are strings.
             */
            public static class GiftDetailBean implements Serializable{
                /**
                 * discount and isDiscounts are separate ints. Nothing here combines either of them
                 * with giftPriceNow, so each getter returns only its own stored value.
                 */
                private int discount;
                private int fanIncrement;
                private int giftDemand;
                private int giftId;
                private int giftType;
                private int isDiscounts;
                private String giftImg;
                /**
                 * The gift name is kept in two string fields with different suffixes; the class
                 * holds both and chooses neither, leaving any choice between them to callers.
                 */
                private String giftName_ch;
                private String giftName_en;
                /**
                 * An int, so this class holds only whole numbers for the price.
                 */
                private int giftPriceNow;

                public int getFanIncrement() {
                    return fanIncrement;
                }

                public int getGiftDemand() {
                    return giftDemand;
                }

                public int getGiftId() {
                    return giftId;
                }

                public int getGiftType() {
                    return giftType;
                }

                public void setFanIncrement(int fanIncrement) {
                    this.fanIncrement = fanIncrement;
                }

                public void setGiftDemand(int giftDemand) {
                    this.giftDemand = giftDemand;
                }

                public void setGiftId(int giftId) {
                    this.giftId = giftId;
                }

                public void setGiftType(int giftType) {
                    this.giftType = giftType;
                }

                public int getDiscount() {
                    return discount;
                }

                public void setDiscount(int discount) {
                    this.discount = discount;
                }

                public String getGiftImg() {
                    return giftImg;
                }

                public void setGiftImg(String giftImg) {
                    this.giftImg = giftImg;
                }

                public int getIsDiscounts() {
                    return isDiscounts;
                }

                public void setIsDiscounts(int isDiscounts) {
                    this.isDiscounts = isDiscounts;
                }

                public String getGiftName_ch() {
                    return giftName_ch;
                }

                public void setGiftName_ch(String giftName_ch) {
                    this.giftName_ch = giftName_ch;
                }

                public String getGiftName_en() {
                    return giftName_en;
                }

                public void setGiftName_en(String giftName_en) {
                    this.giftName_en = giftName_en;
                }

                public int getGiftPriceNow() {
                    return giftPriceNow;
                }

                public void setGiftPriceNow(int giftPriceNow) {
                    this.giftPriceNow = giftPriceNow;
                }
            }
            /**
             * Topic text block with its own uid and userId, both ints set independently. topicType
             * is an int with no meaning fixed here, and topicContent is stored as given, which may
             * be null.
             */
            public static class TopicContentResBean implements Serializable{

                private String topicContent;
                private int topicType;
                private int uid;
                private int userId;

                public String getTopicContent() {
                    return topicContent;
                }

                public void setTopicContent(String topicContent) {
                    this.topicContent = topicContent;
                }

                public int getTopicType() {
                    return topicType;
                }

                public void setTopicType(int topicType) {
                    this.topicType = topicType;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }
            }

        }
    }
}
