/*
 * Holds a charge-record response as a tree of plain serializable beans. The top level carries
 * message, state, a timestamp and a list of DataBean entries. Each DataBean groups DetailBean
 * records under a month and years pair, and each DetailBean has one ChargeStoreResBean field and
 * two CreateUserInfoBean fields. Nothing is computed or checked: setters store the value or
 * reference they are given and getters return the stored one, so a list read through a getter is
 * the object the bean holds. Fields never set keep Java defaults: null for strings, lists and
 * beans, 0 for numbers.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of the whole tree works because every nested type also implements
 * Serializable; adding a field whose type does not would make writing an instance throw
 * NotSerializableException.
 */
public class GetChargeRecordModel implements Serializable {

    /**
     * message and state are kept as free strings; nothing here compares them to known values, so
     * callers decide what counts as success.
     */
    private String message;
    private String state;
    private long timeStamp;
    /**
     * Null until setData is called, while an empty list stays empty; code iterating it must check
     * for null first.
     */
    private List<DataBean> data;

    /**
     * Returns the held list itself, not a copy, so adding or removing entries changes this model.
     */
    public List<DataBean> getData() {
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

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are
     * visible here.
     */
    public void setData(List<DataBean> data) {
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
     * Static nested, so instances exist without a GetChargeRecordModel and keep no reference to
     * one; the enclosing model reaches them only through its list.
     */
    public static class DataBean implements Serializable {

        /**
         * month and years are independent ints with no range check, so a value such as 13 or 0 is
         * stored as given.
         */
        private int month;
        private int years;
        /**
         * Same ownership as the top-level list: the getter and setter pass the reference straight
         * through.
         */
        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        public int getMonth() {
            return month;
        }

        public int getYears() {
            return years;
        }

        public void setDetail(List<DetailBean> detail) {
            this.detail = detail;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public void setYears(int years) {
            this.years = years;
        }

        /**
         * One charge entry, joining the item bought, two user snapshots and several integer codes
         * whose meanings this class does not define.
         */
        public static class DetailBean implements Serializable {

            private String chargeId;
            /**
             * Null unless set, so code reading price fields through it must check for null first.
             */
            private ChargeStoreResBean chargeStoreRes;
            private long createTime;
            private int createUserId;
            /**
             * createUserInfo and userInfo share one type and are set independently, so they may be
             * the same object, different objects, or either may be null.
             */
            private CreateUserInfoBean createUserInfo;
            private String orderId;
            private String payNum;
            /**
             * payType, paymentChannels and status are plain int codes that read 0 when never set,
             * so 0 cannot be told apart from an unset value.
             */
            private int payType;
            private int paymentChannels;
            private int status;
            /**
             * uid here is an int, while ChargeStoreResBean keeps its own uid as a String, so
             * comparing the two needs a conversion such as String.valueOf(uid).
             */
            private int uid;
            private int userId;
            private CreateUserInfoBean userInfo;

            public String getChargeId() {
                return chargeId;
            }

            public ChargeStoreResBean getChargeStoreRes() {
                return chargeStoreRes;
            }

            public long getCreateTime() {
                return createTime;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public CreateUserInfoBean getCreateUserInfo() {
                return createUserInfo;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getPayNum() {
                return payNum;
            }

            public int getPayType() {
                return payType;
            }

            public int getPaymentChannels() {
                return paymentChannels;
            }

            public int getStatus() {
                return status;
            }

            public int getUid() {
                return uid;
            }

            public int getUserId() {
                return userId;
            }

            public CreateUserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setChargeId(String chargeId) {
                this.chargeId = chargeId;
            }

            public void setChargeStoreRes(ChargeStoreResBean chargeStoreRes) {
                this.chargeStoreRes = chargeStoreRes;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public void setCreateUserInfo(CreateUserInfoBean createUserInfo) {
                this.createUserInfo = createUserInfo;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPayNum(String payNum) {
                this.payNum = payNum;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setPaymentChannels(int paymentChannels) {
                this.paymentChannels = paymentChannels;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserInfo(CreateUserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * Priced item of a charge; price and priceNow are separate stored fields, and no
             * discount is computed from them or from isDiscount.
             */
            public static class ChargeStoreResBean implements Serializable {

                private int isDiscount;
                private int itemNums;
                private int itemType;
                /**
                 * Held as double, so arithmetic across prices can pick up binary rounding: adding
                 * 0.1 and 0.2 gives 0.30000000000000004 rather than 0.3.
                 */
                private double price;
                private double priceNow;
                private int qiuiCoins;
                private String uid;

                public int getIsDiscount() {
                    return isDiscount;
                }

                public int getItemNums() {
                    return itemNums;
                }

                public int getItemType() {
                    return itemType;
                }

                public double getPrice() {
                    return price;
                }

                public double getPriceNow() {
                    return priceNow;
                }

                public int getQiuiCoins() {
                    return qiuiCoins;
                }

                public String getUid() {
                    return uid;
                }

                public void setIsDiscount(int isDiscount) {
                    this.isDiscount = isDiscount;
                }

                public void setItemNums(int itemNums) {
                    this.itemNums = itemNums;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setPriceNow(double priceNow) {
                    this.priceNow = priceNow;
                }

                public void setQiuiCoins(int qiuiCoins) {
                    this.qiuiCoins = qiuiCoins;
                }

                public void setUid(String uid) {
                    this.uid = uid;
                }
            }

            /**
             * User snapshot used for both user fields of DetailBean. Here isVip is an int and
             * vipEndTime a long, whereas the same names in GetDearListModel's SmallUserBean are
             * Strings.
             */
            public static class CreateUserInfoBean implements Serializable {

                private int age;
                private int attribute;
                private String avatar;
                private String avatarBackgroundImage;
                private int country;
                private int isVip;
                private String nickName;
                private int platformType;
                private int sex;
                private int sexOrientation;
                private int status;
                private int toyUnlockLocation;
                private int userId;
                /**
                 * A long rather than an int, so values above 2147483647 fit without overflow; it
                 * reads 0 when never set.
                 */
                private long vipEndTime;
                private int zone;

                public int getAge() {
                    return age;
                }

                public int getAttribute() {
                    return attribute;
                }

                public String getAvatar() {
                    return avatar;
                }

                public String getAvatarBackgroundImage() {
                    return avatarBackgroundImage;
                }

                public int getCountry() {
                    return country;
                }

                public int getIsVip() {
                    return isVip;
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

                public int getZone() {
                    return zone;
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

                public void setAvatarBackgroundImage(String avatarBackgroundImage) {
                    this.avatarBackgroundImage = avatarBackgroundImage;
                }

                public void setCountry(int country) {
                    this.country = country;
                }

                public void setIsVip(int isVip) {
                    this.isVip = isVip;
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

                public void setZone(int zone) {
                    this.zone = zone;
                }
            }
        }
    }
}
