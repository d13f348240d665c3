/*
 * Shows a list of Amap input tips, one row per Tip, with its name and a district-plus-address line
 * that is hidden when empty. setData swaps in a new list and redraws every row. A listener given
 * through setOnItemClickListener gets the row's layout and its bound position on click.
 */
package taldedor.qiui.com.activity.map.gaudmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import com.amap.api.services.help.Tip;

import java.util.List;

/**
 * Lists input tips (search suggestions) by name with the district and address when known. A click
 * reports the row's layout and the position it was bound at.
 */
public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private List<Tip> pois;

    /**
     * The list is kept as given. It must not be null, since getItemCount reads its size.
     */
    public TipsAdapter(Context context, List<Tip> pois) {
        this.inflater = LayoutInflater.from(context);
        this.pois = pois;
        this.context = context;
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_inputtips, parent, false);
        return new TipViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<Tip> pois) {
        // Replaces the whole list, so every row is rebound instead of being updated one by one.
        this.pois = pois;

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder holder, int position) {
        // 绑定数据
        Tip poi = pois.get(position);

        // In the address line, a null district leaves the address alone and a null address adds
        // nothing. So district "Haidian" with no address shows "Haidian".
        holder.nameView.setText(poi.getName());

        // 获取地址
        String address = poi.getDistrict() == null ? poi.getAddress() : poi.getDistrict() + (poi.getAddress() == null ? "" : poi.getAddress());

        // 检查地址是否为空或 null，并更新视图
        if (address != null && !address.equals("")) {
            holder.addressView.setVisibility(View.VISIBLE);
            holder.addressView.setText(address);
        } else {
            // A null or empty address hides the line, so the row shrinks to the name.
            holder.addressView.setVisibility(View.GONE);
        }

        // 设置点击事件
        if (itemClickListener != null) {
            // This is set only if a listener exists at bind time, so a listener added later
            // reaches only rows bound afterwards. The position is the one captured here.
            holder.itemLayout.setOnClickListener(view -> onItemClicked(holder, position, view));
        }
    }

    private void onItemClicked(TipViewHolder holder, int position, View v) {
        // Reports the row's layout, not the clicked view.
        itemClickListener.onItemClick(holder.itemLayout, position);
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    public static class TipViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView addressView;
        LinearLayout itemLayout;

        public TipViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.itemLayout);
            nameView = itemView.findViewById(R.id.tvName);
            addressView = itemView.findViewById(R.id.tvAddress);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
