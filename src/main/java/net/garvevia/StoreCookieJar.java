/*
 * Adapts OkHttp's CookieJar to a CookieStore: cookies from each response are handed to the store
 * under their URL, and each request reads its cookies back from that same store. Both calls
 * synchronize on this jar.
 */
package net.garvevia;

import java.util.List;

import androidx.core.util.Preconditions;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import com.zhy.http.okhttp.cookie.store.CookieStore;

//将Cookie的保存与读取交给CookieStore
public class StoreCookieJar implements CookieJar {

    public CookieStore cookieStore;

    public StoreCookieJar(CookieStore cookieStore) {
        if (cookieStore == null) {
            Preconditions.checkNotNull("cookieStore can not be null.");
        }
        this.cookieStore = cookieStore;
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }

    @Override
    public synchronized void  saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        cookieStore.add(url, cookies);
    }
}
