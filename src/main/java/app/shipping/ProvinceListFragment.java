/*
 * Lists the province names under one country of a region tree supplied as JSON, and posts the
 * tapped name under "select02".
 */
package app.shipping;

import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.bean.network.shopp.address.ListTreeModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Second level of the region picker: the provinces of the chosen country. A tap posts
 * "select02" with the province name.
 */
public class ProvinceListFragment extends RegionPageFragment {

    public final String treeJson;
    public final int countryIndex;

    public ProvinceListFragment(String treeJson, int countryIndex) {
        this.treeJson = treeJson;
        this.countryIndex = countryIndex;
    }

    @Override
    public RecyclerView.Adapter<?> createAdapter() {
        List<String> names = new ArrayList<>();
        ListTreeModel tree = new Gson().fromJson(treeJson, ListTreeModel.class);
        // The JSON is parsed anew on each createAdapter call. A null tree, missing data, an index
        // past the end or a country with no children all give an empty list.
        if (tree != null && tree.getData() != null && countryIndex < tree.getData().size()
                && tree.getData().get(countryIndex).getChild() != null) {
            for (ListTreeModel.DataBean.ChildBean01 province : tree.getData().get(countryIndex).getChild()) {
                names.add(province.getRegionName());
            }
        }
        // Posts the name, not the index, taken from the same list the rows display.
        return new NameAdapter(names, position -> postSelection("select02", names.get(position)));
    }
}
