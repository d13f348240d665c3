// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio; its devices are those the run's data file lists (see BluetoothClient).
// A characteristic of a GATT service.
package com.inuker.bluetooth.library.model;

import java.util.UUID;

public class BleGattCharacter {

    private final UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
