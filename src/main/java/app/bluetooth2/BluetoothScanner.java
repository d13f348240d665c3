/*
 * Runs a Bluetooth LE scan through the platform adapter's startLeScan and stopLeScan calls and
 * hands each advertisement to the base searcher as a SearchResult. One shared instance is reached
 * through getInstance.
 */
package app.bluetooth2;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import app.bluetooth3.BleManagerFactory;
import app.bluetooth3.BluetoothLog;

import app.bluetooth.options.SearchOption;

import taldedor.qiui.com.view.bluetooth.search.SearchResult;

import app.bluetooth.searcher.BaseSearcher;

public class BluetoothScanner extends BaseSearcher {

    /**
     * The same callback object is passed to both startLeScan and stopLeScan, because stopping
     * identifies the scan by its callback, so it must stay one fixed instance.
     */
    public final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            notifyScanResult(new SearchResult(device, rssi, scanRecord));
        }
    };

    public BluetoothScanner() {
        mBluetoothAdapter = BleManagerFactory.getAdapter();
    }

    @TargetApi(18)
    @Override
    public void start(SearchOption option) {
        super.start(option);
        mBluetoothAdapter.startLeScan(leScanCallback);
    }

    @TargetApi(18)
    @Override
    public void stop() {
        mBluetoothAdapter.stopLeScan(leScanCallback);
        super.stop();
    }

    @TargetApi(18)
    @Override
    public void release() {
        // Errors from stopping the scan are logged and swallowed so that super.release still runs.
        try {
            mBluetoothAdapter.stopLeScan(leScanCallback);
        } catch (Exception e) {
            BluetoothLog.logThrowable(e);
        }
        super.release();
    }

    /**
     * The holder class is initialized on first access, so the scanner and its adapter lookup are
     * created at the first getInstance call rather than when BluetoothScanner itself loads.
     */
    public static class InstanceHolder {
        public static BluetoothScanner INSTANCE = new BluetoothScanner();

        public static BluetoothScanner getInstance() {
            return INSTANCE;
        }
    }

    public static BluetoothScanner getInstance() {
        return InstanceHolder.getInstance();
    }
}
