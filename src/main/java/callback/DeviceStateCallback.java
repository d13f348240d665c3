package callback;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Process-wide list of the screens that follow the state of a connected toy. A control page
 * leaves it with unregister(this) when it releases the device.
 */
public class DeviceStateCallback {

    private static final DeviceStateCallback INSTANCE = new DeviceStateCallback();

    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();

    public static DeviceStateCallback getInstance() {
        return INSTANCE;
    }

    public void register(Object listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregister(Object listener) {
        listeners.remove(listener);
    }
}
