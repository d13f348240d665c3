/*
 * Lists products in a RecyclerView, optionally followed by one footer row. getItemViewType splits
 * positions into header (1), product (2) and footer (3) types from headerCount and footerCount.
 * onCreateViewHolder inflates a layout for each type, and onBindViewHolder fills product rows from
 * the products list or sets the footer text. Tapping a product row opens its detail page through
 * NavigationUtil, and tapping its store area opens the merchant's shop. setFooterCount turns the
 * footer on or off.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.ProductListModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final AppPreferences config;
    /**
     * Number of leading header rows; every position below this count is a header position.
     */
    public int headerCount = 0;
    /**
     * 底部文字数量 大于0 表示有底部文字
     */
    public int footerCount = 0;
    /**
     * Not final, so the list can be replaced; counts and binding read whichever list is current.
     */
    public List<ProductListModel.DataBean.ListBean> products;


    public ProductListAdapter(Context context, List<ProductListModel.DataBean.ListBean> products, AppPreferences config) {
        inflater = LayoutInflater.from(context);
        //初始化数据
        this.products = products;
        this.context = context;
        this.config = config;
    }

    /**
     * Uses the position captured at bind time as a direct index into products. Errors such as an
     * out-of-range index are logged, and nothing opens.
     */
    private void onProductClick(int position, View v) {
        try {
            String productId = products.get(position).getId();
            NavigationUtil.openCommodityInfo(context, productId);
        } catch (Exception e) {
            LogUtil.logError("全部的结果 进入商品详情页面 错误：" + e);
        }
    }

    /**
     * Opens the shop of the product's merchant by its merId; errors are logged instead of thrown.
     */
    private void onStoreClick(int position, View view) {
        try {
            String merId = products.get(position).getMerId();
            NavigationUtil.openShop(context, merId, 0);
        } catch (Exception e) {
            LogUtil.logError("全部的结果 进入店铺 错误：" + e);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // The header check runs first, so a position in the header range is never taken as footer.
        // Example: headerCount 0, three products, footerCount 1 gives type 2 for positions 0–2 and
        // type 3 for position 3.
        if (isHeaderPosition(position)) {
            //头部的type
            return 1;
        } else if (isFooterPosition(position)) {
            //底部的type
            return 3;
        } else {
            //普通数据的type
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding goes by holder class, not view type; any other holder gets nothing bound.
        if (holder instanceof ProductListViewHolder) {
            // products is indexed by the raw adapter position, which equals the data index only
            // while headerCount is 0.
            ProductListModel.DataBean.ListBean product = products.get(position);
            try {
                // The stored image path is appended to the configured accelerate URL, loaded with
                // corner radius 20, and the full URL is kept as the view's tag.
                String image = config.getAccelerateUrl() + product.getImage();
                ImageLoader.loadRoundedImageWithRadius(context, image, ((ProductListViewHolder) holder).image, 20);
                ((ProductListViewHolder) holder).image.setTag(image);
            } catch (Exception e) {
                LogUtil.logError("全部的结果 商品图片错误:" + e);
            }
            // Each field has its own try block, so one bad field is logged and the remaining
            // fields still get filled.
            try {
                String productName = product.getName();
                String merId = product.getMerId();
                String merchantType = config.getMerchantType();
                CommonUtils.setProductName(context, ((ProductListViewHolder) holder).name, productName, merId, merchantType);
            } catch (Exception e) {
                LogUtil.logError("全部的结果 昵称错误:" + e);
            }
            try {
                String storeName = product.getMerName();
                ((ProductListViewHolder) holder).storeName.setText(storeName);
            } catch (Exception e) {
                LogUtil.logError("全部的结果 店铺信息 错误:" + e);
            }
            try {
                String currencyCode = product.getCurrencyCode();
                ((ProductListViewHolder) holder).currency.setText(CommonUtils.getCurrencySymbol(currencyCode));
            } catch (Exception e) {
                LogUtil.logError("全部的结果 价格类型 错误：" + e);
            }
            try {
                String price = product.getPrice();
                ((ProductListViewHolder) holder).price.setText(CommonUtils.buildPriceString(price), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("全部的结果 价格错误:" + e);
            }
            try {
                // The sales text is ficti plus sales, then "+" and a string resource; for example,
                // "120" and "35" give 155 followed by "+". If either value fails to parse as an
                // int, the raw sales string is used instead, such as "35+".
                String salesText;
                try {
                    int ficti = Integer.parseInt(product.getFicti());
                    int sales = Integer.parseInt(product.getSales());
                    int total = ficti + sales;
                    salesText = total + "+" + context.getString(2131953009);
                } catch (Exception e) {
                    salesText = product.getSales() + "+" + context.getString(2131953009);
                }
                ((ProductListViewHolder) holder).sales.setText(salesText);
            } catch (Exception e) {
                LogUtil.logError("全部的结果 销量错误:" + e);
            }
            ((ProductListViewHolder) holder).root.setOnClickListener(v -> onProductClick(position, v));
            ((ProductListViewHolder) holder).storeRoot.setOnClickListener(v -> onStoreClick(position, v));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).title.setText(context.getString(2131953585));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Product rows and the footer each inflate their own layout; the footer layout is the same
        // resource StoreSearchAdapter uses.
        View view;
        switch (viewType) {
            case 1:
                return null;
            case 2:
                view = inflater.inflate(2131558908, parent, false);
                return new ProductListViewHolder(view);
            case 3:
                view = inflater.inflate(2131558831, parent, false);
                return new FooterViewHolder(view);
            default:
                return null;
        }
    }

    /**
     * Counts only data rows, without the header or footer.
     */
    public final int getDataCount() {
        return products.size();
    }

    // 当前显示几个数据
    @Override
    public int getItemCount() {
        // Example: headerCount 0, 10 products and footerCount 1 give 11 rows, and the last one is
        // the footer.
        return headerCount + getDataCount() + footerCount;
    }

    /**
     * Only changes the count; the RecyclerView must be notified before the footer row appears or
     * vanishes.
     */
    public void setFooterCount(int count) {
        this.footerCount = count;
    }

    public final boolean isFooterPosition(int position) {
        // When footerCount is nonzero, every position at or past the end of the data is footer;
        // with 10 products and no header, that is position 10 onward.
        return footerCount != 0 && position >= headerCount + getDataCount();
    }

    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    /**
     * root and storeRoot are separate click targets, for the product and its store.
     */
    public static class ProductListViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public LinearLayout storeRoot;
        public ImageView image;
        public TextView name;
        public TextView storeName;
        public TextView currency;
        public TextView price;
        public TextView sales;

        public ProductListViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.linear);
            storeRoot = itemView.findViewById(R.id.store_root);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            currency = itemView.findViewById(R.id.currency);
            price = itemView.findViewById(R.id.price);
            sales = itemView.findViewById(R.id.sales);
            storeName = itemView.findViewById(R.id.store_name);
        }
    }

    /**
     * Finds the no_more text view, which onBindViewHolder fills with a string resource.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public FooterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.no_more);
        }
    }
}
