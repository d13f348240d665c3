/*
 * Exposes the consecutive integers from minValue to maxValue inclusive as an IndexedDataSource.
 */
package app.picker;

import data.IndexedDataSource;

public class RangeWheelAdapter implements IndexedDataSource {
    public int minValue;
    public int maxValue;

    public RangeWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        // Maps an index to minValue + index. For example, the range 5..9 has count 5 and index 2
        // gives 7, while an index outside the range gives 0.
        return index >= 0 && index < getCount() ? (minValue + index) : 0;
    }

    @Override
    public int getCount() {
        return maxValue - minValue + 1;
    }
}
