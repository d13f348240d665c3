// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio here. A search reports its start, finds nothing and stops when the request's scans
// would have ended (or is cancelled by stopSearch); connect, notify and write answer
// Constants.REQUEST_FAILED; since nothing connects, no connection status ever changes. Every
// answer comes on the main thread, as the library's do.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BluetoothClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();

    private SearchResponse searchResponse;
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
        if (response == null) {
            return;
        }
        searchResponse = response;
        searchEnd = () -> {
            if (searchResponse == response) {
                searchResponse = null;
                searchEnd = null;
                response.onSearchStopped();
            }
        };
        handler.post(() -> {
            if (searchResponse == response) {
                response.onSearchStarted();
            }
        });
        handler.postDelayed(searchEnd, request != null ? request.getTotalDuration() : 0);
    }

    public void stopSearch() {
        final SearchResponse response = searchResponse;
        if (response == null) {
            return;
        }
        handler.removeCallbacks(searchEnd);
        searchResponse = null;
        searchEnd = null;
        handler.post(response::onSearchCanceled);
    }

    public void connect(String mac, final BleConnectResponse response) {
        if (response != null) {
            handler.post(() -> response.onResponse(Constants.REQUEST_FAILED, null));
        }
    }

    /** Nothing is ever connected, so there is nothing to close. */
    public void disconnect(String mac) {
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        if (response != null) {
            handler.post(() -> response.onResponse(Constants.REQUEST_FAILED));
        }
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        if (response != null) {
            handler.post(() -> response.onResponse(Constants.REQUEST_FAILED));
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        if (mac == null || listener == null) {
            return;
        }
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners == null) {
            listeners = new ArrayList<>();
            statusListeners.put(mac, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> listeners = statusListeners.get(mac);
        if (listeners != null) {
            listeners.remove(listener);
            if (listeners.isEmpty()) {
                statusListeners.remove(mac);
            }
        }
    }
}
