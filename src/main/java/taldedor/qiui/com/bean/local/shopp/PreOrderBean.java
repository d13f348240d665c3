/*
 * Describes a pre-order request. The outer bean holds a product, quantity, address and several
 * optional ids, and orderDetails lists OrderDetailsBean entries that repeat most of those ids for
 * each entry. Both levels are mutable Serializable beans with the implicit no-argument
 * constructor, so every int starts at 0 and every String and list at null, except the nested
 * langType. Nothing here checks which ids are set together; any id left unset reads back as 0.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;
import java.util.List;

public class PreOrderBean implements Serializable {

    private int productId;
    /**
     * A plain int with no lower bound, so a zero or negative count is stored like any other.
     */
    private int productNum;
    private int userAddressId;
    private String orderNo;
    /**
     * A free-form string; no set of allowed values is enforced here.
     */
    private String preOrderType;
    private int attrValueId;
    private int shoppingCartId;
    private int bargainId;
    private int bargainUserId;
    private int combinationId;
    private int seckillId;
    private int pinkId;
    /**
     * A typed list of the nested bean. The reference is stored as passed, so edits to the caller's
     * list show here, and serialization needs the runtime list to be Serializable.
     */
    private List<OrderDetailsBean> orderDetails;

    public int getAttrValueId() {
        return attrValueId;
    }

    public int getBargainId() {
        return bargainId;
    }

    public int getBargainUserId() {
        return bargainUserId;
    }

    public int getCombinationId() {
        return combinationId;
    }

    public List<OrderDetailsBean> getOrderDetails() {
        return orderDetails;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPinkId() {
        return pinkId;
    }

    public String getPreOrderType() {
        return preOrderType;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductNum() {
        return productNum;
    }

    public int getSeckillId() {
        return seckillId;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public void setAttrValueId(int attrValueId) {
        this.attrValueId = attrValueId;
    }

    public void setBargainId(int bargainId) {
        this.bargainId = bargainId;
    }

    public void setBargainUserId(int bargainUserId) {
        this.bargainUserId = bargainUserId;
    }

    public void setCombinationId(int combinationId) {
        this.combinationId = combinationId;
    }

    public void setOrderDetails(List<OrderDetailsBean> orderDetails) {
        this.orderDetails = orderDetails;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPinkId(int pinkId) {
        this.pinkId = pinkId;
    }

    public void setPreOrderType(String preOrderType) {
        this.preOrderType = preOrderType;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public void setSeckillId(int seckillId) {
        this.seckillId = seckillId;
    }

    public void setShoppingCartId(int shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    /**
     * Mirrors the outer bean's ids apart from userAddressId and adds langType. It is static and
     * Serializable so it can sit in orderDetails and be written out with the outer object.
     */
    public static class OrderDetailsBean implements Serializable{
        private int productId;
        private int productNum;
        private int attrValueId;
        private int shoppingCartId;
        private int bargainId;
        private int bargainUserId;
        private int combinationId;
        private int seckillId;
        private int pinkId;
        /**
         * Defaults to the empty string, not null, unlike every other String here; like CartAdd,
         * this means an unset bean still yields a non-null value.
         */
        private String langType = "";
        private String orderNo;
        private String preOrderType;
        /**
         * An untyped nested list: the compiler checks nothing about its elements, and
         * serialization fails at runtime with NotSerializableException if any element is not
         * Serializable.
         */
        private List<?> orderDetails;

        public int getAttrValueId() {
            return attrValueId;
        }

        public int getBargainId() {
            return bargainId;
        }

        public int getBargainUserId() {
            return bargainUserId;
        }

        public int getCombinationId() {
            return combinationId;
        }

        public String getLangType() {
            return langType;
        }

        /**
         * Returns the stored reference, so a caller can clear the list or remove from it in place.
         */
        public List<?> getOrderDetails() {
            return orderDetails;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getPinkId() {
            return pinkId;
        }

        public String getPreOrderType() {
            return preOrderType;
        }

        public int getProductId() {
            return productId;
        }

        public int getProductNum() {
            return productNum;
        }

        public int getSeckillId() {
            return seckillId;
        }

        public int getShoppingCartId() {
            return shoppingCartId;
        }

        public void setAttrValueId(int attrValueId) {
            this.attrValueId = attrValueId;
        }

        public void setBargainId(int bargainId) {
            this.bargainId = bargainId;
        }

        public void setBargainUserId(int bargainUserId) {
            this.bargainUserId = bargainUserId;
        }

        public void setCombinationId(int combinationId) {
            this.combinationId = combinationId;
        }

        public void setLangType(String langType) {
            this.langType = langType;
        }

        /**
         * Accepts a list of any element type; nothing ties it to OrderDetailsBean, so how deeply
         * entries nest is up to the caller.
         */
        public void setOrderDetails(List<?> orderDetails) {
            this.orderDetails = orderDetails;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPinkId(int pinkId) {
            this.pinkId = pinkId;
        }

        public void setPreOrderType(String preOrderType) {
            this.preOrderType = preOrderType;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public void setSeckillId(int seckillId) {
            this.seckillId = seckillId;
        }

        public void setShoppingCartId(int shoppingCartId) {
            this.shoppingCartId = shoppingCartId;
        }
    }
}
