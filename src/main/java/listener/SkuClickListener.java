/*
 * Holds everything one attribute value's click needs and hands it all, with the clicked view, to
 * the static ShopSkuActivity.handleSkuValueClick, which does the selection work.
 */
package listener;

import android.view.View;
import android.widget.TextView;

import java.util.List;

import taldedor.qiui.com.activity.shopping.shop.ShopSkuActivity;
import taldedor.qiui.com.bean.network.shopp.ProductDetailModel;

/**
 * Click on one attribute value of the SKU sheet: selects value valueIndex of attribute attrIndex
 * through ShopSkuActivity.handleSkuValueClick.
 */
public class SkuClickListener implements View.OnClickListener {
    public final ShopSkuActivity activity;
    public final TextView[] valueViews;
    public final int valueIndex;
    public final int attrIndex;
    public final TextView clickedView;
    public final List<ProductDetailModel.DataBean.ProductValueBean> productValueList;

    public SkuClickListener(ShopSkuActivity activity, TextView[] valueViews, int valueIndex, int attrIndex,
                            TextView clickedView, List<ProductDetailModel.DataBean.ProductValueBean> productValueList) {
        this.activity = activity;
        this.valueViews = valueViews;
        this.valueIndex = valueIndex;
        this.attrIndex = attrIndex;
        this.clickedView = clickedView;
        this.productValueList = productValueList;
    }

    @Override
    public void onClick(View view) {
        // Both views are passed on: clickedView, fixed when the listener was built, and view, the
        // one Android reports; handleSkuValueClick decides the selection.
        ShopSkuActivity.handleSkuValueClick(activity, valueViews, valueIndex, attrIndex, clickedView, productValueList, view);
    }
}
