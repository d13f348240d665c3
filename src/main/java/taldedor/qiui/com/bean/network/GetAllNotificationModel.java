/*
 * Read-only list of notifications, each with a title and content text. With no setters, a parser
 * fills the fields directly.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * Response listing the user's notifications.
 */
public class GetAllNotificationModel implements Serializable {

    private String state;
    private String message;
    /**
     * Null when the response has no data array.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
