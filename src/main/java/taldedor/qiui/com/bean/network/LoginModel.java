/*
 * Read-only response to signing in. Its DataBean carries the session token, user id, merchant id,
 * country, nickname, avatar and a delete flag. Every one of these fields is text, even ids and
 * flags, so they are compared as strings.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;

/**
 * Response to signing in.
 */
public class LoginModel implements Serializable {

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
         * Null when sign-in fails and the data object is absent, so callers should test state
         * before reading it.
         */
        private String token;
        private String uid;
        private String merchantId;
        private String country;
        private String nickname;
        private String avatar;
        /**
         * Text rather than boolean, so it must be compared as a string value.
         */
        private String deleteFlag;

        public String getToken() {
            return token;
        }

        public String getUid() {
            return uid;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getCountry() {
            return country;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }
    }
}
