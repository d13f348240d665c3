/*
 * Binds a list of integer country ids to a grid of flag images, one cell per id, each inflated
 * from the same condition layout. Binding hides the image for id 0 and otherwise passes the id to
 * BitmapUtils.setCollectionImage to draw into the cell's ImageView. Any exception while binding is
 * logged and the cell keeps whatever it showed before.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BitmapUtils;
import app.util.LogUtil;

import taldedor.qiui.com.R;

import java.util.List;

/**
 * 条件筛选里已选国家的网格：每个国家 id 显示成一面国旗。
 * The list is the caller's own, so every change to it must be followed by a notify call there.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.CountryViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Held by reference, not copied, so getItemCount reads the caller's current size on every
     * call.
     */
    public final List<Integer> countryIds;

    public CountryAdapter(Context context, List<Integer> countryIds) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.countryIds = countryIds;
    }

    @NonNull
    @Override
    public CountryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gen2_lock_condition, parent, false);
        return new CountryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CountryViewHolder holder, int position) {
        try {
            // 0 stands for all countries and has no flag.
            int countryId = countryIds.get(position);
            // Visibility is set on both branches because holders are recycled: a cell that last
            // showed id 0 must be made visible again before a new flag is drawn into it.
            if (countryId == 0) {
                holder.flag.setVisibility(View.GONE);
            } else {
                holder.flag.setVisibility(View.VISIBLE);
                BitmapUtils.setCollectionImage(context, countryId, holder.flag);
            }
        } catch (Exception e) {
            LogUtil.logError("国家列表适配器 错误：" + e);
        }
    }

    @Override
    public int getItemCount() {
        return countryIds.size();
    }

    public static class CountryViewHolder extends RecyclerView.ViewHolder {
        public ImageView flag;

        public CountryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each later bind reuses the found view instead of
            // searching the layout again.
            flag = itemView.findViewById(R.id.country_image_view);
        }
    }
}
