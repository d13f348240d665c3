// Stands in for com.zhy:okhttputils' PersistentCookieStore: keeps cookies per host in memory and
// writes the persistent ones to SharedPreferences, in Set-Cookie form, so they outlive the process.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences prefs;
    /** host -> (name@domain@path -> cookie) */
    private final Map<String, Map<String, Cookie>> cookies = new ConcurrentHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            String key = entry.getKey();
            int sep = key.indexOf('|');
            if (sep <= 0 || !(entry.getValue() instanceof String)) {
                continue;
            }
            String host = key.substring(0, sep);
            HttpUrl url = HttpUrl.parse("https://" + host + "/");
            Cookie cookie = url == null ? null : Cookie.parse(url, (String) entry.getValue());
            if (cookie != null) {
                hostCookies(host).put(key.substring(sep + 1), cookie);
            }
        }
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> map = cookies.get(host);
        if (map == null) {
            map = new LinkedHashMap<>();
            cookies.put(host, map);
        }
        return map;
    }

    private static String cookieKey(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + "@" + cookie.path();
    }

    @Override
    public synchronized void add(HttpUrl url, List<Cookie> list) {
        String host = url.host();
        Map<String, Cookie> map = hostCookies(host);
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = cookieKey(cookie);
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                map.remove(key);
                editor.remove(host + "|" + key);
            } else {
                map.put(key, cookie);
                if (cookie.persistent()) {
                    editor.putString(host + "|" + key, cookie.toString());
                }
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> map = cookies.get(url.host());
        if (map == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = map.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> e = it.next();
            if (e.getValue().expiresAt() < now) {
                it.remove();
                if (editor == null) {
                    editor = prefs.edit();
                }
                editor.remove(url.host() + "|" + e.getKey());
            } else if (e.getValue().matches(url)) {
                result.add(e.getValue());
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }
}
