/*
 * Collects a POST request's body, path and name beside the shared builder settings; build passes
 * all of them to PostRequest to get a RequestCall.
 */
package app.request;

import okhttp3.RequestBody;

import app.call.PostRequest;
import app.call.RequestCall;

public class PostRequestBuilder extends RequestBuilder<PostRequestBuilder> {

    public String name;
    public RequestBody body;
    public String path;

    public PostRequestBuilder(String name) {
        this.name = name;
    }

    public RequestCall build() {
        return new PostRequest(body, path, name, url, tag, params, headers, retryCount).build();
    }
}
