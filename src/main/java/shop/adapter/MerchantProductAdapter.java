/*
 * Renders one row per ProListBean from the item_street_product layout, and MerchantStreetAdapter
 * creates one of these for each merchant row that has products. onCreateViewHolder inflates a row
 * and MerchantProductViewHolder caches its views. onBindViewHolder fills the image, currency
 * symbol and price, then points the row's click at openProductDetail, which opens the commodity
 * screen for the product id. AppPreferences supplies the prefix added in front of every image
 * path.
 */
package shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;

import taldedor.qiui.com.R;

import java.util.List;

public class MerchantProductAdapter extends RecyclerView.Adapter<MerchantProductAdapter.MerchantProductViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Kept by reference and read on every bind and count, so it must not be null; the adapter has
     * to be notified when it changes.
     */
    public final List<MerchantStreetModel.DataBean.ListBean.ProListBean> products;
    public final AppPreferences listener;

    public MerchantProductAdapter(Context context, List<MerchantStreetModel.DataBean.ListBean.ProListBean> products, AppPreferences listener) {
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.context = context;
        this.listener = listener;
    }




    /**
     * The id is read when the tap happens; a failure in reading it or in navigation is logged
     * rather than thrown.
     */
    private void openProductDetail(MerchantStreetModel.DataBean.ListBean.ProListBean item, View view) {
        try {
            String productId = item.getId();

            NavigationUtil.openCommodityInfo(context, productId);
        } catch (Exception exception) {
            LogUtil.logError("品牌馆适配器 里面的列表适配器 跳转到商品详情 错误：" + exception);
        }
    }
    @Override
    public void onBindViewHolder(MerchantProductViewHolder holder, int position) {
        // The listener attached at the end of this method captures this item, and each rebind of a
        // recycled row swaps in the listener for its new item.
        MerchantStreetModel.DataBean.ListBean.ProListBean item = products.get(position);

        // 设置商品图片
        try {
            // Path is the accelerate URL plus the image path with nothing inserted between them,
            // so P and a.png give Pa.png; 20 is passed as the corner radius. Each field sits in
            // its own try block so one failure does not stop the rest.
            String imagePath = listener.getAccelerateUrl() + item.getImage();
            ImageLoader.loadRoundedImageWithRadius(context, imagePath, holder.productImage, 20);
        } catch (Exception exception) {
            LogUtil.logError("品牌馆适配器 里面的列表适配器 商品图片加载 错误：" + exception);
        }

        // 设置商品的价格类型
        try {
            String currencyCode = item.getCurrencyCode();
            // Shows whatever CommonUtils.getCurrencySymbol returns for the item's currency code,
            // next to the price view.
            holder.currencyText.setText(CommonUtils.getCurrencySymbol(currencyCode));
        } catch (Exception exception) {
            LogUtil.logError("品牌馆适配器 里面的列表适配器 价格类型 错误：" + exception);
        }

        // 设置价格
        try {
            String price = item.getPrice();
            // The price string from the item is shown unchanged.
            holder.priceText.setText(price);
        } catch (Exception exception) {
            LogUtil.logError("品牌馆适配器 里面的列表适配器 单价 错误：" + exception);
        }

        // 商品条目的点击事件
        holder.itemLayout.setOnClickListener(view -> openProductDetail(item, view));
    }

    @Override
    public MerchantProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_street_product, parent, false);
        return new MerchantProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Finds the row's four views once when it is inflated, so binding reuses them.
     */
    public static class MerchantProductViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout itemLayout;
        public ImageView productImage;
        public TextView priceText;
        public TextView currencyText;

        public MerchantProductViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.re_product_item);
            productImage = view.findViewById(R.id.image);
            priceText = view.findViewById(R.id.tv_price);
            currencyText = view.findViewById(R.id.tv_currency_type);
        }
    }
}
