/*
 * Carries one page of a user's photo album from a network reply, grouped in two levels. Each
 * ListBean is a group with a createTime and its photos, and each photo has an image URL, a status
 * and a uid. state and message sit beside the page count and the hasNextPage flag. The fields have
 * no setters, so a parser or deserializer must fill them.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a user's photo album, grouped.
 */
public class QueryUserPhotoDetailsModel implements Serializable {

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

        public static class ListBean implements Serializable {

            /**
             * A long, unlike the String times in the other list beans, so it compares numerically
             * without parsing. It reads 0 when nothing filled it.
             */
            private long createTime;
            private List<PhotoImagesUrlBean> photoImagesUrl;

            public long getCreateTime() {
                return createTime;
            }

            public List<PhotoImagesUrlBean> getPhotoImagesUrl() {
                return photoImagesUrl;
            }

            public static class PhotoImagesUrlBean implements Serializable {

                private String photoImgUrl;
                private String status;
                private String uid;

                public String getPhotoImgUrl() {
                    return photoImgUrl;
                }

                public String getStatus() {
                    return status;
                }

                public String getUid() {
                    return uid;
                }
            }
        }
    }
}
