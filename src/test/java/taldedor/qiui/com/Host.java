package taldedor.qiui.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import app.config.AppConfig;
import app.config.AppPreferences;
import com.google.gson.JsonObject;
import mqtt.MqttManager;
import okhttp3.internal.tls.OkHostnameVerifier;
import server.AppServer;
import server.Broker;

/**
 * The device's part of a run (tests and the start command): starts the servers' replacement with
 * the run's data file, gives the JVM Android's default hostname verifier and uncaught-exception handler, points the MQTT_URL
 * setting at the broker, and starts and binds the app's services as Android does (Services).
 */
public final class Host {

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final Map<String, IBinder> binders = new HashMap<>();
    private static final Set<String> created = new HashSet<>();
    private static boolean running;
    private static int startId;
    private static ServerSocket claim;

    private Host() {
    }

    /** Starts the server with the data file -Dserver.data names (else the example). */
    public static AppServer start() throws Exception {
        return start(System.getProperty("server.data", AppServer.DIR + "/example.json"));
    }

    public static AppServer start(String dataFile) throws Exception {
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        // as Android's runtime does before an app starts: a thread's uncaught exception is printed and ends
        // that app only. The crash reporter the app sets up hands on to this one; with none, it ends the JVM.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            e.printStackTrace();
        });
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a phone's touch screen
        mapHosts();
        AppConfig.init(RuntimeEnvironment.getApplication()); // each test has a new Application
        System.setProperty("server.data", dataFile); // the Bluetooth stand-in reads the same file
        AppServer server = AppServer.start(dataFile);
        AppConfig.getPreferences().configPrefs.edit().putString(MqttManager.BROKER_URL_KEY, Broker.url()).commit();
        // as on a device, unbinding tells the connection nothing; the app's services run (Services below)
        shadowOf(RuntimeEnvironment.getApplication()).setUnbindServiceCallsOnServiceDisconnected(false);
        services.clear();
        binders.clear();
        created.clear();
        running = true;
        return server;
    }

    /**
     * Starting and binding the app's services as Android does (robolectric.properties names it for
     * every run; it acts between Host.start and Host.stop): each call is handed to the main thread
     * in the order it was made, the service created on the first, so a service that is started and
     * then bound has run onStartCommand before its client's onServiceConnected.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class Services extends ShadowContextImpl {
        @Implementation
        @Override
        protected ComponentName startService(Intent intent) {
            ComponentName name = super.startService(intent);
            ServiceController<? extends Service> controller = service(intent);
            if (controller != null) {
                int id = ++startId;
                post(intent, () -> controller.get().onStartCommand(intent, 0, id));
            }
            return name;
        }

        @Implementation
        @Override
        protected boolean bindService(Intent intent, ServiceConnection connection, int flags) {
            ServiceController<? extends Service> controller = service(intent);
            if (controller == null) {
                return super.bindService(intent, connection, flags);
            }
            post(intent, () -> connection.onServiceConnected(intent.getComponent(), binders.computeIfAbsent(
                    intent.getComponent().getClassName(), name -> controller.get().onBind(intent))));
            return true;
        }
    }

    /** The app's service the intent names (one the manifest declares), or null outside a run. */
    private static ServiceController<? extends Service> service(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if (!running || intent.getComponent() == null || app.getPackageManager().resolveService(intent, 0) == null) {
            return null;
        }
        return services.computeIfAbsent(intent.getComponent().getClassName(), name -> {
            try {
                return Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private static void post(Intent intent, Runnable then) {
        String name = intent.getComponent().getClassName();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (created.add(name)) {
                services.get(name).get().onCreate(); // directly: the controller's calls run the looper
            }
            then.run();
        });
    }

    /**
     * Writes the run's hosts file (-Djdk.net.hosts.file): stubs/server/hosts, with its names on the
     * first loopback address whose ports are free, so that runs side by side don't meet.
     */
    private static void mapHosts() throws Exception {
        if (System.getProperty("server.ip") == null) {
            for (int i = 1; System.getProperty("server.ip") == null; i++) {
                InetAddress address = InetAddress.getByAddress(new byte[]{127, 0, 0, (byte) i});
                try {
                    claim = new ServerSocket(9, 1, address); // held while this run lasts
                } catch (IOException busy) {
                    continue;
                }
                try (ServerSocket a = new ServerSocket(443, 1, address);
                     ServerSocket b = new ServerSocket(AppServer.CHAT_PORT, 1, a.getInetAddress());
                     ServerSocket c = new ServerSocket(AppServer.MQTT_PORT, 1, a.getInetAddress());
                     ServerSocket d = new ServerSocket(80, 1, a.getInetAddress())) {
                    System.setProperty("server.ip", "127.0.0." + i);
                } catch (IOException busy) {
                    claim.close(); // an older run has this address
                }
            }
            String hosts = new String(Files.readAllBytes(Paths.get(AppServer.DIR, "hosts")), StandardCharsets.UTF_8);
            Files.write(Paths.get(System.getProperty("jdk.net.hosts.file")),
                    hosts.replace("127.0.0.1 ", AppServer.ip() + " ").getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void stop() {
        running = false;
        for (String name : created) {
            services.get(name).destroy();
        }
        services.clear();
        binders.clear();
        created.clear();
        if (MqttManager.INSTANCE.client != null) {
            try {
                MqttManager.INSTANCE.client.disconnectForcibly(100, 100);
            } catch (Exception ignored) {
                // already gone
            }
        }
        AppServer.stopCurrent();
    }

    /**
     * Behind the login (P2.04 tests that path itself): the session a successful login leaves, for
     * the data file's account with this user name, with the server list already loaded.
     */
    public static AppPreferences signIn(String userName) {
        AppServer server = AppServer.get();
        JsonObject user = server.find("users", "userName", userName);
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setHttpUrl("https://" + AppServer.HOST);
        prefs.setHttpImage("https://" + AppServer.HOST + "/");
        prefs.setHttpChat("wss://" + AppServer.HOST + ":" + AppServer.CHAT_PORT);
        prefs.setToken(server.newToken(user));
        prefs.setUid(user.get("id").getAsString());
        prefs.setMerchantId(user.has("merchantId") ? user.get("merchantId").getAsString() : "");
        prefs.setUserNumber(user.has("areaCode") ? user.get("areaCode").getAsString() : "");
        return prefs;
    }

    /** Runs the main looper's due work (with the services started and bound meanwhile), until none is left. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until the condition holds (the server answers on other threads); false after ms. */
    public static boolean waitFor(BooleanSupplier condition, long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            Thread.sleep(20);
        }
    }
}
