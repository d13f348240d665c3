/*
 * Base for the fluent request builders. It holds the URL, tag, headers, params and retry count,
 * and each setter returns itself cast to T so calls chain on the subclass type.
 */
package app.request;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.LogUtil;

public abstract class RequestBuilder<T extends RequestBuilder> {
    public Object tag;

    @SuppressWarnings("unchecked")
    public T setTag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public String url;

    public Map<String, String> headers;

    @SuppressWarnings("unchecked")
    public T setUrl(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String value) {
        // headers stays null until the first addHeader. LinkedHashMap keeps insertion order, and a
        // repeated key overwrites the earlier value.
        if (headers == null) {
            headers = new LinkedHashMap<>();
        }
        LogUtil.logErrorWithTag("Header", "Header key:" + key + "  val:" + value);
        headers.put(key, value);
        return (T) this;
    }

    public Map<String, String> params;

    public int retryCount;
}
