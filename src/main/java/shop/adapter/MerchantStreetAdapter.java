/*
 * Lists brand-hall merchants as rows with a background image, avatar, name, follower count and a
 * sideways strip of that merchant's products, optionally followed by a footer row. getItemViewType
 * assigns header (1), merchant (2) or footer (3) from headerCount, the size of items and
 * footerCount. onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Each
 * merchant row gets a fresh MerchantProductAdapter, and tapping the row opens the shop screen.
 * Merchant rows read items at the adapter position, so data begins at position 0.
 */
package shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.util.ImageLoader;
import app.util.LogUtil;
import util.NavigationUtil;

import taldedor.qiui.com.bean.network.shopp.MerchantStreetModel;

import taldedor.qiui.com.R;

import java.util.List;

public class MerchantStreetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<MerchantStreetModel.DataBean.ListBean> items;
    /**
     * Starts at 0 and is not changed anywhere in this class; it shifts the footer boundary and the
     * item count.
     */
    public int headerCount = 0;
    /**
     * Changed only through setFooterCount; a value of 1 adds one footer row after the last
     * merchant.
     */
    public int footerCount = 0;
    /**
     * Provides the accelerate URL prefix for both images and is handed to ImageLoader and to each
     * nested product adapter.
     */
    public final AppPreferences listener;

    public MerchantStreetAdapter(Context context, List<MerchantStreetModel.DataBean.ListBean> items, AppPreferences listener) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
        this.listener = listener;
    }




    /**
     * Uses the position captured at bind time to read the shop id and opens the shop screen with 0
     * as the last argument; an out-of-range index or navigation error is logged instead of thrown.
     */
    private void openMerchantDetail(int position, View view) {
        try {
            String shopId = items.get(position).getId();

            NavigationUtil.openShop(context, shopId, 0);
        } catch (Exception exception) {
            LogUtil.logError("品牌馆适配器 进入商品详情页面错误：" + exception);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested first, then footer, and any other position is a merchant; with 3
        // merchants, no header and footerCount 1, position 3 returns 3.
        if (isHeaderPosition(position)) {
            return 1;
        } else if (isFooterPosition(position)) {
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer is recognised by holder class, so its branch never indexes items.
        if (holder instanceof MerchantViewHolder) {
            // position indexes items directly, and the click listener attached after the fields
            // captures this position.
            MerchantStreetModel.DataBean.ListBean listBean = items.get(position);

            // 设置主图
            try {
                // The background path is the accelerate URL followed directly by the item's back
                // image path, loaded with 20 passed as the radius; the full path is then stored as
                // the view's tag.
                String imagePath = listener.getAccelerateUrl() + listBean.getBackImage();
                ImageLoader.loadRoundedPicture(context, imagePath, ((MerchantViewHolder) holder).backImage, 20);
                ((MerchantViewHolder) holder).backImage.setTag(imagePath);
            } catch (Exception exception) {
                LogUtil.logError("品牌馆适配器 排名错误:" + exception);
            }

            // 设置商户头像
            try {
                // Built the same way as the background path and also stored as the avatar view's
                // tag.
                String imagePath = listener.getAccelerateUrl() + listBean.getAvatar();
                ImageLoader.loadShopAvatar(context, imagePath, ((MerchantViewHolder) holder).avatarImage, listener);
                ((MerchantViewHolder) holder).avatarImage.setTag(imagePath);
            } catch (Exception exception) {
                LogUtil.logError("品牌馆适配器 商户头像错误:" + exception);
            }

            // 设置昵称
            try {
                String nickname = listBean.getName();
                ((MerchantViewHolder) holder).nameText.setText(nickname);
            } catch (Exception exception) {
                LogUtil.logError("手工匠人适配器 昵称错误:" + exception);
            }

            // 设置粉丝数
            try {
                // Joins the follower label, a full-width colon and the count, so label L and count
                // 7 give L：7.
                String followTip = context.getString(R.string.follower) + "：" + listBean.getFollowerNum();
                ((MerchantViewHolder) holder).followersText.setText(followTip);
            } catch (Exception exception) {
                LogUtil.logError("品牌馆适配器 粉丝数错误:" + exception);
            }

            // 加载商品信息列表
            try {
                List<MerchantStreetModel.DataBean.ListBean.ProListBean> proList = listBean.getProList();
                // A null or empty list clears productList's adapter, so a recycled row shows no
                // products of the store it showed before.
                if(proList != null && proList.size() > 0){
                    // Each bind creates a new product adapter and horizontal layout manager,
                    // replacing whatever the recycled row held.
                    MerchantProductAdapter merchantProductAdapter = new MerchantProductAdapter(context, proList, listener);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    // Products scroll sideways inside the row.
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ((MerchantViewHolder) holder).productList.setLayoutManager(linearLayoutManager);
                    ((MerchantViewHolder) holder).productList.setAdapter(merchantProductAdapter);
                }else {
                    ((MerchantViewHolder) holder).productList.setAdapter(null);
                }
            } catch (Exception exception) {
                LogUtil.logError("品牌馆适配器 加载商品信息列表 错误：" + exception);
            }

            // 跳转到商品详情页面
            ((MerchantViewHolder) holder).itemLayout.setOnClickListener(view -> openMerchantDetail(position, view));
        }else if (holder instanceof MerchantFooterHolder) {
            ((MerchantFooterHolder) holder).footerText.setText(context.getString(R.string.no_more));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates item_street_merchant, and type 3 inflates loading_more_layout as the
        // footer row.
        switch (viewType) {
            case 2:
                return new MerchantViewHolder(inflater
                        .inflate(R.layout.item_street_merchant, parent, false));
            case 3:
                return new MerchantFooterHolder(inflater
                        .inflate(R.layout.loading_more_layout, parent, false));
        }
        return null;
    }

    /**
     * Caches one merchant row's views; productList hosts the product strip set in
     * onBindViewHolder.
     */
    public static class MerchantViewHolder extends RecyclerView.ViewHolder {
        public TextView badgeText;
        public ImageView avatarImage;

        public RelativeLayout itemLayout;
        public TextView nameText;
        public TextView followersText;
        public ImageView backImage;
        public RecyclerView productList;
        public MerchantViewHolder(View view) {
            super(view);
            itemLayout = view.findViewById(R.id.linear);
            badgeText = view.findViewById(R.id.tv_rank);
            avatarImage = view.findViewById(R.id.iv_avatar);
            nameText = view.findViewById(R.id.tv_name);
            followersText = view.findViewById(R.id.tv_follow_number);
            backImage = view.findViewById(R.id.iv_background);
            productList = view.findViewById(R.id.rv_product_list);
        }
    }


    /**
     * Counts merchant rows only, leaving out header and footer.
     */
    public final int dataCount() {
        return items.size();
    }

    /**
     * True for every position at or past the last merchant row while footerCount is non-zero; with
     * no header and 3 merchants, position 3 qualifies.
     */
    public final boolean isFooterPosition(int position) {
        return (this.footerCount != 0 && position >= headerCount + dataCount());
    }

    /**
     * With headerCount at 0 this always returns false, so no position is given type 1.
     */
    public final boolean isHeaderPosition(int position) {
        return (this.headerCount != 0 && position < headerCount);
    }

    @Override
    public int getItemCount() {
        // Header, merchant and footer rows added together; 0 + 3 + 1 gives 4 positions.
        return headerCount + dataCount() + footerCount;
    }

    /**
     * Only stores the value; the caller has to notify the adapter so the footer row is added or
     * removed on screen.
     */
    public void setFooterCount(int count) {
        this.footerCount = count;
    }

    /**
     * Holds the footer's one text view, which onBindViewHolder sets to the no_more string.
     */
    public static class MerchantFooterHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public MerchantFooterHolder(View view) {
            super(view);
            this.footerText = view.findViewById(R.id.tv);
        }
    }
}
