/*
 * Pairs a Boolean with a list of Boolean values in a Serializable bean. The fields are
 * package-private, so classes in this package can change them without going through the setters.
 */
package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;
import java.util.List;

public class ShoppingCartBean implements Serializable {

    List<Boolean> isClicks;
    /**
     * A boxed Boolean, so it may be null, and unboxing a null value into a boolean throws
     * NullPointerException.
     */
    Boolean aBoolean;

    public ShoppingCartBean(Boolean aBoolean, List<Boolean> isClicks) {
        this.aBoolean = aBoolean;
        this.isClicks = isClicks;
    }

    public List<Boolean> getIsClicks() {
        return isClicks;
    }

    public Boolean getaBoolean() {
        return aBoolean;
    }

    public void setIsClicks(List<Boolean> isClicks) {
        this.isClicks = isClicks;
    }

    public void setaBoolean(Boolean aBoolean) {
        this.aBoolean = aBoolean;
    }
}
