/*
 * Read-only response holding temporary object storage credentials: an access key id and secret, a
 * security token and an expiration time, all as text. A client is built from all three keys
 * together and should fetch a new set once the expiration has passed.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Temporary credentials for the object storage.
 */
public class OssSignModel implements Serializable {

    private String state;
    private String message;
    private DataBean data;

    public String getState() {
        return state;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * The fields start with capitals so that a field-name parser maps them to the capitalised
         * JSON keys.
         */
        private String AccessKeyId;
        private String AccessKeySecret;
        private String SecurityToken;
        /**
         * The expiry time is text, so callers must parse it before comparing it with the clock.
         */
        private String Expiration;

        public String getAccessKeyId() {
            return AccessKeyId;
        }

        public String getAccessKeySecret() {
            return AccessKeySecret;
        }

        public String getSecurityToken() {
            return SecurityToken;
        }

        public String getExpiration() {
            return Expiration;
        }
    }
}
