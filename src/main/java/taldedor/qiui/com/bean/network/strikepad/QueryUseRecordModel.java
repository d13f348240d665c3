/*
 * Holds one page of use records: a String state and message, then a DataBean with the page count,
 * a hasNextPage flag and the list. Each ListBean holds a long createTime, int hitNum and
 * bigStrength, a download URL and a String uid. With only getters, every field keeps its default
 * until written directly.
 */
package taldedor.qiui.com.bean.network.strikepad;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the strike pad's use records.
 */
public class QueryUseRecordModel implements Serializable {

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
             * createTime here is a long, while the createTime in QueryTemplateModel's ListBean is
             * a String, so the two cannot share parsing code.
             */
            private long createTime;
            private int hitNum;
            private int bigStrength;
            private String downloadUrl;
            private String uid;

            public long getCreateTime() {
                return createTime;
            }

            public int getHitNum() {
                return hitNum;
            }

            public int getBigStrength() {
                return bigStrength;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public String getUid() {
                return uid;
            }
        }
    }
}
