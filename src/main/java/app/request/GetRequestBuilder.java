/*
 * Builds a GET RequestCall. The params are first appended to the URL as query parameters, and then
 * the URL, tag, params, headers and retry count go to GetRequest.
 */
package app.request;

import android.net.Uri;

import java.util.Map;

import app.call.GetRequest;
import app.call.RequestCall;

public class GetRequestBuilder extends RequestBuilder<GetRequestBuilder> {
    public String buildUrl(String path, Map<String, String> params) {
        if (path != null && params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(path).buildUpon();
            for (String name : params.keySet()) {
                builder.appendQueryParameter(name, params.get(name));
            }
            path = builder.build().toString();
        }
        return path;
    }

    public RequestCall build() {
        if (params != null) {
            url = buildUrl(url, params);
        }
        return new GetRequest(url, this.tag, this.params, this.headers, this.retryCount).build();
    }
}
