/*
 * Lists area entries as "(+zone)：name" rows and reports a tap to a single listener, passing the
 * entry's name, zone and country. Each row hides its divider only if it is last. A second label is
 * shown only on the entry whose English name is "China". Clicks are wired only when a listener is
 * already set at bind time, so the listener should be set before rows are bound.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.local.AreaCodeBean;

import taldedor.qiui.com.R;

import java.util.List;

public class CountryCodeAdapter extends RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder> {

    public final LayoutInflater inflater;
    public final List<AreaCodeBean> countries;
    /**
     * Stays null until setOnItemClickListener is called. Setting it affects only rows bound
     * afterwards.
     */
    public OnCountryClickListener itemClickListener = null;

    public CountryCodeAdapter(Context context, List<AreaCodeBean> countries) {
        this.inflater = LayoutInflater.from(context);
        this.countries = countries;
    }

    @Override
    public CountryCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_country_code, parent, false);
        return new CountryCodeViewHolder(view);
    }

    public void setOnItemClickListener(OnCountryClickListener listener) {
        this.itemClickListener = listener;
    }

    private void onItemClick(CountryCodeViewHolder holder, int position, AreaCodeBean data, View view) {
        // Reports the row container as the view, not the view that received the tap.
        this.itemClickListener.onCountryClick(holder.container, position,
                data.getEnName(), data.getZone(), data.getCountry());
    }

    @Override
    public void onBindViewHolder(CountryCodeViewHolder holder, final int position) {
        AreaCodeBean data = countries.get(position);
        // For example, zone "44" with the name "United Kingdom" is shown as "(+44)：United
        // Kingdom".
        holder.nameText.setText("(+" + data.getZone() + ")：" + data.getEnName());

        // 最后一项隐藏分割线
        if (position == countries.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // 中国显示特殊图标
        if (data.getEnName().equals("China")) {
            holder.chinaIcon.setVisibility(View.VISIBLE);
        } else {
            holder.chinaIcon.setVisibility(View.GONE);
        }

        if (itemClickListener != null) {
            // The lambda captures the bind-time position and the data object, so the listener gets
            // the values of the entry that was bound.
            holder.container.setOnClickListener(view -> onItemClick(holder, position, data, view));
        }
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    // ViewHolder 实现
    public static class CountryCodeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;
        public TextView chinaIcon;
        public ImageView flagImage;
        public View divider;

        public CountryCodeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131363336);
            nameText = itemView.findViewById(R.id.text);
            chinaIcon = itemView.findViewById(R.id.text_china);
            flagImage = itemView.findViewById(2131362556);
            divider = itemView.findViewById(2131363046);
        }
    }

    // 监听接口
    public interface OnCountryClickListener {
        void onCountryClick(View view, int position, String name, String zone, String country);
    }
}
