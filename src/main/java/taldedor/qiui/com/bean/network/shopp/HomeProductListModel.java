/*
 * Holds a reply with the products for one page of a home list: code, message, and a data object
 * with the total page count and the page's products. Each product keeps its id, image, name,
 * merchant id, price with currency code, and the ficti and sales values, all as strings. Only the
 * product entries and the top-level code and message have setters, so data and its page fields can
 * be read but not replaced.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;

public class HomeProductListModel implements Serializable {

    private int code;
    /**
     * Empty rather than null until set.
     */
    private String message = "";
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {
        /**
         * Counts pages, not products, so comparing it with the page number just loaded tells
         * whether more pages remain.
         */
        private int totalPage;
        private java.util.List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public java.util.List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            private String image;
            private String name;
            /**
             * A String merchant id, the same type as merId in MerchantTypeListModel entries, so
             * the two can be matched directly.
             */
            private String merId;
            private String currencyCode;
            private String price;
            /**
             * ficti and sales are both kept as text, so any arithmetic on them needs parsing
             * first.
             */
            private String ficti;
            private String sales;
            private String id;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getMerId() {
                return merId;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getPrice() {
                return price;
            }

            public String getFicti() {
                return ficti;
            }

            public String getSales() {
                return sales;
            }

            public String getId() {
                return id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setFicti(String ficti) {
                this.ficti = ficti;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
