package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

/**
 * The merchant list kept as JSON, read to find a merchant's type by its merId.
 */
public class MerchantTypeListModel implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String merId;
        private int merchantType;

        public String getMerId() {
            return merId;
        }

        public int getMerchantType() {
            return merchantType;
        }
    }
}
