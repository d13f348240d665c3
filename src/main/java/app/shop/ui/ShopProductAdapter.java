/*
 * Shows a shop's products as rows of image, name, currency symbol, price and a sales line, with
 * room for header rows before the data and footer rows after it. The public headerCount and
 * footerCount fields shape the positions: getItemViewType classifies each position with isHeader
 * and isFooter, and getItemCount adds both counts to the data size. Each field is bound in its own
 * try block, so a bad value is logged and the rest of the row still shows. A tap on the row opens
 * the product detail screen with the product's id.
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

public class ShopProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
   */
  private static final int TYPE_HEADER = 1;
  private static final int TYPE_ITEM = 2;
  private static final int TYPE_FOOTER = 3;

  public final List<ListBean> items;

  public final LayoutInflater inflater;
  public final Context context;
  public final AppPreferences urlConfig;
  /**
   * With 0, isHeader is false for every position.
   */
  public int headerCount = 0;
  /**
   * With 5 products and footerCount 1, position 5 is the footer and getItemCount returns 6.
   */
  public int footerCount = 0;

  public ShopProductAdapter(Context context, List<ListBean> commodityList, AppPreferences urlConfig) {
    inflater = LayoutInflater.from(context);
    this.items = commodityList;
    this.context = context;
    this.urlConfig = urlConfig;
  }

  @Override
  public int getItemViewType(int position) {
    // The header test runs first, so a position below headerCount counts as a header even if it
    // would also pass the footer test.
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
        return new ProductViewHolder(inflater.inflate(2131558921, parent, false));
      case TYPE_FOOTER:
        return new FooterViewHolder(inflater.inflate(2131558831, parent, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ProductViewHolder) {
      // The adapter position indexes items directly, with no headerCount subtracted; the two line
      // up while headerCount is 0.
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
        String name = item.getName();
        ((ProductViewHolder) holder).name.setText(name);
      } catch (Exception e) {
        LogUtil.logError("店铺全部商品 名称错误:"+e);
      }
      try {
        String currencyCode = item.getCurrencyCode();
        ((ProductViewHolder) holder).currency.setText(CommonUtils.getCurrencySymbol(currencyCode));
      } catch (Exception e) {
        LogUtil.logError("店铺全部商品 货币种类 错误:"+e);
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
          // For example, sales "120" and ficti "30" give the label, a colon and 150.
          salesText = context.getString(2131953018) + ":" + (sales + ficti);
        } catch (Exception e) {
          // If ficti is null or not an integer, e.g. "abc", the raw sales text is shown instead,
          // so sales "120" gives the label, a colon and 120.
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
    // With headerCount 0, 10 items and footerCount 1, this gives 11.
    return headerCount + dataSize() + footerCount;
  }

  private void openProductDetail(int position, View view) {
    try{
      // The lookup and the navigation share one try, so a bad position or a failed launch is
      // logged and the tap does nothing.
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
    // True for positions 0 up to headerCount - 1.
    return headerCount != 0 && position < headerCount;
  }

  public final boolean isFooter(int position) {
    // True from headerCount + dataSize() onward, so with no headers and 4 items, position 4 is the
    // first footer.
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
     * Binds look up these views once per holder and then reuse them.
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
