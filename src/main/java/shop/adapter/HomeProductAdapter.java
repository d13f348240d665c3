/*
 * Binds product entries into a RecyclerView, with room for a loading footer after the products.
 * getItemViewType sorts positions into header (1), product (2) and footer (3) codes using
 * headerCount and footerCount. onCreateViewHolder inflates a row for codes 2 and 3, and
 * onBindViewHolder fills a product row from the entry at the same position. Each field of a
 * product row is filled in its own try block, so one failing field is logged and the others still
 * bind. Tapping a row opens the detail screen for that entry's id through NavigationUtil.
 */
package shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.bean.network.shopp.HomeProductListModel;

import taldedor.qiui.com.R;

import java.util.List;

public class HomeProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list itself is kept rather than a copy, so edits to it appear once the adapter
     * is notified.
     */
    public final List<HomeProductListModel.DataBean.ListBean> items;
    //头布局数量
    public int headerCount = 0;
    //尾布局数量
    public int footerCount = 0;
    /**
     * Display width in pixels, read once in the constructor and passed to the image loader for
     * every product image.
     */
    public final int screenWidth;
    public final Context context;
    /**
     * Supplies the image URL prefix and the merchant type used when drawing names.
     */
    public final AppPreferences appConfig;
    public final LayoutInflater inflater;

    public HomeProductAdapter(Context context, List<HomeProductListModel.DataBean.ListBean> items, AppPreferences appConfig) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.appConfig = appConfig;
        this.screenWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type codes here match those returned by getItemViewType.
        switch (viewType) {
            case 2: {
                View itemView = inflater.inflate(R.layout.item_home_product, parent, false);
                return new HomeProductViewHolder(itemView);
            }
            case 3: {
                View footerV = inflater.inflate(R.layout.shop_home_footer_layout, parent, false);
                return new HomeFooterViewHolder(footerV);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewH, final int position) {
        if (viewH instanceof HomeProductViewHolder) {
            // The adapter position is used directly as the index into items.
            HomeProductListModel.DataBean.ListBean commodity = items.get(position);

            //加载商品图片
            try {
                // The accelerate URL prefix plus the entry's image path; the same string is stored
                // as the image view's tag.
                String imageUrl = appConfig.getAccelerateUrl() + commodity.getImage();
                ImageLoader.loadCommodityImage(context, imageUrl, ((HomeProductViewHolder) viewH).image, screenWidth);
                ((HomeProductViewHolder) viewH).image.setTag(imageUrl);
            } catch (Exception e) {
                LogUtil.logError("首页商品列表适配器 商品图片错误:" + e);
            }

            //加载名称
            try {
                String name = commodity.getName();
                String merId = commodity.getMerId();
                String appShopType = appConfig.getMerchantType();
                // The name is drawn by CommonUtils.setProductName, which also receives the entry's
                // merchant id and the app's merchant type.
                CommonUtils.setProductName(context, ((HomeProductViewHolder) viewH).nameView, name, merId, appShopType);
            } catch (Exception e) {
                LogUtil.logError("首页商品列表适配器 昵称错误:" + e);
            }

            //加载币种
            try {
                String currencyCode = commodity.getCurrencyCode();
                String currency = CommonUtils.getCurrencySymbol(currencyCode);
                ((HomeProductViewHolder) viewH).currencyView.setText(currency);
            } catch (Exception e) {
                LogUtil.logError("首页商品列表适配器 货币错误:" + e);
            }


            //加载价格
            try {
                // The SPANNABLE buffer type lets the shown text keep any spans that
                // buildPriceString adds.
                String price = commodity.getPrice();
                ((HomeProductViewHolder) viewH).priceView.setText(CommonUtils.buildPriceString(price), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("首页商品列表适配器 价格错误:" + e);
            }

            //设置销量
            try {
                String salesStr;
                try {
                    // The shown count is ficti plus sales, so "20" and "35" give "55+" followed by
                    // the str_sold text; if either fails to parse, the inner catch uses the raw
                    // sales string instead, so ficti "x" with sales "35" gives "35+" and the same
                    // suffix.
                    int num1 = Integer.parseInt(commodity.getFicti());
                    int num2 = Integer.parseInt(commodity.getSales());
                    int sum = num1 + num2;
                    salesStr = sum + "+" + context.getString(R.string.str_sold);
                } catch (Exception e) {
                    salesStr = commodity.getSales() + "+" + context.getString(R.string.str_sold);
                }
                ((HomeProductViewHolder) viewH).salesView.setText(salesStr);
            } catch (Exception e) {
                LogUtil.logError("首页商品列表适配器 销量错误:" + e);
            }

            ((HomeProductViewHolder) viewH).container.setOnClickListener((view) -> {
                // Each bind replaces the row's click handler, so a recycled view opens the
                // position it was last bound to.
                openDetail(position, view);
            });
        } else if (viewH instanceof HomeFooterViewHolder) {
            ((HomeFooterViewHolder) viewH).hintView.setText(context.getString(R.string.loading_hint));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Headers are tested before footers. With headerCount 0, 10 items and footerCount 1,
        // positions 0 to 9 give 2 and position 10 gives 3.
        if (isHeaderPosition(position)) {
            return 1;
        } else if (isFooterPosition(position)) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public int getItemCount() {
        // With the counts above this is 0 + 10 + 1 = 11 rows.
        return headerCount + getDataCount() + footerCount;
    }

    public final int getDataCount() {
        return items.size();
    }

    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    public final boolean isFooterPosition(int position) {
        // Every position from headerCount plus the item count onward counts as a footer, so with
        // footerCount 2 and 10 items both 10 and 11 are footers.
        return footerCount != 0 && position >= (headerCount + getDataCount());
    }

    public void setFooterCount(int footerCount) {
        // Changes only the count; no notify method is called here.
        this.footerCount = footerCount;
    }

    private void openDetail(int position, View view) {
        try {
            // The id is read from the list when the tap happens, at the position captured at bind
            // time; index or navigation errors are logged.
            String id = items.get(position).getId();
            NavigationUtil.openCommodityInfo(context, id);
        } catch (Exception e) {
            LogUtil.logError("首页进入商品详情页面错误：" + e);
        }
    }

    public static class HomeProductViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView nameView;
        public TextView priceView;
        public TextView salesView;
        public TextView currencyView;

        public HomeProductViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.linear);
            image = itemView.findViewById(R.id.image);
            nameView = itemView.findViewById(R.id.name);
            priceView = itemView.findViewById(R.id.price);
            salesView = itemView.findViewById(R.id.sales);
            currencyView = itemView.findViewById(2131362511);
        }
    }

    /**
     * Footer row whose text is set to the loading hint on each bind.
     */
    public static class HomeFooterViewHolder extends RecyclerView.ViewHolder {
        public TextView hintView;

        public HomeFooterViewHolder(View itemView) {
            super(itemView);
            hintView = itemView.findViewById(R.id.loading_hint);
        }
    }

}
