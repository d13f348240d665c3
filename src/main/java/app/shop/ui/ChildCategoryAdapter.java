/*
 * Shows one category's children as rows with a rounded icon and a name, filled from the list that
 * CategoryTreeAdapter hands in. Icon and name are each bound in their own try block, so a failure
 * is logged and the other field still binds. A tap on a row's title is forwarded to the single
 * OnItemClickListener with that row's position, and the parent adapter turns this into a child
 * click that carries the list.
 */
package app.shop.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;

import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel;

import taldedor.qiui.com.R;

import java.util.List;

public class ChildCategoryAdapter extends RecyclerView.Adapter<ChildCategoryAdapter.ChildCategoryViewHolder>{
  /**
   * Held by reference, so it is the same list object the parent's listener later receives.
   */
  public final List<CacheTreeModel.DataBean.ChildListBeanX> items;
  public OnItemClickListener itemClickListener = null;
  public final LayoutInflater inflater;
  public final Context context;
  public final AppPreferences urlConfig;

  public ChildCategoryAdapter(Context context, List<CacheTreeModel.DataBean.ChildListBeanX> categoryList, AppPreferences urlConfig) {
    inflater = LayoutInflater.from(context);
    this.items = categoryList;
    this.context = context;
    this.urlConfig = urlConfig;
  }

  @NonNull
  @Override
  public ChildCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = inflater.inflate(2131558927, parent, false);
    return new ChildCategoryViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(@NonNull ChildCategoryViewHolder holder, int position) {
    try {
      // items.get(position) sits inside the try, so an out-of-range position is logged here
      // instead of being thrown.
      String url = urlConfig.getAccelerateUrl() + items.get(position).getIcon();
      // Radius 20, the same value the parent category rows use.
      ImageLoader.loadRoundedImageWithRadius(context,url,holder.icon,20);
    } catch (Exception e) {
      LogUtil.logError("商户商品分类缓存树 适配器 里面的列表 图标 错误："+e);
    }
    try {
      String title = items.get(position).getName();
      holder.title.setText(title);
    } catch (Exception e) {
      LogUtil.logError("商户商品分类缓存树 适配器 里面的列表 名称 错误："+e);
    }

    // Only the title is clickable, not the whole row, and the position is fixed when the row is
    // bound.
    holder.title.setOnClickListener((view) -> notifyItemClick(holder, position, view));
  }

  private void notifyItemClick(ChildCategoryViewHolder holder, int position, View v) {
    // The listener field is read on each tap, so one set after binding still takes effect.
    itemClickListener.onItemClick(holder.title, position);
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }


  @Override
  public int getItemCount() {
    // The parent only creates this adapter when the list is non-null and non-empty, so the count
    // starts at one or more.
    return items.size();
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public static class ChildCategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;

    /**
     * Only the title and icon are looked up; the row has no nested list.
     */
    public ChildCategoryViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.text);
      icon = itemView.findViewById(R.id.image);
    }
  }
}
