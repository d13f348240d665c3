/*
 * Shows a list of area entries, each with a check icon, and lets the user toggle any number of
 * rows on and off. The checked state lives in a list of booleans kept in parallel with the entries
 * and indexed by position. The constructor fills that list with one false per entry. A row click
 * flips the flag at its position and rebinds only that row, so the icon follows the flag.
 * getSelectedAreas reads the flags and builds its result from the entries at the same positions.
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

import java.util.ArrayList;
import java.util.List;

public class AreaCodeAdapter extends RecyclerView.Adapter<AreaCodeAdapter.AreaCodeViewHolder> {

    public final LayoutInflater inflater;
    public final List<AreaCodeBean> areaCodes;
    /**
     * Indexes must line up with areaCodes, and the list is sized only once, in the constructor.
     * The entry list must not grow after construction, because binding a position past the end of
     * this list throws.
     */
    public final List<Boolean> checkedStates;
    public final List<AreaCodeBean> selectedAreas;

    public AreaCodeAdapter(Context context, List<AreaCodeBean> areaCodes) {
        this.inflater = LayoutInflater.from(context);
        this.areaCodes = areaCodes;
        this.checkedStates = new ArrayList<>();
        this.selectedAreas = new ArrayList<>();

        for (int i = 0; i < areaCodes.size(); i++) {
            checkedStates.add(false);
        }
    }

    @Override
    public AreaCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_area_code, parent, false);
        return new AreaCodeViewHolder(view);
    }

    private void toggleChecked(int position, View view) {
        // Flips the flag, then rebinds only this row. For example, if position 3 is false it
        // becomes true, and the rebind then shows its check icon.
        checkedStates.set(position, !checkedStates.get(position));
        notifyItemChanged(position);
    }

    /**
     * Each call clears the same selectedAreas list and refills it with copies of the checked
     * entries. Two checked rows and two calls return two entries.
     */
    public List<AreaCodeBean> getSelectedAreas() {
        selectedAreas.clear();
        for (int i = 0; i < checkedStates.size(); i++) {
            if (checkedStates.get(i)) {
                selectedAreas.add(new AreaCodeBean(areaCodes.get(i).getEnName(),
                        areaCodes.get(i).getCnName(),
                        areaCodes.get(i).getZone(),
                        areaCodes.get(i).getImage(),
                        areaCodes.get(i).getCountry()));
            }
        }
        return selectedAreas;
    }

    @Override
    public void onBindViewHolder(AreaCodeViewHolder holder, final int position) {
        AreaCodeBean item = areaCodes.get(position);
        holder.nameText.setText(item.getEnName());

        // Only the last row hides its divider. With 5 entries, only position 4 has no divider.
        if (position == areaCodes.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }

        // Both branches set the visibility because a recycled holder still carries the state of
        // the row it showed before.
        if (checkedStates.get(position)) {
            holder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.checkIcon.setVisibility(View.GONE);
        }

        // The lambda captures the position given at bind time, and toggleChecked uses that index.
        holder.container.setOnClickListener(view -> toggleChecked(position, view));
    }

    @Override
    public int getItemCount() {
        return areaCodes.size();
    }

    // ViewHolder 实现
    public static class AreaCodeViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public TextView nameText;
        public ImageView checkIcon;
        public View divider;

        public AreaCodeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(2131363336);
            nameText = itemView.findViewById(R.id.text);
            checkIcon = itemView.findViewById(2131362556);
            divider = itemView.findViewById(2131363046);
        }
    }
}
