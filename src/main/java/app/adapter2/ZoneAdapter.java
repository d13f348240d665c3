/*
 * Lists language items and gives the one that matches the current language a selected background,
 * while every other row gets the unselected one. The current code comes from
 * AppPreferences.getAppLanguage, or from LocaleUtils.getRegionCode when that is empty. It is
 * compared with each item's code on every bind. A single optional listener receives the tapped
 * item's position, name and code, and it is wired only for rows bound after it is set.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;

import java.util.List;

import app.config.AppPreferences;
import app.model.LanguageItem;
import util.LocaleUtils;

public class ZoneAdapter extends RecyclerView.Adapter<ZoneAdapter.ZoneViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    public final List<LanguageItem> zones;
    public final AppPreferences selectionStore;
    public ZoneAdapter.OnZoneClickListener itemClickListener = null;

    public ZoneAdapter(Context context, List<LanguageItem> zones, AppPreferences selectionStore) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.zones = zones;
        this.selectionStore = selectionStore;
    }

    @Override
    public ZoneViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_zone, parent, false);
        return new ZoneViewHolder(view);
    }

    private void onZoneClick(ZoneViewHolder holder, int position, LanguageItem data, View view) {
        // Passes the row container along with the bound item's name and code.
        itemClickListener.onZoneClick(holder.container, position, data.getName(), data.getCode());
    }

    @Override
    public void onBindViewHolder(ZoneViewHolder holder, final int position) {
        LanguageItem data = zones.get(position);
        holder.nameText.setText(data.getName());

        // 获取当前选中的语言
        String currentLanguage = selectionStore.getAppLanguage().length() > 0
                ? selectionStore.getAppLanguage()
                : LocaleUtils.getRegionCode();

        // The comparison is exact and case-sensitive, so a code differing only in case is not
        // selected.
        if (data.getCode().equals(currentLanguage)) {
            holder.checkedBackground.setBackgroundResource(R.drawable.radio_background_one_selected);
        } else {
            holder.checkedBackground.setBackgroundResource(R.drawable.radio_background_one_unselected);
        }

        if (itemClickListener != null) {
            // The lambda captures this row's data, so the listener gets the values of the item
            // that was bound, not of whatever sits at that position later.
            holder.container.setOnClickListener(view -> onZoneClick(holder, position, data, view));
        }
    }

    @Override
    public int getItemCount() {
        return zones.size();
    }

    public void setOnZoneClickListener(ZoneAdapter.OnZoneClickListener listener) {
        this.itemClickListener = listener;
    }

    // ViewHolder 实现
    public static class ZoneViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;
        public TextView checkedBackground;

        public ZoneViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131363336);
            nameText = itemView.findViewById(R.id.text);
            checkedBackground = itemView.findViewById(R.id.checked);
        }
    }

    // 监听接口
    public interface OnZoneClickListener {
        void onZoneClick(View view, int position, String name, String code);
    }
}
