package taldedor.qiui.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;

import app.config.AppConfig;
import app.config.AppPreferences;
import com.google.gson.JsonObject;
import mqtt.MqttManager;
import okhttp3.internal.tls.OkHostnameVerifier;
import server.AppServer;
import server.Broker;
import taldedor.qiui.com.im.websocketapp.APPClientService;
import taldedor.qiui.com.service.CodeTimerService;

/**
 * The device's part of a run (tests and the start command): starts the servers' replacement with
 * the run's data file, gives the JVM Android's default hostname verifier, points the MQTT_URL
 * setting at the broker, and starts and binds the app's services as Android does.
 */
public final class Host {

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static ServerSocket claim;

    private Host() {
    }

    /** Starts the server with the data file -Dserver.data names (else the example). */
    public static AppServer start() throws Exception {
        return start(System.getProperty("server.data", AppServer.DIR + "/example.json"));
    }

    public static AppServer start(String dataFile) throws Exception {
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a phone's touch screen
        mapHosts();
        AppConfig.init(RuntimeEnvironment.getApplication()); // each test has a new Application
        System.setProperty("server.data", dataFile); // the Bluetooth stand-in reads the same file
        AppServer server = AppServer.start(dataFile);
        AppConfig.getPreferences().configPrefs.edit().putString(MqttManager.BROKER_URL_KEY, Broker.url()).commit();
        Application app = RuntimeEnvironment.getApplication();
        services.clear();
        for (Class<? extends Service> type : java.util.List.of(APPClientService.class, CodeTimerService.class)) {
            ServiceController<? extends Service> controller = Robolectric.buildService(type).create();
            services.put(type.getName(), controller);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                    new ComponentName(app, type), controller.get().onBind(new Intent(app, type)));
        }
        return server;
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
        for (ServiceController<? extends Service> controller : services.values()) {
            controller.destroy();
        }
        services.clear();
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

    /** Runs the main looper's due work and the services started meanwhile, until none is left. */
    public static void idle() {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedService();
            if (started == null) {
                return;
            }
            ServiceController<? extends Service> controller = services.get(started.getComponent().getClassName());
            if (controller != null) {
                controller.withIntent(started).startCommand(0, round);
            }
        }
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
