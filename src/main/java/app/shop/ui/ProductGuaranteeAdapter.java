/*
 * Lists a product's guarantees, each row showing a rounded icon, a title and a text body. The
 * three fields are bound in separate try blocks, so one that fails is logged and the others are
 * still filled. No click handling is set, so the rows are for display only.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.shopp.ProductDetailModel.DataBean.GuaranteeListBean;

import taldedor.qiui.com.R;

import java.util.List;

public class ProductGuaranteeAdapter extends RecyclerView.Adapter<ProductGuaranteeAdapter.GuaranteeViewHolder> {
  /**
   * Kept as passed in; the row count follows this list's size.
   */
  public final List<GuaranteeListBean> guarantees;
  public final LayoutInflater inflater;
  public final Context context;
  public final AppPreferences urlConfig;

  public ProductGuaranteeAdapter(Context context, List<GuaranteeListBean> guaranteeList, AppPreferences urlConfig) {
    inflater = LayoutInflater.from(context);
    this.guarantees = guaranteeList;
    this.context = context;
    this.urlConfig = urlConfig;
  }

  @Override
  public GuaranteeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(2131558920, parent, false);
    return new GuaranteeViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(GuaranteeViewHolder holder, int position) {
    // Read outside the try blocks, so an out-of-range position throws here rather than being
    // logged.
    GuaranteeListBean item = guarantees.get(position);
    try {
      // The icon path is appended as is to the accelerate base.
      String url = urlConfig.getAccelerateUrl() + item.getIcon();
      // Radius 10, half the 20 used by the category adapters.
      ImageLoader.loadRoundedImageWithRadius(context,url,holder.icon,10);
    } catch (Exception e) {
      LogUtil.logError("商品保障 适配器 图标 错误："+e);
    }
    try {
      String title = item.getName();
      holder.title.setText(title);
    } catch (Exception e) {
      LogUtil.logError("商品保障 适配器 名称 错误："+e);
    }
    try {
      String content = item.getContent();
      // Content is bound on its own, so a missing body still leaves the icon and title in place.
      holder.content.setText(content);
    } catch (Exception e) {
      LogUtil.logError("商品保障 适配器 内容 错误："+e);
    }
  }

  @Override
  public int getItemCount() {
    return guarantees.size();
  }

  public static class GuaranteeViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;
    public TextView content;

    /**
     * Looks up icon, title and content once per holder for reuse across binds.
     */
    public GuaranteeViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.image);
      title = itemView.findViewById(R.id.title);
      content = itemView.findViewById(R.id.content);
    }
  }
}
