/*
 * Binds a caller-owned list of cart products to rows of a single view type, one product per row.
 * The adapter keeps the list by reference, so the caller changes it and then notifies the adapter.
 * A click listener only reaches rows bound after it is set, because the click handler is attached
 * during binding.
 */
package order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.shopp.ChatSelectProductBean;

import java.util.List;

import app.config.AppPreferences;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.LogUtil;

/**
 * 聊天中选择要发送的商品：购物车里的商品（图片、名称、价格），点击行回调 itemClickListener。
 */
public class CartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public final List<ChatSelectProductBean> items;
    public final AppPreferences config;
    /**
     * When this is null at bind time, the row gets no click handler. A row bound after this is set
     * calls whatever listener the field holds when it is clicked.
     */
    public OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CartAdapter(Context context, List<ChatSelectProductBean> items, AppPreferences config) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.config = config;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(inflater.inflate(R.layout.item_chat_select_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder row = (ProductViewHolder) holder;
            // The list is read outside the try block, so only the view-filling steps below have
            // their errors caught and logged.
            ChatSelectProductBean bean = items.get(position);
            // A failure in any step logs and leaves the rest of the row as it was, which for a
            // recycled row means the previous product's values.
            try {
                // The image path is appended to the accelerate URL with no separator.
                ImageLoader.loadRoundedImageWithRadius(context, config.getAccelerateUrl() + bean.getImage(), row.image, 20);
                row.name.setText(bean.getName());
                row.currency.setText(CommonUtils.getCurrencySymbol(bean.getCurrencyCode()));
                // The price is stored as Spannable text, so the spans built by buildPriceString
                // stay on it.
                row.price.setText(CommonUtils.buildPriceString(bean.getPrice()), TextView.BufferType.SPANNABLE);
            } catch (Exception e) {
                LogUtil.logError("聊天选择商品 购物车适配器 错误：" + e);
            }
            if (itemClickListener != null) {
                // The position is read at click time, so it follows later inserts and removals. It
                // can be RecyclerView.NO_POSITION (-1) for a row already removed, and the listener
                // is called even then.
                row.itemView.setOnClickListener(view -> itemClickListener.onItemClick(view, holder.getAdapterPosition()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four views once per inflated row. A missing id leaves its field null, and
     * binding then fails inside the logged try block.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name, currency, price;

        public ProductViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            currency = itemView.findViewById(R.id.currency);
            price = itemView.findViewById(R.id.price);
        }
    }
}
