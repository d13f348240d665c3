/*
 * Holds a paged reply listing collected products: code, message, and a data object with the total,
 * the page's products and a next-page flag. Each product carries an id, an image, a name, a price
 * with its currency code and a sale marker, all kept as strings. Every level can be built and
 * changed through setters, so the same shape can be filled by a mapper or put together by hand.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

public class CollectProductListModel implements Serializable {

    private int code;
    /**
     * Starts empty instead of null, so code that reads it before a reply arrives gets "".
     */
    private String message = "";
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private int total;
        private List<ListBean> list;
        /**
         * Starts false, so a hand-built page says there is no next page until it is set.
         */
        private boolean hasNextPage;

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public static class ListBean implements Serializable {

            private String id;
            private String image;
            private String name;
            /**
             * The price is text, so any arithmetic or numeric sorting needs parsing first; it is
             * paired with currencyCode.
             */
            private String price;
            private String currencyCode;
            /**
             * isSale is a String, not a boolean, so getIsSale returns the raw text and callers
             * compare it themselves.
             */
            private String isSale;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getIsSale() {
                return isSale;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setIsSale(String isSale) {
                this.isSale = isSale;
            }
        }
    }
}
