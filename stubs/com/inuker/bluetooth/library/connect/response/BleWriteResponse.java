// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio here. Searches find nothing, connects report failure, reads and writes fail.
// The answer to BluetoothClient.write.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse extends BleResponse {
}
