/*
 * Base for each level of the region picker. It builds a full-size vertical RecyclerView in code,
 * fills it from the subclass's createAdapter, and turns a tap into a one-entry Payload posted on
 * the default EventBus. NameAdapter is the shared row adapter: it shows a list of names and
 * reports the tapped row's position to a callback, which each subclass maps to the key and value
 * it posts.
 */
package app.shipping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Payload;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import taldedor.qiui.com.R;

/**
 * One level of the region picker in ShippingAddressSelectDialog: a list of region names; a tap
 * posts a Payload with this level's key ("select01".."select04"), which the dialog receives.
 */
public abstract class RegionPageFragment extends Fragment {

    public RecyclerView recyclerView;

    /** The adapter showing this level's regions. */
    public abstract RecyclerView.Adapter<?> createAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no layout file: the list is created in code and fills its container.
        // createAdapter runs each time the view is created, so a subclass rebuilds its data
        // whenever the fragment's view is recreated.
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(createAdapter());
        return recyclerView;
    }

    /** Hands the choice to the dialog. */
    public void postSelection(String key, String value) {
        // A fresh map holding only this level's key, so a subscriber can tell which level fired by
        // the key that is present.
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        EventBus.getDefault().post(new Payload(params));
    }

    /** Name rows in the item_region layout; a tap reports the row position. */
    public static class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameHolder> {

        public interface OnNameClickListener {
            void onNameClick(int position);
        }

        public final List<String> names;
        public final OnNameClickListener listener;

        public NameAdapter(List<String> names, OnNameClickListener listener) {
            // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
            this.names = names != null ? names : new ArrayList<>();
            this.listener = listener;
        }

        @Override
        public NameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_region, parent, false);
            return new NameHolder(view);
        }

        @Override
        public void onBindViewHolder(NameHolder holder, int position) {
            holder.nameView.setText(names.get(position));
            // The position is read at tap time, so it reflects the current list rather than the
            // list at bind.
            holder.nameView.setOnClickListener(v -> listener.onNameClick(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return names.size();
        }

        public static class NameHolder extends RecyclerView.ViewHolder {
            public TextView nameView;

            public NameHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.item_region_tv_name);
            }
        }
    }
}
