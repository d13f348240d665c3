/*
 * RecyclerView adapter that shows each record's place name and distance with a delete button, plus
 * optional header and footer slots. It keeps a reference to the list passed to its constructor, so
 * the activity mutates that list and sends the notify calls itself. Position ranges decide the
 * view type: header positions first, then data rows, then the footer. Delete clicks go through
 * ItemClickListener with the position captured at bind time.
 */
package taldedor.qiui.com.activity.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogUtil;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.network.device.GetNowFencesModel;

import java.util.List;

public class LocateSearchRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GetNowFencesModel.DataBean.ListBean> items;
    public final LayoutInflater inflater;
    public ItemClickListener clickListener = null;
    public final Context context;
    /**
     * No setter exists; it stays 0 unless the public field is assigned.
     */
    public int headerCount = 0;
    /**
     * Set to 1 by the activity when the last page is loaded, 0 otherwise.
     */
    public int footerCount = 0;

    public LocateSearchRecordAdapter(Context context, List<GetNowFencesModel.DataBean.ListBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Header is checked before footer; with header 0, 20 data rows and footer 1, positions
        // 0–19 give 2 and position 20 gives 3.
        if (isHeaderPosition(position)) return 1;
        if (isFooterPosition(position)) return 3;
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Indexes items by adapter position directly, which matches data rows only while
            // headerCount is 0.
            GetNowFencesModel.DataBean.ListBean model = items.get(position);
            try {
                ((ItemViewHolder) holder).placeText.setText(model.getPlaceName());
                String distance = context.getString(R.string.appDips02_13) + "：" + model.getDistance();
                ((ItemViewHolder) holder).distanceText.setText(distance);
            } catch (Exception e) {
                LogUtil.logError("定位搜索记录适配器 展示位置+距离 错误：" + e);
            }

            try {
                // 监听删除
                if (clickListener != null) {
                    ((ItemViewHolder) holder).deleteButton.setOnClickListener(view -> onItemClicked(holder, position, view));
                }
            } catch (Exception e) {
                LogUtil.logError("定位搜索记录适配器 设置删除监听 错误：" + e);
            }


        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).footerText.setText(context.getString(R.string.str7_14));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 gets the item layout and every other type, header or footer, gets the footer
        // layout.
        if (viewType == 2) {
            return new ItemViewHolder(this.inflater.inflate(R.layout.locate_search_record_adapter, parent, false));
        } else {
            return new FooterViewHolder(this.inflater.inflate(R.layout.list_footer, parent, false));
        }
    }

    private void onItemClicked(RecyclerView.ViewHolder holder, int position, View view) {
        // The listener receives the delete button as its view along with the captured position.
        clickListener.onItemClick(((ItemViewHolder) holder).deleteButton, position);
    }

    public final int getDataCount() {
        return this.items.size();
    }

    public final boolean isFooterPosition(int position) {
        // With headerCount 0, 20 data rows and footerCount 1, every position from 20 up counts as
        // footer.
        return this.footerCount != 0 && position >= this.getDataCount() + this.headerCount;
    }

    public final boolean isHeaderPosition(int position) {
        return this.headerCount != 0 && position < this.headerCount;
    }

    @Override
    public int getItemCount() {
        // Total rows are header slots plus data rows plus footer slots.
        return this.headerCount + this.getDataCount() + this.footerCount;
    }

    public void setFooterCount(int footerCount) {
        // Does not notify the RecyclerView; the footer change shows on its next layout or rebind.
        this.footerCount = footerCount;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView placeText, distanceText;
        public TextView deleteButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            placeText = itemView.findViewById(R.id.placeText);
            distanceText = itemView.findViewById(R.id.distanceText);
            deleteButton = itemView.findViewById(R.id.deleteButton);
        }
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView footerText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.footer);
        }
    }
}
