/*
 * Shows toys from a socket message response, one row each, with the toy name and a count of its
 * notices worked out at bind time. Taps are forwarded to an optional listener set through
 * setOnItemClickListener. The listener field is read when the tap happens, not when the row is
 * bound, so it can be set before or after the list appears. The count is recomputed on every bind,
 * so a change to a toy's details only shows after the caller notifies.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.GetReceiveToysSocketMessage;

/**
 * Rows of the device notice list: one row per toy, with the toy's name and how many of its notices
 * are still unhandled. A click reports the row's position.
 */
public class DeviceNews01Adapter extends RecyclerView.Adapter<DeviceNews01Adapter.ToyViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    public final List<GetReceiveToysSocketMessage.DataBean.ListBean> toys;
    public OnItemClickListener onItemClickListener;

    public DeviceNews01Adapter(Context context, List<GetReceiveToysSocketMessage.DataBean.ListBean> toys) {
        this.context = context;
        this.toys = toys;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ToyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_device_news01, parent, false);
        return new ToyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToyViewHolder holder, int position) {
        GetReceiveToysSocketMessage.DataBean.ListBean toy = toys.get(position);
        holder.nameText.setText(toy.getToyName());
        // Only unhandled notices (status 0) are counted, as the notice centre's badge does.
        int count = 0;
        // A toy with a null details list shows 0 instead of failing; for example, details with
        // statuses 0, 1 and 0 give a count of 2.
        if (toy.getToySocketDetails() != null) {
            for (GetReceiveToysSocketMessage.DataBean.ListBean.ToySocketDetailsBean detail : toy.getToySocketDetails()) {
                if (detail.getStatus() == 0) {
                    count++;
                }
            }
        }
        holder.countText.setText(String.valueOf(count));
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time rather than captured, so it stays right after
                // rows above are inserted or removed; during a pending layout change it can be
                // RecyclerView.NO_POSITION (-1).
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the adapter can be attached before the toys arrive.
        return toys == null ? 0 : toys.size();
    }

    public static class ToyViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView countText;

        public ToyViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            countText = itemView.findViewById(R.id.tv_content);
        }
    }
}
