/*
 * Runs classic Bluetooth discovery on top of a base searcher. Starting a search registers a
 * receiver for device-found broadcasts and then restarts adapter discovery. Each broadcast becomes
 * a SearchResult that is passed to the base class's notifyDeviceFound. Stopping and destroying
 * both unregister the receiver and cancel any running discovery before handing over to the base
 * class. One shared instance is kept in a nested holder class.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.bluetooth3.BleManagerFactory;

import taldedor.qiui.com.view.bluetooth.search.SearchResult;

import search.SearchOption;

import searcher.BaseSearcher;

public class BluetoothSearcher extends BaseSearcher {

    public DeviceFoundReceiver receiver;

    public BluetoothSearcher() {
        this.bluetoothAdapter = BleManagerFactory.getBluetoothAdapter();
    }

    public static BluetoothSearcher getInstance() {
        return SearcherHolder.getInstance();
    }

    @Override
    public void stopSearch() {
        unregisterReceiver();
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        super.stopSearch();
    }

    @Override
    public void startSearch(SearchOption searchOption) {
        // The base class runs first, and the receiver is registered before discovery starts so
        // that early ACTION_FOUND broadcasts are caught. A discovery that is already running is
        // cancelled so that startDiscovery begins a fresh scan.
        super.startSearch(searchOption);
        registerReceiver();
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();
    }

    @Override
    public void destroy() {
        unregisterReceiver();
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        super.destroy();
    }

    /**
     * The null check makes repeated calls register only one receiver. unregisterReceiver clears
     * the field, so a later start can register again.
     */
    public final void registerReceiver() {
        if (receiver == null) {
            receiver = new DeviceFoundReceiver();
            DeviceFoundReceiver deviceFoundReceiver = receiver;
            BleManagerFactory.registerReceiver(deviceFoundReceiver, new IntentFilter(android.bluetooth.BluetoothDevice.ACTION_FOUND));
        }
    }

    public final void unregisterReceiver() {
        if (receiver != null) {
            BleManagerFactory.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    public static void dispatchResult(BluetoothSearcher bluetoothSearcher, SearchResult searchResult) {
        bluetoothSearcher.notifyDeviceFound(searchResult);
    }

    public static class SearcherHolder {
        /**
         * Created when SearcherHolder is first initialized, which happens on the first getInstance
         * call. JVM class initialization runs this only once.
         */
        public static BluetoothSearcher instance = new BluetoothSearcher();

        public static BluetoothSearcher getInstance() {
            return instance;
        }
    }

    public class DeviceFoundReceiver extends BroadcastReceiver {

        public DeviceFoundReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BluetoothDevice.ACTION_FOUND)) {

                BluetoothDevice device =
                        intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // When the broadcast carries no RSSI, Short.MIN_VALUE is stored instead.
                short rssi = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                SearchResult searchResult = new SearchResult(device, rssi, null);
                dispatchResult(BluetoothSearcher.this, searchResult);
            }
        }
    }
}
