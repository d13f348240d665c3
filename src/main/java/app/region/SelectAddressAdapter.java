/*
 * Shows the addresses to pick from when ordering, one row each with the receiver, phone, address
 * joined by AddressAdapter.buildFullAddress and a default marker. A tap on the whole row is
 * reported with its current position. The list is held by reference and read live by getItemCount
 * and binding. Unlike the management list it has no per-row controls, and it shows the default
 * marker by visibility rather than by selected state.
 */
package app.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.shopp.address.AddressListModel;

import java.util.List;

import app.util.LogUtil;

/**
 * 下单时选择收货地址：每行收货人、电话、完整地址和“默认”标记，点击行回调 itemClickListener。
 */
public class SelectAddressAdapter extends RecyclerView.Adapter<SelectAddressAdapter.AddressViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final List<AddressListModel.DataBean> addresses;
    public OnItemClickListener itemClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public SelectAddressAdapter(Context context, List<AddressListModel.DataBean> addresses) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addresses = addresses;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(inflater.inflate(R.layout.item_select_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // Errors while binding are logged, not thrown. The row click is wired after the try, so it
        // still works when a bind fails.
        try {
            AddressListModel.DataBean address = addresses.get(position);
            holder.nameText.setText(address.getRealName());
            holder.phoneText.setText(address.getPhone());
            holder.addressText.setText(AddressAdapter.buildFullAddress(address));
            // GONE rather than INVISIBLE, so non-default rows keep no space for the marker.
            holder.defaultIcon.setVisibility(address.isIsDefault() ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            LogUtil.logError("选择收货地址适配器 错误：" + e);
        }
        holder.itemView.setOnClickListener(view -> {
            // The position is looked up when the row is tapped, so the reported index matches the
            // list after changes. Taps are ignored when the row has NO_POSITION or no listener is
            // set.
            int pos = holder.getAdapterPosition();
            if (itemClickListener != null && pos != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(view, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, phoneText, addressText;
        public ImageView defaultIcon;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone);
            addressText = itemView.findViewById(R.id.tv_address);
            defaultIcon = itemView.findViewById(R.id.img_default);
        }
    }
}
