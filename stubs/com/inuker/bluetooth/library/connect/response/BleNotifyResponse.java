// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio; its devices are those the run's data file lists (see BluetoothClient).
// The answer to BluetoothClient.notify (onResponse) and each value the characteristic sends (onNotify).
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse extends BleResponse {
    void onNotify(UUID service, UUID character, byte[] value);
}
