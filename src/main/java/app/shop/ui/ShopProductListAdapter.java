/*
 * Binds a shop's product list into rows with an image, name, currency symbol, price and a sales
 * line, and can show footer rows after the data. getItemViewType uses isHeader and isFooter to
 * place positions, and getItemCount adds the header and footer counts to the list size.
 * setFooterCount is how callers switch the footer on or off. Each field binds inside its own try
 * block, so a bad value is logged while the rest of the row still appears. A tap on the row
 * container opens the product detail screen by the product's id.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.bean.network.shopp.MerchantProListModel.DataBean.ListBean;

import taldedor.qiui.com.R;

import java.util.List;

public class ShopProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Type codes shared between getItemViewType and the switch in onCreateViewHolder.
   */
  private static final int TYPE_HEADER = 1;
  private static final int TYPE_ITEM = 2;
  private static final int TYPE_FOOTER = 3;

  public final List<ListBean> items;

  public final LayoutInflater inflater;
  public final Context context;
  public final AppPreferences urlConfig;
  /**
   * While 0, no position is treated as a header.
   */
  public int headerCount = 0;
  /**
   * Set through setFooterCount; while 0, no position is treated as a footer.
   */
  public int footerCount = 0;

  public ShopProductListAdapter(Context context, List<ListBean> commodityList, AppPreferences urlConfig) {
    inflater = LayoutInflater.from(context);
    this.items = commodityList;
    this.context = context;
    this.urlConfig = urlConfig;
  }

  @Override
  public int getItemViewType(int position) {
    // Headers are tested before footers, so the lower range wins for a position that would pass
    // both tests.
    if (isHeader(position)) {
      return TYPE_HEADER;
    } else if (isFooter(position)) {
      return TYPE_FOOTER;
    }
    return TYPE_ITEM;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_ITEM:
        return new ProductViewHolder(inflater.inflate(2131558924, parent, false));
      case TYPE_FOOTER:
        return new FooterViewHolder(inflater.inflate(2131558831, parent, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ProductViewHolder) {
      // The item is taken at the raw adapter position; this matches the data index only while
      // headerCount is 0.
      ListBean item = items.get(position);
      try {
        String imageUrl = urlConfig.getAccelerateUrl() + item.getImage();
        ImageLoader.loadRoundedPicture(context,imageUrl,((ProductViewHolder) holder).image,20);
        ((ProductViewHolder) holder).image.setTag(imageUrl);
      } catch (Exception e) {
        LogUtil.logError("店铺全部商品 商品图片错误:"+e);
      }
      try {
        String name = item.getName();
        ((ProductViewHolder) holder).name.setText(name);
      } catch (Exception e) {
        LogUtil.logError("店铺全部商品 名称错误:"+e);
      }
      try {
        String currencyCode = item.getCurrencyCode();
        ((ProductViewHolder) holder).currency.setText(CommonUtils.getCurrencySymbol(currencyCode));
      } catch (Exception e) {
        LogUtil.logError("店铺全部商品 货币种类错误:"+e);
      }
      try {
        String price = item.getPrice();
        ((ProductViewHolder) holder).price.setText(CommonUtils.buildPriceString(price), TextView.BufferType.SPANNABLE);
      } catch (Exception e) {
        LogUtil.logError("店铺全部商品 价格错误:"+e);
      }
      try {
        String salesText;
        // Add the extra count to the sales; fall back to the plain sales value if either is not a number
        try {
          int ficti = Integer.parseInt(item.getFicti());
          int sales = Integer.parseInt(item.getSales());
          // For example, sales "40" plus ficti "8" shows the label, a colon and 48.
          salesText = context.getString(2131953018) + ":" + (sales + ficti);
        } catch (Exception e) {
          // A null or non-numeric value in either field lands here, and the unparsed sales text is
          // shown instead.
          salesText = context.getString(2131953018) + ":" + item.getSales();
        }
        ((ProductViewHolder) holder).sales.setText(salesText);
      } catch (Exception f) {
        LogUtil.logError("店铺全部商品 销量错误:" + f);
      }

      ((ProductViewHolder) holder).container.setOnClickListener(v -> openProductDetail(position, v));
    } else if (holder instanceof FooterViewHolder) {
      ((FooterViewHolder) holder).messageText.setText(context.getString(2131953585));
    }
  }

  @Override
  public int getItemCount() {
    // With no headers, 6 items and a footer count of 1, the count is 7.
    return headerCount + dataSize() + footerCount;
  }

  public void setFooterCount(int footerCount) {
    // Only the count changes; the RecyclerView has to be notified before the footer row appears or
    // goes away.
    this.footerCount = footerCount;
  }

  private void openProductDetail(int position, View view) {
    try{
      // Lookup and navigation are both inside the try, so an error in either is logged and the tap
      // has no effect.
      String productId = items.get(position).getId();
      NavigationUtil.openCommodityInfo(context,productId);
    } catch (Exception e){
      LogUtil.logError("首页进入商品详情页面错误：" + e);
    }
  }

  public final int dataSize() {
    return items.size();
  }

  public final boolean isHeader(int position) {
    // Covers positions 0 through headerCount - 1.
    return headerCount != 0 && position < headerCount;
  }

  public final boolean isFooter(int position) {
    // Starts at headerCount + dataSize(), so with 3 items and no headers, position 3 is the first
    // footer.
    return footerCount != 0 && position >= headerCount + dataSize();
  }

  public static class ProductViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public TextView name;
    public TextView currency;
    public TextView price;
    public TextView sales;
    public LinearLayout container;

    /**
     * Binds look up the row's views once here and then reuse them.
     */
    public ProductViewHolder(@NonNull View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.linear);
      image = itemView.findViewById(R.id.image);
      name = itemView.findViewById(R.id.name);
      price = itemView.findViewById(R.id.price);
      sales = itemView.findViewById(R.id.sales);
      currency = itemView.findViewById(R.id.currency);
    }
  }

  public static class FooterViewHolder extends RecyclerView.ViewHolder {
    public TextView messageText;

    public FooterViewHolder(@NonNull View itemView) {
      super(itemView);
      messageText = itemView.findViewById(2131362801);
    }
  }
}
