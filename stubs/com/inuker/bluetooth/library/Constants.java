// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio; its devices are those the run's data file lists (see BluetoothClient).
// The codes and connection states the library reports.
package com.inuker.bluetooth.library;

public class Constants {

    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;
}
