/*
 * Carries one page of a toy's unlock history from a network reply. state and message wrap a
 * DataBean with the page count, a hasNextPage flag and a list of records. Each record pairs who
 * acted (avatar, nickname, sex, attribute, sexOrientation) with a location name and a post time.
 * The beans only read their fields, so a parser or deserializer must fill them.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a toy's unlocking records.
 */
public class QueryToyUnLockingRecordsModel implements Serializable {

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

        private int pages;
        private List<ListBean> list;
        private boolean hasNextPage;

        public int getPages() {
            return pages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        /**
         * Every nested bean is a static Serializable class. Java serialization of the outer model
         * therefore reaches each record without needing an enclosing instance and without a
         * NotSerializableException.
         */
        public static class ListBean implements Serializable {

            private String avatar;
            private String nickName;
            private String locationName;
            /**
             * Kept as a String, so sorting records by it compares text, not time.
             */
            private String postTime;
            private int sex;
            private int attribute;
            private int sexOrientation;

            public String getAvatar() {
                return avatar;
            }

            public String getNickName() {
                return nickName;
            }

            public String getLocationName() {
                return locationName;
            }

            public String getPostTime() {
                return postTime;
            }

            public int getSex() {
                return sex;
            }

            public int getAttribute() {
                return attribute;
            }

            public int getSexOrientation() {
                return sexOrientation;
            }
        }
    }
}
