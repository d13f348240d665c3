/*
 * Holds an envelope with an int code and a message around one page of product entries. DataBean
 * carries paging counters and a list of ListBean items, each describing a product with mostly
 * string fields. Values pass through accessors unchanged, so paging arithmetic and any parsing of
 * prices or counts happen in the calling code.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

public class MerchantProListModel implements Serializable {

    private int code;
    private DataBean data;
    /**
     * Starts as "", so getMessage gives an empty string rather than null until set.
     * setMessage(null) overrides that default.
     */
    private String message = "";

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * The four counters are stored independently, and totalPage is not computed from total and
         * limit. With total 45 and limit 20, totalPage reads whatever was set, not necessarily 3.
         */
        private int total;
        private int limit;
        private int page;
        private int totalPage;
        /**
         * getList hands back this same list. It is null until setList runs, so callers iterating
         * it should handle that case.
         */
        private List<ListBean> list;

        public int getTotal() {
            return total;
        }

        public int getLimit() {
            return limit;
        }

        public int getPage() {
            return page;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            /**
             * currencyCode and isSale default to "" while the other strings default to null, so
             * empty-string and null checks differ by field.
             */
            private String currencyCode = "";
            private String isSale = "";
            private String id;
            private String image;
            /**
             * price, otPrice, stock, sales, replyNum and positiveRatio are all strings. Nothing is
             * parsed here, so malformed text is stored as is.
             */
            private String price;
            private String otPrice;
            private String stock;
            private String name;
            private String sales;
            private String replyNum;
            private String positiveRatio;
            private String unitName;
            private String ficti;
            /**
             * The accessors isSelf() and setSelf(boolean) give the JavaBeans property name self,
             * while the field itself is named isSelf. Tools that read fields and tools that read
             * accessors therefore see different names.
             */
            private boolean isSelf;

            public boolean isSelf() {
                return isSelf;
            }

            /**
             * Assigns the field without this. because the parameter is named self and does not
             * shadow it.
             */
            public void setSelf(boolean self) {
                isSelf = self;
            }

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getFicti() {
                return ficti;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getOtPrice() {
                return otPrice;
            }

            public String getStock() {
                return stock;
            }

            public String getName() {
                return name;
            }

            public String getSales() {
                return sales;
            }

            public String getReplyNum() {
                return replyNum;
            }

            public String getPositiveRatio() {
                return positiveRatio;
            }

            public String getIsSale() {
                return isSale;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }

            public void setFicti(String ficti) {
                this.ficti = ficti;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setOtPrice(String otPrice) {
                this.otPrice = otPrice;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public void setReplyNum(String replyNum) {
                this.replyNum = replyNum;
            }

            public void setPositiveRatio(String positiveRatio) {
                this.positiveRatio = positiveRatio;
            }

            public void setIsSale(String isSale) {
                this.isSale = isSale;
            }
        }
    }
}
