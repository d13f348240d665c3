/*
 * Lists stores in a RecyclerView, each row showing avatar, name, logo, star level, follower count
 * and a horizontal strip of the store's products, then a footer row. getItemViewType picks row
 * types from headerCount and footerCount the same way ProductListAdapter does. footerCount starts
 * at 1 here, so the footer is counted from the start until setFooterCount(0). Each store row gets
 * a new SearchProductAdapter for its proList, and tapping the row opens the store by its id
 * through NavigationUtil.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.search.SearchListModel;
import taldedor.qiui.com.view.widget.ratingstar.RatingStarView;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

public class StoreSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final AppPreferences config;
    /**
     * Leading header rows; every position below this count is a header position.
     */
    public int headerCount = 0;
    /**
     * 底部文字数量 大于0 表示有底部文字
     */
    public int footerCount = 1;
    /**
     * Not final, so the list can be replaced; positions index it directly.
     */
    public List<SearchListModel.DataBean.ListBean> stores;


    public StoreSearchAdapter(Context context, List<SearchListModel.DataBean.ListBean> stores, AppPreferences config) {
        inflater = LayoutInflater.from(context);
        //初始化数据
        this.stores = stores;
        this.context = context;
        this.config = config;
    }

    /**
     * The index is the position captured at bind time; an out-of-range index or other error is
     * logged.
     */
    private void onStoreClick(int position, View view) {
        try {
            String storeId = stores.get(position).getId();
            NavigationUtil.openShop(context, storeId, 0);
        } catch (Exception e) {
            LogUtil.logError("首页进入商品详情页面错误：" + e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with the defaults: two stores give types 2 and 2 at positions 0 and 1, then type
        // 3 at position 2.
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
        if (holder instanceof StoreViewHolder) {
            // Stores are indexed by the raw adapter position, which equals the data index only
            // while headerCount is 0.
            SearchListModel.DataBean.ListBean store = stores.get(position);
            try {
                // The avatar URL is the accelerate prefix plus the stored path, drawn with corner
                // radius 10.
                String avatar = config.getAccelerateUrl() + store.getAvatar();
                ImageLoader.loadRoundedImageWithRadius(context, avatar, ((StoreViewHolder) holder).avatar, 10);
            } catch (Exception e) {
                LogUtil.logError("搜索 店铺的结果 适配器 加载商户头像" + e);
            }
            try {
                String shopName = store.getName();
                ((StoreViewHolder) holder).name.setText(shopName);
            } catch (Exception e) {
                LogUtil.logError("搜索 店铺的结果 适配器 加载商户名称" + e);
            }

            try {
                // The logo goes through ImageLoader.loadShopAvatar, which also gets the config.
                String logo = config.getAccelerateUrl() + store.getRectangleLogo();
                ImageLoader.loadShopAvatar(context, logo, ((StoreViewHolder) holder).logo, config);
            } catch (Exception e) {
                LogUtil.logError("搜索 店铺的结果 适配器 加载商户Log" + e);
            }

            try {
                int level = store.getStarLevel();
                ((StoreViewHolder) holder).ratingBar.setRating(level);
            } catch (Exception e) {
                LogUtil.logError("搜索 店铺的结果 适配器 加载商户星级" + e);
            }

            try {
                // The follower text is a string resource, a full-width colon and the follower
                // number.
                String followers = context.getString(2131953012) + "：" + store.getFollowerNum();
                ((StoreViewHolder) holder).followers.setText(followers);
            } catch (Exception e) {
                LogUtil.logError("搜索 店铺的结果 适配器 粉丝数" + e);
            }

            try {
                List<SearchListModel.DataBean.ListBean.ProListBean> proList = store.getProList();
                // Only a non-empty proList gets a new adapter and a horizontal layout manager.
                // Otherwise the nested list's adapter is cleared.
                if (proList != null && proList.size() > 0) {
                    // Holders are recycled, so clearing the adapter in the other branch keeps a
                    // reused row from showing the previous store's products.
                    SearchProductAdapter adapter = new SearchProductAdapter(context, proList, config);
                    // 创建 LinearLayoutManager 并设置为横向
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    // The LinearLayout constant has the same value as
                    // LinearLayoutManager.HORIZONTAL.
                    layoutManager.setOrientation(LinearLayout.HORIZONTAL);
                    ((StoreViewHolder) holder).productList.setLayoutManager(layoutManager);
                    ((StoreViewHolder) holder).productList.setAdapter(adapter);
                } else {
                    ((StoreViewHolder) holder).productList.setAdapter(null);
                }
            } catch (Exception e) {
                LogUtil.logError("订单适配器 加载商品信息列表 错误：" + e);
            }
            ((StoreViewHolder) holder).root.setOnClickListener(v -> onStoreClick(position, v));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).title.setText(context.getString(2131953585));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The footer uses the same layout resource and no_more view as ProductListAdapter's
        // footer.
        switch (viewType) {
            case 1:
                return null;
            case 2:
                view = inflater.inflate(2131558909, parent, false);
                return new StoreViewHolder(view);
            case 3:
                view = inflater.inflate(2131558831, parent, false);
                return new FooterViewHolder(view);
            default:
                return null;
        }
    }

    public final int getDataCount() {
        return stores.size();
    }

    // 当前显示几个数据
    @Override
    public int getItemCount() {
        // Example: 5 stores with the default footerCount of 1 give 6 rows.
        return headerCount + getDataCount() + footerCount;
    }

    public void setFooterCount(int count) {
        this.footerCount = count;
    }

    public final boolean isFooterPosition(int position) {
        // With footerCount nonzero, every position at or past headerCount plus the store count is
        // footer.
        return footerCount != 0 && position >= headerCount + getDataCount();
    }

    public final boolean isHeaderPosition(int position) {
        return headerCount != 0 && position < headerCount;
    }

    /**
     * productList is the nested RecyclerView that gets a new adapter and layout manager on each
     * bind.
     */
    public static class StoreViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout root;
        public ImageView avatar;
        public TextView name;
        public ImageView logo;
        public RatingStarView ratingBar;
        public TextView followers;
        public RecyclerView productList;

        public StoreViewHolder(View itemView) {
            super(itemView);
            root = itemView.findViewById(R.id.linear);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.name);
            logo = itemView.findViewById(R.id.logo);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            followers = itemView.findViewById(R.id.followers);
            productList = itemView.findViewById(R.id.recycler_view);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView title;

        public FooterViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.no_more);
        }
    }
}
