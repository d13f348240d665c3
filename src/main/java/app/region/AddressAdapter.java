/*
 * Binds a list of shipping-address beans to rows showing the receiver's name, phone, joined
 * address text and a default marker. Four row controls (default, delete, copy, edit) each go to
 * their own settable listener. Each tap is resolved to the row's current adapter position at click
 * time and handed to the matching listener; it is skipped when that listener is unset. The static
 * buildFullAddress is also called by SelectAddressAdapter, so both lists format addresses the same
 * way.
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
 * 收货地址管理列表：每行收货人、电话、完整地址和“默认”标记，
 * 行内按钮：设为默认、删除、复制、编辑，各自回调对应监听。
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    /**
     * Assigned directly from the constructor argument and read live by getItemCount and binding,
     * so any change the caller makes to it must be followed by a notify call.
     */
    public final List<AddressListModel.DataBean> addresses;

    /**
     * All four listeners start null, and a tap on a control whose listener was never set does
     * nothing.
     */
    public OnItemClickListener defaultClickListener = null;
    public OnItemClickListener deleteClickListener = null;
    public OnItemClickListener copyClickListener = null;
    public OnItemClickListener editClickListener = null;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AddressAdapter(Context context, List<AddressListModel.DataBean> addresses) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addresses = addresses;
    }

    public void setOnDefaultClickListener(OnItemClickListener listener) {
        this.defaultClickListener = listener;
    }

    public void setOnDeleteClickListener(OnItemClickListener listener) {
        this.deleteClickListener = listener;
    }

    public void setOnCopyClickListener(OnItemClickListener listener) {
        this.copyClickListener = listener;
    }

    public void setOnEditClickListener(OnItemClickListener listener) {
        this.editClickListener = listener;
    }

    /** Country, province, city, district, street and detail joined with spaces, skipping empty parts. */
    public static String buildFullAddress(AddressListModel.DataBean address) {
        // Example: parts {"X", null, " Y ", "", null, "Z"} drop the null and blank entries and
        // trim the rest, giving "X Y Z". A space is added only once the builder is non-empty, so
        // there are no leading or doubled spaces.
        StringBuilder builder = new StringBuilder();
        String[] parts = {address.getCountry(), address.getProvince(), address.getCity(), address.getDistrict(), address.getStreet(), address.getDetail()};
        for (String part : parts) {
            if (part == null || part.trim().isEmpty()) continue;
            if (builder.length() > 0) builder.append(' ');
            builder.append(part.trim());
        }
        return builder.toString();
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(inflater.inflate(R.layout.item_address_management, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        // Binding errors are caught and logged so one bad bean cannot crash the list. The click
        // wiring below sits outside the try, so the controls still respond after a failed bind.
        try {
            AddressListModel.DataBean address = addresses.get(position);
            holder.nameText.setText(address.getRealName());
            holder.phoneText.setText(address.getPhone());
            holder.addressText.setText(buildFullAddress(address));
            holder.defaultIcon.setSelected(address.isIsDefault());
        } catch (Exception e) {
            LogUtil.logError("收货地址管理适配器 错误：" + e);
        }
        holder.defaultIcon.setOnClickListener(view -> dispatch(defaultClickListener, view, holder));
        holder.deleteButton.setOnClickListener(view -> dispatch(deleteClickListener, view, holder));
        holder.copyButton.setOnClickListener(view -> dispatch(copyClickListener, view, holder));
        holder.editButton.setOnClickListener(view -> dispatch(editClickListener, view, holder));
    }

    private void dispatch(OnItemClickListener listener, View view, AddressViewHolder holder) {
        // The position is read when the control is tapped rather than captured at bind, so it
        // stays correct after inserts or removals. NO_POSITION, for a row being removed or not yet
        // laid out, drops the tap.
        int position = holder.getAdapterPosition();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemClick(view, position);
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, phoneText, addressText;
        public ImageView defaultIcon;
        public View deleteButton, copyButton, editButton;

        public AddressViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            phoneText = itemView.findViewById(R.id.tv_phone);
            addressText = itemView.findViewById(R.id.tv_address);
            defaultIcon = itemView.findViewById(R.id.img_default);
            deleteButton = itemView.findViewById(R.id.delete_text);
            copyButton = itemView.findViewById(R.id.copy_all_tv);
            editButton = itemView.findViewById(R.id.tv_edit);
        }
    }
}
