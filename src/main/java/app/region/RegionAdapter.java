/*
 * Shows region entries in a RecyclerView, with one text row per entry inflated from the
 * item_region layout, and reports taps through an optional listener. The adapter keeps the list it
 * was given and reads it on each count and bind. Each bind sets the row text from the entry's
 * region name and attaches a click handler only if a listener is present at that moment.
 */
package app.region;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.address.ListTreeModel;

import taldedor.qiui.com.R;

import java.util.List;

import app.util.LogUtil;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {

    /**
     * Stays null until setItemClickListener is called, and rows bound while it is null get no
     * click handler.
     */
    public OnItemClickListener itemClickListener = null;

    /**
     * Stored by reference as passed, so getItemCount and binding read the caller's list, and a
     * null list makes getItemCount throw.
     */
    public final List<ListTreeModel.DataBean.ChildBean01.ChildBean02.ChildBean03> regions;

    public final Context context;

    public final LayoutInflater inflater;


    public interface OnItemClickListener {
        void onItemClick(View view,int pos);
    }


    public RegionAdapter(Context context, List<ListTreeModel.DataBean.ChildBean01.ChildBean02.ChildBean03> regions) {
        this.inflater = LayoutInflater.from(context);
        this.regions = regions;
        this.context = context;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_region, parent, false);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RegionViewHolder holder, final int position) {


        // A failure while reading the name, such as a null entry, is only logged, and the row
        // keeps whatever text the reused view already had.
        try {
            String regionName = regions.get(position).getRegionName();

            holder.nameView.setText(regionName);

        }catch (Exception e)
        {
            LogUtil.logError("四级联动 地区 错误：" + e);
        }

        if (itemClickListener != null) {
            // The lambda captures the position from this bind and passes the TextView, not the
            // whole row, to the listener.
            holder.nameView.setOnClickListener(v -> itemClickListener.onItemClick(holder.nameView, position));
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public static class RegionViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public RegionViewHolder(View itemView) {
            super(itemView);

            // Finds the name TextView once per holder, so each bind reuses it instead of searching
            // the view tree again.
            nameView = itemView.findViewById(R.id.item_region_tv_name);
        }

    }
}
