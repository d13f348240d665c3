// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio here. Searches find nothing, connects report failure, reads and writes fail.
// The answer to BluetoothClient.notify (onResponse) and each value the characteristic sends (onNotify).
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse extends BleResponse {
    void onNotify(UUID service, UUID character, byte[] value);
}
