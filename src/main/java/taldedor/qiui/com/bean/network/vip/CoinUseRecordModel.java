/*
 * Pages through spending records: DataBean carries pages, a hasNextPage flag and the list, and
 * each ListBean pairs a long createTime with payNum. Only getters exist, so fields stay null, 0 or
 * false unless written directly.
 */
package taldedor.qiui.com.bean.network.vip;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's coin spending records.
 */
public class CoinUseRecordModel implements Serializable {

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

            private long createTime;
            /**
             * payNum is a String, so summing spending needs a parse per entry. Integer.parseInt or
             * Double.parseDouble throws on a null or non-numeric value.
             */
            private String payNum;

            public long getCreateTime() {
                return createTime;
            }

            public String getPayNum() {
                return payNum;
            }
        }
    }
}
