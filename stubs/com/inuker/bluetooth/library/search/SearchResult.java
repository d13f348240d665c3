// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio; its devices are those the run's data file lists (see BluetoothClient).
// A device a search found: its name, address, signal strength and advertisement record.
package com.inuker.bluetooth.library.search;

public class SearchResult {

    public final int rssi;
    public final byte[] scanRecord;
    private final String name;
    private final String address;

    public SearchResult(String name, String address, int rssi, byte[] scanRecord) {
        this.name = name;
        this.address = address;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    /** The advertised name, or "NULL" for a device that advertises none, as the library reports it. */
    public String getName() {
        return name != null ? name : "NULL";
    }

    public String getAddress() {
        return address;
    }
}
