package app.shipping;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.address.ListTreeModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Third level of the region picker: the cities of the chosen province. A tap posts "select03"
 * with the row position, which the dialog parses as an index.
 */
public class CityListFragment extends RegionPageFragment {

    public final List<ListTreeModel.DataBean.ChildBean01.ChildBean02> cities;

    public CityListFragment(List<ListTreeModel.DataBean.ChildBean01.ChildBean02> cities) {
        this.cities = cities;
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        List<String> names = new ArrayList<>();
        if (cities != null) {
            for (ListTreeModel.DataBean.ChildBean01.ChildBean02 city : cities) {
                names.add(city.getRegionName());
            }
        }
        return new NameAdapter(names, position -> postSelection("select03", String.valueOf(position)));
    }
}
