// Part of the servers' replacement (stubs/server): one request as a route sees it.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import taldedor.qiui.com.util.EncryptUtil;

public final class Req {

    public final AppServer server;
    public final String method;
    public final String path;
    public final String host;
    public final String token;
    public final byte[] body;
    /** Query, form and JSON body fields together; an encrypted body is decrypted first. */
    public final JsonObject params = new JsonObject();
    /** The path's segments after the route's prefix (routes registered with a trailing "/*"). */
    public List<String> rest = List.of();

    Req(AppServer server, String method, String path, String query, String host, String token, byte[] body) {
        this.server = server;
        this.method = method;
        this.path = path;
        this.host = host;
        this.token = token;
        this.body = body;
        readForm(query);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) {
            return;
        }
        if (!text.startsWith("{") && !text.startsWith("[")) { // Base64 may end in "=": try it first
            String plain = EncryptUtil.decryptByType(EncryptUtil.Encrypt.API_SECRET_STR, text);
            if (plain != null) {
                text = plain.trim();
            }
        }
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                params.add(e.getKey(), e.getValue());
            }
        } else if (text.startsWith("[")) {
            params.add("list", JsonParser.parseString(text));
        } else if (text.contains("=")) {
            try {
                readForm(text);
            } catch (IllegalArgumentException notForm) { // a file's bytes (an OSS PUT), not a form
            }
        }
    }

    private void readForm(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** A field as text, or "" when absent. */
    public String str(String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public int num(String key, int fallback) {
        try {
            return Integer.parseInt(str(key));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The user the request's token names; a missing or unknown token answers authFailed. */
    public JsonObject user() {
        JsonObject user = server.userByToken(token);
        if (user == null) {
            throw new AppServer.AuthFailed();
        }
        return user;
    }

    public int uid() {
        return user().get("id").getAsInt();
    }
}
