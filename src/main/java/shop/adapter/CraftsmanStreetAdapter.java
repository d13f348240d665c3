/*
 * Lists craftsman shops as ranked rows, each with an avatar, name, follower count and a sideways
 * strip of that shop's products, optionally closed by a footer row. getItemViewType sorts
 * positions into header (1), shop (2) and footer (3) from headerCount, the size of items and
 * footerCount. onCreateViewHolder builds a holder for the type, and onBindViewHolder fills it.
 * Each shop row gets a new CraftsmanProductAdapter for its strip, and tapping the row opens the
 * shop screen. Shop rows read items at the adapter position itself, so data starts at position 0.
 */
package shop.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;
import androidx.core.content.res.ResourcesCompat;

import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;

import taldedor.qiui.com.R;

import java.util.List;

public class CraftsmanStreetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<MerchantStreetModel.DataBean.ListBean> items;
    /**
     * Starts at 0 and nothing in this class changes it; isHeaderPosition, isFooterPosition and
     * getItemCount all read it.
     */
    public int headerCount = 0;
    /**
     * Set through setFooterCount; getItemCount adds it to the total, so a value of 1 adds one
     * footer row after the last shop.
     */
    public int footerCount = 0;
    /**
     * Supplies the accelerate URL prefix for avatars and is also passed to ImageLoader and to each
     * nested product adapter.
     */
    public final AppPreferences listener;

    public CraftsmanStreetAdapter(Context context, List<MerchantStreetModel.DataBean.ListBean> items, AppPreferences listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }




    /**
     * Reads the shop id at the position captured when the row was bound and opens the shop screen
     * with 0 as the last argument; any exception, such as an index no longer in items, is logged
     * instead of thrown.
     */
    private void openCraftsmanDetail(int position, View view) {
        try {
            String shopId = this.items.get(position).getId();

            NavigationUtil.openShop(context, shopId,0);
        } catch (Exception exception) {
            LogUtil.logError("手工匠人适配器 进入商品详情页面错误：" + exception);
        }
    }

    /**
     * Header is tested before footer, and everything else is a shop row; with 5 shops, no header
     * and footerCount 1, positions 0 to 4 return 2 and position 5 returns 3.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position))
            return 1;
        if(isFooterPosition(position)){
            return 3;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Shop and footer rows are told apart by holder class rather than by view type, so the
        // footer branch never touches items.
        if (holder instanceof CraftsmanViewHolder) {
            // position indexes items directly, and the click listener set after the fields
            // captures this position rather than the item.
            MerchantStreetModel.DataBean.ListBean item = items.get(position);

            // 设置排名
            try {
                // Rank is the 1-based position, so the first shop shows 1; the font and the 24 sp
                // size are set again on every bind.
                String ranking = String.valueOf(position + 1);
                Typeface typeface = ResourcesCompat.getFont(context, R.font.district);
                ((CraftsmanViewHolder) holder).rankText.setTypeface(typeface);
                ((CraftsmanViewHolder) holder).rankText.setTextSize(24.0f);
                ((CraftsmanViewHolder) holder).rankText.setText(ranking);
            } catch (Exception exception) {
                LogUtil.logError("手工匠人适配器 排名错误:" + exception);
            }

            // 设置商户头像
            try {
                // The avatar path is the accelerate URL followed directly by the item's avatar
                // path, and the full path is stored as the view's tag once loading is requested.
                String avatar_path = listener.getAccelerateUrl() + item.getAvatar();
                ImageLoader.loadShopAvatar(context, avatar_path, ((CraftsmanViewHolder) holder).avatarImage, listener);
                ((CraftsmanViewHolder) holder).avatarImage.setTag(avatar_path);
            } catch (Exception exception) {
                LogUtil.logError("手工匠人适配器 商户头像错误:" + exception);
            }

            // 设置昵称
            try {
                String nickname = item.getName();
                ((CraftsmanViewHolder) holder).nameText.setText(nickname);
            } catch (Exception exception) {
                LogUtil.logError("手工匠人适配器 昵称错误:" + exception);
            }

            // 设置粉丝数
            try {
                // Joins the follower label, a full-width colon and the count, so a label L and
                // count 12 give L：12.
                String followTip = context.getString(R.string.follower) + "：" + item.getFollowerNum();
                ((CraftsmanViewHolder) holder).followersText.setText(followTip);
            } catch (Exception exception) {
                LogUtil.logError("手工匠人适配器 粉丝数错误:" + exception);
            }

            // 加载商品信息列表
            try {
                // A new product adapter and horizontal layout manager are set on every bind; with
                // no products the strip is hidden, and VISIBLE is set again otherwise because a
                // recycled row may have been hidden for an earlier shop.
                List<MerchantStreetModel.DataBean.ListBean.ProListBean> proList = item.getProList();
                if(proList != null && proList.size() > 0){
                    CraftsmanProductAdapter craftsmanProductAdapter = new CraftsmanProductAdapter(context, proList, listener);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    // Products scroll sideways.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((CraftsmanViewHolder) holder).productList.setLayoutManager(linearLayoutManager);
                    ((CraftsmanViewHolder) holder).productList.setAdapter(craftsmanProductAdapter);
                    ((CraftsmanViewHolder) holder).productList.setVisibility(View.VISIBLE);
                }else {
                    ((CraftsmanViewHolder) holder).productList.setVisibility(View.GONE);
                }

            } catch (Exception exception) {
                LogUtil.logError("手工匠人适配器 加载商品信息列表 错误：" + exception);
            }

            // 跳转到商品详情页面
            ((CraftsmanViewHolder) holder).itemLayout.setOnClickListener(view -> openCraftsmanDetail(position, view));
        }else if (holder instanceof CraftsmanFooterHolder) {
            ((CraftsmanFooterHolder) holder).footerText.setText(context.getString(R.string.no_more));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates a shop row and type 3 inflates loading_more_layout for the footer.
        switch (viewType) {
            case 2:
                return new CraftsmanViewHolder(inflater
                        .inflate(R.layout.item_street_craftsman, parent, false));
            case 3:
                return new CraftsmanFooterHolder(inflater
                        .inflate(R.layout.loading_more_layout, parent, false));
        }
        return null;
    }
    
    /**
     * Caches one shop row's views; productList hosts the nested product strip that
     * onBindViewHolder fills.
     */
    public static class CraftsmanViewHolder extends RecyclerView.ViewHolder {
        public TextView rankText;
        public ImageView avatarImage;
        public LinearLayout itemLayout;
        public TextView nameText;
        public TextView followersText;
        public LinearLayout productLayout;
        public RecyclerView productList;
        public CraftsmanViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.linear);
            rankText = view.findViewById(R.id.tv_rank);
            avatarImage = view.findViewById(R.id.iv_avatar);
            nameText = view.findViewById(R.id.tv_name);
            followersText = view.findViewById(R.id.tv_follow_number);
            productLayout = view.findViewById(R.id.ll_product_list);
            productList = view.findViewById(R.id.rv_product_list);
        }
    }

    /**
     * Counts only shop rows, leaving out header and footer.
     */
    public final int dataCount() {
        return this.items.size();
    }

    /**
     * True from the first index past the shop rows onward, and only while footerCount is non-zero;
     * with headerCount 0 and 5 shops, position 5 qualifies.
     */
    public final boolean isFooterPosition(int position) {
        return (this.footerCount != 0 && position >= this.headerCount + dataCount());
    }

    /**
     * While headerCount stays 0 this is always false, so no position gets type 1.
     */
    public final boolean isHeaderPosition(int position) {
        return (this.headerCount != 0 && position < this.headerCount);
    }

    @Override
    public int getItemCount() {
        // Header, shop and footer rows summed; 0 + 5 + 1 gives 6 positions.
        return this.headerCount + dataCount() + this.footerCount;
    }

    /**
     * Only stores the count; the caller must notify the adapter for the footer to appear or
     * disappear.
     */
    public void setFooterCount(int count) {
        this.footerCount = count;
    }

    /**
     * Holds the footer's single text view, which onBindViewHolder fills with the no_more string.
     */
    public static class CraftsmanFooterHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public CraftsmanFooterHolder(View view) {
            super(view);
            this.footerText = view.findViewById(R.id.tv);
        }
    }

}
