/*
 * Holds one page of a product list as plain serializable beans: the outer object keeps code,
 * message and a DataBean, and DataBean keeps the paging numbers plus the list of ListBean rows.
 * Nothing computes or checks anything, so callers chain getData().getList() and must allow for
 * null at each step.
 */
package taldedor.qiui.com.bean.network.shopp;

import java.io.Serializable;
import java.util.List;

public class ProductListModel implements Serializable {

    private int code;
    private DataBean data;
    /**
     * Starts as "" so getMessage returns an empty string, not null, until a setter changes it.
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

    /**
     * Paging values are stored exactly as set; nothing derives totalPage from total and limit, so
     * with total 45 and limit 20 totalPage holds whatever was set, not the 3 that ceil(45 / 20.0)
     * would give.
     */
    public static class DataBean implements Serializable {

        private int limit;
        /**
         * Not bounded against totalPage here, so a page past the last one is stored without
         * complaint.
         */
        private int page;
        private int total;
        private int totalPage;
        /**
         * Null until setList runs; getList then returns that same list object.
         */
        private List<ListBean> list;

        public int getLimit() {
            return limit;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        /**
         * One row of the list; every field is a String, including id, sales, stock and ficti,
         * which ProductDetailModel keeps as ints, so mapping rows across needs parsing, e.g.
         * Integer.parseInt("12").
         */
        public static class ListBean implements Serializable {

            /**
             * currencyCode and isSale start as "", so those two read as empty strings on a fresh
             * row; every other field starts null.
             */
            private String currencyCode = "";
            private String ficti;
            private String id;
            private String image;
            private String isSale = "";
            private String merCategoryId;
            /**
             * merId, merName, merTypeId and merCategoryId carry the merchant inline on each row
             * rather than in a nested bean as in ProductDetailModel.
             */
            private String merId;
            private String merName;
            private String merTypeId;
            private String name;
            private String otPrice;
            /**
             * positiveRatio and replyNum are Strings with no format enforced here; a numeric view
             * needs parsing, and Integer.parseInt(null) throws NumberFormatException.
             */
            private String positiveRatio;
            /**
             * price and otPrice are Strings, so sorting by price needs numeric parsing: as text
             * "100" sorts before "20".
             */
            private String price;
            private String replyNum;
            private String sales;
            private String stock;
            private String unitName;

            public String getCurrencyCode() {
                return currencyCode;
            }

            public String getFicti() {
                return ficti;
            }

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getIsSale() {
                return isSale;
            }

            public String getMerCategoryId() {
                return merCategoryId;
            }

            public String getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getMerTypeId() {
                return merTypeId;
            }

            public String getName() {
                return name;
            }

            public String getOtPrice() {
                return otPrice;
            }

            public String getPositiveRatio() {
                return positiveRatio;
            }

            public String getPrice() {
                return price;
            }

            public String getReplyNum() {
                return replyNum;
            }

            public String getSales() {
                return sales;
            }

            public String getStock() {
                return stock;
            }

            public String getUnitName() {
                return unitName;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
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

            public void setIsSale(String isSale) {
                this.isSale = isSale;
            }

            public void setMerCategoryId(String merCategoryId) {
                this.merCategoryId = merCategoryId;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setMerTypeId(String merTypeId) {
                this.merTypeId = merTypeId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOtPrice(String otPrice) {
                this.otPrice = otPrice;
            }

            public void setPositiveRatio(String positiveRatio) {
                this.positiveRatio = positiveRatio;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setReplyNum(String replyNum) {
                this.replyNum = replyNum;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }

            public void setUnitName(String unitName) {
                this.unitName = unitName;
            }
        }
    }
}
