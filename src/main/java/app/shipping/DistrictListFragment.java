package app.shipping;

import androidx.recyclerview.widget.RecyclerView;

import app.region.RegionAdapter;

import taldedor.qiui.com.bean.network.shopp.address.ListTreeModel;

import java.util.List;

/**
 * Fourth level of the region picker: the districts of the chosen city, shown by RegionAdapter.
 * A tap posts "select04" with the row position, which the dialog parses as an index.
 */
public class DistrictListFragment extends RegionPageFragment {

    public final List<ListTreeModel.DataBean.ChildBean01.ChildBean02.ChildBean03> districts;

    public DistrictListFragment(List<ListTreeModel.DataBean.ChildBean01.ChildBean02.ChildBean03> districts) {
        this.districts = districts;
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        RegionAdapter adapter = new RegionAdapter(getContext(), districts);
        adapter.setItemClickListener((view, pos) -> postSelection("select04", String.valueOf(pos)));
        return adapter;
    }
}
