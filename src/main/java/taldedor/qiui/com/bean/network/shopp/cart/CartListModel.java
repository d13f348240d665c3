/*
 * Holds a cart listing response: a code, a message and a list of DataBean entries. Each entry
 * carries one merchant's id, name and image fields plus the CartInfoListBean lines grouped under
 * that merchant. The classes only store and return values; any totals, stock comparison or
 * selection state has to be worked out by the code that reads them.
 */
package taldedor.qiui.com.bean.network.shopp.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 商户购物车列表model
 */

public class CartListModel implements Serializable {

    private int code;
    /**
     * Starts as "" rather than null, so getMessage returns an empty string on a new instance until
     * setMessage is called.
     */
    private String message = "";
    /**
     * Null until set; getData hands back the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Groups cart lines by merchant: merId and the name and image fields describe the merchant,
     * and cartInfoList holds its lines.
     */
    public static class DataBean implements Serializable {

        private String merAvatar;
        private int merId;
        private String merName;
        private String merRectangleLogo;
        /**
         * Null until setCartInfoList is called, so iterating getCartInfoList on a fresh instance
         * throws a NullPointerException.
         */
        private List<CartInfoListBean> cartInfoList;

        public String getMerAvatar() {
            return merAvatar;
        }

        public int getMerId() {
            return merId;
        }

        public String getMerName() {
            return merName;
        }

        public String getMerRectangleLogo() {
            return merRectangleLogo;
        }

        public List<CartInfoListBean> getCartInfoList() {
            return cartInfoList;
        }

        public void setMerAvatar(String merAvatar) {
            this.merAvatar = merAvatar;
        }

        public void setMerId(int merId) {
            this.merId = merId;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setMerRectangleLogo(String merRectangleLogo) {
            this.merRectangleLogo = merRectangleLogo;
        }

        public void setCartInfoList(List<CartInfoListBean> cartInfoList) {
            this.cartInfoList = cartInfoList;
        }

        /**
         * One cart line, with integer ids and counts next to string fields for image, price, name,
         * sku and attribute key.
         */
        public static class CartInfoListBean implements Serializable {

            private int attrId;
            /**
             * Exposed as isAttrStatus, following the boolean getter form, and false on a new
             * instance.
             */
            private boolean attrStatus;
            /**
             * Plain int with default 0; no range is checked when it is set, and nothing here
             * compares it with stock.
             */
            private int cartNum;
            private int id;
            private String image;
            /**
             * Kept as text, not a number, so arithmetic on it needs parsing first, for example
             * turning "12.50" into a BigDecimal before multiplying.
             */
            private String price;
            private String proName;
            private String productAttrUnique;
            private int productId;
            private String sku;
            private int stock;
            /**
             * currencyCode, isSale and langType start as "" rather than null, unlike the other
             * string fields in this bean, which stay null until set.
             */
            private String currencyCode = "";
            private String isSale = "";
            private String langType = "";

            public int getAttrId() {
                return attrId;
            }

            public boolean isAttrStatus() {
                return attrStatus;
            }

            public int getCartNum() {
                return cartNum;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getPrice() {
                return price;
            }

            public String getProName() {
                return proName;
            }

            public String getProductAttrUnique() {
                return productAttrUnique;
            }

            public int getProductId() {
                return productId;
            }

            public String getSku() {
                return sku;
            }

            public int getStock() {
                return stock;
            }

            public void setAttrId(int attrId) {
                this.attrId = attrId;
            }

            public void setAttrStatus(boolean attrStatus) {
                this.attrStatus = attrStatus;
            }

            public void setCartNum(int cartNum) {
                this.cartNum = cartNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public void setProductAttrUnique(String productAttrUnique) {
                this.productAttrUnique = productAttrUnique;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            /**
             * These three accessor pairs come after the others but behave the same: each returns
             * the field as stored, which is "" when never set.
             */
            public String getCurrencyCode() {
                return currencyCode;
            }

            public void setCurrencyCode(String currencyCode) {
                this.currencyCode = currencyCode;
            }

            public String getIsSale() {
                return isSale;
            }

            public void setIsSale(String isSale) {
                this.isSale = isSale;
            }

            public String getLangType() {
                return langType;
            }

            public void setLangType(String langType) {
                this.langType = langType;
            }
        }
    }
}
