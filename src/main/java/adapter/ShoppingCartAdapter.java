/*
 * Renders the cart as one outer row per merchant group, each holding a nested RecyclerView with
 * its own CartChildAdapter for that group's products. Selection lives in items and is rebuilt all
 * false by buildItems whenever groups is set, so items and groups stay the same length. A tap on a
 * group box or a product box flips flags in items, keeps the group flag in step with its rows,
 * rebinds that group's row and posts the selection event. Quantity taps skip the selection state
 * and go straight to the decrease or increase listener with group and child indices.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppPreferences;
import app.model.Payload;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.ShoppingCartBean;
import taldedor.qiui.com.bean.network.shopp.cart.CartListModel;
import taldedor.qiui.com.manager.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车列表：每个商家一组（勾选框 + 商家名），组内是该商家的购物车商品（勾选框、图片、名称、规格、价格、数量加减）。
 * 勾选状态保存在 items 中，与 cartList 一一对应：items.get(i).getIsClicks().get(k) 对应
 * cartList.get(i).getCartInfoList().get(k)。每次用户勾选变化后通过 EventBus 发出
 * "ShoppingCartSelectAll" 或 "ShoppingCartNoSelectAll"，由页面刷新全选图标和总价。
 */
public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.GroupViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final AppPreferences session;
    /**
     * Replaced only through setData, which rebuilds items with it; assigning this field directly
     * would leave items out of step with the rows.
     */
    public List<CartListModel.DataBean> groups;
    /** Selection state per group, in the same order and sizes as groups. */
    public final List<ShoppingCartBean> items = new ArrayList<>();

    public OnQuantityClickListener decreaseListener = null;
    public OnQuantityClickListener increaseListener = null;

    public ShoppingCartAdapter(Context context, List<CartListModel.DataBean> groups, AppPreferences session) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.groups = groups;
        this.session = session;
        buildItems();
    }

    /** Takes the new rows and starts with nothing selected. */
    public void setData(List<CartListModel.DataBean> groups) {
        this.groups = groups;
        buildItems();
        notifyDataSetChanged();
    }

    private void buildItems() {
        items.clear();
        // One entry per group and one false flag per product; a null product list gives an empty
        // flag list, so groups with 2, null and 3 products get flag lists of sizes 2, 0 and 3.
        for (CartListModel.DataBean group : groups) {
            List<Boolean> clicks = new ArrayList<>();
            int size = group.getCartInfoList() == null ? 0 : group.getCartInfoList().size();
            for (int k = 0; k < size; k++) {
                clicks.add(false);
            }
            items.add(new ShoppingCartBean(false, clicks));
        }
    }

    /**
     * Returns the live list itself, so later toggles show up through the returned reference.
     */
    public List<ShoppingCartBean> getItems() {
        return items;
    }

    /** Selects or clears every row. The page updates its own icon and total, so nothing is posted. */
    public void setAllSelected(boolean selected) {
        for (ShoppingCartBean item : items) {
            // The group flag and every row flag are set together, so group boxes and product boxes
            // agree after a select-all.
            item.setaBoolean(selected);
            List<Boolean> clicks = item.getIsClicks();
            for (int k = 0; k < clicks.size(); k++) {
                clicks.set(k, selected);
            }
        }
        notifyDataSetChanged();
    }

    public void setOnDecreaseListener(OnQuantityClickListener listener) {
        this.decreaseListener = listener;
    }

    public void setOnIncreaseListener(OnQuantityClickListener listener) {
        this.increaseListener = listener;
    }

    /**
     * Stops at the first false row flag. A group with no products adds no flags, so a cart made
     * only of empty groups counts as all selected.
     */
    private boolean isAllSelected() {
        for (ShoppingCartBean item : items) {
            for (Boolean click : item.getIsClicks()) {
                if (!click) {
                    return false;
                }
            }
        }
        // An empty cart reports not all selected, so the page never shows select-all with nothing
        // in it.
        return !items.isEmpty();
    }

    private void postSelection() {
        EventBus.getDefault().post(new Payload(isAllSelected() ? "ShoppingCartSelectAll" : "ShoppingCartNoSelectAll"));
    }

    private void toggleGroup(int groupPosition) {
        ShoppingCartBean item = items.get(groupPosition);
        // Boolean.TRUE.equals treats a null group flag as unselected, so the first tap on such a
        // group selects it.
        boolean selected = !Boolean.TRUE.equals(item.getaBoolean());
        item.setaBoolean(selected);
        List<Boolean> clicks = item.getIsClicks();
        for (int k = 0; k < clicks.size(); k++) {
            clicks.set(k, selected);
        }
        // Only the outer row is rebound; its bind makes a fresh child adapter, so the product
        // boxes redraw from the updated flags too.
        notifyItemChanged(groupPosition);
        postSelection();
    }

    private void toggleChild(int groupPosition, int childPosition) {
        ShoppingCartBean item = items.get(groupPosition);
        List<Boolean> clicks = item.getIsClicks();
        // Flips only the tapped product's flag; the next line then works out the group flag from
        // the whole list.
        clicks.set(childPosition, !clicks.get(childPosition));
        // The group box follows its rows: checked only when every row is.
        item.setaBoolean(!clicks.contains(false));
        notifyItemChanged(groupPosition);
        postSelection();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(inflater.inflate(R.layout.item_shopping_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        try {
            CartListModel.DataBean group = groups.get(position);
            ShoppingCartBean item = items.get(position);
            holder.merchantName.setText(group.getMerName());
            ImageLoader.loadImage(context, session.getAccelerateUrl() + group.getMerAvatar(), holder.merchantAvatar);
            // The group box image depends only on the group flag; the product boxes are drawn by
            // the child adapter from the row flags.
            holder.groupCheck.setImageResource(Boolean.TRUE.equals(item.getaBoolean()) ? 2131755719 : 2131755293);
            // The tap passes this group's index to toggleGroup, which changes items, rebinds this
            // row and posts the selection event.
            holder.groupCheck.setOnClickListener(view -> toggleGroup(position));
            // A new layout manager and child adapter are made on every bind, so a rebind from
            // notifyItemChanged rebuilds the product rows from the current flags.
            holder.childList.setLayoutManager(new MyLinearLayoutManager(context));
            // The child adapter gets this group's index and the flag list from getIsClicks, which
            // ties product row k to flag k.
            holder.childList.setAdapter(new CartChildAdapter(position, group.getCartInfoList(), item.getIsClicks()));
        } catch (Exception e) {
            LogUtil.logError("购物车适配器 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        // groups must not be null; the constructor's buildItems already iterates it.
        return groups.size();
    }

    public interface OnQuantityClickListener {
        void onClick(View view, int groupPosition, int childPosition);
    }

    public static class GroupViewHolder extends RecyclerView.ViewHolder {
        public ImageView groupCheck;
        public ImageView merchantAvatar;
        public TextView merchantName;
        public RecyclerView childList;

        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            groupCheck = itemView.findViewById(R.id.checkbox);
            merchantAvatar = itemView.findViewById(R.id.avatar);
            merchantName = itemView.findViewById(R.id.store_name);
            childList = itemView.findViewById(R.id.goodsList);
        }
    }

    /** The rows of one merchant. */
    public class CartChildAdapter extends RecyclerView.Adapter<ChildViewHolder> {
        /**
         * The outer index, used both to address items in toggleChild and to report quantity taps.
         */
        public final int groupPosition;
        public final List<CartListModel.DataBean.CartInfoListBean> products;
        public final List<Boolean> clicks;

        public CartChildAdapter(int groupPosition, List<CartListModel.DataBean.CartInfoListBean> products, List<Boolean> clicks) {
            this.groupPosition = groupPosition;
            this.products = products;
            this.clicks = clicks;
        }

        @NonNull
        @Override
        public ChildViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ChildViewHolder(inflater.inflate(R.layout.item_shopping_cart_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ChildViewHolder holder, int childPosition) {
            try {
                CartListModel.DataBean.CartInfoListBean product = products.get(childPosition);
                ImageLoader.loadRoundedImageWithRadius(context, session.getAccelerateUrl() + product.getImage(), holder.image, 20);
                holder.name.setText(product.getProName());
                holder.sku.setText(product.getSku());
                holder.currency.setText(CommonUtils.getCurrencySymbol(product.getCurrencyCode()));
                holder.price.setText(product.getPrice());
                holder.count.setText(String.valueOf(product.getCartNum()));
                // Each product box is drawn from the flag at the same index in this group's flag
                // list.
                holder.check.setImageResource(clicks.get(childPosition) ? 2131755719 : 2131755293);
                holder.check.setOnClickListener(view -> toggleChild(groupPosition, childPosition));
                // The minus and plus buttons only report indices. The quantity shown comes from
                // getCartNum and changes only after the caller updates the data and the row is
                // rebound.
                holder.minus.setOnClickListener(view -> {
                    if (decreaseListener != null) decreaseListener.onClick(view, groupPosition, childPosition);
                });
                holder.plus.setOnClickListener(view -> {
                    if (increaseListener != null) increaseListener.onClick(view, groupPosition, childPosition);
                });
            } catch (Exception e) {
                LogUtil.logError("购物车适配器 商品行 错误：" + e);
            }
        }

        @Override
        public int getItemCount() {
            // A null product list shows no rows, matching the empty flag list buildItems creates
            // for it.
            return products == null ? 0 : products.size();
        }
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {
        public ImageView check;
        public ImageView image;
        public TextView name;
        public TextView sku;
        public TextView currency;
        public TextView price;
        public TextView count;
        public View minus;
        public View plus;

        public ChildViewHolder(@NonNull View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.checkbox);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.tv_name);
            sku = itemView.findViewById(R.id.sku);
            currency = itemView.findViewById(R.id.tv_currency_type);
            price = itemView.findViewById(R.id.tv_price);
            count = itemView.findViewById(R.id.count);
            minus = itemView.findViewById(R.id.iv_minus);
            plus = itemView.findViewById(R.id.iv_plus);
        }
    }
}
