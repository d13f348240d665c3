/*
 * state and message sit at the top. DataBean holds the page count, a hasNextPage flag and the
 * list. Each ListBean carries template data plus a nested MusicDetailBean and UserDetailBean. The
 * outer levels have only getters, so their fields keep their defaults (null, 0, false) unless
 * written directly. A ListBean can also be filled in one step through its 13-argument constructor.
 */
package taldedor.qiui.com.bean.network.strikepad;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the strike pad's play templates.
 */
public class QueryTemplateModel implements Serializable {

    /**
     * state is a String rather than an int, so compare it with equals. state and message are null
     * until written, unlike the models that start message as "".
     */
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
        /**
         * hasNextPage is false by default, so an unfilled DataBean reads as the last page.
         */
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

            private MusicDetailBean musicDetail;
            private int musicId;
            private UserDetailBean userDetail;
            private String templateName;
            private String downloadUrl;
            private int uid;
            /**
             * isCollection is an int while isLike is a String, so the two flags are read
             * differently.
             */
            private int isCollection;
            private String createTime;
            private String isLike;
            private String templateCount;
            private String score;
            private String type;
            private String userId;

            /**
             * Leaves every field at its default. There are no setters, so values can then arrive
             * only through direct field writes.
             */
            public ListBean() {
            }

            /**
             * The parameters do not follow the field order: uid and musicId come first and
             * templateName comes last, so calls must follow this signature. Many arguments are
             * Strings, so swapping two of them still compiles and silently stores values in the
             * wrong fields.
             */
            public ListBean(int uid, int musicId, MusicDetailBean musicDetail, String userId,
                    UserDetailBean userDetail, String type, String score, String templateCount,
                    String downloadUrl, String isLike, int isCollection, String createTime,
                    String templateName) {
                this.uid = uid;
                this.musicId = musicId;
                this.musicDetail = musicDetail;
                this.userId = userId;
                this.userDetail = userDetail;
                this.type = type;
                this.score = score;
                this.templateCount = templateCount;
                this.downloadUrl = downloadUrl;
                this.isLike = isLike;
                this.isCollection = isCollection;
                this.createTime = createTime;
                this.templateName = templateName;
            }

            public MusicDetailBean getMusicDetail() {
                return musicDetail;
            }

            public int getMusicId() {
                return musicId;
            }

            public UserDetailBean getUserDetail() {
                return userDetail;
            }

            public String getTemplateName() {
                return templateName;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getUid() {
                return uid;
            }

            public int getIsCollection() {
                return isCollection;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getIsLike() {
                return isLike;
            }

            public String getTemplateCount() {
                return templateCount;
            }

            public String getScore() {
                return score;
            }

            public String getType() {
                return type;
            }

            public String getUserId() {
                return userId;
            }

            public static class MusicDetailBean implements Serializable {

                private String musicUrl;
                private String musicImgUrl;
                private String musicSinger;
                /**
                 * musicTime is an int with no unit fixed here, and it reads 0 when unset.
                 */
                private int musicTime;
                private String musicName;

                public String getMusicUrl() {
                    return musicUrl;
                }

                public String getMusicImgUrl() {
                    return musicImgUrl;
                }

                public String getMusicSinger() {
                    return musicSinger;
                }

                public int getMusicTime() {
                    return musicTime;
                }

                public String getMusicName() {
                    return musicName;
                }
            }

            /**
             * Carries only the nickname; the userId sits on ListBean instead.
             */
            public static class UserDetailBean implements Serializable {

                private String nickName;

                public String getNickName() {
                    return nickName;
                }
            }
        }
    }
}
