// Stand-in for BluetoothKit (com.inuker.bluetooth.library; no registry serves it): a device library
// with no radio. Its devices are those the run's data file lists: the JSON file named by the system
// property server.data (unset: no devices), read again when the property or the file changes; key
// "bluetooth", an array of {"address": "AA:BB:CC:DD:EE:FF", "name": "...", "rssi": -50,
// "advertised": "<hex scan record>", "notify": ["<hex>", ...]}. A search reports its start, each
// listed device once (100 ms apart, as a radio finds them one by one), and stops when the
// request's scans would have ended (or is cancelled by stopSearch). connect succeeds for a listed
// address (status STATUS_CONNECTED, then a profile with no services: the file names none) and fails
// for any other; notify and write succeed on a connected device. Each write to a device with a
// notify registered is answered on it with the device's next "notify" entry, in order, the last one
// repeated, or, where the device lists "reply": {"<first byte of the write, hex>": "<hex>"}, with
// its reply to that command; disconnect reports STATUS_DISCONNECTED. A device listing "strikes":
// {"start": "<first byte of a write, hex>", "stop": "<hex>", "frames": ["<hex>", ...]} (a strike
// pad) sends its frames in turn, one a second, as a user hitting it would, from a write of its start
// command until a write of its stop command or the disconnect. A device the phone is away from
// (away) is neither found nor connected to from then on. Every answer comes on the main thread, as
// the library's do.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class BluetoothClient {

    /** A device as the data file lists it. */
    private static final class Device {
        String address;
        String name;
        int rssi;
        String advertised;
        List<String> notify;
        Map<String, String> reply;
        Strikes strikes;
    }

    /** The hits a user gives the device while its start command holds. */
    private static final class Strikes {
        String start;
        String stop;
        List<String> frames;
    }

    private static final class Data {
        List<Device> bluetooth;
    }

    /** An open connection: the notify registered on it and how many replies it has sent. */
    private static final class Link {
        final Device device;
        BleNotifyResponse notify;
        UUID service;
        UUID character;
        int sent;
        int hits;
        int round;
        boolean striking;

        Link(Device device) {
            this.device = device;
        }
    }

    private static String loadedFrom;
    private static List<Device> devices = Collections.emptyList();
    private static final Set<String> away = new HashSet<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new HashMap<>();
    private final Map<String, Link> links = new HashMap<>();

    private SearchResponse searchResponse;
    private Runnable searchEnd;

    public BluetoothClient(Context context) {
    }

    public void search(SearchRequest request, final SearchResponse response) {
        stopSearch();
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
        long delay = 0;
        for (Device device : devices()) {
            SearchResult found = new SearchResult(device.name, device.address, device.rssi, hex(device.advertised));
            handler.postDelayed(() -> {
                if (searchResponse == response) {
                    response.onDeviceFounded(found);
                }
            }, delay += 100);
        }
        handler.postDelayed(searchEnd, request.getTotalDuration());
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
        Device device = null;
        for (Device listed : devices()) {
            if (listed.address.equals(mac)) {
                device = listed;
            }
        }
        if (device != null && !links.containsKey(mac)) {
            links.put(mac, new Link(device));
            report(mac, Constants.STATUS_CONNECTED);
        }
        final boolean connected = device != null;
        handler.post(() -> response.onResponse(connected ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED,
                connected ? new BleGattProfile(null) : null));
    }

    public void disconnect(String mac) {
        if (links.remove(mac) != null) {
            report(mac, Constants.STATUS_DISCONNECTED);
        }
    }

    public void notify(String mac, UUID service, UUID character, final BleNotifyResponse response) {
        final Link link = links.get(mac);
        if (link != null) {
            link.notify = response;
            link.service = service;
            link.character = character;
        }
        handler.post(() -> response.onResponse(link != null ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
    }

    public void write(String mac, UUID service, UUID character, byte[] value, final BleWriteResponse response) {
        final Link link = links.get(mac);
        handler.post(() -> response.onResponse(link != null ? Constants.REQUEST_SUCCESS : Constants.REQUEST_FAILED));
        Strikes strikes = link != null ? link.device.strikes : null;
        if (strikes != null && link.notify != null && value.length > 0) {
            String command = String.format("%02X", value[0]);
            if (command.equalsIgnoreCase(strikes.stop)) {
                link.striking = false;
                link.round++;
            } else if (command.equalsIgnoreCase(strikes.start) && !link.striking && !strikes.frames.isEmpty()) {
                link.striking = true;
                strike(mac, link, ++link.round);
            }
        }
        List<String> replies = link != null ? link.device.notify : null;
        String keyed = link != null && link.device.reply != null && value.length > 0
                ? link.device.reply.get(String.format("%02X", value[0])) : null;
        if (link == null || link.notify == null || keyed == null && (replies == null || replies.isEmpty())) {
            return;
        }
        final byte[] reply = hex(keyed != null ? keyed : replies.get(Math.min(link.sent++, replies.size() - 1)));
        final BleNotifyResponse notify = link.notify;
        final UUID from = link.service;
        final UUID through = link.character;
        handler.post(() -> {
            if (links.get(mac) == link) {
                notify.onNotify(from, through, reply);
            }
        });
    }

    /** The device's next strike, a second from now, while this round of hits lasts. */
    private void strike(String mac, Link link, int round) {
        handler.postDelayed(() -> {
            if (links.get(mac) == link && link.round == round) {
                List<String> frames = link.device.strikes.frames;
                link.notify.onNotify(link.service, link.character, hex(frames.get(link.hits++ % frames.size())));
                strike(mac, link, round);
            }
        }, 1000);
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

    /** Tells the listeners registered for mac when the message runs. */
    private void report(String mac, int status) {
        handler.post(() -> {
            List<BleConnectStatusListener> listeners = statusListeners.get(mac);
            for (BleConnectStatusListener listener : listeners != null ? new ArrayList<>(listeners)
                    : Collections.<BleConnectStatusListener>emptyList()) {
                listener.onConnectStatusChanged(mac, status);
            }
        });
    }

    /** The phone is far from the device at this address from now on, as a user walking away (the start command's away step). */
    public static synchronized void away(String mac) {
        away.add(mac.toUpperCase(Locale.ROOT));
    }

    /** The data file's devices within reach, addresses in upper case as Android reports them. */
    private static synchronized List<Device> devices() {
        String path = System.getProperty("server.data");
        String from = path != null ? path + "@" + new File(path).lastModified() : null;
        if (!Objects.equals(from, loadedFrom)) {
            List<Device> read = new ArrayList<>();
            if (path != null) {
                try (Reader in = Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8)) {
                    Data data = new Gson().fromJson(in, Data.class);
                    if (data != null && data.bluetooth != null) {
                        read.addAll(data.bluetooth);
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException("server.data: " + path, e);
                }
            }
            for (Device device : read) {
                device.address = device.address.toUpperCase(Locale.ROOT);
            }
            devices = read;
            loadedFrom = from;
        }
        List<Device> near = new ArrayList<>(devices);
        near.removeIf(device -> away.contains(device.address));
        return near;
    }

    private static byte[] hex(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
