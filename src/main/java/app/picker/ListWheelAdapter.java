/*
 * Exposes a List as an IndexedDataSource. The count is the list size, and an out-of-range index
 * returns an empty string instead of throwing.
 */
package app.picker;

import java.util.List;

import data.IndexedDataSource;

public class ListWheelAdapter<T> implements IndexedDataSource {
    public List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index)
                : "";
    }

    @Override
    public int getCount() {
        return items.size();
    }

}
