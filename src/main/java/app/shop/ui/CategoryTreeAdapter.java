/*
 * Binds a list of category records into rows with an icon, a name and a nested list of that
 * category's children, each child list shown by its own ChildCategoryAdapter. Each field is set
 * inside its own try block, so a failure in one is logged with LogUtil and the rest of the row
 * still binds. A tap on a parent title goes to the OnItemClickListener. A tap on a child goes
 * through the nested adapter's listener into bindChildClick, then on to the OnChildClickListener
 * along with that parent's child list. Both listeners are read only when a tap happens, so the
 * setters can be called any time before the first tap.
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

import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel.DataBean;
import taldedor.qiui.com.bean.network.shopp.order.CacheTreeModel.DataBean.ChildListBeanX;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import taldedor.qiui.com.R;

import java.util.List;

public class CategoryTreeAdapter extends RecyclerView.Adapter<CategoryTreeAdapter.CategoryViewHolder>{
  /**
   * The caller's list is kept by reference, not copied, so changes the caller makes show up in
   * getItemCount and the next bind once the RecyclerView is notified.
   */
  public final List<DataBean> items;
  public OnItemClickListener itemClickListener = null;
  public OnChildClickListener childClickListener = null;
  public final LayoutInflater inflater;
  public final Context context;
  /**
   * Supplies the base that every icon path is appended to.
   */
  public final AppPreferences urlConfig;

  public CategoryTreeAdapter(Context context, List<DataBean> categoryList, AppPreferences urlConfig) {
    inflater = LayoutInflater.from(context);
    this.items = categoryList;
    this.context = context;
    this.urlConfig = urlConfig;
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so the row gets the parent's layout params while RecyclerView stays
    // the one that attaches it.
    View itemView = inflater.inflate(2131558926, parent, false);
    return new CategoryViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    DataBean item = items.get(position);
    try {
      // The URL is the accelerate base followed directly by the icon path, with no separator
      // added, so any slash has to come from one of the two parts.
      String url = urlConfig.getAccelerateUrl() + item.getIcon();
      // 20 is passed as the corner radius of the rounded icon.
      ImageLoader.loadRoundedImageWithRadius(context,url,holder.icon,20);
    } catch (Exception e) {
      LogUtil.logError("商户商品分类缓存树 适配器 图标 错误："+e);
    }
    try {
      String name = item.getName();
      holder.title.setText(name);
    } catch (Exception e) {
      LogUtil.logError("商户商品分类缓存树 适配器 名称 错误："+e);
    }
    try {
      List<ChildListBeanX> childList = item.getChildList();
      // With a null or empty child list, the nested list's adapter is cleared so no earlier
      // children remain.
      if(childList != null && childList.size() > 0){
        // A new child adapter and layout manager are made on every bind, because a recycled holder
        // may still be showing another category's children.
        ChildCategoryAdapter adapter = new ChildCategoryAdapter(context,childList,urlConfig);
        holder.childRecycler.setLayoutManager(new MyLinearLayoutManager(context));
        holder.childRecycler.setAdapter(adapter);
        // The lambda captures this row's childList, so the child listener receives the list the
        // tapped child came from, and i is the index inside that list.
        adapter.setOnItemClickListener((itemView, i) -> bindChildClick(childList,itemView, i));
      } else {
        holder.childRecycler.setAdapter(null);
      }
    } catch (Exception e) {
      LogUtil.logError("商户商品分类缓存树 列表 错误："+e);
    }

    // Only the title takes the tap, and the position captured here stays in use until the row is
    // bound again.
    holder.title.setOnClickListener((view) -> onParentClick(holder, position, view));
  }

  private void onParentClick(CategoryViewHolder holder, int position, View v) {
    // Reports the title view, not the whole row, together with the bound position.
    itemClickListener.onItemClick(holder.title, position);
  }

  // A click on a child reports that click on that child view
  private void bindChildClick(List<ChildListBeanX> childList,View itemView, int i) {
    dispatchChildClick(itemView, i,childList, itemView);
  }

  private void dispatchChildClick(View itemView, int i,List<ChildListBeanX> childList, View v) {
    // The listener gets the child view, its index and the list itself, so it can look up the
    // tapped child without knowing the parent position.
    childClickListener.onChildClick(itemView, i,childList);
  }

  @Override
  public int getItemCount() {
    // One row per category; the children shown in nested lists do not add to this count.
    return items.size();
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    this.itemClickListener = listener;
  }

  public void setOnChildClickListener(OnChildClickListener listener) {
    this.childClickListener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, int position);
  }

  public interface OnChildClickListener {
    void onChildClick(View view, int position,List<ChildListBeanX> childList);
  }

  public static class CategoryViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public RecyclerView childRecycler;

    /**
     * The three views are looked up once per holder, so binds do not repeat findViewById.
     */
    public CategoryViewHolder(View itemView) {
      super(itemView);
      title = itemView.findViewById(R.id.text);
      icon = itemView.findViewById(R.id.image);
      childRecycler = itemView.findViewById(R.id.recycler_child);
    }
  }
}
