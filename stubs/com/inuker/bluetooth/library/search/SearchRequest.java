// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio; its devices are those the run's data file lists (see BluetoothClient).
// A search plan: BLE and classic scans, each with its duration, run in turn; what counts here is
// how long the whole plan takes.
package com.inuker.bluetooth.library.search;

public class SearchRequest {

    private final long totalDuration;

    SearchRequest(long totalDuration) {
        this.totalDuration = totalDuration;
    }

    /** The time the whole plan takes, in milliseconds. */
    public long getTotalDuration() {
        return totalDuration;
    }

    public static class Builder {
        private long totalDuration;

        public Builder searchBluetoothLeDevice(int duration) {
            return searchBluetoothLeDevice(duration, 1);
        }

        public Builder searchBluetoothLeDevice(int duration, int times) {
            totalDuration += (long) duration * times;
            return this;
        }

        public Builder searchBluetoothClassicDevice(int duration) {
            totalDuration += duration;
            return this;
        }

        public SearchRequest build() {
            return new SearchRequest(totalDuration);
        }
    }
}
