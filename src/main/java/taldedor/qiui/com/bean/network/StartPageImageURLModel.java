/*
 * Holds a response whose data is a list of DataBean entries. Each entry has an address string per
 * platform, a country list, a total, an int flag and a list of ordered image entries. Values are
 * only stored and returned: nothing here sorts images by orders or checks total against the list
 * size.
 */
package taldedor.qiui.com.bean.network;

import java.io.Serializable;
import java.util.List;

public class StartPageImageURLModel implements Serializable {

    /**
     * Unlike the other response classes, this one has no message, state or timeStamp. data is null
     * until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String androidAddress;
        private String iosAddress;
        /**
         * Set independently of imageUrls, so a total of 3 can sit beside a two-item list. Callers
         * that rely on one must keep the other in step.
         */
        private int total;
        private int isTaoBao;
        private List<String> country;
        private List<ImageUrlsBean> imageUrls;

        public String getAndroidAddress() {
            return androidAddress;
        }

        public List<String> getCountry() {
            return country;
        }

        public List<ImageUrlsBean> getImageUrls() {
            return imageUrls;
        }

        public String getIosAddress() {
            return iosAddress;
        }

        public int getIsTaoBao() {
            return isTaoBao;
        }

        public int getTotal() {
            return total;
        }

        public void setAndroidAddress(String androidAddress) {
            this.androidAddress = androidAddress;
        }

        public void setCountry(List<String> country) {
            this.country = country;
        }

        public void setImageUrls(List<ImageUrlsBean> imageUrls) {
            this.imageUrls = imageUrls;
        }

        public void setIosAddress(String iosAddress) {
            this.iosAddress = iosAddress;
        }

        public void setIsTaoBao(int isTaoBao) {
            this.isTaoBao = isTaoBao;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class ImageUrlsBean implements Serializable {

            /**
             * Stored as given. The list keeps whatever order it arrives in, so callers must sort
             * by orders themselves if they need that order.
             */
            private int orders;
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getOrders() {
                return orders;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }
        }
    }
}
