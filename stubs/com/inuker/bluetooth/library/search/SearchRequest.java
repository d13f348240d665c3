// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio here. Searches find nothing, connects report failure, reads and writes fail.
// A search plan: a list of classic or BLE scans, each with its duration, run in turn.
package com.inuker.bluetooth.library.search;

import com.inuker.bluetooth.library.Constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchRequest {

    /** One scan of the plan. */
    public static class SearchTask {
        private final int searchType;
        private final int searchDuration;

        public SearchTask(int searchType, int searchDuration) {
            this.searchType = searchType;
            this.searchDuration = searchDuration;
        }

        public int getSearchType() {
            return searchType;
        }

        public int getSearchDuration() {
            return searchDuration;
        }
    }

    private final List<SearchTask> tasks;

    SearchRequest(List<SearchTask> tasks) {
        this.tasks = Collections.unmodifiableList(new ArrayList<>(tasks));
    }

    public List<SearchTask> getTasks() {
        return tasks;
    }

    /** The time the whole plan takes, in milliseconds. */
    public long getTotalDuration() {
        long total = 0;
        for (SearchTask task : tasks) {
            total += task.getSearchDuration();
        }
        return total;
    }

    public static class Builder {
        private final List<SearchTask> tasks = new ArrayList<>();

        public Builder searchBluetoothLeDevice(int duration) {
            return add(Constants.SEARCH_TYPE_BLE, duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            return add(Constants.SEARCH_TYPE_BLE, duration, times);
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            return add(Constants.SEARCH_TYPE_CLASSIC, duration, 1);
        }

        public Builder searchBluetoothClassicDevice(int duration, int times) {
            return add(Constants.SEARCH_TYPE_CLASSIC, duration, times);
        }

        private Builder add(int type, int duration, int times) {
            for (int i = 0; i < times; i++) {
                tasks.add(new SearchTask(type, duration));
            }
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(tasks);
        }
    }
}
