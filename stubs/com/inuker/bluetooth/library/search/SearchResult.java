// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio here. Searches find nothing, connects report failure, reads and writes fail.
// A device a search found: the device, its signal strength and its advertisement record.
package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

public class SearchResult {

    public BluetoothDevice device;
    public int rssi;
    public byte[] scanRecord;

    public SearchResult(BluetoothDevice device) {
        this(device, 0, null);
    }

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        String name = null;
        try {
            name = device != null ? device.getName() : null;
        } catch (SecurityException e) {
            // Without BLUETOOTH_CONNECT the name can't be read.
        }
        return name != null ? name : "NULL";
    }

    public String getAddress() {
        return device != null ? device.getAddress() : "";
    }

    @Override
    public String toString() {
        return "name = " + getName() + ", mac = " + getAddress() + ", rssi = " + rssi;
    }
}
