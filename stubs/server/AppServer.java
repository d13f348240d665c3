// The servers' replacement (stubs/server): the app's REST API, image and file host, WebSocket and MQTT
// broker, run on this machine inside the run's process, from an in-memory store that keeps what the
// app posts. Operator data (accounts, catalogue, price lists, ...) loads from the JSON file the run
// names (-Dserver.data=FILE). Replies use the app's own EncryptUtil and its two envelopes; a path
// that no route knows answers 404.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import taldedor.qiui.com.util.EncryptUtil;

public final class AppServer {

    /** This machine's names, as the server list hands them to the app. */
    public static final String HOST = "localhost";
    public static final int CHAT_PORT = 8443;
    public static final int MQTT_PORT = 1883;
    public static final String DIR = System.getProperty("server.dir", "stubs/server");
    /** The loopback address the run's hosts file maps the names to (runs side by side take others). */
    public static String ip() {
        return System.getProperty("server.ip", "127.0.0.1");
    }

    /** A route answers with the reply's data (any object Gson can write), or throws Fail / AuthFailed. */
    public interface Route {
        Object handle(Req req) throws Exception;
    }

    /** A reply sent as it is, outside the envelopes (server lists, files). */
    public static final class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }

        public static Raw encrypted(String text) {
            return new Raw(EncryptUtil.encryptByType(EncryptUtil.Encrypt.API_SECRET_STR, text)
                    .getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    /** A refused request: the envelope's "failed" state (or code 500) with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    public static final class AuthFailed extends Fail {
        public AuthFailed() {
            super("token invalid");
        }
    }

    private static volatile AppServer current;
    private static volatile String lastCode = "";

    public final Gson gson = new Gson();
    public final JsonObject data;
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();
    private final List<HttpServer> http = new ArrayList<>();
    public final ChatSocket chat;
    public final Broker broker;

    private AppServer(String dataFile) throws Exception {
        data = dataFile == null || dataFile.isEmpty() ? new JsonObject()
                : JsonParser.parseString(Files.readString(new File(dataFile).toPath())).getAsJsonObject();
        for (JsonElement account : list(data, "accounts")) {
            JsonObject user = account.getAsJsonObject().deepCopy();
            if (!user.has("id")) {
                user.addProperty("id", ids.incrementAndGet());
            }
            table("users").add(user);
        }
        SSLContext ssl = sslContext();
        chat = new ChatSocket(this, ssl);
        Broker mqtt = null;
        try {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip(), 443), 64);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            http.add(https);
            http.add(HttpServer.create(new InetSocketAddress(ip(), 80), 64));
            for (HttpServer server : http) {
                server.createContext("/", this::exchange);
                server.setExecutor(Executors.newCachedThreadPool());
                server.start();
            }
            mqtt = new Broker();
        } finally {
            broker = mqtt;
            if (mqtt == null) {
                stop(); // a failed start leaves no port bound
            }
        }
        Routes.register(this); // after the broker: a route class may listen on it
    }

    /** Starts the replacement (stopping one this process already runs) with the given data file. */
    public static synchronized AppServer start(String dataFile) throws Exception {
        stopCurrent();
        current = new AppServer(dataFile);
        return current;
    }

    public static AppServer get() {
        return current;
    }

    public static synchronized void stopCurrent() {
        if (current != null) {
            current.stop();
            current = null;
        }
    }

    public void stop() {
        for (HttpServer server : http) {
            server.stop(0);
        }
        chat.close();
        if (broker != null) {
            broker.close();
        }
    }

    /** The last verification code the server sent, as the user would read it. */
    public static String lastCode() {
        return lastCode;
    }

    static SSLContext sslContext() throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(new File(DIR, "server.p12"))) {
            store.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    // ---- routes and replies

    /** Registers a route for a path; a path ending in "/*" also takes any longer path under it. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The route registered for a path (a route class extending another's answer), or null. */
    public Route routeOf(String path) {
        return routes.get(path);
    }

    /** Registers one route under several paths. */
    public void route(Route route, String... paths) {
        for (String path : paths) {
            route(path, route);
        }
    }

    private void exchange(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String token = ex.getRequestHeaders().getFirst("token");
            Req req = new Req(this, ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Host"), token, body);
            Route route = find(req);
            Object reply;
            if (route == null) {
                reply = fileOrMissing(req);
            } else {
                reply = envelope(req, route);
            }
            Raw raw = reply instanceof Raw ? (Raw) reply : null;
            int status = raw == null ? 404 : 200;
            byte[] out = raw == null ? "Not Found".getBytes(StandardCharsets.UTF_8) : raw.bytes;
            System.out.println("[server] " + req.method + " " + path + " -> " + status);
            ex.getResponseHeaders().set("Content-Type", raw == null ? "text/plain" : raw.type);
            boolean head = req.method.equals("HEAD") || out.length == 0;
            ex.sendResponseHeaders(status, head ? -1 : out.length);
            if (!head) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Route find(Req req) {
        Route exact = routes.get(req.path);
        if (exact != null) {
            return exact;
        }
        String[] parts = req.path.split("/");
        for (int cut = parts.length - 1; cut > 1; cut--) {
            Route wild = routes.get(String.join("/", Arrays.copyOf(parts, cut)) + "/*");
            if (wild != null) {
                req.rest = Arrays.asList(parts).subList(cut, parts.length);
                return wild;
            }
        }
        return null;
    }

    private Object fileOrMissing(Req req) {
        if (req.method.equals("PUT") && req.body.length > 0) {
            files.put(req.path, req.body);
            return new Raw(new byte[0], "text/plain");
        }
        byte[] file = files.get(req.path);
        return file == null ? null : new Raw(file, "application/octet-stream");
    }

    private Object envelope(Req req, Route route) {
        boolean shop = req.path.startsWith("/api/front/");
        JsonObject reply = new JsonObject();
        try {
            if (req.token != null && !req.token.isEmpty() && userByToken(req.token) == null) {
                throw new AuthFailed();
            }
            Object result = route.handle(req);
            if (result instanceof Raw) {
                return result;
            }
            put(reply, shop, 200, "success", "success");
            reply.add("data", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        } catch (AuthFailed e) {
            put(reply, shop, 401, "authFailed", e.getMessage());
        } catch (Fail e) {
            put(reply, shop, 500, "failed", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            put(reply, shop, 500, "failed", String.valueOf(e));
        }
        return Raw.encrypted(reply.toString());
    }

    private static void put(JsonObject reply, boolean shop, int code, String state, String message) {
        if (shop) {
            reply.addProperty("code", code);
        } else {
            reply.addProperty("state", state);
            reply.addProperty("timeStamp", System.currentTimeMillis());
        }
        reply.addProperty("message", message);
    }

    // ---- the store

    /** A table of records; created empty on first use. */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Adds a record with a new "id" and returns it. */
    public JsonObject insert(String table, JsonObject record) {
        record.addProperty("id", nextId());
        table(table).add(record);
        return record;
    }

    public JsonObject find(String table, String field, String value) {
        synchronized (table(table)) {
            for (JsonObject row : table(table)) {
                JsonElement e = row.get(field);
                if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) {
                    return row;
                }
            }
        }
        return null;
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** An array of the operator's data file, empty when the file has none. */
    public JsonArray data(String key) {
        return list(data, key);
    }

    private static JsonArray list(JsonObject object, String key) {
        JsonElement e = object.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public JsonObject user(int id) {
        return find("users", "id", String.valueOf(id));
    }

    public JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    /** A new token for the user, replacing none of the others (several devices may log in). */
    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsInt());
        return token;
    }

    public void dropToken(String token) {
        if (token != null) {
            tokens.remove(token);
        }
    }

    /** Makes a random code for a number or address, keeps it, and prints it as the gateway would deliver it. */
    public String sendCode(String target) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(target, code);
        lastCode = code;
        System.out.println("[server] verification code for " + target + ": " + code);
        return code;
    }

    /** Whether the code is the one last sent to the target. */
    public boolean checkCode(String target, String code) {
        return code != null && !code.isEmpty() && code.equals(codes.get(target));
    }

    /** A file the app uploaded, by its path on the bucket / image host. */
    public byte[] file(String path) {
        return files.get(path);
    }
}
