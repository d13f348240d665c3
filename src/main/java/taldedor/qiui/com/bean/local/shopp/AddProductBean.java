/*
 * Holds two int values, a product id and a category, in a mutable Serializable bean; both start at
 * 0, and the setters store any int without checks.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;

public class AddProductBean implements Serializable {

    private int productId;
    private int category;

    public int getCategory() {
        return category;
    }

    public int getProductId() {
        return productId;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
