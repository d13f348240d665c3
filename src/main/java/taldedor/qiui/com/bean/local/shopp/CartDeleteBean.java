package taldedor.qiui.com.bean.local.shopp;

import java.io.Serializable;
import java.util.List;

/**
 * Request body for deleting cart items by their ids.
 */
public class CartDeleteBean implements Serializable {

    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
