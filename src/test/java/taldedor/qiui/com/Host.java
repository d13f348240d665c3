package taldedor.qiui.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.media.MediaRecorder;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;

import app.config.AppConfig;
import app.config.AppPreferences;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import mqtt.MqttManager;
import okhttp3.internal.tls.OkHostnameVerifier;
import server.AppServer;
import server.Broker;

/**
 * The device's part of a run (tests and the start command): starts the servers' replacement with
 * the run's data file, gives the JVM Android's default hostname verifier and uncaught-exception handler, points the MQTT_URL
 * setting at the broker, starts and binds the app's services as Android does (Services), and puts
 * the pictures the data file names ("pictures": paths relative to it) in the device's media store.
 */
public final class Host {

    private static final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private static final Map<String, IBinder> binders = new HashMap<>();
    private static final Set<String> created = new HashSet<>();
    private static boolean running;
    private static int startId;
    private static ServerSocket claim;
    private static final List<File> pictures = new ArrayList<>();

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
        gallery(dataFile);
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

    /** The device's microphone: a recording, once stopped, has written its file with what it heard. */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                if (getOutputPath() != null) {
                    Files.write(Paths.get(getOutputPath()), "voice".getBytes(StandardCharsets.UTF_8));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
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

    /** The device's media store: one table of files, queried as MediaStore is. */
    public static class Media extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE files(_id INTEGER PRIMARY KEY, _data TEXT, mime_type TEXT, media_type INT,"
                    + " width INT, height INT, duration INT, _size INT, bucket_id INT, bucket_display_name TEXT,"
                    + " _display_name TEXT, date_added INT, date_modified INT, orientation INT, relative_path TEXT)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return db.query("files", projection, selection, args, null, null, order);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle q, CancellationSignal signal) {
            String limit = q.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            String sql = SQLiteQueryBuilder.buildQueryString(false, "files", projection,
                    q.getString(ContentResolver.QUERY_ARG_SQL_SELECTION), null, null,
                    q.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER), null);
            return db.rawQuery(limit == null ? sql : sql + " LIMIT " + limit,
                    q.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert("files", null, values));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * The phone's gallery: the media store, holding a copy in the shared Pictures folder of each
     * picture the data file names under "pictures", the first one listed the newest.
     */
    private static void gallery(String dataFile) throws Exception {
        pictures.clear();
        Robolectric.setupContentProvider(Media.class, "media");
        JsonElement named = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)),
                StandardCharsets.UTF_8)).getAsJsonObject().get("pictures");
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement path : named == null ? new com.google.gson.JsonArray() : named.getAsJsonArray()) {
            File source = Paths.get(dataFile).toAbsolutePath().resolveSibling(path.getAsString()).toFile();
            File file = new File(folder, source.getName());
            Files.copy(source.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            BufferedImage image = ImageIO.read(file);
            ContentValues row = new ContentValues();
            row.put("_data", file.getPath());
            row.put("mime_type", java.net.URLConnection.guessContentTypeFromName(file.getName()));
            row.put("media_type", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
            row.put("width", image.getWidth());
            row.put("height", image.getHeight());
            row.put("_size", file.length());
            row.put("bucket_id", 1);
            row.put("bucket_display_name", folder.getName());
            row.put("_display_name", file.getName());
            row.put("date_added", now - pictures.size());
            row.put("date_modified", now - pictures.size()); // the gallery lists the newest first
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);
            pictures.add(file);
        }
    }

    /** The pictures in the gallery, newest first. */
    public static List<File> pictures() {
        return pictures;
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
     * Behind the login (LoginTest tests that path itself): the session a successful login leaves, for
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
