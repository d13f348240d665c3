// Part of the servers' replacement (stubs/server): the WebSocket {HTTP_CHAT}/webSocket/app/{token}
// (the app's HTTP_CHAT setting ends in /v400)
// on Java-WebSocket's server over TLS. Frames are encrypted with the MESSAGE type; a frame a user
// sends goes on to the user its "receiveId" names, and routes push to a user with push().
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.SSLContext;

import taldedor.qiui.com.util.EncryptUtil;

public final class ChatSocket extends WebSocketServer {

    private final AppServer server;
    private final Map<WebSocket, Integer> users = new ConcurrentHashMap<>();

    ChatSocket(AppServer server, SSLContext ssl) {
        super(new InetSocketAddress(AppServer.ip(), AppServer.CHAT_PORT));
        this.server = server;
        setReuseAddr(true);
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        start();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = handshake.getResourceDescriptor();
        JsonObject user = server.userByToken(path.substring(path.lastIndexOf('/') + 1));
        if (!path.contains("/webSocket/app/") || user == null) {
            conn.close(1008, "token invalid");
            return;
        }
        users.put(conn, user.get("id").getAsInt());
        System.out.println("[server] WebSocket open for user " + users.get(conn));
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String plain = EncryptUtil.decryptByType(EncryptUtil.Encrypt.MESSAGE, message);
        if (plain == null) {
            return;
        }
        JsonObject frame = JsonParser.parseString(plain).getAsJsonObject();
        if (frame.has("receiveId")) {
            try {
                push(Integer.parseInt(frame.get("receiveId").getAsString()), frame);
            } catch (NumberFormatException ignored) {
                // a frame for no user goes nowhere
            }
        }
    }

    /** Sends a message to every open connection of the user; returns whether one was open. */
    public boolean push(int userId, JsonObject message) {
        String frame = EncryptUtil.encryptByType(EncryptUtil.Encrypt.MESSAGE, message.toString());
        boolean sent = false;
        for (Map.Entry<WebSocket, Integer> e : users.entrySet()) {
            if (e.getValue() == userId && e.getKey().isOpen()) {
                e.getKey().send(frame);
                sent = true;
            }
        }
        System.out.println("[server] WebSocket push to user " + userId + (sent ? "" : " (not connected)"));
        return sent;
    }

    public boolean connected(int userId) {
        return users.containsValue(userId);
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        System.out.println("[server] WebSocket error: " + ex);
    }

    @Override
    public void onStart() {
    }

    void close() {
        try {
            stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
