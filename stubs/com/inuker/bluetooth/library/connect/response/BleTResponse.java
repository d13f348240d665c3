// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio; its devices are those the run's data file lists (see BluetoothClient).
// The result code of a request with the data it gave (null on failure).
package com.inuker.bluetooth.library.connect.response;

public interface BleTResponse<T> {
    void onResponse(int code, T data);
}
