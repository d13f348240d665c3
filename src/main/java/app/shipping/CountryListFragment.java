package app.shipping;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.address.ListTreeModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * First level of the region picker: the countries of the region tree. A tap posts "select01"
 * with the country name.
 */
public class CountryListFragment extends RegionPageFragment {

    public final String treeJson;

    public CountryListFragment(String treeJson) {
        this.treeJson = treeJson;
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        List<String> names = new ArrayList<>();
        ListTreeModel tree = new Gson().fromJson(treeJson, ListTreeModel.class);
        if (tree != null && tree.getData() != null) {
            for (ListTreeModel.DataBean country : tree.getData()) {
                names.add(country.getRegionName());
            }
        }
        return new NameAdapter(names, position -> postSelection("select01", names.get(position)));
    }
}
