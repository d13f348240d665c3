/*
 * Holds a reply with a list of chat messages: code and message at the top, a DataBean wrapping the
 * list, and ListBean entries with ids, content, status strings and three long values.
 * getContentType is the only logic: it prefers contentType and falls back to type, so a message
 * has a type whichever of the two fields was filled. A ListBean can be built empty and filled
 * through setters, or in one step through the 13-argument constructor. That constructor leaves
 * contentType null.
 */
package taldedor.qiui.com.bean.network.shopp.cart;

import java.io.Serializable;
import java.util.List;

public class GetUserChatImMessageList implements Serializable {

    private int code;
    private String message = "";
    /**
     * data and its inner list both start null, so a reply without data makes getData() return
     * null. Check both levels before iterating.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * All ids here are Strings, not numbers, so compare them with equals rather than ==.
             */
            private String id;
            private String userId;
            private String receiveId;
            private String shopId;
            private String content;
            private String encryption;
            private String invisiStatus;
            private String type;
            private String status;
            private String readStatus;
            /**
             * createTime, presetRevokeDuration and nowTime are primitive longs, so an absent value
             * reads as 0.
             */
            private long createTime;
            private long presetRevokeDuration;
            private long nowTime;
            private String contentType;

            public String getId() {
                return id;
            }

            public String getUserId() {
                return userId;
            }

            public String getReceiveId() {
                return receiveId;
            }

            public String getShopId() {
                return shopId;
            }

            public String getContent() {
                return content;
            }

            public String getEncryption() {
                return encryption;
            }

            public String getInvisiStatus() {
                return invisiStatus;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public String getReadStatus() {
                return readStatus;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getPresetRevokeDuration() {
                return presetRevokeDuration;
            }

            public long getNowTime() {
                return nowTime;
            }

            // the message's type ("0" text … "6" recalled), which the replies name "type"
            public String getContentType() {
                // If type is "1" and contentType is null, the result is "1". After
                // setContentType("3"), the result is "3" and type is ignored. If both are null,
                // null is returned.
                return contentType != null ? contentType : type;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setReceiveId(String receiveId) {
                this.receiveId = receiveId;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setEncryption(String encryption) {
                this.encryption = encryption;
            }

            public void setInvisiStatus(String invisiStatus) {
                this.invisiStatus = invisiStatus;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setReadStatus(String readStatus) {
                this.readStatus = readStatus;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setPresetRevokeDuration(long presetRevokeDuration) {
                this.presetRevokeDuration = presetRevokeDuration;
            }

            public void setNowTime(long nowTime) {
                this.nowTime = nowTime;
            }

            /**
             * Setting contentType back to null brings back the fallback to type in getContentType.
             */
            public void setContentType(String contentType) {
                this.contentType = contentType;
            }

            /**
             * Leaves every String null and every long 0 until the setters run.
             */
            public ListBean() {
            }

            /**
             * Stores each argument as given, in field order. contentType has no parameter, so it
             * stays null and getContentType returns the type argument.
             */
            public ListBean(String id, String userId, String receiveId, String shopId, String content, String encryption, String invisiStatus, String type, String status, String readStatus, long createTime, long presetRevokeDuration, long nowTime) {
                this.id = id;
                this.userId = userId;
                this.receiveId = receiveId;
                this.shopId = shopId;
                this.content = content;
                this.encryption = encryption;
                this.invisiStatus = invisiStatus;
                this.type = type;
                this.status = status;
                this.readStatus = readStatus;
                this.createTime = createTime;
                this.presetRevokeDuration = presetRevokeDuration;
                this.nowTime = nowTime;
            }
        }
    }
}
