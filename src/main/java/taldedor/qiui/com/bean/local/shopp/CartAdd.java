/*
 * Mutable Serializable holder for a cart-add request: three ints and a language string, each read
 * and written through plain accessors that do no validation.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

public class CartAdd implements Serializable {

    private int productId;
    private int productAttrUnique;
    private int cartNum;
    /**
     * Starts as the empty string rather than null, so callers that never set it still read a
     * non-null value; setLangType(null) undoes that.
     */
    private String langType = "";

    public int getCartNum() {
        return cartNum;
    }

    public String getLangType() {
        return langType;
    }

    public int getProductAttrUnique() {
        return productAttrUnique;
    }

    public int getProductId() {
        return productId;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public void setProductAttrUnique(int productAttrUnique) {
        this.productAttrUnique = productAttrUnique;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
